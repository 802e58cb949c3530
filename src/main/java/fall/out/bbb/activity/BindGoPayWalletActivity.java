/*
 * Binds an address for a wallet type passed in the intent, or shows it read-only if one is already
 * bound. Address, type and display name come from three intent extras. The title uses the passed
 * name, while the label uses PayChannelUtil's name for the type. A bound address locks the field,
 * hides its icon and removes commit, and otherwise commit starts disabled. Commit sends walletType
 * plus the address to BindAccountTask and closes with RESULT_OK on success. Back closes with
 * RESULT_CANCELED.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.BindAccountTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.AmountInputWatcher;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.PayChannelUtil;

public class BindGoPayWalletActivity extends BaseActivity implements View.OnClickListener {


	private EditText editText;
	private Button btnCommit;

	/**
	 * Commit is enabled only when the field is editable and non-empty. When a bound address has
	 * locked the field, it never enables.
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
		case R.id.btn_commit: //绑定按钮
            // The address is re-read from the field at click time. An empty field shows a toast
            // and starts no task.
            walletAddress = EditTextUtil.getTextOrNull(editText);
			if (TextUtils.isEmpty(walletAddress)) {
				NoticeHelper.showToast(this, "请输入钱包地址");
				return;
			}
            // walletType comes straight from the intent extra and is sent unchanged to identify
            // which kind of wallet is bound.
            BindAccountTask bindAccountTask = new BindAccountTask(getSelf(), walletType,  walletAddress, new BindAccountTask.BindCallback() {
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
    private String walletType;
	private String walletTypeName;

    private ImageView walletIcon;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bind_go_pay_wallet);
		super.onCreate(savedInstanceState);

        bindAddress = getIntent().getStringExtra("VIRTUAL_WALLET_COM_Adr");
        walletType = getIntent().getStringExtra("VIRTUAL_WALLET_COM_Type");
        walletTypeName = getIntent().getStringExtra("VIRTUAL_WALLET_COM_Type_Name");
        // The screen title uses the name passed by the caller, not the looked-up name used for the
        // label below.
        showTitle(walletTypeName);

		editText = (EditText) findViewById(R.id.editText1);
		walletIcon = (ImageView) findViewById(R.id.imageButton1);
		TextView tvAdrBind = (TextView) findViewById(R.id.tvAdrBind);
        // This local hides the field of the same name. The label prefers PayChannelUtil's name and
        // falls back to the upper-cased type, so type "abc" with an empty lookup shows "ABC".
        String walletTypeName = PayChannelUtil.getPayName(walletType);
		tvAdrBind.setText(walletTypeName.isEmpty() ? walletType.toUpperCase() : walletTypeName);
		editText.addTextChangedListener(new AmountInputWatcher(editText, walletIcon, this));

		btnCommit = (Button) findViewById(R.id.btn_commit);
		btnCommit.setOnClickListener(this);
        findViewById(R.id.tb_back).setOnClickListener(this);

		if (!EmptyChecks.isEmptyString(bindAddress)) {// 绑定过 就不能编辑
			editText.setEnabled(false);
			editText.setText(bindAddress);
            // Deferred with post, so the icon is hidden after onCreate finishes and after anything
            // triggered by the setText above.
            walletIcon.post(new Runnable() {
                @Override
                public void run() {
                    walletIcon.setVisibility(View.INVISIBLE);
                }
            });
            btnCommit.setVisibility(View.GONE);
		} else {
			btnCommit.setEnabled(false);
            btnCommit.setVisibility(View.VISIBLE);
		}
     }


}
