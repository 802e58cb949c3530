/*
 * Lets the user bind one wallet address, or view it read-only if one is already bound. onCreate
 * reads any existing address from the intent. If there is one, the field is locked and filled, its
 * icon is hidden and the commit button is removed; if not, commit starts disabled.
 * updateCommitState enables commit only for a non-empty, editable field. Commit runs
 * BindAccountTask2 and closes with RESULT_OK on success, while back closes with RESULT_CANCELED.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.BindAccountTask2;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.AmountInputWatcher;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;

public class BindCGPayWalletActivity extends BaseActivity implements View.OnClickListener {


    private EditText editText;
    private ImageView imageButton;
    private Button btnCommit;

    /**
     * Also refreshes walletAddress as a side effect. Example: with "abc" typed into an editable
     * field, commit is enabled. With a locked field, commit stays disabled whatever the text is.
     */
    public void updateCommitState() {
        walletAddress = EditTextUtil.getTextOrNull(editText);
        if (!TextUtils.isEmpty(walletAddress) && editText.isEnabled()) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit://绑定按钮
                // The text is read again on click instead of trusting the cached walletAddress, so
                // the task always gets what is on screen.
                walletAddress = EditTextUtil.getTextOrNull(editText);
                if (TextUtils.isEmpty(walletAddress)) {
                    NoticeHelper.showToast(this, "请输入钱包地址");
                    return;
                }
                // Only the success callback is handled here. Until onBound fires, the screen stays
                // open and no result is set.
                BindAccountTask2 bindAccountTask = new BindAccountTask2(getSelf(), walletAddress, new BindAccountTask2.BindListener() {
                    @Override
                    public void onBound() {
                        NoticeHelper.showToast(getSelf(), "绑定成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                bindAccountTask.execute();

                break;

            case R.id.tb_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }

    }

    private String walletAddress;
    private String bindAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate can already find
        // these views.
        setContentView(R.layout.activity_bind_c_g_pay_wallet);
        super.onCreate(savedInstanceState);
        showTitle("绑定CGPay");

        bindAddress = getIntent().getStringExtra("VIRTUAL_WALLET_CGP");

        editText = (EditText) findViewById(R.id.editText1);
        imageButton = (ImageView) findViewById(R.id.imageButton1);

        editText.addTextChangedListener(new AmountInputWatcher(editText, imageButton, this));

        btnCommit = (Button) findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(this);

        findViewById(R.id.tb_back).setOnClickListener(this);

        // An empty or missing extra counts as not bound, and the field stays editable.
        if (!EmptyChecks.isEmptyString(bindAddress)) {// 绑定过 就不能编辑
            editText.setEnabled(false);
            editText.setText(bindAddress);
            // Posting defers the hiding until onCreate has returned. That puts it after any
            // reaction to the setText just above, which runs synchronously.
            imageButton.post(new Runnable() {
                @Override
                public void run() {
                    imageButton.setVisibility(View.INVISIBLE);
                }
            });
            btnCommit.setVisibility(View.GONE);
        } else {
            btnCommit.setEnabled(false);
            btnCommit.setVisibility(View.VISIBLE);
        }
    }


}
