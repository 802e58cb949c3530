/*
 * Manages three wallet address fields, trc20, erc20 and omini, and links to help and customer
 * service. onCreate fills and locks each field that the wallet passed in the intent already has.
 * Commit is disabled while any field is unbound and is removed once all three are bound. Commit
 * sends all three addresses to BindTask and closes with RESULT_OK on success. The help link
 * depends on the static PayNewFragment.domainKey: if it is empty, loadPayDomains fetches it and
 * then shows or hides the help layout.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.fragment.PayNewFragment;
import fall.out.bbb.task.BindTask;
import fall.out.bbb.task.FetchInfoAltTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.AmountInputWatcher;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetgetmoneyuserdetail;
import fall.out.app.pay.model.AvailablePayWayDomain;
import fall.out.app.service.CustomerServiceHelper;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;

public class BindWalletActivity extends BaseActivity implements View.OnClickListener {

    private EditText trc20Input;
    private EditText erc20Input;
    private EditText ominiInput;

    private ImageView trc20Clear;
    private ImageView erc20Clear;
    private ImageView ominiClear;

    private Button commitButton;

    /**
     * Commit turns on when at least one editable field has text. Example: trc20 is locked with its
     * bound value and erc20 has new text, so commit is enabled. If only locked fields hold text,
     * it stays off.
     */
    public void updateCommitState() {
        trc20Address = EditTextUtil.getTextOrNull(trc20Input);
        erc20Address = EditTextUtil.getTextOrNull(erc20Input);
        ominiAddress = EditTextUtil.getTextOrNull(ominiInput);
        if ((!TextUtils.isEmpty(trc20Address) && trc20Input.isEnabled())
                || (!TextUtils.isEmpty(erc20Address) && erc20Input.isEnabled())
                || (!TextUtils.isEmpty(ominiAddress) && ominiInput.isEnabled())) {
            commitButton.setEnabled(true);
        } else {
            commitButton.setEnabled(false);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit://绑定按钮

                // All three fields are read, including locked ones, so bound addresses are sent
                // again alongside the new one.
                trc20Address = EditTextUtil.getTextOrNull(trc20Input);
                erc20Address = EditTextUtil.getTextOrNull(erc20Input);
                ominiAddress = EditTextUtil.getTextOrNull(ominiInput);
                // The toast appears only when all three fields are empty. Any one address is
                // enough to go on.
                if (TextUtils.isEmpty(trc20Address) && TextUtils.isEmpty(erc20Address) && TextUtils.isEmpty(ominiAddress)) {
                    NoticeHelper.showToast(this, "请输入钱包地址");
                    return;
                }
                // Null addresses become empty strings, so BindTask always gets three non-null
                // values in trc20, erc20, omini order.
                BindTask buySpotTask = new BindTask(getSelf(),
                        trc20Address == null ? "" : trc20Address,
                        erc20Address == null ? "" : erc20Address,
                        ominiAddress == null ? "" : ominiAddress,
                        new BindTask.BindListener() {

                            @Override
                            public void onBound() {
                                NoticeHelper.showToast(getSelf(), "绑定成功");
                                setResult(RESULT_OK);
                                finish();
                            }
                        });

                buySpotTask.execute();
                break;

            // Only tv_kefu opens the chat. ll_kefu shares the help branch below, even though its
            // name is close to tv_kefu.
            case R.id.tv_kefu:
                CustomerServiceHelper.startChat(this);
                break;
            case R.id.ll_kefu:
            case R.id.tv_help:
                // With an empty domainKey, a click on help does nothing. The page cannot open
                // until loadPayDomains has filled the key.
                if (!EmptyChecks.isEmptyString(PayNewFragment.domainKey)) {
                    Intent i = new Intent(this, WebViewActivity.class)
                            .putExtra("url", PayNewFragment.domainKey)
                            .putExtra("title", "操作帮助")
                            .putExtra(WebViewActivity.comeFromKey, 1);
                    startActivity(i);
                }
                break;
            default:
                break;
        }
    }

    private String trc20Address;
    private String erc20Address;
    private String ominiAddress;
    /**
     * Holds the bound addresses from the intent. It is null when no wallet extra was passed.
     */
    private ABActionGetgetmoneyuserdetail.Data virtualWallet;

    LinearLayout customerServiceLayout;
    TextView helpView;
    TextView customerServiceView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_wallet);
        super.onCreate(savedInstanceState);
        showTitle("绑定USDT");

        virtualWallet = (ABActionGetgetmoneyuserdetail.Data) getIntent().getSerializableExtra("virtual_wallet");

        trc20Input = (EditText) findViewById(R.id.editText1);
        erc20Input = (EditText) findViewById(R.id.editText2);
        ominiInput = (EditText) findViewById(R.id.editText3);

        trc20Clear = (ImageView) findViewById(R.id.imageButton1);
        erc20Clear = (ImageView) findViewById(R.id.imageButton2);
        ominiClear = (ImageView) findViewById(R.id.imageButton3);

        trc20Input.addTextChangedListener(new AmountInputWatcher(trc20Input, trc20Clear, this));
        erc20Input.addTextChangedListener(new AmountInputWatcher(erc20Input, erc20Clear, this));
        ominiInput.addTextChangedListener(new AmountInputWatcher(ominiInput, ominiClear, this));

        customerServiceLayout = (LinearLayout) findViewById(R.id.ll_kefu);
        commitButton = (Button) findViewById(R.id.btn_commit);
        helpView = (TextView) findViewById(R.id.tv_help);
        customerServiceView = (TextView) findViewById(R.id.tv_kefu);

        commitButton.setOnClickListener(this);
        customerServiceLayout.setOnClickListener(this);
        helpView.setOnClickListener(this);
        customerServiceView.setOnClickListener(this);

        // When no wallet was passed, this whole block is skipped. All fields stay editable, and
        // commit keeps its state and visibility from the layout.
        if (virtualWallet != null) {
            //USDT-TRX 的绑定地址
            if (!EmptyChecks.isEmptyString(virtualWallet.trc20)) {// 绑定过 就不能编辑
                trc20Input.setEnabled(false);
                trc20Input.setText(virtualWallet.trc20);
                trc20Clear.post(new Runnable() {
                    @Override
                    public void run() {
                        trc20Clear.setVisibility(View.INVISIBLE);
                    }
                });
            } else {
                // Each unbound field disables commit here. Typing later can enable it again
                // through updateCommitState.
                commitButton.setEnabled(false);
            }
            //USDT-ERC 的绑定地址
            if (!EmptyChecks.isEmptyString(virtualWallet.erc20)) {// 绑定过 就不能编辑
                erc20Input.setEnabled(false);
                erc20Input.setText(virtualWallet.erc20);
                erc20Clear.post(new Runnable() {
                    @Override
                    public void run() {
                        erc20Clear.setVisibility(View.INVISIBLE);
                    }
                });
            } else {
                commitButton.setEnabled(false);
            }
            //omini的绑定地址
            if (!EmptyChecks.isEmptyString(virtualWallet.omini)) {// 绑定过 就不能编辑
                ominiInput.setEnabled(false);
                ominiInput.setText(virtualWallet.omini);
                ominiClear.post(new Runnable() {
                    @Override
                    public void run() {
                        ominiClear.setVisibility(View.INVISIBLE);
                    }
                });
            } else {
                commitButton.setEnabled(false);
            }
            //三个都绑定时，按钮就不可见了
            if (!EmptyChecks.isEmptyString(virtualWallet.omini)
                && !EmptyChecks.isEmptyString(virtualWallet.erc20)
                && !EmptyChecks.isEmptyString(virtualWallet.trc20)){
                commitButton.setVisibility(View.GONE);
            }else {
                commitButton.setVisibility(View.VISIBLE);
            }
        }


        // domainKey is static and shared with PayNewFragment, so a value loaded earlier skips the
        // fetch. Without one, the layout keeps its default visibility until loadPayDomains
        // answers.
        if (!EmptyChecks.isEmptyString(PayNewFragment.domainKey)) {
            customerServiceLayout.setVisibility(View.VISIBLE);
        } else {
            loadPayDomains();
        }
    }


    /**
     * Fetches the available pay domains and looks for entries whose bank code is "xunizhifu". For
     * each match it copies five documentation fields into PayNewFragment's statics. The loop does
     * not stop at a match, so if several entries match, the last one's values win.
     */
    private void loadPayDomains() {
        FetchInfoAltTask dailyAltTask = new FetchInfoAltTask(this, new FetchInfoAltTask.FetchInfoAltListener() {
            @Override
            public void onResult(AvailablePayWayDomain v) {
                // A null result or an empty list leaves the statics as they were. The visibility
                // check below then decides from the existing domainKey.
                if (v != null){
                    if (v.getAvailablePayDomains() != null
                            && v.getAvailablePayDomains().size() >0){
                        for (int i =0 ; i< v.getAvailablePayDomains().size(); i++){
                            if (v.getAvailablePayDomains().get(i).getBankCode().equals("xunizhifu")) {// xunizhifu
                                PayNewFragment.domainName = v.getAvailablePayDomains().get(i).getDocumentation();
                                PayNewFragment.domainCode = v.getAvailablePayDomains().get(i).getDocumentation1();
                                PayNewFragment.domainUrl = v.getAvailablePayDomains().get(i).getDocumentation2();
                                PayNewFragment.domainType = v.getAvailablePayDomains().get(i).getDocumentation3();
                                PayNewFragment.domainKey = v.getAvailablePayDomains().get(i).getDocumentation4();

                            }
                        }
                    }

                }
                // The help layout is shown only if a usable key now exists, and hidden otherwise,
                // so a failed lookup removes the help entry point.
                if (!EmptyChecks.isEmptyString(PayNewFragment.domainKey)) {
                    customerServiceLayout.setVisibility(View.VISIBLE);
                } else {
                    customerServiceLayout.setVisibility(View.GONE);
                }
            }
        });
        dailyAltTask.execute();

    }
}
