/*
 * Collects an agent registration (user name, password, real name, phone, optional email, qq and
 * bank card, plus a bank and a bank region), checks it locally and submits it through
 * AgentRegisterTask. onCreate finds the views and attaches watchers and spacing formatters.
 * onClick handles every tap. Its commit branch copies view text into the String fields, normalises
 * it and validates it in a fixed order, and only then calls registerAgent, which reads those
 * fields. The bank and region pickers store their choices in bankNameView's tag and
 * bankAddressView's text, and the commit branch reads them from there.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.AgentRegisterTask;
import fall.out.bbb.task.BankPickerTask;
import fall.out.bbb.task.RegionDataTask;
import fall.out.app.dialog.AmountInputWatcher;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.SpacingFormatter;
import fall.out.app.base.BaseActivity;
import fall.out.dialog.DialogHelper;
import fall.out.bbb.entity.ab.ABActionGetbanks;
import fall.out.bbb.callback.StartStopListener;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.KeyboardUtils;
import fall.out.app.util.PickerDialogs;
import fall.out.app.util.StringUtil;

public class UserRegistAgentActivity extends BaseActivity{
	private EditText userNameEdit;
	private EditText passwordEdit;
	private EditText realNameEdit;
	private EditText phoneEdit;
	private EditText emailEdit;
	private EditText qqEdit;
	private EditText bankCardEdit;
	private TextView bankNameView;
	/**
	 * These fields hold the form values taken in onClick just before validation. registerAgent
	 * sends them, so they must be refreshed right before it is called.
	 */
	private String userName;
	private String password;
	private String realName;
	private String phone;
	private String email;
	private String qq;
	/**
	 * The bank id comes from bankNameView's tag, which the bank picker callback sets. It stays
	 * null if no bank was chosen.
	 */
	private String bankId;
	private String bankCard;
	private String bankAddress;
	private ImageView bankIconView;
	/**
	 * Builds and starts the register task from the String fields. On success, a dialog tells the
	 * user to contact online support for review, and closing it (onStop) finishes this activity.
	 */
	private void registerAgent() {

		AgentRegisterTask task = new AgentRegisterTask(this, userName, password, "", realName, phone, email, qq,
                bankId, bankCard, bankAddress, new AgentRegisterTask.AgentRegisterCallback() {

					@Override
					public void onRegisterSuccess() {
						DialogHelper.showOptionDialog(getSelf(),
								"提示", "代理注册成功，请联系在线客服审核", new StartStopListener() {
									
									@Override
									public void onStop() {
										UserRegistAgentActivity.this.finish();
									}
									
									@Override
									public void onStart() {
										
									}
								});
					}
					
				});
		task.execute();
	
	}

	ScrollView scrollView;
	CheckBox eyeCheckBox;
	Button commitButton;
	
	TextView bankAddressView;
	LinearLayout bankAddressLayout;
	ImageView bankAddressIcon;

	/**
	 * Re-reads the four required fields and enables the commit button only when none of them is
	 * empty; for example, a blank phone keeps the button disabled. It also overwrites the String
	 * fields, but the commit branch reads them again before use.
	 */
	public void updateCommitState() {
		userName = EditTextUtil.getTextOrNull(userNameEdit);
		password = EditTextUtil.getTextOrNull(passwordEdit);
		realName = EditTextUtil.getTextOrNull(realNameEdit);
		phone = EditTextUtil.getTextOrNull(phoneEdit);
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)
				|| TextUtils.isEmpty(realName) || TextUtils.isEmpty(phone)) {
			commitButton.setEnabled(false);
		} else {
			commitButton.setEnabled(true);
		}
	}

	/**
	 * Starts false, so the first eye tap reveals the password, and each tap flips it after the new
	 * mode is applied.
	 */
	private boolean passwordVisible=false;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The commit branch re-reads every field, then validates the required fields first and the
		// optional ones after. The first failing check shows a toast and returns, so registerAgent
		// runs only when every check passes.
		case R.id.btn_commit:
			userName = EditTextUtil.getTextOrNull(userNameEdit);
			password = EditTextUtil.getTextOrNull(passwordEdit);
			realName = EditTextUtil.getTextOrNull(realNameEdit);
			phone = EditTextUtil.getTextOrNull(phoneEdit);

			email = EditTextUtil.getTextOrNull(emailEdit);
			qq = EditTextUtil.getTextOrNull(qqEdit);
			bankCard = EditTextUtil.getTextOrNull(bankCardEdit);
			bankAddress = EditTextUtil.getTextOrNull(bankAddressView);
			bankId = (String) bankNameView.getTag();
			// The region view shows the placeholder 请选择 until a region is picked. That text is
			// turned into null so it is not submitted as an address.
			if(!TextUtils.isEmpty(bankAddress) && bankAddress.equals("请选择")){
				bankAddress=null;
			}
			
			
			// Removes the spaces the formatters insert before checking. For example, phone "138
			// 0000 0000" becomes 13800000000 and passes the 11-character check below.
			if (!TextUtils.isEmpty(phone)) {
				phone = phone.replace(" ", "");
			}
			if (!TextUtils.isEmpty(bankCard)) {
				bankCard = bankCard.replace(" ", "");
			}
			if (userName == null) {
				NoticeHelper.showToast(this, "用户名不能为空");
				return;
			}
			if (!StringUtil.isAlphanumeric3To11(userName)) {
				NoticeHelper.showToast(this,
						"用户名为3-11位数字或字母");
				return;
			}

			if (password == null) {
				NoticeHelper.showToast(this, "密码不能为空");
				return;
			}
			// The 8–12 length is checked separately from the character check, and both failures
			// show the same message.
			if (password.length() > 12 || password.length() < 8) {
				NoticeHelper.showToast(this,
						"密码为8-12位数字或字母");
				return;
			}
			if (!StringUtil.isAlphanumeric8To12(password)) {
				NoticeHelper.showToast(this,
						"密码为8-12位数字或字母");
				return;
			}

			if (realName == null) {
				NoticeHelper.showToast(this, "真实姓名不能为空");
				return;
			}

			if (!StringUtil.isChineseNameWithDots(realName)) {
				NoticeHelper.showToast(this,
						"真实姓名必须是2-16位中文");
				return;
			}

			if (phone == null) {
				NoticeHelper.showToast(this, "手机号码不能为空");
				return;
			}
			if (phone.length() != 11) {
				NoticeHelper.showToast(this, "手机号码格式不正确");
				return;
			}

			// Email, qq and bank card are optional: each is validated only when it is non-empty.
			if(!TextUtils.isEmpty(qq) && !StringUtil.isQqNumber(qq)){
					NoticeHelper.showToast(this, "QQ号码格式不正确");
					return;
			};
			
			if(!TextUtils.isEmpty(email)  && !StringUtil.isEmail(email)){
				NoticeHelper.showToast(this, "电子邮箱格式不正确");
				return;
			}
			
					// A non-empty card must be all digits and 10 to 19 characters long. For
					// example, "6222 0000 1111 2222" strips to 16 digits and passes, while 9
					// digits fails.
					if ((!TextUtils.isEmpty(bankCard)
							&& !StringUtil.isDigitsOnly(bankCard))
							|| (!TextUtils.isEmpty(bankCard) && bankCard
									.length() < 10)
							|| (!TextUtils.isEmpty(bankCard) && bankCard
									.length() > 19)) {
						NoticeHelper.showToast(this, "银行卡号格式不正确");
						return;
					}
					registerAgent();
			
		
			break;
		// Any of the three bank views opens the bank picker. The chosen bank's name is shown, and
		// its id is stored as the view's tag for the commit branch.
		case R.id.rl_bank:
		case R.id.iv_select_bank_name_yh:
		case R.id.tv_bank:
			new BankPickerTask(this, 1, bankIconView,
					new BankPickerTask.BankSelectListener() {

						@Override
						public void onBankSelected(ABActionGetbanks.Banks bank) {
							bankNameView.setText(bank.bank_name);
							bankNameView.setTag(bank.id);
						}
					}).execute();
			break;
		case R.id.tv_item_agree_content:
			Intent iR = new Intent(this, AboutDetailActivity.class)
					.putExtra("Tag", "Contact");
			startActivity(iR);
			break;
		case R.id.tv_login:
			startActivity(new Intent(this, UserLoginActivity.class));
			break;
		// The region picker writes the chosen region string into bankAddressView, which the commit
		// branch reads as bankAddress.
		case R.id.ll_bank_address:
			new RegionDataTask(this, new PickerDialogs.PickerCallback() {
				
				@Override
				public void onSelect(String regionStr) {
					bankAddressView.setText(regionStr);
				}
			},bankAddressIcon).execute();
			break;
			
		// Toggles password visibility. The typeface is saved and re-applied around each change so
		// the field keeps the Typeface.DEFAULT set in onCreate. Afterwards the cursor is moved to
		// the end of the text.
		case R.id.cb_eye:
			Typeface t = passwordEdit.getTypeface();
			passwordEdit.setInputType(0x00000081);
			passwordEdit.setTypeface(t);
			if(!passwordVisible){//密码可见
				 HideReturnsTransformationMethod reh = HideReturnsTransformationMethod.getInstance();
				 Typeface typeface = passwordEdit.getTypeface();
				 passwordEdit.setTransformationMethod(reh);
				 passwordEdit.setTypeface(typeface);
			}  else {//密码隐藏
				  PasswordTransformationMethod ptm = PasswordTransformationMethod.getInstance();
				  Typeface typeface = passwordEdit.getTypeface();
				  passwordEdit.setTransformationMethod(ptm);
				  passwordEdit.setTypeface(typeface);
			}
			passwordVisible=!passwordVisible;
			passwordEdit.setSelection(passwordEdit.getText().toString().length());
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the views already exist when BaseActivity's
		// onCreate and showTitle run.
		setContentView(R.layout.activity_user_regist_agent);
		super.onCreate(savedInstanceState);
		 showTitle("代理注册");
		 userNameEdit = ((EditText) findViewById(R.id.editText1));
		 passwordEdit = (EditText) findViewById(R.id.editText2);
		 realNameEdit = (EditText) findViewById(R.id.editText4);
		 phoneEdit = (EditText) findViewById(R.id.editText5);
		 emailEdit = (EditText) findViewById(R.id.editText6);
		 qqEdit = (EditText) findViewById(R.id.editText7);
		 bankCardEdit = (EditText) findViewById(R.id.editText8);
		 bankNameView = (TextView) findViewById(R.id.tv_bank);
		 bankAddressView = (TextView) findViewById(R.id.tv_bank_address);
		 bankAddressLayout = (LinearLayout) findViewById(R.id.ll_bank_address);
		 bankIconView = (ImageView) findViewById(R.id.iv_select_bank_name_yh);
		 bankAddressIcon = (ImageView) findViewById(R.id.iv_select_bank_address);
		 scrollView = (ScrollView) findViewById(R.id.sv_content);
		 eyeCheckBox = (CheckBox) findViewById(R.id.cb_eye);
		 commitButton = (Button) findViewById(R.id.btn_commit);
		
		
		// Only the four required fields' watchers also receive this activity; the three optional
		// fields' watchers do not.
		userNameEdit.addTextChangedListener(new AmountInputWatcher(userNameEdit,findViewById(R.id.imageButton1),this));
		passwordEdit.addTextChangedListener(new AmountInputWatcher(passwordEdit,findViewById(R.id.imageButton2),this));
		realNameEdit.addTextChangedListener(new AmountInputWatcher(realNameEdit,findViewById(R.id.imageButton4),this));
		phoneEdit.addTextChangedListener(new AmountInputWatcher(phoneEdit,findViewById(R.id.imageButton5),this));
		emailEdit.addTextChangedListener(new AmountInputWatcher(emailEdit,findViewById(R.id.imageButton6)));
		qqEdit.addTextChangedListener(new AmountInputWatcher(qqEdit,findViewById(R.id.imageButton7)));
		bankCardEdit.addTextChangedListener(new AmountInputWatcher(bankCardEdit,findViewById(R.id.imageButton8)));
		KeyboardUtils.adjustScrollForKeyboard(scrollView, this);
		// Phone and card text get spaced formatting, and the commit branch strips those spaces
		// again.
		new SpacingFormatter(phoneEdit, true);
		new SpacingFormatter(bankCardEdit, false);
		passwordEdit.setTypeface(Typeface.DEFAULT);
		
		

	}
	
}
