/*
 * Lets the user type or generate a nickname and submit it. A tap on the background or on the close
 * button dismisses the dialog. The confirm button validates the trimmed text and hands it to
 * submitNick, which runs UserProfileTask. On success, submitNick stores the new nickname in the
 * UserSession, notifies the NickChangeListener and closes the dialog. The random button fills the
 * field with a generated name.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qwer.asd.quanminle.R;

import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.UserSession;
import fall.out.bbb.entity.User;
import fall.out.bbb.task.UserProfileTask;

public class NickEditDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    private Button sureButton;
    private Button randomButton;
    private EditText nickEdit;
    private RelativeLayout rootLayout;
    private Button closeButton;
    private FrameLayout nickFrame;
    protected UserSession userManager;

    private NickChangeListener listener;

    public NickEditDialog(Activity activity, NickChangeListener listener) {

        super(activity, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_modify_nick);
        WindowManager m = activity.getWindowManager();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的0.9
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);

        userManager = UserSession.getInstance(activity);
        this.activity = activity;
        this.listener = listener;

        setCanceledOnTouchOutside(true);
        setCancelable(true);


        bindViews();

    }

    private void bindViews() {
        nickEdit = findViewById(R.id.et_nick);
        sureButton = findViewById(R.id.bt_sure);
        randomButton = findViewById(R.id.random_nick);
        rootLayout = findViewById(R.id.rl_nice_name_root);
        closeButton = findViewById(R.id.btn_close);
        nickFrame = findViewById(R.id.fl_nick);

        sureButton.setOnClickListener(this);
        randomButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The listener makes the inner frame clickable, so taps inside it stop there in the
        // default branch instead of reaching the root layout, which dismisses.
        nickFrame.setOnClickListener(this);
    }


    private void fillRandomNick(){
        String app_name = activity.getResources().getString(R.string.app_name);
        // Math.random() * 900 lies in [0, 900), so random is 100 to 999, always three digits. A
        // two-character prefix plus e.g. 457 makes five characters, which passes the 2 to 5 length
        // check.
        int random = (int) (Math.random() * 900 ) + 100;
        nickEdit.setText(app_name.substring(0, Math.min(2, app_name.length())) + random);
        nickEdit.setSelection(nickEdit.getText().toString().length());
    }


    private void submitNick(final String nick){

        // Only the nickname is sent; the three other arguments are empty strings.
        new UserProfileTask(activity, nick, "", "", "", new UserProfileTask.UserProfileListener() {
            @Override
            public void onProfileUpdated() {
                // A fresh User holding only the nickname is passed to updateUser. The listener is
                // called without a null check, so it must be non-null. It runs before dismiss,
                // whose exceptions are printed rather than thrown.
                User user = new User();
                user.nickname = nick;
                userManager.updateUser(user);
                listener.onSuccess();
                try {
                    dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_nice_name_root:
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.bt_sure:
                String nick = nickEdit.getText().toString().trim();
                if (TextUtils.isEmpty(nick)) {
                    NoticeHelper.showToast(activity,"请输入昵称");
                } else if(nick.length() > 5 || nick.length() < 2) {
                    NoticeHelper.showToast(activity, "请输入2-5个中英文或数字");
                }else {
                    submitNick(nick);
                }
                break;
            case R.id.random_nick:
                fillRandomNick();
                break;

            default:
                break;
        }

    }


    public interface NickChangeListener{
        void onSuccess();
    }
}
