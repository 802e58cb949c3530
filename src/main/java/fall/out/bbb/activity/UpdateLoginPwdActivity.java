/*
 * Changes the login password. onClick reads the old, new and confirmation fields, validates them
 * in order, and runs ChangeSecondPasswordTask with the old and new values. On the task's success
 * callback, the new password is stored in userSession, a toast is shown, and the activity finishes
 * with RESULT_OK.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.AmountInputWatcher;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EditTextUtil;
import fall.out.bbb.task.ChangeSecondPasswordTask;

public class UpdateLoginPwdActivity extends BaseActivity {
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    /**
     * These are kept as fields so that the success callback can still read newPassword after the
     * task completes.
     */
    private String oldPassword;
    private String newPassword;

    /**
     * Overrides BaseActivity's onClick; it validates and submits no matter which view was clicked,
     * since it never checks the view id.
     */
    @Override
    public void onClick(View v) {
        oldPassword = EditTextUtil.getTextOrNull(oldPwdEdit);
        newPassword = EditTextUtil.getTextOrNull(newPwdEdit);
        String confirmPassword = EditTextUtil.getTextOrNull(confirmPwdEdit);

        if (oldPassword == null) {
            NoticeHelper.showToast(this, "请输入原登录密码");
            return;
        }

        // The new password must be 8 to 12 characters inclusive, and only its length is checked
        // here: "abcdefg" (7 characters) is rejected and "abcdefgh" (8) passes.
        if (newPassword == null || newPassword.length() < 8 || newPassword.length() > 12) {
            NoticeHelper.showToast(this, "请输入8-12位字母与数字的组合");
            return;
        }

        if (confirmPassword == null) {
            NoticeHelper.showToast(this, "请再次输入新登录密码");
            return;
        }

        // This runs only after both values have passed their null checks, so equals is never
        // called on a null.
        if (!newPassword.equals(confirmPassword)) {
            NoticeHelper.showToast(this, "两次输入的新密码必须一致");
            return;
        }

        new ChangeSecondPasswordTask(getSelf(), oldPassword, newPassword,
                new ChangeSecondPasswordTask.SecondPasswordCallback() {

                    @Override
                    public void onSecondPasswordChanged() {
                        // The session takes the new password only once the task's success callback
                        // fires.
                        userSession.setPassword(newPassword);
                        NoticeHelper.showToast(UpdateLoginPwdActivity.this.getSelf(), "修改登录密码成功，请牢记新密码");
                        setResult(-1);
                        finish();
                    }

                }).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_login_pwd);
        super.onCreate(savedInstanceState);

        showTitle("登录密码");
        oldPwdEdit = (EditText) findViewById(R.id.editText1);
        newPwdEdit = (EditText) findViewById(R.id.editText2);
        confirmPwdEdit = (EditText) findViewById(R.id.editText3);
        // Each watcher is paired with the imageButton beside its field.
        oldPwdEdit.addTextChangedListener(new AmountInputWatcher(oldPwdEdit,
                findViewById(R.id.imageButton1)));
        newPwdEdit.addTextChangedListener(new AmountInputWatcher(newPwdEdit,
                findViewById(R.id.imageButton2)));
        confirmPwdEdit.addTextChangedListener(new AmountInputWatcher(confirmPwdEdit,
                findViewById(R.id.imageButton3)));
    }

}
