/*
 * Login screen whose checks depend on a server-chosen loginCode. "0" needs only a username and
 * password, "1" adds an image code downloaded from vcode.php, "2" uses the slide captcha view, and
 * "3" opens a dialog whose ticket ConfigTask must accept before a derived token is sent. onCreate
 * wires the fields and starts loadLoginConfig, which sets loginCode and chooses which views show.
 * A click on button2 validates the input, builds the request map and runs LoginTask. Its failure
 * callback resets the check for the current mode; its success callback stores the session,
 * notifies other screens and finishes.
 */
package fall.out.bbb.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.bbb.callback.ResultCallback;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.ActivityStack;
import fall.out.app.dialog.AmountInputWatcher;
import fall.out.app.dialog.ApiConfig;
import fall.out.app.dialog.NoticeHelper;
import fall.out.dialog.TenCodeDialog;
import fall.out.bbb.entity.TenCodeBean;
import fall.out.bbb.entity.ab.ABActionLogin;
import fall.out.bbb.entity.ab.ABRegistConfig;
import fall.out.app.event.BaseModel;
import fall.out.bbb.task.ConfigTask;
import fall.out.bbb.task.LoginTask;
import fall.out.bbb.task.RegistConfigTask;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResultData;
import fall.out.app.service.CustomerServiceHelper;
import fall.out.app.util.AppInfo;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.KeyboardUtils;
import fall.out.app.util.Md5Util;
import fall.out.bbb.widget.AliCaptchaView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own click and focus listener. onClick dispatches by view id, and
 * onFocusChange highlights the icon of the field that changed focus.
 */
public class UserLoginActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Filled by ButterKnife.bind in onCreate through the view binder, so it must stay non-private.
     */
    @Bind(R.id.btn_ali_captcha)
    AliCaptchaView btnAliCaptcha;
    private Button loginButton;
    private RelativeLayout verifyCodeLayout;
    private String username;
    private String password;
    private String verifyCode;
    private ImageView verifyCodeImage;
    private TextView retryText;
    private EditText etUsername;
    private EditText etPassword;
    private ImageView usernameIcon;
    private ImageView passwordIcon;
    private EditText etVerifyCode;
    private ImageView verifyIcon;
    private ScrollView rootScrollView;
    private ImageView logoImage;
    /**
     * The password field's input type as set by the layout, captured in onCreate and restored when
     * the visibility toggle hides the password again.
     */
    private int passwordInputType;
    /**
     * Slide captcha result. It is null until the captcha succeeds and is cleared after a failed
     * login; in mode "2" it is sent as JSON.
     */
    private Map<String, Object> captchaParams;
    
    /**
     * Shared by all three input fields, so any edit re-evaluates whether the login button is
     * enabled.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButtonState();
        }
    };
    /**
     * Stays "0" until the config answer arrives. normalizeLoginCode keeps it among "0" to "3",
     * which the branches in this class compare against.
     */
    private String loginCode = "0";
    /**
     * Empty until the server accepts a Tencent ticket. A non-empty token skips the dialog in mode
     * "3" and is sent as varcode; a failed login resets it to "".
     */
    String captchaToken = "";

    /**
     * The push alias is the MD5 hex of the username rather than the username itself; no tags are
     * set.
     */
    private void setLoginAlias(String username) {
        String md5Username = Md5Util.md5Hex(username);
        String message = "用戶名 MD5 " + username + "  --->  " + md5Username;
        JPushInterface.setAliasAndTags(this, md5Username, null, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                String logs = "用戶名 极光设置别名成功 " + alias;
            }
        });
    }

    /**
     * Sends the ticket and randstr with "1" to ConfigTask. Only ABcode "1000" yields a token: MD5
     * of ticket + randstr + "4". The login button is then clicked again, and this time the click
     * passes the empty-token check and submits. Any other code leaves the token empty, so the next
     * click reopens the dialog.
     */
    private void verifyTencentCaptcha(final TenCodeBean mCurrentTen) {
        new ConfigTask(UserLoginActivity.this, mCurrentTen.ticket, mCurrentTen.randstr, "1", new ConfigTask.ConfigCallback() {
            @Override
            public void onConfigLoaded(ResultData resp) {
                if (resp.ABcode.equals("1000")) {
                    captchaToken = Md5Util.md5Hex(mCurrentTen.ticket + mCurrentTen.randstr + "4");
                    loginButton.performClick();
                }
            }
        }).execute();
    }

    /**
     * Known codes pass through unchanged. Any other value, including null, falls back to "1", so
     * an unknown code such as "5" means the image code is required.
     */
    private String normalizeLoginCode(String configCode) {
        if ("1".equals(configCode)) {
            return "1";
        }
        if ("2".equals(configCode)) {
            return "2";
        }
        if ("3".equals(configCode)) {
            return "3";
        }
        if ("0".equals(configCode)) {
            return "0";
        }
        return "1";
    }

    /**
     * The request runs asynchronously; until it answers, loginCode stays "0". Mode "3" changes no
     * visibility, so the layout's defaults stay in place. On failure nothing changes and the
     * screen keeps working in mode "0".
     */
    private void loadLoginConfig() {
        new RegistConfigTask(this, new RegistConfigTask.RegistConfigListener() {
            @Override
            public void onRegistConfigReady(ABRegistConfig config) {
                loginCode = normalizeLoginCode(config.data.login_code);
                if ("0".equals(loginCode)) {
                    verifyCodeLayout.setVisibility(View.GONE);
                    btnAliCaptcha.setVisibility(View.GONE);
                } else if ("1".equals(loginCode)) {
                    btnAliCaptcha.setVisibility(View.GONE);
                    verifyCodeLayout.setVisibility(View.VISIBLE);
                    // In mode "1" the first code image is fetched as soon as the mode is known.
                    reloadVerificationCode();
                } else if ("2".equals(loginCode)) {
                    btnAliCaptcha.setVisibility(View.VISIBLE);
                    // In mode "2" the login button is hidden; onCaptchaVerified submits through
                    // performClick instead of a user tap.
                    loginButton.setVisibility(View.GONE);
                    verifyCodeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRegistConfigFailed() {
            }
        }).execute();
    }

    private void reloadVerificationCode() {
        loadVerificationCode();
    }

    /**
     * Called at the end of onCreate. It clears any captcha result and recomputes the button state.
     */
    private void resetLoginState() {
        clearCaptchaParams();
    }

    /**
     * The params are stored before the click, so the mode "2" check in onClick finds them and goes
     * on to submit.
     */
    private void onCaptchaVerified(Dialog dialog, Map<String, Object> param) {
        dialog.dismiss();
        captchaParams = param;
        loginButton.performClick();
    }

    private void clearCaptchaParams() {
        captchaParams = null;
        updateLoginButtonState();
    }

    /**
     * Mode "2" skips the enabled logic because the button is hidden there. Mode "1" requires all
     * three fields to be non-null and the code to be non-empty. Every other mode needs only the
     * username and password.
     */
    private void updateLoginButtonState() {
        if (!loginCode.equals("2")){
            if (loginCode.equals("1")) {
                if (EditTextUtil.getTextOrNull(etUsername) != null && EditTextUtil.getTextOrNull(etPassword) != null && EditTextUtil.getTextOrNull(etVerifyCode) != null && EditTextUtil.getTextOrNull(etVerifyCode).length() > 0) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }
            } else {
                if (EditTextUtil.getTextOrNull(etUsername) != null && EditTextUtil.getTextOrNull(etPassword) != null) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }
            }
        }


        // When the username field holds text, its clear icon shows, the password's icon hides, and
        // the cursor moves to the end. This also applies to the text prefilled in onCreate.
        if (etUsername.isFocusable()) {
            if (!TextUtils.isEmpty(etUsername.getText().toString())) {
                findViewById(R.id.imageButton1).setVisibility(View.VISIBLE);
                findViewById(R.id.imageButton3).setVisibility(View.INVISIBLE);
                etUsername.setSelection(etUsername.getText().toString().length());
            }
        }

    }

    @Override
    protected void onCustomerServiceClick() {
        CustomerServiceHelper.startChat(this);
    }

    /**
     * Any RESULT_OK from an activity started here is passed on to this screen's caller, and the
     * login screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb_kefu:
                onCustomerServiceClick();
                break;
            case R.id.btn_commit: {
                // Registration opens only if it is not already on the activity stack, and this
                // screen finishes either way.
                if (!ActivityStack.getInstance().contains(UserRegistActivity.class)) {
                    startActivityForResult(new Intent(this, UserRegistActivity.class), 0);
                    finish();
                }
                break;
            }
            case R.id.textView1: {
                NoticeHelper.showToast(this, "请联系在线客服");
                break;
            }
            case R.id.button2: {
                // The values are read fresh on every click, so automatic clicks from the captcha
                // paths see the current text.
                username = EditTextUtil.getTextOrNull(etUsername);
                password = EditTextUtil.getTextOrNull(etPassword);
                verifyCode = EditTextUtil.getTextOrNull(etVerifyCode);

                if (username == null) {
                    NoticeHelper.showToast(this, "用户名不能为空");
                    break;
                }
                if (password == null) {
                    NoticeHelper.showToast(this, "密码不能为空");
                    break;
                }

                // In mode "3" with no token yet, the dialog opens and the click ends here. Only
                // ret "0" goes on to the server check; any other result does nothing.
                if (captchaToken.isEmpty() && "3".equals(loginCode)) {
                    TenCodeDialog tenCodeDialog = new TenCodeDialog(UserLoginActivity.this, true, new ResultCallback<TenCodeBean>() {
                        @Override
                        public void onResult(final TenCodeBean mCurrentTen) {
                            if ("0".equals(mCurrentTen.ret)) {
                                verifyTencentCaptcha(mCurrentTen);
                                return;
                            }
                        }
                    });
                    tenCodeDialog.show();
                    return;
                }

                // Mode "1" needs a code of at least 4 characters. For example, "123" is rejected
                // with a length message and "1234" passes.
                if ("1".equals(loginCode) && EditTextUtil.getTextOrNull(etVerifyCode) == null) {
                    NoticeHelper.showToast(this, "验证码不能为空");
                    break;
                }

                if ("1".equals(loginCode) && !TextUtils.isEmpty(EditTextUtil.getTextOrNull(etVerifyCode)) && EditTextUtil.getTextOrNull(etVerifyCode).length() < 4) {
                    NoticeHelper.showToast(this, "验证码长度不正确");
                    break;
                }

                // In mode "2" the user must finish the slide captcha first, because the button
                // only submits once captchaParams is set.
                if ("2".equals(loginCode) && captchaParams == null) {
                    NoticeHelper.showToast(this, "请滑动验证");
                    break;
                }

                if ("2".equals(loginCode)) {
                    // Mode "2" sends a random 10-digit code. nextDouble is in [0,1), times 9e9 and
                    // truncated gives 0 to 8999999999, and adding 1e9 gives 1000000000 to
                    // 9999999999. For example, 0.5 gives 4500000000 + 1000000000 = 5500000000.
                    verifyCode = "" + ((long) (new Random().nextDouble() * 9000000000d) + 1000000000L);
                }

                // In mode "3" the token from verifyTencentCaptcha replaces whatever the user typed
                // as the code.
                if ("3".equals(loginCode) && !EmptyChecks.isEmptyString(captchaToken)) {
                    verifyCode = captchaToken;
                }

                HashMap<String, String> params = new HashMap<String, String>();
                if ("2".equals(loginCode)) {
                    if (captchaParams != null) {
                        // The whole slide captcha result map is serialised with Gson into a single
                        // string field.
                        String captchaVerifyParam = new Gson().toJson(captchaParams);
                        params.put("captchaVerifyParam", captchaVerifyParam);
                    }
                }

                params.put("username", username);
                params.put("password", password);
                // varcode is left out when empty, for example in mode "0" with the code field
                // blank.
                if (!EmptyChecks.isEmptyString(verifyCode)) {
                    params.put("varcode", verifyCode);
                }
                params.put("app_version", AppInfo.getVersionName(this));
                params.put("phone_uid", AppInfo.getDeviceId(this));
                LoginTask task = new LoginTask(this, params, new LoginTask.LoginCallback() {
                    @Override
                    public void onFailure() {
                        if ("1".equals(loginCode)) {
                            reloadVerificationCode();
                        }
                        if ("2".equals(loginCode)) {
                            clearCaptchaParams();
                        }

                        if ("3".equals(loginCode)) {
                            captchaToken = "";
                        }
                    }

                    @Override
                    public void onSuccess(ABActionLogin data) {
                        // The session keeps the username returned by the server but the password
                        // as typed. The remaining steps log in customer service, refresh the tab
                        // bar's unread count, set the push alias and post a BaseModel event before
                        // closing. A response without a user only shows a toast, and the screen
                        // stays open.
                        if (data.user != null) {
                            userSession.setPhone(data.user.username);
                            userSession.setPassword(password);
                            userSession.setUser(data.user);
                            AccountManager factory = AccountManager.getInstance(getSelf());
                            factory.onLogin();
                            setResult(RESULT_OK);

                            // 登录客服
                            CustomerServiceHelper.autoLogin();

                            // 刷新未读信息
                            TabBarActivity tabBarActivity = ActivityStack.getInstance().getTabBarActivity();
                            if (tabBarActivity != null) {
                                tabBarActivity.refreshMessageCount();
                            }

                            //检测到登录成功，设置极光别名
                            setLoginAlias(data.user.username);
                            EventBus.getDefault().post(new BaseModel());
                            finish();
                        } else {
                            NoticeHelper.showToast(getSelf(), "登录数据异常");
                        }
                    }
                });
                task.execute();
                break;
            }
            case R.id.iv_login_verification_code:
            case R.id.tv_retry: {
                // Throttles refreshes using the timestamp that loadVerificationCode stores in the
                // image's tag. A missing tag counts as 0, so the first tap always loads. For
                // example, a last load at 10000 ms and a tap at 11500 ms gives a gap of 1500, and
                // the tap is ignored.
                long lastRefreshTime = verifyCodeImage.getTag(R.id.iv_login_verification_code) != null ? (long) verifyCodeImage.getTag(R.id.iv_login_verification_code) : 0;
                if (System.currentTimeMillis() - lastRefreshTime > 2000) {
                    reloadVerificationCode();
                }
                break;
            }
            case R.id.imageButton2: {
                // Plain TYPE_CLASS_TEXT means the password is shown, so the toggle restores the
                // captured type; any other type switches to plain text.
                if (etPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
                    etPassword.setInputType(passwordInputType);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                // The typeface is set again because changing the input type can change the font.
                // The cursor then moves back to the end of the text.
                etPassword.setTypeface(Typeface.DEFAULT);
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_user_login);
        super.onCreate(savedInstanceState);
        // Must run before btnAliCaptcha is used below, since the binder is what fills that field.
        ButterKnife.bind(this);
        showTitle("登录");
        verifyCodeLayout = (RelativeLayout) findViewById(R.id.rl_login_verification_code);
        verifyCodeImage = (ImageView) findViewById(R.id.iv_login_verification_code);
        usernameIcon = (ImageView) findViewById(R.id.iv_username);
        passwordIcon = (ImageView) findViewById(R.id.iv_pwd);
        verifyIcon = (ImageView) findViewById(R.id.iv_vertify);
        retryText = (TextView) findViewById(R.id.tv_retry);
        verifyCodeImage.setOnClickListener(this);
        retryText.setOnClickListener(this);

        etUsername = (EditText) findViewById(R.id.editText1);
        etPassword = (EditText) findViewById(R.id.editText2);
        etVerifyCode = (EditText) findViewById(R.id.ed_login_verification_code);
        Button commitButton = (Button) findViewById(R.id.button2);
        loginButton = commitButton;
        // Disabled until textWatcher sees enough input for the current mode.
        loginButton.setEnabled(false);
        etUsername.addTextChangedListener(new AmountInputWatcher(etUsername, findViewById(R.id.imageButton1)));
        etPassword.addTextChangedListener(new AmountInputWatcher(etPassword, findViewById(R.id.imageButton3)));

        etUsername.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etVerifyCode.addTextChangedListener(textWatcher);
        etUsername.setOnFocusChangeListener(this);
        etPassword.setOnFocusChangeListener(this);
        etVerifyCode.setOnFocusChangeListener(this);

        // Prefilling fires textWatcher. With loginCode still "0", the button is enabled if both
        // stored values are present.
        etUsername.setText(userSession.getUsername());
        etPassword.setText(userSession.getPassword());

        rootScrollView = (ScrollView) findViewById(R.id.root_sv);
        TextView botTv = (TextView) findViewById(R.id.tv_bot);
        KeyboardUtils.adjustScrollForKeyboard(rootScrollView, this);
        logoImage = (ImageView) findViewById(R.id.iv_logo_big);


        // Captured before any toggle so the original password type can be restored later.
        passwordInputType = etPassword.getInputType();
        loadLoginConfig();
        etPassword.setTypeface(Typeface.DEFAULT);
        // A successful slide captcha hands its dialog and params to onCaptchaVerified, which
        // submits the login.
        btnAliCaptcha.setOnAliyunCaptchaListener((dialog, param) -> onCaptchaVerified(dialog, param));
        resetLoginState();
    }

    /**
     * hasFocus is not read, so the same branch runs when a field gains focus and when it loses it.
     * The branch highlights one icon and sets the visibility of the two clear buttons.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.ed_login_verification_code:
                usernameIcon.setBackgroundColor(getResources().getColor(R.color.C9d9d9d));
                passwordIcon.setBackgroundColor(getResources().getColor(R.color.C9d9d9d));
                verifyIcon.setBackgroundColor(getResources().getColor(R.color.btn_default_n));
                findViewById(R.id.imageButton1).setVisibility(View.INVISIBLE);
                findViewById(R.id.imageButton3).setVisibility(View.INVISIBLE);
                break;
            case R.id.editText1:
                usernameIcon.setBackgroundColor(getResources().getColor(R.color.btn_default_n));
                passwordIcon.setBackgroundColor(getResources().getColor(R.color.C9d9d9d));
                verifyIcon.setBackgroundColor(getResources().getColor(R.color.C9d9d9d));
                findViewById(R.id.imageButton1).setVisibility(View.VISIBLE);
                findViewById(R.id.imageButton3).setVisibility(View.INVISIBLE);
                break;
            case R.id.editText2:
                usernameIcon.setBackgroundColor(getResources().getColor(R.color.C9d9d9d));
                passwordIcon.setBackgroundColor(getResources().getColor(R.color.btn_default_n));
                verifyIcon.setBackgroundColor(getResources().getColor(R.color.C9d9d9d));
                findViewById(R.id.imageButton1).setVisibility(View.INVISIBLE);
                findViewById(R.id.imageButton3).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The timestamp is stored before the download starts, so taps during a slow download are also
     * throttled. The bitmap is fetched off the main thread.
     */
    public void loadVerificationCode() {
        verifyCodeImage.setTag(R.id.iv_login_verification_code, System.currentTimeMillis());
        new AsyncTask<Void, Integer, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                String url = ApiConfig.baseUrl + "vcode.php";
                return HttpUtil.downloadBitmap(url);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {

            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // A failed download, or an activity that is closing, hides the image and shows the
                // retry text, which can be tapped to load again.
                if (result == null || isFinishing()) {
                    verifyCodeImage.setVisibility(View.GONE);
                    retryText.setVisibility(View.VISIBLE);
                } else {
                    verifyCodeImage.setVisibility(View.VISIBLE);
                    retryText.setVisibility(View.GONE);
                    // The code image is drawn as the view's background, not as its image content.
                    verifyCodeImage.setBackground(new BitmapDrawable(getResources(), result));
                }
            }
        }.execute();
    }

}
