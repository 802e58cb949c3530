/*
 * Android screen that submits a cash withdrawal to a bank card, a digital-currency address or
 * another wallet type, chosen by the id of the wallet bean passed in the launching intent.
 * onCreate sets up the layout for that id, then dispatchLoad starts background tasks. Their
 * callbacks fill shared fields: the limits moneyMax/moneyMin, the fixed fee needFree, the bank
 * list or the refreshed wallet and selectedInfo. Each edit of the amount reruns the fee and
 * arrival-amount calculation from those fields. The commit click checks the input against the
 * limits and the balance, asks for confirmation and runs the matching withdraw task. Bind and
 * add-card screens report back through onActivityResult, which reloads the data on success and
 * closes the screen on cancel.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.WithdrawTask;
import fall.out.bbb.task.CgPayWithdrawTask;
import fall.out.bbb.task.DigitalWithdrawInfoTask;
import fall.out.bbb.task.WithdrawInfoTask;
import fall.out.bbb.task.ProtectStatusTask;
import fall.out.bbb.task.WithdrawInfoTask2;
import fall.out.bbb.task.WithdrawDetailTask;
import fall.out.bbb.task.FetchInfoAltTask;
import fall.out.bbb.task.UserYueBaoTask;
import fall.out.bbb.task.WithdrawListTask;
import fall.out.bbb.activity.fragment.PayNewFragment;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.AmountInputWatcher;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.base.BaseActivity;
import fall.out.dialog.DialogHelper;
import fall.out.bbb.entity.ab.ABAactionDigital;
import fall.out.bbb.entity.ab.ABAactionUserYueBao;
import fall.out.bbb.entity.ab.ABAactionWithdrawList;
import fall.out.bbb.entity.ab.ABActionGetgetmoneyuserdetail;
import fall.out.bbb.entity.ab.ABRecordGetmoneycheck;
import fall.out.bbb.entity.ab.ABRecordGetmoneytake;
import fall.out.bbb.callback.IntListener;
import fall.out.bbb.callback.StartStopListener;
import fall.out.app.pay.model.AvailablePayWayDomain;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.DecimalMath;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.PickerDialogs;
import fall.out.app.util.KeyboardUtils;
import fall.out.app.util.EditTextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawSubmitActivity extends BaseActivity
{
    @Bind(R.id.btn_commit)
    Button btn_commit;
    @Bind(R.id.btn_yuebao)
    Button btn_yuebao;
    /**
     * Wallet type being withdrawn to, first read from the intent extra and later replaced by the
     * matching entry from a fresh server list in handleWalletList/handleDigitalList.
     */
    ABAactionWithdrawList.DataBean wallet;
    /**
     * Address entry the withdrawal goes to. showWalletInfo sets it to the first entry, and the
     * wallet picker replaces it; the fee, rate and submit code read its rate, status, address and
     * wallet code.
     */
    ABAactionWithdrawList.DataBean.InfomationBean selectedInfo;
    @Bind(R.id.imageButton1)
    ImageView imageButton1;
    @Bind(R.id.iv_arrow)
    ImageView iv_arrow;
    @Bind(R.id.iv_more_bank_arrow)
    ImageView iv_more_bank_arrow;
    @Bind(R.id.ll_bank_info)
    LinearLayout ll_bank_info;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.ll_cgp1_add)
    LinearLayout ll_cgp1_add;
    @Bind(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @Bind(R.id.ll_mark)
    LinearLayout ll_mark;
    @Bind(R.id.ll_wallet)
    LinearLayout ll_wallet;
    @Bind(R.id.tv_mark)
    TextView tv_mark;
    @Bind(R.id.tv_more_bank_name)
    TextView tv_more_bank_name;
    @Bind(R.id.tv_rate)
    TextView tv_rate;
    @Bind(R.id.tv_rmb)
    TextView tv_rmb;
    @Bind(R.id.tv_title_mark)
    TextView tv_title_mark;
    @Bind(R.id.tv_unit)
    TextView tv_unit;
    @Bind(R.id.tv_wallet)
    TextView tv_wallet;
    @Bind(R.id.tv_wallet_cgp_addr)
    TextView tv_wallet_cgp_addr;
    /**
     * Picker labels, one per information entry of wallet, so a picker position also indexes
     * wallet.getInfomation().
     */
    List<String> walletNames = null;
    /**
     * Bank cards with a non-empty account, newest first; position i matches bankLabels position i
     * because fillBankList builds both from the same sorted list.
     */
    List<ABActionGetgetmoneyuserdetail.Data.BanksBean> banks = new ArrayList<>();
    List<String> bankLabels = new ArrayList<>();
    /**
     * Snapshot of the arrival amount taken at commit time from tvMoneyOk, with any commas removed.
     */
    private String arrivalAmount;
    private TextView tvMoneyTip, tvMoneyOk;
    /**
     * Address returned by DigitalWithdrawInfoTask, passed to CgPayWithdrawTask for non-bank,
     * non-digital wallets.
     */
    private String digitalAddress;
    private EditText moneyInput, passwordInput;
    private ScrollView scrollContent;
    private RadioGroup rootRadioGroup;
    private String withdrawAmount;
    private String withdrawPassword;
    private String selectedBankAccount;
    /**
     * Percentage fee from the intent extra, applied to the typed amount in updateReceiveAmount.
     */
    private String feePercent;
    /**
     * Fixed fee from the server, added to the percentage fee; it must be set before
     * updateReceiveAmount runs in each load callback.
     */
    String needFree;
    /**
     * Upper limit from the server; while it is empty, commit stops with a "retry" toast, so a
     * commit before the limits load is refused.
     */
    private String moneyMax;
    private String moneyMin;
    /**
     * Delivered by the sticky event handler; it stays null until the event arrives, and then no
     * extra fee is added.
     */
    private ABRecordGetmoneycheck checkInfo;

    /**
     * Both branches add the type, so each information entry gives exactly one label whether or not
     * it has an address. This keeps labels index-aligned with the entries. A null or empty
     * information list yields an empty list, and the walletNames field is replaced as well as
     * returned.
     */
    private List<String>  collectWalletTypes(ABAactionWithdrawList.DataBean dataBean){
        walletNames=new ArrayList<>();
        if (dataBean.getInfomation()!=null&&dataBean.getInfomation().size()>0){
            for (int i = 0; i < dataBean.getInfomation().size(); i++) {
                ABAactionWithdrawList.DataBean.InfomationBean bean = dataBean.getInfomation().get(i);
                if (!EmptyChecks.isEmptyString(bean.getAddress())){
                    walletNames.add(bean.getType());

                }else {
                    walletNames.add(bean.getType());
                }
            }
        }
        return walletNames;
    }

    private void loadTakeInfo()
    {
        // Bank path only: loads the fee and limits once checkBankCard has confirmed that a card
        // exists. needFree is assigned before updateReceiveAmount because the fee sum reads it;
        // the limits are only read at commit.
        new WithdrawInfoTask2(WithdrawSubmitActivity.this, new WithdrawInfoTask2.WithdrawInfoCallback()
        {
            @Override
            public void onWithdrawInfoLoaded(ABRecordGetmoneytake withdrawInfo)
            {
                needFree = withdrawInfo.data.need_free;
                updateReceiveAmount();
                moneyMax = withdrawInfo.data.money_max;
                moneyMin = withdrawInfo.data.money_min;
            }
        }).execute();
    }

    private void loadDigitalInfo()
    {
        // Needs selectedInfo to be set, as showWalletInfo does beforehand. It sends the selected
        // address and the lower-cased type, then overwrites the rate label with an approximate "≈"
        // form.
        new DigitalWithdrawInfoTask(selectedInfo.getAddress(),selectedInfo.getType().toLowerCase(),this,new DigitalWithdrawInfoTask.DigitalWithdrawCallback()
        {
            @Override
            public void onSuccess(ABAactionDigital digital)
            {
                needFree = digital.getData().getNeed_free();
                updateReceiveAmount();
                moneyMax = digital.getData().getMoney_max();
                moneyMin = digital.getData().getMoney_min();
                digitalAddress = digital.getData().getAddress();
                tv_rate.setText("1" + wallet.getName() + "≈" + selectedInfo.getRate() + "RMB");
                updateCommitButton();
            }
        }).execute();
    }

    private void dispatchLoad()
    {

        // Bank goes through the card check. Every other id, including unknown ones, loads the
        // wallet list with reload 0, meaning a first load rather than a return from a bind screen.
        if (wallet.getId().equals("bank"))
        {
            checkBankCard();
        } else if(wallet.getId().equals("digitalCurrency"))
        {
            loadWalletList(0);
        }else if(wallet.getId().equals("cgpay")) {
            loadWalletList(0);
        }else if(wallet.getId().equals("gopay")) {
            loadWalletList(0);
        }
        else
        {
            loadWalletList(0);
        }
    }

    private void loadBankList()
    {
        // Fills the card picker data only when the response carries a bank list. Otherwise banks
        // and bankLabels stay empty, and the picker click does nothing.
        new WithdrawDetailTask(this, new WithdrawDetailTask.WithdrawDetailListener()
        {
            @Override
            public void onResult(boolean success, String msg, boolean hasBankCard, ABActionGetgetmoneyuserdetail bankInfo)
            {
                if (bankInfo != null && bankInfo.getData() != null && bankInfo.getData().getBanks() != null)
                {
                    fillBankList(bankInfo);
                }
            }
        }).execute();
    }

    private void loadPayDomains()
    {
        // Copies help and document values for the matching bank codes into static fields of
        // PayNewFragment, which the help click later reads. If several entries share a code, the
        // last one processed wins.
        new FetchInfoAltTask(this,new FetchInfoAltTask.FetchInfoAltListener() {
            @Override
            public void onResult(AvailablePayWayDomain availablePayWayDomain) {
                if (availablePayWayDomain!=null&&availablePayWayDomain.getAvailablePayDomains()!=null&&availablePayWayDomain.getAvailablePayDomains().size()>0){
                    for (int i = 0; i < availablePayWayDomain.getAvailablePayDomains().size(); i++) {
                        if (availablePayWayDomain.getAvailablePayDomains().get(i).getBankCode().equals("xunizhifu")){
                            PayNewFragment.domainName=availablePayWayDomain.getAvailablePayDomains().get(i).getDocumentation();
                            PayNewFragment.domainCode=availablePayWayDomain.getAvailablePayDomains().get(i).getDocumentation1();
                            PayNewFragment.domainUrl=availablePayWayDomain.getAvailablePayDomains().get(i).getDocumentation2();
                            PayNewFragment.domainType=availablePayWayDomain.getAvailablePayDomains().get(i).getDocumentation3();
                            PayNewFragment.domainKey=availablePayWayDomain.getAvailablePayDomains().get(i).getDocumentation4();
                        }
                        if (availablePayWayDomain.getAvailablePayDomains().get(i).getBankCode().equals("cgpay")){
                            PayNewFragment.domainExtra=availablePayWayDomain.getAvailablePayDomains().get(i).getDocumentation5();
                        }
                        if (availablePayWayDomain.getAvailablePayDomains().get(i).getBankCode().equals("gopay")){
                            PayNewFragment.domainRemark=availablePayWayDomain.getAvailablePayDomains().get(i).getDocumentation6();
                        }
                    }
                }
            }
        }).execute();
    }

    private void onMoneyFocusChanged(View v, boolean hasFocus)
    {
        // Bank only: the clear-amount icon shows only while the field has focus and holds text.
        if (!hasFocus)
        {
            imageButton1.setVisibility(View.GONE);
        } else
        {
            if (!TextUtils.isEmpty(moneyInput.getText().toString()))
            {
                imageButton1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fee = amount × feePercent / 100 + needFree. When checkInfo has fee_option "2" and
     * fee_option_type "1", amount × reply_fee_bl / 100 is added. Example: amount 1000, feePercent
     * 1, needFree 2 gives 10 + 2 = 12; reply_fee_bl 0.5 adds 5, for 17. tvMoneyTip is set before
     * updateFeeText because that method reads the fee back from the view.
     */
    private void updateReceiveAmount()
    {
        String s = moneyInput.getText().toString();
        String fd1 = DecimalMath.divideHighPrecision(DecimalMath.multiply2(s, feePercent), "100");
        String fd2 = DecimalMath.addMoney(needFree, fd1);
        if (checkInfo != null && TextUtils.equals(checkInfo.data.fee_option, "2")
            && TextUtils.equals(checkInfo.data.fee_option_type, "1"))
        {
            fd2 = DecimalMath.addMoney(fd2, DecimalMath.multiply2(s, DecimalMath.divideMoney(checkInfo.data.reply_fee_bl, "100")));
        }
        tvMoneyTip.setText(NumberUtils.formatDecimal(fd2, 2));
        updateFeeText(EditTextUtil.getTextOrNull(moneyInput));
    }

    private void fillBankList(ABActionGetgetmoneyuserdetail bankInfo)
    {
        // Both lists are cleared first, so a repeated load replaces the cards instead of appending
        // duplicates.
        banks.clear();
        bankLabels.clear();
        for (ABActionGetgetmoneyuserdetail.Data.BanksBean bankBean : bankInfo.getData().getBanks())
        {
            if(!EmptyChecks.isEmptyString(bankBean.getBank_account())) banks.add(bankBean);
        }
        // Sorts by add_time descending (rhs minus lhs), so the most recently added card comes
        // first.
        Collections.sort(banks, new Comparator<ABActionGetgetmoneyuserdetail.Data.BanksBean>()
        {
            @Override
            public int compare(ABActionGetgetmoneyuserdetail.Data.BanksBean lhs, ABActionGetgetmoneyuserdetail.Data.BanksBean rhs)
            {
                long time1 = NumberUtils.parseLongSafe(rhs.getAdd_time());
                long time2 = NumberUtils.parseLongSafe(lhs.getAdd_time());
                int pos = (int) (time1 - time2);
                return pos;
            }
        });

        for (ABActionGetgetmoneyuserdetail.Data.BanksBean bankBean : banks)
        {
            String bank_account = bankBean.getBank_account();
            // Label is the bank name, or empty, plus the last four digits of the account, e.g.
            // account 6222001234 → "(1234)". Accounts shorter than four characters are shown
            // whole.
            if (bank_account.length() >= 4)
            {
                bankLabels.add((EmptyChecks.isEmptyString(bankBean.getBank_name()) ? "" : bankBean.getBank_name()) + "  (" + bank_account.substring(bank_account.length() - 4, bank_account.length()) + ")");
            } else
            {
                bankLabels.add((EmptyChecks.isEmptyString(bankBean.getBank_name()) ? "" : bankBean.getBank_name()) + "  (" + bank_account + ")");
            }
        }
    }

    /**
     * Picks the daily rate for the user's VIP level: level "n" from "1" to "12" reads rate_list
     * entry n−1. Nothing is shown when the level is null or the list is empty.
     */
    private void showYuebaoRate(ABAactionUserYueBao.DataBean info) {
        String rate="";
        if (userSession.getUviplevel()!=null) {
            if (info.getRate_list()!=null&&info.getRate_list().size()>0){
                try {
                    switch (userSession.getUviplevel()) {
                        case "1":
                            rate = info.getRate_list().get(0).getRate();
                            break;
                        case "2":
                            rate = info.getRate_list().get(1).getRate();
                            break;
                        case "3":
                            rate = info.getRate_list().get(2).getRate();
                            break;
                        case "4":
                            rate = info.getRate_list().get(3).getRate();
                            break;
                        case "5":
                            rate = info.getRate_list().get(4).getRate();
                            break;
                        case "6":
                            rate = info.getRate_list().get(5).getRate();
                            break;
                        case "7":
                            rate = info.getRate_list().get(6).getRate();
                            break;
                        case "8":
                            rate = info.getRate_list().get(7).getRate();
                            break;
                        case "9":
                            rate = info.getRate_list().get(8).getRate();
                            break;
                        case "10":
                            rate = info.getRate_list().get(9).getRate();
                            break;
                        case "11":
                            rate = info.getRate_list().get(10).getRate();
                            break;
                        case "12":
                            rate = info.getRate_list().get(11).getRate();
                            break;
                    }
                }catch (Exception e){
                    btn_yuebao.setText("存入余额宝");
                }

                // Model 24 shows the rate as given; any other model shows it doubled, e.g. "0.05"
                // becomes 0.1%.
                if (info.getModel()==24){
                    btn_yuebao.setText("存入余额宝 日息" +rate+"%");
                }else {
                    double m=NumberUtils.parseDoubleSafe(rate)*2.0;
                    btn_yuebao.setText("存入余额宝 日息" +m+"%");
                }
            }

        }
    }

    private void showWalletInfo()
    {
        // Takes the first information entry as the selected address and shows its address, a unit
        // and an exact "=" rate label. In onCreate this runs before dispatchLoad, so selectedInfo
        // is set before handleWalletList reads its type.
        String s = wallet.getInfomation() != null && wallet.getInfomation().get(0) != null ? wallet.getInfomation().get(0).getAddress() : "";
        if(wallet.getInfomation() != null && wallet.getInfomation().get(0) != null){
            selectedInfo = wallet.getInfomation().get(0);
        }
        tv_wallet_cgp_addr.setText(EmptyChecks.isEmptyString(s) ? "" : s);
        ll_bank_info.setVisibility(View.GONE);
        tv_title_mark.setText("到账金额");
        tv_unit.setText(wallet.getName());
        tv_rate.setText("1" + wallet.getName() + "=" + selectedInfo.getRate() + "RMB");
        updateCommitButton();
    }

    /**
     * s is the typed amount, or null when the field is empty, in which case "0.00" is used. The
     * fee is read from tvMoneyTip. For bank, tvMoneyOk shows amount minus fee in RMB. For other
     * ids it shows (amount − fee) divided by the selected rate, converting into the wallet unit.
     * Example: 1000 − 12 = 988, at rate 7 that is about 141.14.
     */
    private void updateFeeText(String s)
    {
        String editText = tvMoneyTip.getText().toString();
        if (null == s)
        {
            if (wallet.getId().equals("bank"))
            {
                tvMoneyOk.setText(NumberUtils.formatDecimal(DecimalMath.subtractSafe("0.00", editText), 2));
            }else if(wallet.getId().equals("digitalCurrency") && selectedInfo != null && !EmptyChecks.isEmptyString(selectedInfo.getAddress())){
                String s1 = DecimalMath.divideMoney(DecimalMath.subtractSafe("0.00", editText), selectedInfo.getRate());
                tvMoneyOk.setText(s1);
            }else if (selectedInfo != null)
            {
                s = DecimalMath.divideMoney(DecimalMath.subtractSafe("0.00", editText), selectedInfo.getRate());
                tvMoneyOk.setText(s);
            }

            // Bank always shows ¥0.00 here; every non-bank branch formats the same
            // amount-minus-fee difference to two decimals, e.g. 988.00.
            if (wallet.getId().equals("bank"))
            {
                tv_mark.setText("¥0.00");
            } else if(wallet.getId().equals("digitalCurrency") && selectedInfo != null && !EmptyChecks.isEmptyString(selectedInfo.getAddress())){
                String string2 = NumberUtils.formatDecimal(DecimalMath.subtractSafe("0.00", editText), 2);
                tv_mark.setText(string2);
            }else if(wallet.getId().equals("cgpay") && selectedInfo != null && !EmptyChecks.isEmptyString(selectedInfo.getAddress())){
                String string2 = NumberUtils.formatDecimal(DecimalMath.subtractSafe("0.00", editText), 2);
                tv_mark.setText(string2);
            }else if(wallet.getId().equals("gopay") && selectedInfo != null && !EmptyChecks.isEmptyString(selectedInfo.getAddress())){
                String string2 = NumberUtils.formatDecimal(DecimalMath.subtractSafe("0.00", editText), 2);
                tv_mark.setText(string2);
            }
            else
            {
                String string2 = NumberUtils.formatDecimal(DecimalMath.subtractSafe("0.00", editText), 2);
                tv_mark.setText(string2);
            }
        } else
        {
            if (wallet.getId().equals("bank"))
            {
                tvMoneyOk.setText(NumberUtils.formatDecimal(DecimalMath.subtractSafe(s, editText), 2));
            } else if(wallet.getId().equals("digitalCurrency") && selectedInfo != null && !EmptyChecks.isEmptyString(selectedInfo.getAddress())){
                String s1 = DecimalMath.divideMoney(DecimalMath.subtractSafe(s, editText), selectedInfo.getRate());
                tvMoneyOk.setText(s1);
            }else if(wallet.getId().equals("cgpay") && selectedInfo != null && !EmptyChecks.isEmptyString(selectedInfo.getAddress())){
                String s1 = DecimalMath.divideMoney(DecimalMath.subtractSafe(s, editText), selectedInfo.getRate());
                tvMoneyOk.setText(s1);
            }else if(selectedInfo!=null){
                String s1 = DecimalMath.divideMoney(DecimalMath.subtractSafe(s, editText), selectedInfo.getRate());
                tvMoneyOk.setText(s1);
            }

            if (wallet.getId().equals("bank"))
            {
                tv_mark.setText("¥0.00");
            }  else if(wallet.getId().equals("digitalCurrency") && selectedInfo != null && !EmptyChecks.isEmptyString(selectedInfo.getAddress())){
                String string2 = NumberUtils.formatDecimal(DecimalMath.subtractSafe(s, editText), 2);
                tv_mark.setText(string2);
            }
            else
            {
                String string = NumberUtils.formatDecimal(DecimalMath.subtractSafe(s, editText), 2);
                tv_mark.setText(string);
            }
        }
    }

    private void showSuccessAndFinish()
    {
        // Closing the success dialog returns RESULT_OK to the launching screen and finishes this
        // one.
        DialogHelper.showOptionDialog(getSelf(), "提示", "添加提现订单成功", new StartStopListener()
        {
            @Override
            public void onStart()
            {

            }

            @Override
            public void onStop()
            {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void loadYuebao()
    {
        new UserYueBaoTask(this, new UserYueBaoTask.OnYueBaoListener()
        {
            @Override
            public void onYueBao(ABAactionUserYueBao yueBao)
            {
                // The button is shown only when the service reports status "1"; any other or
                // missing response hides it.
                if (yueBao != null && yueBao.getData() != null && !EmptyChecks.isEmptyString(yueBao.getData().getStatus()) && yueBao.getData().getStatus().equals("1"))
                {
                    showYuebaoRate(yueBao.getData());
                    btn_yuebao.setVisibility(View.VISIBLE);
                } else
                {
                   btn_yuebao.setVisibility(View.GONE);
                }
            }
        }).execute();
    }

    private void checkBankCard()
    {
        new WithdrawDetailTask(WithdrawSubmitActivity.this, new WithdrawDetailTask.WithdrawDetailListener()
        {
            @Override
            public void onResult(boolean success, String msg, boolean hasBankCard, ABActionGetgetmoneyuserdetail withdrawDetail)
            {
                // With a card, the fee and limits are loaded. Without one, the add-card screen
                // opens with request 0; its result comes back through onActivityResult, which
                // re-runs this check on success and closes the screen on cancel.
                if (hasBankCard)
                {
                    loadTakeInfo();
                } else
                {
                    Intent intent = new Intent(WithdrawSubmitActivity.this, UpdateBankcardActivity.class);
                    startActivityForResult(intent, 0);
                }
            }
        }).execute();
    }

    private void bindWallet(ABAactionWithdrawList.DataBean walletItem)
    {
        // Opens the binding screen for this wallet id with a "bind <name>" title; the result
        // returns through onActivityResult with request 0.
        Intent intent = new Intent(this, BindGoPayWalletActivity.class);
        intent.putExtra("VIRTUAL_WALLET_COM_Type", walletItem.getId());
        intent.putExtra("VIRTUAL_WALLET_COM_Type_Name", "绑定" + walletItem.getName());
        startActivityForResult(intent, 0);
    }

    private void handleWalletList(ABAactionWithdrawList withdrawDetail, final int reload)
    {
        // Replaces the intent's wallet with the fresh server copy of the same id, so address and
        // status changes made on a bind screen are seen.
        wallet = findWalletById(withdrawDetail.getData(), wallet.getId());
        ABAactionWithdrawList.DataBean.InfomationBean addressInfo;
        if (!hasBoundAddress(wallet))
        {
            // Choice dialog: onStart leaves the screen, onStop opens the binding screen.
            DialogHelper.showChoiceDialog(this, "提示", "请绑定" + wallet.getName() + "钱包地址", new StartStopListener()
            {

                @Override
                public void onStart()
                {
                    finish();
                }

                @Override
                public void onStop()
                {
                    bindWallet(wallet);
                }
            });
        }
        // Looks up the fresh entry of the already selected type. Only an active ("1") entry with
        // an address refreshes the labels and loads the digital fee info.
        if ((addressInfo = findInfoByType(wallet, selectedInfo.getType())) != null)
        {
            if (!addressInfo.getStatus().equals("1") || EmptyChecks.isEmptyString(addressInfo.getAddress()))
            {

            } else
            {
                showWalletInfo();
                loadDigitalInfo();
            }
        }
    }
    private void handleDigitalList(ABAactionWithdrawList withdrawDetail, final int reload) {
        wallet = findWalletById(withdrawDetail.getData(), wallet.getId());
        ABAactionWithdrawList.DataBean.InfomationBean addressInfo;
        if (!hasBoundAddress(wallet)){
            DialogHelper.showChoiceDialog(WithdrawSubmitActivity.this, "提示", "请绑定数字钱包地址", new StartStopListener() {
                @Override
                public void onStart() {
                    finish();
                }

                @Override
                public void onStop() {
                    openBindWallet();
                }
            });
        }
       // Labels are rebuilt from the fresh wallet so picker positions stay aligned with its
       // entries.
       walletNames= collectWalletTypes(wallet);
       // Only on a return from a bind screen (reload 1) is the previous selection looked up again.
       // If it is now active and bound it is re-selected and its rate loaded. On a first load
       // nothing is selected until the user picks from the wallet picker.
       if (reload==1){
           if (selectedInfo!=null){
               addressInfo=findInfoByType(wallet,selectedInfo.getType());
               if (addressInfo!=null&&addressInfo.getStatus().equals("1")&&!EmptyChecks.isEmptyString(addressInfo.getAddress())){
                   selectedInfo=addressInfo;
                   tv_wallet.setText(selectedInfo.getType() + ":" + addressInfo.getAddress());
                   loadDigitalRate(selectedInfo);
               }
           }

       }
    }

    /**
     * Linear search returning the first wallet with the given id, or null when none matches.
     */
    public ABAactionWithdrawList.DataBean findWalletById(List<ABAactionWithdrawList.DataBean> wallets, String targetId) {
        for (int i = 0; i < wallets.size(); i++) {
            if (wallets.get(i).getId().equals(targetId)) {
                return wallets.get(i);
            }
        }
        return null;
    }

    /**
     * Entries with an empty type are skipped; returns the first entry whose type equals the given
     * one. type must not be null.
     */
    public ABAactionWithdrawList.DataBean.InfomationBean findInfoByType(ABAactionWithdrawList.DataBean wallet, String type) {
        for (int i = 0; i < wallet.getInfomation().size(); i++) {
            if (!EmptyChecks.isEmptyString(wallet.getInfomation().get(i).getType()))
                if (type.equals(wallet.getInfomation().get(i).getType())) {
                    return wallet.getInfomation().get(i);
                }
        }
        return null;
    }

    public void loadDigitalRate(ABAactionWithdrawList.DataBean.InfomationBean infomationBean) {
        // Loads the limits and fixed fee for the chosen address. Because needFree changes, the fee
        // and arrival amount are recomputed and the button state rechecked.
        new WithdrawInfoTask(infomationBean.getAddress(), this, new WithdrawInfoTask.WithdrawInfoListener() {
            @Override
            public void onDigitalReady(ABAactionDigital data) {
                moneyMax = data.getData().getMoney_max();
                moneyMin = data.getData().getMoney_min();
                tv_rate.setText("1USDT≈" + infomationBean.getRate() + "RMB");
                needFree = data.getData().getNeed_free();
                updateReceiveAmount();
                updateCommitButton();
            }
        }).execute();
    }


    /**
     * True as soon as any entry has a non-empty address, so a wallet with one bound protocol out
     * of several counts as bound.
     */
    public boolean hasBoundAddress(ABAactionWithdrawList.DataBean wallet) {

        for (int i = 0; i < wallet.getInfomation().size(); i++) {
            if (!EmptyChecks.isEmptyString(wallet.getInfomation().get(i).getAddress())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // All launched screens use request 0, so only the result code matters. On success bank
        // re-checks the card and every other id reloads the list with reload 1, so
        // handleDigitalList re-selects the address. On cancel the screen closes; other codes are
        // ignored.
        if (resultCode == RESULT_OK)
        {
            if ("bank".equals(wallet.getId()))
            {
                checkBankCard();
            }else if("cgpay".equals(wallet.getId()))
            {
                loadWalletList(1);
            }else if("digitalCurrency".equals(wallet.getId()))
            {
                loadWalletList(1);
            }
            else if("gopay".equals(wallet.getId()))
            {
                loadWalletList(1);
            }
            else
            {
                loadWalletList(1);
            }
        } else if (resultCode == RESULT_CANCELED)
        {
            finish();
        }
    }

    /**
     * Sticky delivery means a check posted before this screen registers is still received;
     * updateReceiveAmount reads it for the extra fee.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCheckEvent(ABRecordGetmoneycheck event) {
        checkInfo=event;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_500:
            case R.id.btn_100:
            case R.id.btn_1000:
            case R.id.btn_5000:
            case R.id.btn_10000:
            {
                // Quick-amount buttons carry their amount as the view tag. Setting the text fires
                // the amount watcher, which recomputes the fee and button state, and the cursor
                // moves to the end.
                String tag = (String) v.getTag();
                if (tag != null)
                {
                    moneyInput.setText(tag);
                    moneyInput.setSelection(tag.length());
                }
            }
            break;
            case R.id.ll_kefu:
                //联系客服
                if (wallet.getId().equals("digitalCurrency")&&PayNewFragment.domainType!=null){
                    startActivity(new Intent(this,WebViewActivity.class).putExtra("url", PayNewFragment.domainType).putExtra("title","操作帮助"));
                }else if (wallet.getId().equals("cgpay")&&PayNewFragment.domainExtra!=null){
                    startActivity(new Intent(this,WebViewActivity.class).putExtra("url", PayNewFragment.domainExtra).putExtra("title","操作帮助"));
                }else if (wallet.getId().equals("gopay")&&PayNewFragment.domainRemark!=null){
                    startActivity(new Intent(this,WebViewActivity.class).putExtra("url", PayNewFragment.domainRemark).putExtra("title","操作帮助"));
                }
                break;
            case R.id.btn_commit:
                withdrawAmount = EditTextUtil.getTextOrNull(moneyInput);
                withdrawPassword = EditTextUtil.getTextOrNull(passwordInput);
                arrivalAmount = EditTextUtil.getTextOrNull(tvMoneyOk);
                if (!TextUtils.isEmpty(arrivalAmount)){
                    // Strips grouping commas so the parse below sees plain digits, e.g. "1,234.50"
                    // → "1234.50".
                    if (arrivalAmount.contains(",")){
                        arrivalAmount=arrivalAmount.replace(",","");                    }
                }
                // Checks run in this order: amount present, limits loaded, min, max, balance,
                // password, positive arrival amount, a card chosen for bank. The first failure
                // shows a toast and stops.
                if (withdrawAmount == null)
                {
                    NoticeHelper.showToast(this, "请输入提现金额");
                    return;
                }
                if (EmptyChecks.isEmptyString(moneyMax))
                {
                    NoticeHelper.showToast(this, "稽核失败，请退出本页面重试");
                    return;
                }
                double amount = NumberUtils.parseDoubleSafe(withdrawAmount);
                if (amount < NumberUtils.parseDoubleSafe(moneyMin))
                {
                    NoticeHelper.showToast(this, "提现金额必须大于" + moneyMin);
                    return;
                }
                if (amount > NumberUtils.parseDoubleSafe(moneyMax))
                {
                    NoticeHelper.showToast(this, "提现金额必须小于" + moneyMax);
                    return;
                }
                AccountManager.getInstance(this).refresh();
                if (amount > NumberUtils.parseDoubleSafe(AccountManager.balance))
                {
                    NoticeHelper.showToast(this, "您的余额不足");
                    return;
                }
                if (withdrawPassword == null)
                {
                    NoticeHelper.showToast(this, "请输入提现密码");
                    return;
                }
                if (NumberUtils.parseDoubleSafe(arrivalAmount) <= 0)
                {
                    NoticeHelper.showToast(this, "可到账金额必须大于0");
                    return;
                }
                if (wallet.getId().equals("bank") && EmptyChecks.isEmptyString(selectedBankAccount))
                {
                    NoticeHelper.showToast(this, "请选择银行卡");
                    return;
                }
                // Confirmation text: digital currency states the arrival in USDT, bank in ¥, and
                // other wallets in the wallet's name.
                StringBuilder sb = new StringBuilder();
                if (wallet.getId().equals("digitalCurrency"))
                {
                    sb.append("提现￥");
                    sb.append(NumberUtils.formatDecimal(withdrawAmount, 2));
                    sb.append("\n");
                    sb.append("扣除手续费后实际提现USDT");
                    sb.append(NumberUtils.formatDecimal(arrivalAmount, 2));
                } else if (wallet.getId().equals("bank"))
                {
                    sb.append("提现￥");
                    sb.append(NumberUtils.formatDecimal(withdrawAmount, 2));
                    sb.append("\n");
                    sb.append("扣除手续费后实际提现￥");
                    sb.append(NumberUtils.formatDecimal(arrivalAmount, 2));
                }else
                {
                    sb.append("提现￥");
                    sb.append(NumberUtils.formatDecimal(withdrawAmount, 2));
                    sb.append("\n");
                    sb.append("扣除手续费后实际提现"+wallet.getName());
                    sb.append(NumberUtils.formatDecimal(arrivalAmount, 2));

                }
                DialogHelper.showChoiceDialog(this, "提示", sb.toString(), new StartStopListener()
                {
                    @Override
                    public void onStart()
                    {
                    }

                   private void onWalletWithdrawDone(){
                        showSuccessAndFinish();
                    }
                    private void onBankWithdrawDone(){
                        showSuccessAndFinish();
                    }
                    private void onDigitalWithdrawDone(){
                        showSuccessAndFinish();
                    }
                    @Override
                    public void onStop()
                    {
                        // Confirm path: digital currency with a bound address sends the address
                        // and wallet code. Bank sends the chosen card account. Everything else
                        // uses CgPayWithdrawTask with digitalAddress from loadDigitalInfo plus the
                        // selected address. Each completion shows the success dialog.
                        if (wallet.getId().equals("digitalCurrency") && selectedInfo!=null&&!EmptyChecks.isEmptyString(selectedInfo.getAddress()))
                        {
                            new WithdrawTask(getSelf(), withdrawAmount, arrivalAmount, selectedInfo.getAddress(),withdrawPassword, selectedInfo.getWallet_code(), () -> onDigitalWithdrawDone()).execute();
                        } else if (wallet.getId().equals("bank"))
                        {
                            new WithdrawTask(getSelf(), withdrawAmount, withdrawPassword, selectedBankAccount, () -> onBankWithdrawDone()).execute();
                        }
                        else
                        {
                            new CgPayWithdrawTask(getSelf(), withdrawAmount, arrivalAmount, digitalAddress,selectedInfo.getAddress(),withdrawPassword, selectedInfo.getWallet_code(), () -> onWalletWithdrawDone()).execute();
                        }
                    }
                });
                break;
            case R.id.ll_more_bank_one:
            {
                //银行卡选择
                if (banks != null && banks.size() > 0)
                {
                    // The picker position indexes both bankLabels and banks, which fillBankList
                    // keeps aligned; the chosen account is what the bank commit check requires.
                    PickerDialogs.showSingleOptionWithTitle(bankLabels, "请选择银行卡", this, iv_more_bank_arrow, new IntListener()
                    {
                        @Override
                        public void onValueChanged(int pos)
                        {
                            tv_more_bank_name.setText(bankLabels.get(pos));
                            selectedBankAccount = banks.get(pos).getBank_account();
                        }
                    });
                }
            }
            break;
            case R.id.ll_wallet_address:
            {
                if(walletNames != null && walletNames.size() > 0){
                    PickerDialogs.showSingleOptionWithTitle(walletNames, "钱包选择", this, iv_arrow, new IntListener() {
                        @Override
                        public void onValueChanged(int pos) {
                            // pos indexes the information list directly, relying on walletNames
                            // having one label per entry.
                            ABAactionWithdrawList.DataBean.InfomationBean detail=wallet.getInfomation().get(pos);
                            // An active bound entry is selected and its limits loaded. An active
                            // unbound one is selected and the user is asked to bind. An inactive
                            // one is selected but a toast says it is unsupported, and
                            // updateCommitButton then disables commit because its status is not
                            // "1".
                            if (detail.getStatus().equals("1")){
                                if (!EmptyChecks.isEmptyString(detail.getAddress())){
                                    selectedInfo=detail;
                                    tv_wallet.setText(walletNames.get(pos)+":"+detail.getAddress());
                                    loadDigitalRate(detail);
                                    updateReceiveAmount();
                                }else {
                                    selectedInfo=detail;
                                    tv_wallet.setText(walletNames.get(pos));
                                    DialogHelper.showChoiceDialog(WithdrawSubmitActivity.this, "提示", "请绑定" + selectedInfo.getType() + "钱包地址", new StartStopListener() {
                                        @Override
                                        public void onStart() {

                                        }
                                        @Override
                                        public void onStop() {
                                            openBindWallet();
                                        }
                                    });
                                    updateCommitButton();
                                }

                            }else {
                                selectedInfo=detail;
                                if (!EmptyChecks.isEmptyString(detail.getAddress())){
                                    tv_wallet.setText(walletNames.get(pos)+":"+selectedInfo.getAddress());
                                }else {
                                    tv_wallet.setText(walletNames.get(pos));
                                }

                                NoticeHelper.showToast(WithdrawSubmitActivity.this, "目前尚不支持此协议，请选择其它钱包");
                                updateCommitButton();
                                updateReceiveAmount();
                            }

                        }
                    });
                }

            }break;
            case R.id.btn_yuebao:
            {
                //余额宝
                new ProtectStatusTask(this, "m_yuebao", new ProtectStatusTask.ProtectStatusListener() {
                    @Override
                    public void onProtectStatus(boolean isProtect, String content, String title) {
                        if (isProtect) {
                            DialogHelper.showProtectDialog(WithdrawSubmitActivity.this, content, title);
                        } else {
                            startActivity(new Intent(WithdrawSubmitActivity.this, YuEBaoActivity.class));
                        }
                    }
                }).execute();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_withdraw_submit);
        super.onCreate(savedInstanceState);
        // Binding runs after setContentView so the annotated ids exist in the inflated layout.
        ButterKnife.bind(this);
        showTitle("提现信息");
        // Without a wallet or its id, no layout variant is chosen and no data loads; only the
        // keyboard and pay-domain setup below run.
        wallet = (ABAactionWithdrawList.DataBean) getIntent().getSerializableExtra("virtual_wallet_list");
        feePercent = getIntent().getStringExtra("FEE_PERCENT_NUMBER");
        tvMoneyTip = (TextView) findViewById(R.id.tv_money_tip);
        tvMoneyOk = (TextView) findViewById(R.id.tv_money_ok);
        moneyInput = (EditText) findViewById(R.id.editText1);
        EditTextUtil.limitDecimalInput(moneyInput);
        passwordInput = (EditText) findViewById(R.id.editText2);
        scrollContent = (ScrollView) findViewById(R.id.sv_content);
        rootRadioGroup = (RadioGroup) findViewById(R.id.rg_root_btn);
        passwordInput.addTextChangedListener(new AmountInputWatcher(passwordInput, findViewById(R.id.imageButton2), WithdrawSubmitActivity.this));
        moneyInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            // updateFeeText first runs with the old fee. updateReceiveAmount then refreshes
            // tvMoneyTip and calls updateFeeText again, so the final figures use the current
            // amount.
            @Override
            public void afterTextChanged(Editable s)
            {
                String value = EditTextUtil.getEditableOrNull(s);
                updateFeeText(value);
                updateCommitButton();
                updateReceiveAmount();
            }
        });
        if (wallet != null && !EmptyChecks.isEmptyString(wallet.getId()))
        {
            if (wallet.getId().equals("bank"))// 银行卡
            {
                ll_wallet.setVisibility(View.GONE);
                ll_cgp1_add.setVisibility(View.GONE);
                ll_mark.setVisibility(View.GONE);
                ll_bottom.setBackgroundResource(R.color.bg_layout);
                // Bank adds a second watcher that drives the clear icon and the quick-amount radio
                // group.
                moneyInput.addTextChangedListener(new AmountInputWatcher(moneyInput, imageButton1, rootRadioGroup));

                imageButton1.setVisibility(View.GONE);
                tv_rmb.setVisibility(View.GONE);
                ll_bank_info.setVisibility(View.VISIBLE);
                ll_kefu.setVisibility(View.GONE);
                moneyInput.setOnFocusChangeListener((v, hasFocus) -> onMoneyFocusChanged(v, hasFocus));
                loadYuebao();
                loadBankList();
            } else if(wallet.getId().equals("digitalCurrency"))//数字货币
            {
                ll_cgp1_add.setVisibility(View.GONE);
                imageButton1.setVisibility(View.GONE);
                tv_rmb.setVisibility(View.VISIBLE);
                ll_bank_info.setVisibility(View.GONE);
                ll_kefu.setVisibility(View.VISIBLE);
                tv_title_mark.setText("到账金额");
                tv_unit.setText("USDT");
                // No address is selected yet, so this leaves commit disabled until the user picks
                // an active bound wallet.
                updateCommitButton();
                walletNames=collectWalletTypes(wallet);
            }else// other wallet types
            {
                ll_cgp1_add.setVisibility(View.VISIBLE);
                imageButton1.setVisibility(View.GONE);
                ll_wallet.setVisibility(View.GONE);
                ll_kefu.setVisibility(View.VISIBLE);
                tv_rmb.setVisibility(View.VISIBLE);
                // Selects the first address before dispatchLoad so handleWalletList can look up
                // its type.
                showWalletInfo();
            }
            dispatchLoad();
        }
        //初始化收起软盘
        KeyboardUtils.adjustScrollForKeyboard(scrollContent, this);
        loadPayDomains();
    }

    public void openBindWallet() {
        // Fetches the user's saved addresses. If any of trc20, erc20 or omini is set, they are
        // passed on so the bind screen can show them; the result returns with request 0.
        new WithdrawDetailTask(WithdrawSubmitActivity.this, new WithdrawDetailTask.WithdrawDetailListener() {
            @Override
            public void onResult(boolean success, String msg, boolean hasBankCard, ABActionGetgetmoneyuserdetail withdrawDetail) {
                if (withdrawDetail != null && withdrawDetail.data != null && (!EmptyChecks.isEmptyString(withdrawDetail.data.trc20) || !EmptyChecks.isEmptyString(withdrawDetail.data.erc20) || !EmptyChecks.isEmptyString(withdrawDetail.data.omini))) {
                    startActivityForResult(new Intent(WithdrawSubmitActivity.this, BindWalletActivity.class).putExtra("virtual_wallet", withdrawDetail.data), 0);
                } else {
                    startActivityForResult(new Intent(WithdrawSubmitActivity.this, BindWalletActivity.class), 0);
                }
            }
        }).execute();
    }

    /**
     * Only digital currency changes the enabled state: commit needs an active selected address
     * with an address value, plus a non-empty amount and password. Other wallet types keep the
     * button state they already have.
     */
    public void updateCommitButton(){
        String inputPW = EditTextUtil.getTextOrNull(passwordInput);
        String inputMoney = EditTextUtil.getTextOrNull(moneyInput);
        if (wallet!=null&&wallet.getId().equals("digitalCurrency")){
            if (selectedInfo!=null&&!EmptyChecks.isEmptyString(selectedInfo.getAddress())&&selectedInfo.getStatus().equals("1")&&!EmptyChecks.isEmptyString(inputMoney)&&!EmptyChecks.isEmptyString(inputPW)){
                btn_commit.setEnabled(true);
            }else {
                btn_commit.setEnabled(false);
            }
        }
    }
    public void loadWalletList(final int reload) {
        // A null response or an empty wallet list closes the screen. Otherwise digital currency
        // and the other types are handled separately, with reload passed through.
        new WithdrawListTask(WithdrawSubmitActivity.this, new WithdrawListTask.WithdrawListCallback() {
            @Override
            public void onSuccess(ABAactionWithdrawList withdrawDetail) {
                if (withdrawDetail != null && withdrawDetail.getData() != null) {
                   if (withdrawDetail.getData().size()<1){
                       finish();
                   }else {
                       if(wallet.getId().equals("digitalCurrency")){
                           handleDigitalList(withdrawDetail,reload);
                       }else {
                           handleWalletList(withdrawDetail, reload);
                       }
                   }
                }else {
                    finish();
                }
            }
        }).execute();
    }
}
