/*
 * Runs a recharge screen. A presenter loads the available pay domains, which are shown in a
 * five-column grid. Choosing a way either opens an amount panel with min/max hints or hands the
 * way's bank list to an embedded LineDownRechargeNewFragment. onViewsReady writes the selection
 * into selectedPayItem and into two tags on the amount input. submitPayment reads them back,
 * checks the amount and dispatches by pay type to the QR controller. Views are bound in
 * onCreateView before any setup runs, and the static needRefresh flag lets a later resume reload
 * the list.
 */
package fall.out.bbb.activity.fragment;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.BalanceChangeActivity;
import fall.out.bbb.activity.PayRecordingActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.app.adapter.PayDomainAdapter;
import fall.out.bbb.app.FOBApplication;
import fall.out.bbb.callback.ViewBinder;
import fall.out.dialog.DelayedOpenDialog;
import fall.out.app.dialog.NoticeHelper;
import fall.out.pay.listener.MessageListener;
import fall.out.pay.listener.PayActions;
import fall.out.pay.listener.PaymentSource;
import fall.out.pay.listener.ViewListener;
import fall.out.pay.listener.ViewsListener;
import fall.out.app.pay.model.AvailablePayWayDomain;
import fall.out.app.pay.model.PayChannelsDomain;
import fall.out.pay.ui.PaymentPresenter;
import fall.out.pay.ui.QrCodeController;
import fall.out.app.util.ClipboardUtils;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;

import java.util.ArrayList;

/**
 * 充值界面
 */
@Deprecated
public class PayFragment extends BaseUpPayNewFragment implements PayActions,View.OnClickListener, ViewBinder, ViewListener, ViewsListener,PaymentSource,MessageListener{
    @Bind(R.id.rv_pay_type_root)
    RecyclerView rv_pay_type_root;
    @Bind(R.id.ll_pay_type_way)
    LinearLayout ll_pay_type_way;
    @Bind(R.id.tv_user_name_pay)
    TextView tv_user_name_pay;

    @Bind(R.id.btn_copy)
    Button btn_copy;

    @Bind(R.id.ll_sele_money)
    LinearLayout ll_sele_money;

    @Bind(R.id.fl_line_down_pay)
    FrameLayout fl_line_down_pay;

    @Bind(R.id.no_data_root)
    FrameLayout no_data_root;

    @Bind(R.id.tv_tip_pay)
    TextView tv_tip_pay;

    @Bind(R.id.sv_pay_root)
    ScrollView sv_pay_root;

    @Bind(R.id.btn_refresh_pay)
    Button btn_refresh_pay;

    @Bind(R.id.tv_pay_recording)
    TextView tv_pay_recording;

    @Bind(R.id.tv_transfer)
    TextView tv_transfer;
    @Bind(R.id.tv_pay_recording_unselect)
    TextView tv_pay_recording_unselect;

    @Bind(R.id.tv_transfer_unselect)
    TextView tv_transfer_unselect;
    @Bind(R.id.ll_pay_recording_unselect)
    LinearLayout ll_pay_recording_unselect;

    /**
     * Static, so every instance shares it. onResume reloads only when this is set and tab index 2
     * is selected, and it clears the flag in both branches.
     */
    public static boolean needRefresh;//是否刷新充值界面

    /**
     * Created in setupViews with this fragment passed in as three listener arguments. loadPayTypes
     * and bindView both go through it.
     */
    private PaymentPresenter lineDownPresenter;

    /**
     * The online channel picked in the list. It is null when the selected entry carries a bank
     * list instead, and submitPayment then does nothing.
     */
    private PayChannelsDomain.PayChannelDomain selectedPayItem;

    /**
     * Sends the request that matches the selected channel's pay type in submitPayment.
     */
    private QrCodeController payRequester;

    private LineDownRechargeNewFragment lineDownFragment;

    private DelayedOpenDialog toaster;


    /**
     * Puts the child recharge fragment into fl_line_down_pay. On API 17 and up, the child fragment
     * manager is used, which is where platform fragments gained getChildFragmentManager. Older
     * versions fall back to the activity's manager.
     */
    private void setupChildFragments() {
        lineDownFragment = new LineDownRechargeNewFragment();
        FragmentTransaction ft;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ft = getChildFragmentManager().beginTransaction();
        } else {
            ft = getFragmentManager().beginTransaction();
        }
        ft.add(R.id.fl_line_down_pay, lineDownFragment, "mLineDownRechargeNewFragment");
        ft.show(lineDownFragment);
        // commitAllowingStateLoss lets the add go through even if state has already been saved.
        // The transaction is then not kept across a state restore.
        ft.commitAllowingStateLoss();

        payRequester = new QrCodeController(getActivity(), this, this);
        toaster = new DelayedOpenDialog(getActivity());
        // Cleared at creation, so a flag set earlier does not cause a second load on the first
        // resume.
        needRefresh = false;
    }

    /**
     * Needs the bound fields, so it runs after ButterKnife.bind. It builds the presenter and
     * starts the first load at once, and the refresh button repeats that same load.
     */
    private void setupViews() {
        tv_user_name_pay.setText(userSession.getUsername());

        btn_copy.setOnClickListener(this);
        tv_pay_recording.setOnClickListener(this);
        tv_pay_recording_unselect.setOnClickListener(this);
        tv_transfer.setOnClickListener(this);
        tv_transfer_unselect.setOnClickListener(this);
        lineDownPresenter = new PaymentPresenter(getActivity(), this, this, this);
        loadPayTypes();
        btn_refresh_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPayTypes();
            }
        });

    }

    /**
     * The bank list is read from the view's tv_text_part_pay tag and the name TextView from its
     * tv_pay_marks tag. The panel always becomes visible. Cards are passed on only for a non-empty
     * list, with the first bank's code as the initial choice.
     */
    private void showLineDownPanel(View v, TextView tv_tip_pay_way) {
        ArrayList<PayChannelsDomain.Bankset> mBanksets = (ArrayList<PayChannelsDomain.Bankset>) v.getTag(R.id.tv_text_part_pay);
        fl_line_down_pay.setVisibility(View.VISIBLE);
        TextView trueName = (TextView) v.getTag(R.id.tv_pay_marks);

        if (mBanksets != null && mBanksets.size() > 0) {
            lineDownFragment.showCards(mBanksets, mBanksets.get(0).bankCode, tv_tip_pay_way, trueName);
        }
    }


    /**
     * Checks the amount against the bounds that onViewsReady stored as strings in the tag_first
     * (minimum) and tag_second (maximum) tags of mEtMoneyOther. A value of "-1" there means no
     * bound on that side.
     */
    private void submitPayment() {
        if (EmptyChecks.isEmptyString(money)) {
            NoticeHelper.showToast(getActivity(), "请输入金额");
            return;
        }

        // An empty amount shows a toast, but a missing channel returns silently.
        if (selectedPayItem == null) {
            return;
        }

        String first = (String) mEtMoneyOther.getTag(R.id.tag_first);
        String second = (String) mEtMoneyOther.getTag(R.id.tag_second);
        // Skipped when both tags are "-1". Example: first "10" and second "-1" with money "5"
        // gives 5 < 10, so the minimum message appears. Money "10" passes.
        if (!"-1".equals(first) || !"-1".equals(second)) {
            if ("-1".equals(first)) {
                // Upper bound only. Money "600" against second "500" is rejected, while "500"
                // passes because the test is strict.
                if (NumberUtils.parseDoubleSafe(money) > NumberUtils.parseDoubleSafe(second)) {
                    NoticeHelper.showToast(activity, "充值金额为1-" + second + "元，请重新输入");
                    return;
                }
            } else if ("-1".equals(second)) {
                if (NumberUtils.parseDoubleSafe(money) < NumberUtils.parseDoubleSafe(first)) {
                    NoticeHelper.showToast(activity, "充值金额为" + first + "元起，请重新输入");
                    return;
                }

            } else {
                // Both bounds set. With "10" and "500", any amount outside 10 to 500 inclusive is
                // refused.
                if (NumberUtils.parseDoubleSafe(money) < NumberUtils.parseDoubleSafe(first) || NumberUtils.parseDoubleSafe(money) > NumberUtils.parseDoubleSafe(second)) {
                    NoticeHelper.showToast(activity, "充值金额为" + first + "-" + second + "元，请重新输入");
                    return;
                }
            }
        }


        // Each of the three known pay types goes to its own controller call. Any other type ends
        // here with no request and no message.
        String payType = selectedPayItem.getPayType();

        if ("AppPay".equals(payType)) {
            payRequester.lookupBankCode(selectedPayItem, money);
        } else if ("QrPay".equals(payType)) {
            payRequester.generateQrImage(selectedPayItem, money);

        } else if ("JumpPay".equals(payType)) {
            payRequester.saveQrImage(selectedPayItem, money);
        }
    }

    /**
     * Delegates to the presenter. It is called on create, by the refresh button, when the fragment
     * is shown again and on a flagged resume.
     */
    public void loadPayTypes() {
        lineDownPresenter.loadPayDomains();
    }


    /**
     * Each pay-way view carries its fee TextView in the tv_tip_pay_way tag and either a
     * PayChannelDomain or a bank list in the tv_text_part_pay tag. The first loop resets every fee
     * label and resolves the selected view into the amount panel or the bank panel. It also
     * rewrites the amount bounds. The second loop appends the fee line to the selected view only.
     */
    @Override
    public void onViewsReady(ArrayList<View> views) {
        for (View v : views) {
            TextView tv_tip_pay_way = (TextView) v.getTag(R.id.tv_tip_pay_way);//手续费
            if (tv_tip_pay_way != null) {
                tv_tip_pay_way.setTextColor(activity.getResources().getColor(R.color.text_hit));
                String str1 = tv_tip_pay_way.getText().toString();
                // Keeps only the text before the fee marker, with newlines removed. A fee line
                // added by an earlier call is therefore stripped before a new one can be appended.
                String[] split = str1.split("手续费");
                if (split.length > 0) {
                    str1 = split[0].replace("\n", "");
                }
                tv_tip_pay_way.setText(str1);
            }
            // Only a selected view changes selectedPayItem. Views that are not selected keep the
            // value from earlier iterations, so the bound tags below are written again from that
            // same channel.
            if (v.isSelected()) {
                // A PayChannelDomain tag marks an amount-based channel. Any other non-null tag is
                // treated as a bank list for the child panel.
                if (v.getTag(R.id.tv_text_part_pay) != null && v.getTag(R.id.tv_text_part_pay) instanceof PayChannelsDomain.PayChannelDomain) {

                    ll_sele_money.setVisibility(View.VISIBLE);
                    fl_line_down_pay.setVisibility(View.GONE);
                    selectedPayItem = (PayChannelsDomain.PayChannelDomain) v.getTag(R.id.tv_text_part_pay);

                } else {
                    selectedPayItem = null;
                    if (tv_tip_pay_way != null) {
                        tv_tip_pay_way.setTextColor(activity.getResources().getColor(R.color.btn_default_n));
                    }

                    ll_sele_money.setVisibility(View.GONE);
                    showLineDownPanel(v, tv_tip_pay_way);
                }

                if (selectedPayItem == null) {
                    continue;
                }
                // The tip text comes from the app's config words and depends on the bank code and
                // pay type pair. Any pair not listed hides the tip.
                if ("weixin".equals(selectedPayItem.getBankCode()) && "AppPay".equals(selectedPayItem.getPayType())) {
                    tv_tip_pay.setText(FOBApplication.getInstance().getConfigWord().getWeChatAPP());
                    tv_tip_pay.setVisibility(View.VISIBLE);
                } else if ("weixin".equals(selectedPayItem.getBankCode()) && "QrPay".equals(selectedPayItem.getPayType())) {
                    tv_tip_pay.setVisibility(View.VISIBLE);
                    tv_tip_pay.setText(FOBApplication.getInstance().getConfigWord().getWeChatCode());
                } else if ("qq".equals(selectedPayItem.getBankCode()) && "QrPay".equals(selectedPayItem.getPayType())) {
                    tv_tip_pay.setText(FOBApplication.getInstance().getConfigWord().getQQCode());
                    tv_tip_pay.setVisibility(View.VISIBLE);
                } else if ("zhifubao".equals(selectedPayItem.getBankCode()) && "QrPay".equals(selectedPayItem.getPayType())) {
                    tv_tip_pay.setText(FOBApplication.getInstance().getConfigWord().getZhiFuCode());
                    tv_tip_pay.setVisibility(View.VISIBLE);
                } else if ("wangyin".equals(selectedPayItem.getBankCode()) && "QrPay".equals(selectedPayItem.getPayType())) {
                    tv_tip_pay.setText(FOBApplication.getInstance().getConfigWord().getOnlineBank());
                    tv_tip_pay.setVisibility(View.VISIBLE);
                } else {
                    tv_tip_pay.setVisibility(View.GONE);
                }
            }
            if (selectedPayItem == null) {
                continue;
            }
            // Turns the channel's min/max strings into the tag pair that submitPayment reads. An
            // empty bound or one that parses to 0 becomes "-1". Example: min "0" and max "5000"
            // give the hint 1-5000 and the tags ("-1", "5000").
            String min_money = selectedPayItem.getMin_money();
            String max_money = selectedPayItem.getMax_money();
            if (EmptyChecks.isEmptyString(min_money) && EmptyChecks.isEmptyString(max_money)) {
                mEtMoneyOther.setHint("请输入充值金额");
                mEtMoneyOther.setTag(R.id.tag_first, "-1");
                mEtMoneyOther.setTag(R.id.tag_second, "-1");


            } else if (EmptyChecks.isEmptyString(min_money)) {
                mEtMoneyOther.setHint("充值金额为1-" + max_money);
                mEtMoneyOther.setTag(R.id.tag_first, "-1");
                mEtMoneyOther.setTag(R.id.tag_second, max_money);
            } else if (EmptyChecks.isEmptyString(max_money)) {
                mEtMoneyOther.setHint("充值金额为" + min_money + "元起");
                mEtMoneyOther.setTag(R.id.tag_first, min_money);
                mEtMoneyOther.setTag(R.id.tag_second, "-1");
            } else {
                if (NumberUtils.parseDoubleSafe(min_money) == 0 && NumberUtils.parseDoubleSafe(max_money) == 0) {
                    mEtMoneyOther.setHint("请输入充值金额");
                    mEtMoneyOther.setTag(R.id.tag_first, "-1");
                    mEtMoneyOther.setTag(R.id.tag_second, "-1");
                } else if (NumberUtils.parseDoubleSafe(min_money) == 0) {
                    mEtMoneyOther.setHint("充值金额为1-" + max_money);
                    mEtMoneyOther.setTag(R.id.tag_first, "-1");
                    mEtMoneyOther.setTag(R.id.tag_second, max_money);
                } else if (NumberUtils.parseDoubleSafe(max_money) == 0) {
                    mEtMoneyOther.setHint("充值金额为" + min_money + "元起");
                    mEtMoneyOther.setTag(R.id.tag_first, min_money);
                    mEtMoneyOther.setTag(R.id.tag_second, "-1");
                } else {
                    mEtMoneyOther.setHint("充值金额为" + min_money + "-" + max_money);
                    mEtMoneyOther.setTag(R.id.tag_first, min_money);
                    mEtMoneyOther.setTag(R.id.tag_second, max_money);
                }
            }
        }
        // Runs after selectedPayItem is final, so the fee line uses the rate of the selected
        // channel.
        for (View v : views) {
            if (v.isSelected()) {
                TextView tv_tip_pay_way = (TextView) v.getTag(R.id.tv_tip_pay_way);//手续费
                if (tv_tip_pay_way != null) {
                    tv_tip_pay_way.setTextColor(activity.getResources().getColor(R.color.btn_default_n));
                } else {
                    continue;
                }
                if (selectedPayItem == null) {
                    continue;
                }
                String agent = " -----------      " + selectedPayItem.toString();
                // No fee line appears for an empty rate or one that parses to 0. Example: rate
                // "1.5" appends a new line with the 1.5% fee text, and the contains check stops it
                // from being added twice.
                if (!EmptyChecks.isEmptyString(selectedPayItem.getRate()) && NumberUtils.parseDoubleSafe(selectedPayItem.getRate()) != 0) {
                    String handling_fee = "手续费" + selectedPayItem.getRate() + "%,到账率高!";//手续费
                    String str = tv_tip_pay_way.getText().toString();
                    String[] split = str.split("手续费");
                    if (split.length > 0) {
                        str = split[0].replace("\n", "");
                    }
                    if (!str.contains(handling_fee)) {
                        str += "\n" + handling_fee;
                    }
                    tv_tip_pay_way.setText(str);
                } else {
                    String str = tv_tip_pay_way.getText().toString();
                    String[] split = str.split("手续费");
                    if (split.length > 0) {
                        str = split[0].replace("\n", "");
                    }
                    tv_tip_pay_way.setText(str);
                }

            }

        }

    }

    /**
     * Shows the no-data panel, and showLoading hides it again.
     */
    @Override
    public void showEmptyState() {
        no_data_root.setVisibility(View.VISIBLE);
    }

    /**
     * Adapter callback, registered in showPayDomains. It passes the chosen domain and its view to
     * the presenter and hides the unselected pay-recording row.
     */
    @Override
    public void bindView(AvailablePayWayDomain.AvailablePayDomain availablePayDomain, View v) {

        lineDownPresenter.showQr(availablePayDomain, v);
        sv_pay_root.smoothScrollBy(0, 0);
        ll_pay_recording_unselect.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        toaster.showMessage(msg);
    }

    /**
     * Replaces any pay-way view already shown, so ll_pay_type_way holds only the newest one.
     */
    @Override
    public void onViewReady(View view) {
        ll_pay_type_way.removeAllViews();
        ll_pay_type_way.addView(view);

    }

    @Override
    public void showLoading() {
        no_data_root.setVisibility(View.GONE);
    }


    /**
     * The base class handles every click first, then this switch handles the ids owned here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit://确定
                submitPayment();
                break;
            case R.id.btn_copy:
                // A copy counts only when it succeeds, and a failed copy shows nothing.
                boolean isCopy = ClipboardUtils.copyToClipboard(getActivity(), userSession.getUsername());
                if (isCopy) {
                    NoticeHelper.showNotice(getActivity(), "复制用户名成功");
                }

                break;
            // The selected and unselected forms of each entry open the same screen.
            case R.id.tv_pay_recording://我的账单
            case R.id.tv_pay_recording_unselect:
                Intent intent;
                intent = new Intent(activity, PayRecordingActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_transfer_unselect://转账
            case R.id.tv_transfer:
                Intent intentTransfer = new Intent(activity, BalanceChangeActivity.class);
                startActivity(intentTransfer);
                break;


            default:
                break;
        }
    }


    /**
     * The order is required: fields are bound first, then the base setup, then setupViews, which
     * starts loading, and last the child fragment, QR controller and dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tb_title);
        tv_title.setText("充值");

        ButterKnife.bind(this, view);

        setupViewsFromBase(view);
        setupViews();
        setupChildFragments();

        return view;
    }

    /**
     * Each time the fragment is shown again, the list and both panels go back to their starting
     * state and the pay types are loaded anew.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ll_pay_type_way.removeAllViews();
            ll_sele_money.setVisibility(View.GONE);
            fl_line_down_pay.setVisibility(View.GONE);
            ll_pay_recording_unselect.setVisibility(View.VISIBLE);
            loadPayTypes();
        }
    }

    /**
     * Applies only when the host is a TabBarActivity. Because the flag is cleared in both
     * branches, a request made while another tab is selected is dropped at this resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (activity instanceof TabBarActivity) {

            if (((TabBarActivity) activity).isTabSelected(2) && needRefresh) {

                ll_pay_type_way.removeAllViews();
                ll_sele_money.setVisibility(View.GONE);
                fl_line_down_pay.setVisibility(View.GONE);
                ll_pay_recording_unselect.setVisibility(View.VISIBLE);
                loadPayTypes();
                needRefresh = false;

            } else {
                needRefresh = false;
            }
        }

    }




    /**
     * Posting to the RecyclerView's queue runs the adapter setup on the UI thread. Each call
     * builds a new adapter and a five-column grid, and then registers this fragment as the
     * adapter's ViewBinder.
     */
    @Override
    public void showPayDomains(AvailablePayWayDomain availablePayWayDomain) {
        rv_pay_type_root.post(new Runnable() {
            @Override
            public void run() {
                PayDomainAdapter payDomainAdapter = new PayDomainAdapter(getActivity(), availablePayWayDomain.getAvailablePayDomains());
                rv_pay_type_root.setLayoutManager(new GridLayoutManager(getActivity(),5));
                rv_pay_type_root.setAdapter(payDomainAdapter);
                payDomainAdapter.notifyDataSetChanged();
                payDomainAdapter.setViewBinder(PayFragment.this);
            }
        });
    }
}
