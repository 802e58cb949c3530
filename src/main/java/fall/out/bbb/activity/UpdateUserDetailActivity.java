/*
 * Loads the user's profile through GetUserDetailTask when the screen is created and fills the
 * username, nickname, email, QQ and WeChat fields. Email, QQ and WeChat fields that already hold a
 * value are disabled, so only the empty ones can be filled. The loaded values are kept in the
 * original* fields, and CommitButtonWatcher compares the current text against them through
 * hasChanges to enable or disable commitButton. onClick validates the input, confirmSave asks for
 * confirmation, and saveUserDetail sends the values through UserProfileTask, then finishes with
 * RESULT_OK. nicknameEditable is set only by the load and decides whether the nickname may still
 * change.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.GetUserDetailTask;
import fall.out.bbb.task.UserProfileTask;
import fall.out.bbb.ui.ClearButtonWatcher;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.base.BaseActivity;
import fall.out.dialog.DialogHelper;
import fall.out.bbb.entity.User;
import fall.out.bbb.entity.ab.ABActionGetuserdetail;
import fall.out.bbb.callback.StartStopListener;
import fall.out.app.util.StringUtil;
import fall.out.app.util.ValidateUtil;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;

/**
 * <p>
 * 修改资料.
 * </p>
 * 
 */
public class UpdateUserDetailActivity extends BaseActivity {

	/** 用户名. */
	private EditText	usernameEdit;
	/** 昵称. */
	private EditText	nicknameEdit;
	/** 电子邮箱. */
	private EditText	emailEdit;
	/** QQ号. */
	private EditText	qqEdit;
	/** 微信号. */
	private EditText	wechatEdit;

	/**
	 * Values as loaded from the server, or "" when the server value was empty; hasChanges and
	 * confirmSave compare against them.
	 */
	private String		originalNickname	= "";
	private String		originalQq			= "";
	private String		originalWechat		= "";
	private String		originalEmail		= "";

	private ImageButton	emailClearButton, qqClearButton, wechatClearButton;
	Button commitButton;
	
	/** The nickname value. */
	private String		nicknameValue;
	/** The wechat value. */
	private String		wechatValue;
	/** The email value. */
	private String		emailValue;
	/** The qq value. */
	private String		qqValue;
	/** "0": nickname may still be changed once, "1": nickname is locked. */
	private String nicknameEditable;

	@Override
	public void onClick(View v)
	{
		// The four *Value fields are shared with confirmSave and saveUserDetail, so they must be
		// read here before either runs.
		nicknameValue = EditTextUtil.getTextOrNull(nicknameEdit);
		wechatValue = EditTextUtil.getTextOrNull(wechatEdit);
		emailValue = EditTextUtil.getTextOrNull(emailEdit);
		qqValue = EditTextUtil.getTextOrNull(qqEdit);
		if (nicknameValue == null)
		{
			NoticeHelper.showToast(this, "请输入昵称");
			return;
		}
		
		// The nickname format is checked only while nicknameEditable is "0"; when it is "1" or
		// missing, any non-null nickname passes.
		if(!TextUtils.isEmpty(nicknameValue)  && !EmptyChecks.isEmptyString(nicknameEditable) && nicknameEditable.equals("0")){
			if ( !ValidateUtil.isNickname(nicknameValue))
			{
				NoticeHelper.showToast(this, "昵称为2-5个中英文或数字");
				return;
			}
		}

		if (!TextUtils.isEmpty(qqValue))
		{
			// A value containing "*" skips the format check, so a value such as "12*45" is
			// accepted as it stands; the same rule holds for WeChat and email below.
			if (!qqValue.contains("*") && !ValidateUtil.isQq(qqValue))
			{
				NoticeHelper.showToast(this, "QQ号码格式不正确");
				return;
			}

		}
		if (!TextUtils.isEmpty(wechatValue))
		{
			if (!wechatValue.contains("*") && !ValidateUtil.isWechat(wechatValue))
			{
				NoticeHelper.showToast(this, "微信号码格式不正确");
				return;
			}

		}
		if (!TextUtils.isEmpty(emailValue))
		{
			if (!emailValue.contains("*") && !ValidateUtil.isEmail(emailValue))
			{
				NoticeHelper.showToast(this, "电子邮箱格式不正确");
				return;
			}

		}
		// Optional fields are turned from null into "" before saving, so UserProfileTask never
		// receives null for them; nicknameValue is already known to be non-null here.
		if (wechatValue == null)
		{
			wechatValue = "";
		}
		if (qqValue == null)
		{
			qqValue = "";
		}
		if (emailValue == null)
		{
			emailValue = "";
		}
		confirmSave();
	}

	private void confirmSave(){
		// nicknameValue cannot be null, because onClick returns early in that case. The one-time
		// warning is shown only when the nickname is still editable ("0") and differs from the
		// loaded one.
		boolean isNicknameEdit = (!EmptyChecks.isEmptyString(nicknameEditable) && nicknameEditable.equals("0") && !nicknameValue.equals(originalNickname));
		String content = isNicknameEdit ? "确定写入吗？\n(昵称只能修改一次)" : "确定写入吗?";
		DialogHelper.showConfirmDialog(UpdateUserDetailActivity.this,"提示", content, new StartStopListener(){

			@Override
			public void onStart() {
			}

			@Override
			public void onStop() {
				// The save runs only from the dialog listener's onStop; onStart does nothing.
				saveUserDetail();
			}});
	}
	
	private void saveUserDetail(){
		new UserProfileTask(this, nicknameValue, wechatValue, emailValue, qqValue, new UserProfileTask.UserProfileListener() {
			@Override
			public void onProfileUpdated()
			{
				NoticeHelper.showToast(UpdateUserDetailActivity.this, "资料修改成功");
				
				// Only the nickname is set on this User before it is passed to userSession.
				User user = new User();
				user.nickname = UpdateUserDetailActivity.this.nicknameValue;
				userSession.updateUser(user);
				UpdateUserDetailActivity.this.setResult(RESULT_OK);
				UpdateUserDetailActivity.this.finish();
			}
		}).execute();
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_update_user_detail);
		
		super.onCreate(savedInstanceState);

		showTitle("修改资料");

		
		// Fields and their clear buttons are paired by layout id: imageButton3 with email,
		// imageButton4 with QQ, imageButton5 with WeChat.
		usernameEdit = (EditText) findViewById(R.id.editText1);
		nicknameEdit = (EditText) findViewById(R.id.editText2);
		emailEdit = (EditText) findViewById(R.id.editText3);
		qqEdit = (EditText) findViewById(R.id.editText4);
		wechatEdit = (EditText) findViewById(R.id.et_wechat);
		emailClearButton = (ImageButton) findViewById(R.id.imageButton3);
		qqClearButton = (ImageButton) findViewById(R.id.imageButton4);
		wechatClearButton = (ImageButton) findViewById(R.id.imageButton5);

		emailEdit.addTextChangedListener(new ClearButtonWatcher(emailEdit, findViewById(R.id.imageButton3)));
		qqEdit.addTextChangedListener(new ClearButtonWatcher(qqEdit, findViewById(R.id.imageButton4)));
		wechatEdit.addTextChangedListener(new ClearButtonWatcher(wechatEdit, findViewById(R.id.imageButton5)));

		commitButton = (Button) findViewById(R.id.btn_commit);
		// The views above must be bound before loading, because the callback writes into them and
		// into commitButton.
		loadUserDetail();
	}
	
	private void loadUserDetail(){
		new GetUserDetailTask(this, new GetUserDetailTask.OnUserDetailListener() {
			@Override
			public void onUserDetail(ABActionGetuserdetail detail){
				String username = detail.data.username;
				String nickname = detail.data.nickname;
				String email = detail.data.email;
				String qq = detail.data.qq;
				String wechat = detail.data.wechat;
				nicknameEditable = detail.data.nickname_edit;
				
				if (!EmptyChecks.isEmptyString(username))
				{
					UpdateUserDetailActivity.this.usernameEdit.setText(username);
				}
				if (!EmptyChecks.isEmptyString(nickname))
				{
					// The nickname field is disabled here, but the nicknameEditable block at the
					// end of this callback runs later and re-enables it when the value is "0".
					UpdateUserDetailActivity.this.originalNickname = nickname;
					UpdateUserDetailActivity.this.nicknameEdit.setText(nickname);
					nicknameEdit.setEnabled(false);
					
					User user = new User();
					user.nickname = nickname;
					userSession.updateUser(user);
				}else{
					nicknameEdit.setEnabled(true);
					ClearButtonWatcher watcher = new ClearButtonWatcher(nicknameEdit,
							findViewById(R.id.imageButton2));
					nicknameEdit.addTextChangedListener(watcher); // 添加监听
				}

				if (!EmptyChecks.isEmptyString(email))
				{
					UpdateUserDetailActivity.this.originalEmail = email;
					emailEdit.setText(email);
					emailEdit.setEnabled(false);
					emailClearButton.setVisibility(View.GONE);
				}else{
					// A CommitButtonWatcher is added only to fields that were empty on load, so
					// only typing in those fields re-evaluates commitButton's enabled state.
					emailEdit.addTextChangedListener(new CommitButtonWatcher());
				}

				if (!EmptyChecks.isEmptyString(qq))
				{
					UpdateUserDetailActivity.this.originalQq = qq;
					qqEdit.setText(qq);
					qqEdit.setEnabled(false);
					qqClearButton.setVisibility(View.GONE);
				}else{
					qqEdit.addTextChangedListener(new CommitButtonWatcher());
				}

				if (!EmptyChecks.isEmptyString(wechat))
				{
					UpdateUserDetailActivity.this.originalWechat = wechat;
					wechatEdit.setText(wechat);
					wechatEdit.setEnabled(false);
					wechatClearButton.setVisibility(View.GONE);
				}else{
					wechatEdit.addTextChangedListener(new CommitButtonWatcher());
				}
				
				// The button stays visible while any field is empty or the nickname is not locked
				// ("1"). For example, when all five fields are filled and nickname_edit is "1", it
				// is hidden.
				if (EmptyChecks.isEmptyString(username) || EmptyChecks.isEmptyString(email) || EmptyChecks.isEmptyString(qq) || EmptyChecks.isEmptyString(wechat) || EmptyChecks.isEmptyString(nickname) || !"1".equals(nicknameEditable)) {
					commitButton.setVisibility(View.VISIBLE);
				}else{
					commitButton.setVisibility(View.GONE);
				}
				
				//是否允许修改昵称
				if (!EmptyChecks.isEmptyString(nicknameEditable) && nicknameEditable.equals("1")) {
					
					nicknameEdit.setEnabled(false);
				}
				else if (!EmptyChecks.isEmptyString(nicknameEditable) && nicknameEditable.equals("0")) {
					nicknameEdit.setEnabled(true);
					// A second CommitButtonWatcher can be added here when the nickname was also
					// empty on load; afterTextChanged then runs twice per edit with the same
					// result.
					nicknameEdit.addTextChangedListener(new CommitButtonWatcher());
					if (!TextUtils.isEmpty(originalNickname)) {
						nicknameEdit.requestFocus();
						nicknameEdit.setSelection(originalNickname.length());// 将光标移至文字末尾
					}
				}
			}
		}).execute();
	}

	public boolean hasChanges(){
		// Null text is normalised to "" so the equals comparisons below cannot throw.
		nicknameValue = (EditTextUtil.getTextOrNull(nicknameEdit) == null) ? "" : EditTextUtil.getTextOrNull(nicknameEdit);
		wechatValue = (EditTextUtil.getTextOrNull(wechatEdit) == null) ? "" : EditTextUtil.getTextOrNull(wechatEdit);
		emailValue = (EditTextUtil.getTextOrNull(emailEdit) == null) ? "" : EditTextUtil.getTextOrNull(emailEdit);
		qqValue = (EditTextUtil.getTextOrNull(qqEdit) == null) ? "" : EditTextUtil.getTextOrNull(qqEdit);
		// True when an editable nickname that was loaded non-empty now differs, or when a QQ,
		// WeChat or email field that was empty on load now holds text. Example: originalQq "" and
		// QQ text "12345" give true. With originalQq "123", the QQ clause is always false.
		if ((!TextUtils.isEmpty(nicknameEditable) && nicknameEditable.equals("0") && !TextUtils.isEmpty(originalNickname) && !TextUtils.isEmpty(nicknameValue) && !originalNickname.equals(nicknameValue))
				
				|| (!qqValue.equals(originalQq) && TextUtils.isEmpty(originalQq)) 
				|| (!wechatValue.equals(originalWechat) && TextUtils.isEmpty(originalWechat)) 
				|| (!emailValue.equals(originalEmail) && TextUtils.isEmpty(originalEmail))){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Enables commitButton when hasChanges is true and disables it otherwise, after every text
	 * change; the other two callbacks do nothing.
	 */
	public class CommitButtonWatcher implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {
			if (hasChanges()) {
				commitButton.setEnabled(true);
			}else{
				commitButton.setEnabled(false);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}
		
	}
}
