/*
 * Changes the withdrawal password. onClick checks that the old password is present, that the new
 * one is 4 to 12 characters long and matches the confirmation, then sends old and new through
 * ChangePasswordTask. When the task reports success, the activity returns RESULT_OK and finishes;
 * the first failed check shows a toast and stops.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.ChangePasswordTask;
import fall.out.bbb.ui.ClearButtonWatcher;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.base.BaseActivity;
import fall.out.app.util.EditTextUtil;

/**
 * <p>
 * 修改提现密码.
 * </p>
 * 
 */
public class UpdateWithdrawPwdActivity extends BaseActivity {

	/** The old pwd. */
	private EditText oldPwdEdit;
	/** The new pwd. */
	private EditText newPwdEdit;
	/** The confirm pwd. */
	private EditText confirmPwdEdit;

	/** The old password. */
	private String oldPassword;
	/** The new password. */
	private String newPassword;


	@Override
	public void onClick(View v) {
		// oldPassword and newPassword are kept in fields, while the confirmation stays local.
		oldPassword = EditTextUtil.getTextOrNull(oldPwdEdit);
		newPassword = EditTextUtil.getTextOrNull(newPwdEdit);
		String confirmPassword = EditTextUtil.getTextOrNull(confirmPwdEdit);
		if (oldPassword == null)
		{
			NoticeHelper.showToast(this, "请输入原提现密码");
			return;
		}
		// The length is checked before comparing with the confirmation: "abc" (3) and a
		// 13-character value are rejected, while "abcd" and a 12-character value pass.
		if (newPassword == null || newPassword.length() > 12 || newPassword.length() < 4)
		{
			NoticeHelper.showToast(this, "请输入4-12位新的提现密码");
			return;
		}
		if (confirmPassword == null)
		{
			NoticeHelper.showToast(this, "请再次输入新提现密码");
			return;
		}
		if(!newPassword.equals(confirmPassword)){
			NoticeHelper.showToast(this, "两次输入的新密码必须一致");
			return;
		}
		
		
		// The result is set and the activity finished only inside onPasswordChanged; otherwise the
		// screen stays open.
		new ChangePasswordTask(this, oldPassword, newPassword, new ChangePasswordTask.PasswordCallback() {
			@Override
			public void onPasswordChanged(){
				UpdateWithdrawPwdActivity.this.setResult(RESULT_OK);
				UpdateWithdrawPwdActivity.this.finish();
				NoticeHelper.showToast(UpdateWithdrawPwdActivity.this, "修改提现密码成功");
			}
		}).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_update_withdraw_pwd);
		super.onCreate(savedInstanceState);

		showTitle("提现密码");

		oldPwdEdit = (EditText) findViewById(R.id.editText1);
		newPwdEdit = (EditText) findViewById(R.id.editText2);
		confirmPwdEdit = (EditText) findViewById(R.id.editText3);
		
		// Each password field shows or hides the clear button with the matching layout id.
		oldPwdEdit.addTextChangedListener(new ClearButtonWatcher(oldPwdEdit, findViewById(R.id.imageButton1)));
		newPwdEdit.addTextChangedListener(new ClearButtonWatcher(newPwdEdit, findViewById(R.id.imageButton2)));
		confirmPwdEdit.addTextChangedListener(new ClearButtonWatcher(confirmPwdEdit, findViewById(R.id.imageButton3)));
		
	}

}
