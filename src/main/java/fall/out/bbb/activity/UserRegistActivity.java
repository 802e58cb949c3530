/*
 * Registration screen whose form is shaped by a backend config and which passes through one of
 * several verification modes before it submits. onCreate binds the views, then loadRegistConfig
 * sets the rule strings and shows or hides each row, and it may fetch an image code. The commit
 * branch of onClick re-reads every field and validates it step by step. It then picks the
 * verification path (typed image code, slider captcha parameters, or a token from the ten-code
 * dialog), splits the intro code into sp or intr, and calls checkRegisterAndSubmit. That method
 * asks a protection-status task whether it may go on to submitRegister. The captcha callbacks call
 * commitButton.performClick, so onClick runs again with the stored parameters or token.
 */
package fall.out.bbb.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.ConfigTask;
import fall.out.bbb.task.ProtectStatusTask;
import fall.out.bbb.task.RegistConfigTask;
import fall.out.bbb.task.RegisterTask;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.callback.ResultCallback;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.AmountInputWatcher;
import fall.out.app.dialog.ApiConfig;
import fall.out.dialog.DialogHelper;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.SpacingFormatter;
import fall.out.dialog.TenCodeDialog;
import fall.out.bbb.entity.TenCodeBean;
import fall.out.bbb.entity.ab.ABActionRegister;
import fall.out.bbb.entity.ab.ABRegistConfig;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResultData;
import fall.out.app.service.CustomerServiceHelper;
import fall.out.app.util.AppInfo;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.KeyboardUtils;
import fall.out.app.util.Md5Util;
import fall.out.app.util.StringUtil;
import fall.out.bbb.widget.AliCaptchaView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Acts as the click listener for its own views, so onClick tells the controls apart by view id.
 */
public class UserRegistActivity extends BaseActivity implements View.OnClickListener {
    private EditText introCodeEdit;
    private EditText usernameEdit;
    private EditText passwordEdit;
    private EditText extraEdit;
    private TextView agreeText;
    private TextView loginText;
    private EditText trueNameEdit;
    private EditText mobileEdit;
    private EditText qqEdit;
    private EditText wechatEdit;
    private EditText verificationCodeEdit;

    /**
     * Form values read from the edit texts: isInputValid overwrites them with raw text, onClick
     * overwrites them again with trimmed text, and submitRegister sends whatever onClick left;
     * intro and spCode are set only by the intro-code split in onClick.
     */
    private String username;
    private String password;
    private String intro;
    private String spCode;
    private String trueName;
    private String mobile;
    private String qq;
    private String wechat;
    private String verificationCode;
    private String introCode;

    /**
     * Defaults in force until the config callback replaces them, and kept if it fails; with these
     * values none of the "2" (required) checks fire and mode "0" asks for no code, while row
     * visibility stays as laid out.
     */
    private String phoneRule = "0";
    private String qqRule = "1";
    private String wechatRule = "0";
    private String spShowRule = "1";
    private String registerCodeMode = "0";

    // Rows whose visibility follows the backend config
    private View phoneLayout;
    private View qqLayout;
    private View wechatLayout;
    private View spShowLayout;
    private View verificationCodeLayout;

    // Must indicators
    TextView mustPhoneText;
    TextView mustQqText;
    TextView mustWechatText;
    TextView mustIntroText;

    // Commit button
    Button commitButton;

    // Customer service button
    ImageButton customerServiceButton;

    // Verification code
    private ImageView verificationCodeImage;
    private TextView retryText;

    private boolean passwordVisible = false;
    /**
     * Filled by the slider-captcha callback; mode "2" refuses to submit while it is null, and
     * submitRegister sends it as JSON.
     */
    private Map<String, Object> captchaVerifyParams;
    @Bind(R.id.btn_ali_captcha)
    AliCaptchaView btnAliCaptcha;
    /**
     * Stays empty until a ten-code check returns "1000"; in mode "3" an empty token makes onClick
     * open the dialog instead of submitting, and once set it becomes the submitted verification
     * code.
     */
    String captchaToken = "";

    /**
     * Parse register_code string into unified code.
     * Known values "0", "1", "2", "3" are kept; anything else becomes "1".
     */
    private String parseRegisterCode(String raw) {
        // Equality is called on the literals, so a null raw value is allowed and falls through to
        // "1"; for example null or "5" yields "1", which shows the image code and makes it
        // required.
        if ("1".equals(raw)) {
            return "1";
        } else if ("2".equals(raw)) {
            return "2";
        } else if ("3".equals(raw)) {
            return "3";
        } else if ("0".equals(raw)) {
            return "0";
        }
        return "1"; // default to show verification code
    }

    /**
     * Load registration config dynamically from backend API.
     */
    private void loadRegistConfig() {
        // Runs when the config arrives; a rule outside "0"/"1"/"2" matches no branch, so that row
        // keeps its current visibility and hint, and validation still treats the field as not
        // required.
        new RegistConfigTask(this, new RegistConfigTask.RegistConfigListener() {
            @Override
            public void onRegistConfigReady(ABRegistConfig config) {
                // Store resolved config values
                phoneRule = config.data.phone;
                qqRule = config.data.qq;
                wechatRule = config.data.wechat;
                spShowRule = config.data.sp_show;
                // Normalised so unknown modes behave like "1". Mode "3" matches none of the
                // branches below, so the code row, slider button and commit button keep their
                // layout visibility, and the ten-code dialog is opened from onClick instead.
                registerCodeMode = parseRegisterCode(config.data.register_code);

                // Phone: 0=hidden, 1=optional, 2=required
                if ("0".equals(phoneRule)) {
                    phoneLayout.setVisibility(View.GONE);
                } else if ("1".equals(phoneRule)) {
                    phoneLayout.setVisibility(View.VISIBLE);
                    mobileEdit.setHint("输入您真实的手机号码");
                    mustPhoneText.setVisibility(View.INVISIBLE);
                } else if ("2".equals(phoneRule)) {
                    phoneLayout.setVisibility(View.VISIBLE);
                    mobileEdit.setHint("输入您真实的手机号码");
                    mustPhoneText.setVisibility(View.VISIBLE);
                }

                // QQ: 0=hidden, 1=optional, 2=required
                if ("0".equals(qqRule)) {
                    qqLayout.setVisibility(View.GONE);
                } else if ("1".equals(qqRule)) {
                    qqLayout.setVisibility(View.VISIBLE);
                    qqEdit.setHint("输入您的QQ号码");
                    mustQqText.setVisibility(View.INVISIBLE);
                } else if ("2".equals(qqRule)) {
                    qqLayout.setVisibility(View.VISIBLE);
                    qqEdit.setHint("输入您的QQ号码");
                    mustQqText.setVisibility(View.VISIBLE);
                }

                // WeChat: 0=hidden, 1=optional, 2=required
                if ("0".equals(wechatRule)) {
                    wechatLayout.setVisibility(View.GONE);
                } else if ("1".equals(wechatRule)) {
                    wechatLayout.setVisibility(View.VISIBLE);
                    wechatEdit.setHint("输入您的微信号码");
                    mustWechatText.setVisibility(View.INVISIBLE);
                } else if ("2".equals(wechatRule)) {
                    wechatLayout.setVisibility(View.VISIBLE);
                    wechatEdit.setHint("输入您的微信号码");
                    mustWechatText.setVisibility(View.VISIBLE);
                }

                // Intro code: 0=hidden, 1=optional, 2=required
                if ("1".equals(spShowRule)) {
                    spShowLayout.setVisibility(View.VISIBLE);
                    introCodeEdit.setHint("介绍人推广码");
                    mustIntroText.setVisibility(View.INVISIBLE);
                } else if ("0".equals(spShowRule)) {
                    spShowLayout.setVisibility(View.GONE);
                } else if ("2".equals(spShowRule)) {
                    spShowLayout.setVisibility(View.VISIBLE);
                    introCodeEdit.setHint("介绍人推广码");
                    mustIntroText.setVisibility(View.VISIBLE);
                }

                // Verification code display logic
                if ("0".equals(registerCodeMode)) {
                    verificationCodeLayout.setVisibility(View.GONE);
                    btnAliCaptcha.setVisibility(View.GONE);
                    commitButton.setVisibility(View.VISIBLE);
                } else if ("1".equals(registerCodeMode)) {
                    verificationCodeLayout.setVisibility(View.VISIBLE);
                    btnAliCaptcha.setVisibility(View.GONE);
                    commitButton.setVisibility(View.VISIBLE);
                    loadVerificationCode();
                } else if ("2".equals(registerCodeMode)) {
                    verificationCodeLayout.setVisibility(View.GONE);
                    btnAliCaptcha.setVisibility(View.VISIBLE);
                    commitButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRegistConfigFailed() {
                // Keep the current settings
            }
        }).execute();
    }

    private void loadVerificationCode() {

        // Store the request time; a refresh is only allowed after more than 2s.
        verificationCodeImage.setTag(R.id.iv_verification_code, System.currentTimeMillis());

        new AsyncTask<Void, Integer, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Runs off the main thread; a null bitmap is treated below as a failed download.
                return HttpUtil.downloadBitmap(ApiConfig.baseUrl + "vcode.php");
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The isFinishing check keeps the result from being drawn into a closing screen;
                // on failure the retry text takes the image's place, and tapping it goes through
                // the same throttled reload.
                if (bitmap != null && !isFinishing()) {
                    verificationCodeImage.setVisibility(View.VISIBLE);
                    retryText.setVisibility(View.GONE);
                    verificationCodeImage.setBackground(new BitmapDrawable(getResources(),
                            bitmap));
                } else {
                    retryText.setVisibility(View.VISIBLE);
                    verificationCodeImage.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {

            }

        }.execute();
    }
    /**
     * Both this and refreshCommitButton end in updateCommitButton, which re-reads every field
     * through isInputValid.
     */
    private void refreshForm() {
        refreshCommitButton();
    }

    /**
     * Dismisses the captcha dialog and stores its result before clicking commit, so the mode "2"
     * null check in onClick passes on this second run.
     */
    private void onCaptchaVerified(Dialog dialog, Map map) {
        dialog.dismiss();
        captchaVerifyParams = map;
        // Auto trigger form submission
        commitButton.performClick();
    }
    private void refreshCommitButton() {
        updateCommitButton();
    }

    private void submitRegister() {
        // The required keys are always put, even when a value is null, while the optional ones
        // below are left out when empty; agree is fixed at "1".
        final HashMap<String, String> fields = new HashMap<>();
        fields.put("username", username);
        fields.put("password", password);
        fields.put("agree", "1");
        fields.put("truename", trueName);
        fields.put("phone_uid", AppInfo.getDeviceId(this));

        // Only add optional fields when present (avoid sending empty strings)
        if (!EmptyChecks.isEmptyString(mobile)) fields.put("mobile", mobile);
        if (!EmptyChecks.isEmptyString(qq)) fields.put("qq", qq);
        if (!EmptyChecks.isEmptyString(wechat)) fields.put("wechat", wechat);
        if (!EmptyChecks.isEmptyString(intro)) fields.put("intr", intro);
        if (!EmptyChecks.isEmptyString(spCode)) fields.put("sp", spCode);
        // The verificationCode sent depends on the mode set in onClick: the typed text for "0" and
        // "1", a random 10-digit number for "2", and captchaToken for "3".
        if (!EmptyChecks.isEmptyString(verificationCode)) fields.put("varcode", verificationCode);
        if ("2".equals(registerCodeMode) && captchaVerifyParams != null) fields.put("captchaVerifyParam", new Gson().toJson(captchaVerifyParams));

        // Submit the registration
        new RegisterTask(this, fields, new RegisterTask.RegisterListener() {
            @Override
            public void onRegisterReady(ABActionRegister register) {
                // Remember the credentials
                userSession.setPhone(username);
                userSession.setPassword(password);
                if (register == null) {
                    NoticeHelper.showToast(getSelf(), "注册成功，请登录");
                } else {
                    userSession.setUser(register.user);
                    AccountManager.getInstance(getSelf()).refresh();
                    setResult(RESULT_OK);
                }

                CustomerServiceHelper.autoLogin();
                finish();
            }

            @Override
            public void onRegisterFailed() {
                // Reload verification code / captcha after failure
                if ("1".equals(registerCodeMode)) {
                    loadVerificationCode();
                } else if ("2".equals(registerCodeMode)) {
                    refreshCommitButton();
                }
            }
        }).execute();
    }

    private void checkRegisterAndSubmit() {
        // Asks about the "m_register" action. When protection is needed the dialog is shown and
        // submission does not happen here; otherwise the form is submitted.
        new ProtectStatusTask(this, "m_register", new ProtectStatusTask.ProtectStatusListener() {
            @Override
            public void onProtectStatus(boolean need, String uid, String version) {
                if (need) {
                    DialogHelper.showProtectDialog(UserRegistActivity.this, uid, version);
                } else {
                    submitRegister();
                }
            }
        }).execute();
    }
    private void verifyTenCode(TenCodeBean tenCodeBean) {
        // Sends the dialog's ticket and randstr with the fixed type "2". Only ABcode "1000"
        // produces a token, the MD5 of ticket + randstr + "4", and clicks commit again so onClick
        // passes its empty-token check. Any other code does nothing until the user taps commit
        // again.
        new ConfigTask(this, tenCodeBean.ticket, tenCodeBean.randstr, "2",  new ConfigTask.ConfigCallback() {
            @Override
            public void onConfigLoaded(ResultData result) {
                if(result.ABcode.equals("1000")) {
                    captchaToken = Md5Util.md5Hex(tenCodeBean.ticket + tenCodeBean.randstr + "4");
                    commitButton.performClick();
                }
            }
        }).execute();
    }
    /**
     * 更新提交按钮状态
     */
    public void updateCommitButton() {
        // The enabled state mirrors isInputValid exactly; it has no separate state of its own.
        if (isInputValid()) {
            commitButton.setEnabled(true);
        } else {
            commitButton.setEnabled(false);
        }
    }

    public boolean isInputValid() {
        // Overwrites the shared form fields with untrimmed text as a side effect. It checks only
        // presence, not format, and it has no check for modes "2" or "3".
        username = EditTextUtil.getTextOrNull(usernameEdit);
        password = EditTextUtil.getTextOrNull(passwordEdit);
        trueName = EditTextUtil.getTextOrNull(trueNameEdit);
        mobile = EditTextUtil.getTextOrNull(mobileEdit);
        qq = EditTextUtil.getTextOrNull(qqEdit);
        wechat = EditTextUtil.getTextOrNull(wechatEdit);
        verificationCode = EditTextUtil.getTextOrNull(verificationCodeEdit);
        introCode = EditTextUtil.getTextOrNull(introCodeEdit);
        
        if (TextUtils.isEmpty(username)) return false;
        if (TextUtils.isEmpty(password)) return false;
        if (TextUtils.isEmpty(trueName)) return false;
        
        // "2" means required; for example, phoneRule "2" with an empty mobile disables commit,
        // while rule "1" allows it to be empty.
        if ("2".equals(phoneRule) && TextUtils.isEmpty(mobile)) return false;
        if ("2".equals(qqRule) && TextUtils.isEmpty(qq)) return false;
        if ("2".equals(wechatRule) && TextUtils.isEmpty(wechat)) return false;
        if ("2".equals(spShowRule) && TextUtils.isEmpty(introCode)) return false;
        if ("1".equals(registerCodeMode) && TextUtils.isEmpty(verificationCode)) return false;

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result equal to RESULT_OK, whatever the requestCode, is passed on to this screen's
        // caller and closes the screen.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Cleared on every commit so a split from an earlier attempt cannot carry over
                // into this one.
                spCode = "";
                intro = "";
                username = EditTextUtil.getTextOrNull(this.usernameEdit);
                password = EditTextUtil.getTextOrNull(this.passwordEdit);
                trueName = EditTextUtil.getTextOrNull(this.trueNameEdit);
                mobile = EditTextUtil.getTextOrNull(this.mobileEdit);
                qq = EditTextUtil.getTextOrNull(this.qqEdit);
                wechat = EditTextUtil.getTextOrNull(this.wechatEdit);
                verificationCode = EditTextUtil.getTextOrNull(this.verificationCodeEdit);
                // Password, name, QQ and WeChat are trimmed, but the username is not, so
                // surrounding spaces count towards its length and character check.
                if (password != null) {
                    password = password.trim();
                }

                if (trueName != null) {
                    trueName = trueName.trim();
                }

                if (mobile != null) {
                    mobile = mobile.trim();
                    // All spaces are removed after trimming, for example "123 4567 8901" becomes
                    // "12345678901", so the 11-digit check below sees digits only.
                    mobile = mobile.replace(" ", "");
                }

                if (qq != null) {
                    qq = qq.trim();
                }

                if (wechat != null) {
                    wechat = wechat.trim();
                }

                if (username == null) {
                    NoticeHelper.showToast(this, "用户名不能为空");
                } else {
                    // Length 4 to 11 is checked before the character rule; both failures show the
                    // same message.
                    if (username.length() >= 4 && username.length() <= 11) {
                        if (!StringUtil.isAlphanumeric4To11(username)) {
                            NoticeHelper.showToast(this, "用户名为4-11位数字或字母");
                        } else {
                            if (password == null) {
                                NoticeHelper.showToast(this, "密码为不能为空");
                            } else {
                                // Applied to the trimmed password; for example, seven characters
                                // falls to the else branch at the end with the length message.
                                if (password.length() >= 8 && password.length() <= 12) {
                                    if (!StringUtil.isValidPassword(password)) {
                                        NoticeHelper.showToast(this, "密码为8-12位数字或字母");
                                    } else {
                                        if (trueName == null) {
                                            NoticeHelper.showToast(this, "真实姓名不能为空");
                                            return;
                                        }else if (!StringUtil.isChineseNameWithDots(trueName)) {
                                            NoticeHelper.showToast(this, "真实姓名必须是2-16位中文");
                                            return;
                                        }
                                        // This toast does not stop the flow; the next check
                                        // repeats the length test and returns.
                                        if(!TextUtils.isEmpty(mobile) && mobile.length() != 11){
                                            NoticeHelper.showToast(this, "手机号码格式不正确");
                                        }
                                        if ("2".equals(phoneRule) && (mobile == null)) {
                                            NoticeHelper.showToast(this, "手机号码不能为空");
                                            return;
                                        }else if("2".equals(phoneRule) && mobile.length() != 11 || (!TextUtils.isEmpty(mobile) &&  mobile.length() != 11)) {
                                            NoticeHelper.showToast(this, "手机号码格式不正确");
                                            return;
                                        }
                                        if ("2".equals(qqRule) && (qq == null)) {
                                            NoticeHelper.showToast(this, "QQ号码不能为空");
                                            return;
                                        }else if("2".equals(qqRule) && !StringUtil.isQqNumber(qq) || (!TextUtils.isEmpty(qq) && !StringUtil.isQqNumber(qq))) {
                                            NoticeHelper.showToast(this, "QQ号码格式不正确");
                                            return;
                                        }
                                        if ("2".equals(wechatRule) && (wechat == null)) {
                                            NoticeHelper.showToast(this, "微信号码不能为空");
                                            return;
                                        }else if("2".equals(wechatRule) && !StringUtil.isValidPassword(wechat) ||(!TextUtils.isEmpty(wechat) && !StringUtil.isValidPassword(wechat))) {
                                            NoticeHelper.showToast(this, "微信号码格式不正确");
                                            return;
                                        }
                                        // The intro code is read fresh from the edit text here,
                                        // not from the introCode field that isInputValid fills.
                                        if ("2".equals(spShowRule) && (EditTextUtil.getTextOrNull(introCodeEdit) == null)) {
                                            NoticeHelper.showToast(this, "介绍人推广码不能为空");
                                            return;
                                        }else if("2".equals(spShowRule) && !StringUtil.isSpNumber(EditTextUtil.getTextOrNull(introCodeEdit)) || (!TextUtils.isEmpty(EditTextUtil.getTextOrNull(introCodeEdit)) && !StringUtil.isSpNumber(EditTextUtil.getTextOrNull(introCodeEdit)))) {
                                            NoticeHelper.showToast(this, "介绍人推广码不正确");
                                            return;
                                        }

                                        // In mode "3", with no token yet, the dialog opens and
                                        // this click ends; a result with ret "0" leads to
                                        // verifyTenCode, which clicks commit again once the token
                                        // is set.
                                        if (captchaToken.isEmpty() && "3".equals(registerCodeMode)) {
                                            TenCodeDialog tenCodeCoustom = new TenCodeDialog(this, false, new ResultCallback<TenCodeBean>() {
                                                @Override
                                                public void onResult(TenCodeBean data) {
                                                    if ("0".equals(data.ret)) {
                                                        verifyTenCode(data);
                                                    }
                                                }
                                            });
                                            tenCodeCoustom.show();
                                            return;
                                        }

                                        // Mode "1" needs at least 4 characters of typed code, read
                                        // fresh from the edit text.
                                        if ("1".equals(registerCodeMode) && (EditTextUtil.getTextOrNull(verificationCodeEdit) == null)) {
                                            NoticeHelper.showToast(this, "验证码不能为空");
                                            return;
                                        }else if("1".equals(registerCodeMode) && EditTextUtil.getTextOrNull(verificationCodeEdit).length() < 4) {
                                            NoticeHelper.showToast(this, "验证码长度不正确");
                                            return;
                                        }
                                        if ("2".equals(registerCodeMode) && captchaVerifyParams == null) {
                                            NoticeHelper.showToast(this, "请滑动验证");
                                            return;
                                        }

                                        if ("2".equals(registerCodeMode)) {
                                            // nextDouble is in [0,1), so the cast gives 0 to
                                            // 8999999999 and adding 1000000000 gives 1000000000 to
                                            // 9999999999, which always has 10 digits; for example,
                                            // 0.5 gives 4500000000 + 1000000000 = 5500000000.
                                            verificationCode = "" + ((long) (new Random().nextDouble() * 9E09) + 1000000000L);
                                        }

                                        if ("3".equals(registerCodeMode)) {
                                            verificationCode = captchaToken;
                                        }

                                        // Shadows the field of the same name. replace removes
                                        // every "sp", not only the prefix: "sp123" sends sp "123"
                                        // and "sp1sp" sends "1", while "abc" goes out as intr.
                                        String introCode = EditTextUtil.getTextOrNull(introCodeEdit);
                                        if (introCode != null) {
                                            if (introCode.startsWith("sp")) {
                                                spCode = introCode.replace("sp", "");
                                            } else {
                                                intro = introCode;
                                            }
                                        }

                                        // Every check has passed at this point; submission still
                                        // waits on the protection-status answer.
                                        checkRegisterAndSubmit();
                                    }
                                } else {
                                    NoticeHelper.showToast(this, "密码为8-12位数字或字母");
                                }
                            }
                        }
                    } else {
                        NoticeHelper.showToast(this, "用户名为4-11位数字或字母");
                    }
                }
                break;
            case R.id.tv_login:
                startActivity(new Intent(this, UserLoginActivity.class));
                finish();
                break;
            case R.id.tv_item_agree_content:
            case R.id.tv_item_agree: {
                Intent intent = new Intent(this, AboutDetailActivity.class);
                intent.putExtra("Tag", "Contact");
                startActivity(intent);
                return;
            }
            case R.id.iv_verification_code:
            case R.id.tv_retry:
                // With no tag the last time counts as 0, so the first tap always reloads;
                // otherwise a reload needs more than 2000 ms since the last request started.
                long lastRequestTime = verificationCodeImage.getTag(R.id.iv_verification_code) == null ? 0 :
                        (long) verificationCodeImage.getTag(R.id.iv_verification_code);
                if (System.currentTimeMillis() - lastRequestTime > 2000) {
                    loadVerificationCode();
                }
                break;
            case R.id.tb_kefu:
                CustomerServiceHelper.startChat(this);
                break;
            case R.id.imageButton3:
                // The input type is reset to password on every tap and the typeface is saved and
                // restored around it, because changing the input type can replace the typeface.
                // The transformation then follows the flag, and the cursor is moved to the end of
                // the text.
                Typeface currentTypeface = passwordEdit.getTypeface();
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordEdit.setTypeface(currentTypeface);
                if (!passwordVisible) {
                    currentTypeface = passwordEdit.getTypeface();
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordEdit.setTypeface(currentTypeface);
                }
                else {
                    currentTypeface = passwordEdit.getTypeface();
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordEdit.setTypeface(currentTypeface);
                }
                // 取反为下一个状态
                passwordVisible = !passwordVisible;
                passwordEdit.setSelection(passwordEdit.getText().toString().length());
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_regist);
        super.onCreate(savedInstanceState);
        // Binds btnAliCaptcha, the only @Bind field; every other view is looked up with
        // findViewById below.
        ButterKnife.bind(this);
        showTitle("会员注册");

        KeyboardUtils.adjustScrollForKeyboard((ScrollView) findViewById(R.id.sv_register_root), this);

        introCodeEdit = findViewById(R.id.editText1);
        usernameEdit = findViewById(R.id.editText2);
        passwordEdit = findViewById(R.id.editText3);
        extraEdit = findViewById(R.id.editText4);
        trueNameEdit = findViewById(R.id.et_truth_name);
        mobileEdit = findViewById(R.id.et_mobile);
        qqEdit = findViewById(R.id.et_qq);
        wechatEdit = findViewById(R.id.et_wechat);
        verificationCodeEdit = findViewById(R.id.et_verification_code);

        // Must indicators
        mustPhoneText = findViewById(R.id.tv_must_phone);
        mustQqText = findViewById(R.id.tv_must_qq);
        mustWechatText = findViewById(R.id.tv_must_wx);
        mustIntroText = findViewById(R.id.tv_must_intro);

        // Layout references
        phoneLayout = findViewById(R.id.ll_regist_phone);
        qqLayout = findViewById(R.id.ll_regist_qq);
        wechatLayout = findViewById(R.id.ll_regist_wechat);
        spShowLayout = findViewById(R.id.ll_regist_sp_show);
        verificationCodeLayout = findViewById(R.id.ll_regist_verification_code);

        commitButton = findViewById(R.id.btn_commit);
        customerServiceButton = findViewById(R.id.tb_kefu);
        // Starts disabled and is only enabled once updateCommitButton finds the input valid.
        commitButton.setEnabled(false);

        verificationCodeImage = findViewById(R.id.iv_verification_code);
        retryText = findViewById(R.id.tv_retry);

        // Bind click events
        verificationCodeImage.setOnClickListener(this);
        retryText.setOnClickListener(this);
        customerServiceButton.setOnClickListener(this);

        agreeText = findViewById(R.id.tv_item_agree);
        loginText = findViewById(R.id.tv_login);

        // 设置输入监听
        introCodeEdit.addTextChangedListener(new AmountInputWatcher(introCodeEdit, findViewById(R.id.imageButton1), this));
        usernameEdit.addTextChangedListener(new AmountInputWatcher(usernameEdit, findViewById(R.id.imageButton2), this));
        passwordEdit.addTextChangedListener(new AmountInputWatcher(passwordEdit, findViewById(R.id.iv_delect), this));
        extraEdit.addTextChangedListener(new AmountInputWatcher(extraEdit, findViewById(R.id.imageButton4)));
        trueNameEdit.addTextChangedListener(new AmountInputWatcher(trueNameEdit, findViewById(R.id.ib_truth_name), this));
        mobileEdit.addTextChangedListener(new AmountInputWatcher(mobileEdit, findViewById(R.id.ib_mobile), this));
        qqEdit.addTextChangedListener(new AmountInputWatcher(qqEdit, findViewById(R.id.ib_qq), this));
        wechatEdit.addTextChangedListener(new AmountInputWatcher(wechatEdit, findViewById(R.id.ib_wechat), this));
        verificationCodeEdit.addTextChangedListener(new AmountInputWatcher(verificationCodeEdit, findViewById(R.id.ib_verification_code), this));
        loginText.setOnClickListener(this);
        agreeText.setOnClickListener(this);

        // Add spacing formatter to mobile field
        new SpacingFormatter(mobileEdit, true);

        // Load registration config from backend (drives all field visibility)
        loadRegistConfig();

        passwordEdit.setTypeface(Typeface.DEFAULT);
        // Set callback for Aliyun captcha verification result
        btnAliCaptcha.setOnAliyunCaptchaListener((dialog, data) -> {
            onCaptchaVerified(dialog, data);
        });

        // Init form
        refreshForm();
    }
}
