/*
 * Shows one balance per game account, moves money between a chosen source and destination account,
 * and offers a free-transfer wallet toggle and a yuebao entry row. onCreate looks up the views,
 * calls loadBalances, registers a balance watcher with AccountManager and calls initAccounts,
 * which presets the source account and starts the yuebao and free-transfer status requests. Each
 * account's balance comes from its own task: a progress bar covers the amount until the callback
 * writes either a ￥ value or "--.--". onClick checks a transfer against the amounts currently on
 * screen, runs TransferTask, and on success reloads the two accounts involved. Accounts are
 * identified by string tags stored on tv_balance_out and tv_balance_in, and the same tags drive
 * both the balance check and the targeted reload.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.ab.ABAactionTransferStatus;
import fall.out.bbb.entity.ab.ABAactionUserYueBao;
import fall.out.bbb.entity.ab.ABActionBalanceConfig;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.AmountInputWatcher;
import fall.out.app.dialog.BalanceWatcherHelper;
import fall.out.dialog.DialogHelper;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.task.BalanceConfigTask;
import fall.out.bbb.task.BalanceMgLoadTask;
import fall.out.bbb.task.BalanceMgTask;
import fall.out.bbb.task.BalanceMoneyAltTask;
import fall.out.bbb.task.BalanceMoneyCodeTask;
import fall.out.bbb.task.BalanceMoneyTask;
import fall.out.bbb.task.BalanceQueryTask;
import fall.out.bbb.task.BalanceTask;
import fall.out.bbb.task.GetAgBalanceTask;
import fall.out.bbb.task.GetBbinBalanceTask;
import fall.out.bbb.task.MainBalanceTask;
import fall.out.bbb.task.MgBalanceCallbackTask;
import fall.out.bbb.task.MgBalanceTask;
import fall.out.bbb.task.ProtectStatusTask;
import fall.out.bbb.task.StrictBalanceTask;
import fall.out.bbb.task.TransferStatusTask;
import fall.out.bbb.task.TransferStatusTask2;
import fall.out.bbb.task.TransferTask;
import fall.out.bbb.task.UserYueBaoTask;
import fall.out.app.util.BalanceTextUtils;
import fall.out.app.util.EditTextUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.KeyboardUtils;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.PickerDialogs;

import java.util.ArrayList;

public class BalanceChangeActivity extends BaseActivity {

    /**
     * Watcher built on the main balance views and registered with AccountManager in onCreate. It
     * is kept as a field so that finish can remove the same instance.
     */
    private BalanceWatcherHelper balanceWatcherHelper;

    //CQ9的余额
    @Bind(R.id.tv_balance_cq9)
    TextView tv_balance_cq9;
    @Bind(R.id.pb_balance_cq9)
    ProgressBar pb_balance_cq9;
    //沙巴的余额
    @Bind(R.id.tv_balance_saba)
    TextView tv_balance_saba;
    /**
     * Bound to the same view id that thBalance also looks up. loadThBalance and the check for tag
     * "94" use this bound field.
     */
    @Bind(R.id.tv_balance_th)
    TextView tv_balance_th;
    @Bind(R.id.pb_balance_saba)
    ProgressBar pb_balance_saba;
    @Bind(R.id.pb_balance_th)
    ProgressBar pb_balance_th;

    /**
     * Uses the same view ids that obLiveBalance and obSportBalance look up in onCreate. The
     * loaders write the plain fields while the transfer checks for tags "28" and "29" read these
     * bound ones, so both pairs refer to the same views.
     */
    @Bind(R.id.tv_balance_ob_live)
    TextView tv_balance_ob_live;
    @Bind(R.id.tv_balance_ob_sport)
    TextView tv_balance_ob_sport;

    //views
    private TextView mainBalance;
    /**
     * Each TextView/ProgressBar pair below is assigned by findViewById in onCreate. While a
     * request is pending, its loader shows the bar and hides the text, then swaps them back in the
     * callback.
     */
    private ProgressBar mainProgress;

    private TextView agBalance;
    private ProgressBar agProgress;

    private TextView bbinBalance;
    private ProgressBar bbinProgress;

    private TextView mgBalance;
    private ProgressBar mgProgress;

    private TextView thBalance;
    private ProgressBar thProgress;

    private TextView ptBalance;
    private ProgressBar ptProgress;

    private TextView vgBalance;
    private ProgressBar vgProgress;

    private TextView qipaiBalance;
    private ProgressBar qipaiProgress;

    private TextView obLiveBalance;
    private ProgressBar obLiveProgress;

    private TextView obSportBalance;
    private ProgressBar obSportProgress;

    private TextView pgBalance;
    private ProgressBar pgProgress;

    /**
     * Amount field read in onClick through EditTextUtil.getTextOrNull, where null means no amount
     * was entered. It is cleared after a successful transfer.
     */
    private EditText moneyInput;

    /**
     * Name of the account last picked as the transfer source. It starts equal to the label
     * initAccounts writes to tv_balance_out and is handed to the destination picker.
     */
    private String mainAccountName = "DT-主账户";
    /**
     * Name of the last destination pick, handed to the source picker. It stays empty until a
     * destination has been chosen.
     */
    private String inAccountName = "";

    /**
     * Runs TransferTask for the amount string and the two account tags; only the success callback
     * is handled here. On success it shows a toast, clears the amount and reloads with ids
     * [fromTag, toTag]. Example: moving 100 from "1" to "15" reloads with ["1","15"], so
     * loadBalances refreshes mgBalance even when its config value is 2.
     */
    private void transfer(String amount, final String fromTag, final String toTag) {
        new TransferTask(this, amount, fromTag, toTag, new TransferTask.OnTransferListener() {
            @Override
            public void onTransferred() {
                NoticeHelper.showToast(getSelf(), "转账成功");
                moneyInput.setText("");
                //load balances
                ArrayList<String> ids = new ArrayList<>();
                ids.add(fromTag);
                ids.add(toTag);
                loadBalances(ids);
            }
        }).execute();
    }

    //余额宝
    @Bind(R.id.ll_yuebao)
    LinearLayout ll_yuebao;
    @Bind(R.id.tv_yuebao)
    TextView tv_yuebao;
    @Bind(R.id.line_yuebao)
    View line_yuebao;
    //余额宝的数据
    private void loadYueBaoBalance(){
        // Writes the yuebao yue value as a ￥ amount, parsed with parseDoubleSafe and formatted by
        // formatMoney2. On a null response or null data the text keeps whatever it showed before.
        UserYueBaoTask task = new UserYueBaoTask(this, new UserYueBaoTask.OnYueBaoListener() {
            @Override
            public void onYueBao(ABAactionUserYueBao actionUserYueBao) {
                if (actionUserYueBao != null && actionUserYueBao.getData()!= null){
                    tv_yuebao.setText("￥ " + MoneyFormatUtils.formatMoney2(
                            NumberUtils.parseDoubleSafe(actionUserYueBao.getData().getYue())));
                }
            }
        });
        task.execute();
    }

    //AG的余额
    private void loadAgBalance() {
        //show progress
        agProgress.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the text's space in the layout while the progress bar
        // shows.
        agBalance.setVisibility(View.INVISIBLE);
        // A null balance is shown as "--.--"; any non-null string is shown as given after a ￥
        // prefix, without reformatting. loadBalances requests this loader for tag "2".
        new GetAgBalanceTask(this, false, false, new GetAgBalanceTask.BalanceCallback() {
            @Override
            public void onBalance(String balance) {
                if (balance == null)
                    agBalance.setText("--.--");
                else {
                    agBalance.setText("￥" + balance);
                }
                // Both branches hide the bar and restore the text, so a null result still ends the
                // loading state.
                agProgress.setVisibility(View.GONE);
                agBalance.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    //BBIN的余额
    private void loadBbinBalance() {
        //show progress
        bbinProgress.setVisibility(View.VISIBLE);
        bbinBalance.setVisibility(View.INVISIBLE);
        // Same show, fetch and restore steps as loadAgBalance, fed by GetBbinBalanceTask.
        // loadBalances requests it for tag "3".
        new GetBbinBalanceTask(this, false, false, new GetBbinBalanceTask.BbinBalanceCallback() {
            @Override
            public void onBbinBalance(String balance) {
                if (balance == null)
                    bbinBalance.setText("--.--");
                else {
                    bbinBalance.setText("￥" + balance);
                }
                bbinProgress.setVisibility(View.GONE);
                bbinBalance.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    //CQ9余额
    private void loadCq9Balance() {
        //show progress
        pb_balance_cq9.setVisibility(View.VISIBLE);
        tv_balance_cq9.setVisibility(View.INVISIBLE);
        // tv_balance_cq9 is fed by BalanceMgLoadTask. loadBalances requests it for tag "20", and
        // the transfer check for "20" reads this view.
        new BalanceMgLoadTask(this, false, false, new BalanceMgLoadTask.OnMgMoneyListener() {
            @Override
            public void onMgMoney(String money) {
                if (money == null)
                    tv_balance_cq9.setText("--.--");
                else {
                    tv_balance_cq9.setText("￥" + money);
                }
                pb_balance_cq9.setVisibility(View.GONE);
                tv_balance_cq9.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    //KY的余额
    private void loadKyBalance() {
        //show progress
        qipaiProgress.setVisibility(View.VISIBLE);
        qipaiBalance.setVisibility(View.INVISIBLE);
        // qipaiBalance is fed by MgBalanceTask. loadBalances calls this for tag "90", and the
        // transfer check for "90" reads qipaiBalance.
        new MgBalanceTask(this, false, false, new MgBalanceTask.MgBalanceCallback() {
            @Override
            public void onResult(String balance) {
                if (balance == null)
                    qipaiBalance.setText("--.--");
                else {
                    qipaiBalance.setText("￥" + balance);
                }
                qipaiProgress.setVisibility(View.GONE);
                qipaiBalance.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    //MG的余额
    private void loadMgBalance() {
        //show progress
        mgProgress.setVisibility(View.VISIBLE);
        mgBalance.setVisibility(View.INVISIBLE);
        // mgBalance is fed by BalanceMgTask and requested for tag "15".
        new BalanceMgTask(this, false, false, new BalanceMgTask.OnBalanceMoneyListener() {
            @Override
            public void onBalanceMoney(String money) {
                if (money == null)
                    mgBalance.setText("--.--");
                else {
                    mgBalance.setText("￥" + money);
                }
                mgProgress.setVisibility(View.GONE);
                mgBalance.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    //主账户的余额
    private void loadMainBalance() {
        //show progress
        mainProgress.setVisibility(View.VISIBLE);
        mainBalance.setVisibility(View.INVISIBLE);
        // MainBalanceTask takes no flags, and a non-null value goes through
        // BalanceTextUtils.setBalanceText instead of a plain ￥ prefix. onClick removes ',' from
        // this text before parsing it, the only balance it treats that way.
        new MainBalanceTask(this, new MainBalanceTask.OnMainBalanceListener() {
            @Override
            public void onMainBalance(String s) {
                if (s == null)
                    mainBalance.setText("--.--");
                else {
                    BalanceTextUtils.setBalanceText(mainBalance, s);
                }
                mainProgress.setVisibility(View.GONE);
                mainBalance.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    //OB视讯的余额
    private void loadObLiveBalance() {
        //show progress
        obLiveProgress.setVisibility(View.VISIBLE);
        obLiveBalance.setVisibility(View.INVISIBLE);
        // obLiveBalance is fed by MgBalanceCallbackTask and requested for tag "28".
        new MgBalanceCallbackTask(this, false, false, new MgBalanceCallbackTask.MgBalanceValueCallback() {
            @Override
            public void onResult(String money) {
                if (money == null)
                    obLiveBalance.setText("--.--");
                else {
                    obLiveBalance.setText("￥" + money);
                }
                obLiveProgress.setVisibility(View.GONE);
                obLiveBalance.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    //OB体育的余额
    private void loadObSportBalance() {
        //show progress
        obSportProgress.setVisibility(View.VISIBLE);
        obSportBalance.setVisibility(View.INVISIBLE);
        // obSportBalance is fed by BalanceMoneyTask and requested for tag "29".
        new BalanceMoneyTask(this, false, false, new BalanceMoneyTask.BalanceMoneyListener() {
            @Override
            public void onBalanceReady(String balance) {
                if (balance == null)
                    obSportBalance.setText("--.--");
                else {
                    obSportBalance.setText("￥" + balance);
                }
                obSportProgress.setVisibility(View.GONE);
                obSportBalance.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    //PG的余额
    private void loadPgBalance() {
        //show progress
        pgProgress.setVisibility(View.VISIBLE);
        pgBalance.setVisibility(View.INVISIBLE);
        // pgBalance is fed by BalanceMoneyAltTask and requested for tag "17".
        new BalanceMoneyAltTask(this, false, false, new BalanceMoneyAltTask.BalanceMoneyAltListener() {
            @Override
            public void onAltBalanceReady(String balance) {
                if (balance == null)
                    pgBalance.setText("--.--");
                else {
                    pgBalance.setText("￥" + balance);
                }
                pgProgress.setVisibility(View.GONE);
                pgBalance.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    //PT的余额
    private void loadPtBalance() {
        //show progress
        ptProgress.setVisibility(View.VISIBLE);
        ptBalance.setVisibility(View.INVISIBLE);
        // ptBalance is fed by BalanceMoneyCodeTask and requested for tag "16". The callback's
        // moneyCode string is what gets shown as the amount.
        new BalanceMoneyCodeTask(this, false, false, new BalanceMoneyCodeTask.BalanceMoneyCodeListener() {
            @Override
            public void onMoneyCodeReady(String moneyCode) {
                if (moneyCode == null)
                    ptBalance.setText("--.--");
                else {
                    ptBalance.setText("￥" + moneyCode);
                }
                ptProgress.setVisibility(View.GONE);
                ptBalance.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    //VG的余额
    private void loadVgBalance() {
        //show progress
        vgProgress.setVisibility(View.VISIBLE);
        vgBalance.setVisibility(View.INVISIBLE);
        // vgBalance is fed by BalanceQueryTask and requested for tag "91".
        new BalanceQueryTask(this, false, false, new BalanceQueryTask.BalanceQueryCallback() {
            @Override
            public void onBalanceQueried(String balance) {
                if (balance == null)
                    vgBalance.setText("--.--");
                else {
                    vgBalance.setText("￥" + balance);
                }
                vgProgress.setVisibility(View.GONE);
                vgBalance.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    //天游棋牌
    private void loadThBalance() {
        //show progress
        pb_balance_th.setVisibility(View.VISIBLE);
        tv_balance_th.setVisibility(View.INVISIBLE);
        // Uses the ButterKnife-bound th views, fed by BalanceTask, and is requested for tag "94".
        new BalanceTask(this, false, false, new BalanceTask.BalanceCallback() {
            @Override
            public void onBalanceLoaded(String money) {
               if (money == null) {
                   tv_balance_th.setText("--.--");
               } else {
                   tv_balance_th.setText("￥" + money);
               }
                pb_balance_th.setVisibility(View.GONE);
                tv_balance_th.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    //沙巴
    private void loadSabaBalance(){
        //show progress
        pb_balance_saba.setVisibility(View.VISIBLE);
        tv_balance_saba.setVisibility(View.INVISIBLE);
        // The saba views are fed by StrictBalanceTask and requested for tag "26".
        new StrictBalanceTask(this, false, false,
                 new StrictBalanceTask.StrictBalanceListener() {
                            @Override
                            public void onStrictBalanceReady(String balance) {
                                if (balance == null) {
                                    tv_balance_saba.setText("--.--");
                                } else {
                                    tv_balance_saba.setText("￥" + balance);
                                }
                                pb_balance_saba.setVisibility(View.GONE);
                                tv_balance_saba.setVisibility(View.VISIBLE);
                        }
                    }).execute();
    }

    //免转钱包开关
    private void setFreeTransfer(final String free) {
        // Sends the requested state through TransferStatusTask. The icon, freeTransferStatus and
        // the toast change only inside call(), not when the request is sent, and only for "1" (on)
        // or "0" (off).
        new TransferStatusTask(this, free, new TransferStatusTask.TransferCallback() {
            @Override
            public void call() {
                if ("1".equals(free)){
                    iv_mian_zhuan.setBackgroundResource(R.drawable.icon_mianzhuan_open);
                    freeTransferStatus = "1";
                    NoticeHelper.showToast(BalanceChangeActivity.this, "免转钱包已开启");
                }else if ("0".equals(free)){
                    iv_mian_zhuan.setBackgroundResource(R.drawable.icon_mianzhuan_close);
                    freeTransferStatus = "0";
                    NoticeHelper.showToast(BalanceChangeActivity.this, "免转钱包已关闭");
                }
            }

            // onError leaves the icon and freeTransferStatus as they were, so the next tap sends
            // the same request again.
            @Override
            public void onError() {

            }
        }).execute();
    }

    /**
     * tv_balance_in and tv_balance_out carry the chosen account's id as their View tag. onClick
     * reads those tags, not the label text, to pick the accounts.
     */
    @Bind(R.id.tv_balance_in)
    TextView tv_balance_in;
    @Bind(R.id.tv_balance_out)
    TextView tv_balance_out;
    @Bind(R.id.iv_in_balance)
    ImageView iv_in_balance;
    @Bind(R.id.iv_out_balance)
    ImageView iv_out_balance;
    /**
     * The ids of these two containers are handled in onClick, where each opens the balance picker
     * for its side.
     */
    @Bind(R.id.rl_balance_in)
    RelativeLayout rl_balance_in;
    @Bind(R.id.rl_balance_out)
    RelativeLayout rl_balance_out;

    //免转钱包状态的记录
    public String freeTransferStatus = "";
    /**
     * freeTransferStatus above stays "" until a status response or a toggle sets it to "0" or "1".
     * While it is "", tapping iv_mian_zhuan sends nothing. onCreate hides this row, and only a
     * transfer_status of "0" shows it.
     */
    @Bind(R.id.rl_mine_mianzhuan)
    RelativeLayout rl_mine_mianzhuan;
    @Bind(R.id.iv_mian_zhuan)
    ImageView iv_mian_zhuan;

    /**
     * Reads two separate fields of one response. transfer_status decides whether the toggle row is
     * shown ("0" shows it, "1" hides it), and now_status decides the icon and freeTransferStatus.
     * Values other than "0" or "1" leave the matching state untouched, and onFailure hides the
     * row.
     */
    private void loadFreeTransferStatus() {
        new TransferStatusTask2(this, new TransferStatusTask2.OnTransferStatusListener() {
            @Override
            public void onTransferStatus(ABAactionTransferStatus aBAactionTransferStatus) {
                if ("0".equals(aBAactionTransferStatus.getData().getTransfer_status())){
                    rl_mine_mianzhuan.setVisibility(View.VISIBLE);
                } else if("1".equals(aBAactionTransferStatus.getData().getTransfer_status())){
                    rl_mine_mianzhuan.setVisibility(View.GONE);
                }

                if ("1".equals(aBAactionTransferStatus.getData().getNow_status())) {
                    iv_mian_zhuan.setBackgroundResource(R.drawable.icon_mianzhuan_open);
                    freeTransferStatus = "1";
                } else if("0".equals(aBAactionTransferStatus.getData().getNow_status())){
                    iv_mian_zhuan.setBackgroundResource(R.drawable.icon_mianzhuan_close);
                    freeTransferStatus = "0";
                }
            }

            @Override
            public void onFailure() {
                rl_mine_mianzhuan.setVisibility(View.GONE);
            }
        }).execute();
    }

    /**
     * Presets the source side to the main account with tag "1", matching mainAccountName's initial
     * value. It then starts two separate UserYueBaoTask requests, one for the amount and one for
     * the row's visibility, followed by the free-transfer status request.
     */
    private void initAccounts() {
        tv_balance_out.setText("DT-主账户");
        tv_balance_out.setTag("1");
        iv_out_balance.setImageResource(R.drawable.icon_balance_main);
        loadYueBaoBalance();
        loadYueBaoVisibility();
        loadFreeTransferStatus();
    }



    /**
     * Dispatches on the clicked view's id. The transfer button validates before calling transfer,
     * the two containers open the account pickers, and the other cases reload balances, flip
     * free-transfer or open yuebao.
     */
    @Override
    public void onClick(View v) {
        String outTag;
        String inTag;
        String money;
        switch (v.getId()) {
            // Checks run in a fixed order and stop at the first failure with a toast: source
            // chosen, destination chosen, the two differ, amount present, amount above zero, and
            // finally a balance check for the source account.
            case R.id.btn_change:
                outTag = (String) tv_balance_out.getTag();
                inTag = (String) tv_balance_in.getTag();
                money = EditTextUtil.getTextOrNull(moneyInput);
                if (EmptyChecks.isEmptyString(outTag)) {
                    NoticeHelper.showToast(this, "请选择转出账户");
                    return;
                }
                if (EmptyChecks.isEmptyString(inTag)) {
                    NoticeHelper.showToast(this, "请选择转入账户");
                    return;
                }
                if (outTag.equals(inTag)) {
                    NoticeHelper.showToast(this, "请选择不同的转出转入账户");
                    return;
                }

                if (money == null) {
                    NoticeHelper.showToast(this, "请输入转账金额");
                    return;
                }
                // The amount is judged through parseIntSafe, so this check and the balance
                // comparisons below use its integer result, while transfer() still receives the
                // original string.
                if (NumberUtils.parseIntSafe(money) <= 0) {
                    NoticeHelper.showToast(this, "请输入大于0的转账金额");
                    return;
                }
                //check balance
                if ("1".equals(outTag)) {
                    //main
                    String balanceStr = EditTextUtil.getTextWithoutYuan(mainBalance);
                    //may be have ','
                    balanceStr = balanceStr.replace(",", "");
                    // Example: a shown "1,250.00" becomes "1250.00" and parses to 1250.0, so an
                    // amount of "2000" then stops with the insufficient-balance toast.
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    // The comparison uses whatever the screen currently shows, and it applies only
                    // when the parsed balance is not zero. Shown 50 with amount 100 stops here;
                    // shown 0 with amount 100 moves on.
                    if (balance < NumberUtils.parseIntSafe(money) && balance!=0d) {
                        NoticeHelper.showToast(this, "主账户余额不足" + money);
                        return;
                    }
                }
                // Each remaining block maps a source tag to the view holding that account's amount
                // and repeats the main-account rule, without removing commas. The mapping is "2"
                // agBalance, "3" bbinBalance, "15" mgBalance, "16" ptBalance, "17" pgBalance, "20"
                // tv_balance_cq9, "91" vgBalance, "90" qipaiBalance, "26" tv_balance_saba, "94"
                // tv_balance_th, "28" tv_balance_ob_live and "29" tv_balance_ob_sport.
                if ("2".equals(outTag)) {
                    //ag
                    String balanceStr = EditTextUtil.getTextWithoutYuan(agBalance);
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    if (balance < NumberUtils.parseIntSafe(money) && balance!=0d) {
                        NoticeHelper.showToast(this, "PA余额不足" + money);
                        return;
                    }
                }
                if ("3".equals(outTag)) {
                    //bbin
                    String balanceStr = EditTextUtil.getTextWithoutYuan(bbinBalance);
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    if (balance < NumberUtils.parseIntSafe(money) && balance!=0d) {
                        NoticeHelper.showToast(this, "BBIN余额不足" + money);
                        return;
                    }
                }
                if ("15".equals(outTag)) {
                    //mg
                    String balanceStr = EditTextUtil.getTextWithoutYuan(mgBalance);
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    if (balance < NumberUtils.parseIntSafe(money) && balance!=0d) {
                        NoticeHelper.showToast(this, "MG余额不足" + money);
                        return;
                    }
                }
                if ("16".equals(outTag)) {
                    //pt
                    String balanceStr = EditTextUtil.getTextWithoutYuan(ptBalance);
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    if (balance < NumberUtils.parseIntSafe(money) && balance!=0d) {
                        NoticeHelper.showToast(this, "PT余额不足" + money);
                        return;
                    }
                }
                if ("17".equals(outTag)) {
                    //pg
                    String balanceStr = EditTextUtil.getTextWithoutYuan(pgBalance);
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    if (balance < NumberUtils.parseIntSafe(money) && balance!=0d) {
                        NoticeHelper.showToast(this, "PG余额不足" + money);
                        return;
                    }
                }
                if ("20".equals(outTag)) {
                    //cq9
                    String balanceStr = EditTextUtil.getTextWithoutYuan(tv_balance_cq9);
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    if (balance < NumberUtils.parseIntSafe(money)&& balance!=0d) {
                        NoticeHelper.showToast(this, "CQ9余额不足" + money);
                        return;
                    }
                }

                if ("91".equals(outTag)) {
                    //vg
                    String balanceStr = EditTextUtil.getTextWithoutYuan(vgBalance);
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    if (balance < NumberUtils.parseIntSafe(money)&& balance!=0d) {
                        NoticeHelper.showToast(this, "VG余额不足" + money);
                        return;
                    }
                }
                if ("90".equals(outTag)) {
                    //ky
                    String balanceStr = EditTextUtil.getTextWithoutYuan(qipaiBalance);
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    if (balance < NumberUtils.parseIntSafe(money)&& balance!=0d) {
                        NoticeHelper.showToast(this, "KY余额不足" + money);
                        return;
                    }
                }

                if ("26".equals(outTag)) {
                    //saba
                    String balanceStr = EditTextUtil.getTextWithoutYuan(tv_balance_saba);
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    if (balance < NumberUtils.parseIntSafe(money)&& balance!=0d) {
                        NoticeHelper.showToast(this, "沙巴余额不足" + money);
                        return;
                    }
                }

                if ("94".equals(outTag)) {
                    //th
                    String balanceStr = EditTextUtil.getTextWithoutYuan(tv_balance_th);
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    if (balance < NumberUtils.parseIntSafe(money)&& balance!=0d) {
                        NoticeHelper.showToast(this, "天游棋牌余额不足" + money);
                        return;
                    }
                }
                if ("28".equals(outTag)) {
                    //ob live
                    String balanceStr = EditTextUtil.getTextWithoutYuan(tv_balance_ob_live);
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    if (balance < NumberUtils.parseIntSafe(money)&& balance!=0d) {
                        NoticeHelper.showToast(this, "OB视讯余额不足" + money);
                        return;
                    }
                }
                if ("29".equals(outTag)) {
                    //ob sport
                    String balanceStr = EditTextUtil.getTextWithoutYuan(tv_balance_ob_sport);
                    double balance = NumberUtils.parseDoubleSafe(balanceStr);
                    if (balance < NumberUtils.parseIntSafe(money)&& balance!=0d) {
                        NoticeHelper.showToast(this, "OB体育余额不足" + money);
                        return;
                    }
                }
                // Each block compares outTag with a different literal, so at most one block runs.
                // A tag with no block reaches this call without a balance check.
                transfer(money, outTag, inTag);
                break;
            case R.id.btn_merge:
                transfer("1","12","34");
                break;
            case R.id.tv_refresh:
                // Null ids means the config alone decides which accounts reload, besides the main
                // balance, which always reloads.
                loadBalances(null);
                break;
            case R.id.rl_balance_out:
                // The picker receives the name last chosen as the destination, which is empty
                // before any pick. A selection sets the label, the icon and the id tag that
                // validation reads, and stores the name in mainAccountName for the destination
                // picker.
                PickerDialogs.showBalancePicker(this, "请选择转出账户", inAccountName, new PickerDialogs.PickerCallback() {
                    @Override
                    public void onSelectBalance(String balanceName, String id, int icon) {
                        mainAccountName = balanceName;
                        tv_balance_out.setText(balanceName);
                        tv_balance_out.setTag(id);
                        iv_out_balance.setImageResource(icon);
                    }
                });
                break;
            case R.id.rl_balance_in:
                // Mirrors the source picker: it is given mainAccountName, the current source name,
                // and stores its choice in inAccountName for the next source pick.
                PickerDialogs.showBalancePicker(this, "请选择转入账户", mainAccountName, new PickerDialogs.PickerCallback() {
                    @Override
                    public void onSelectBalance(String balanceName, String id, int icon) {
                        inAccountName = balanceName;
                        tv_balance_in.setText(balanceName);
                        tv_balance_in.setTag(id);
                        iv_in_balance.setImageResource(icon);
                    }
                });
                break;
            case R.id.iv_mian_zhuan:
                // A stored "0" requests on and a stored "1" requests off; the stored value itself
                // changes only when the request succeeds.
                if ("0".equals(freeTransferStatus)){
                    setFreeTransfer("1");
                } else if("1".equals(freeTransferStatus)){
                    setFreeTransfer("0");
                }
                break;
            case R.id.ll_yuebao:
                // Before opening YuEBaoActivity, asks ProtectStatusTask about the "m_yuebao" key.
                // A protected result shows a dialog with the returned title and content instead of
                // navigating.
                ProtectStatusTask protectStatusTask = new ProtectStatusTask(this, "m_yuebao", new ProtectStatusTask.ProtectStatusListener() {
                    @Override
                    public void onProtectStatus(boolean isProtect, String title, String content) {
                        if (isProtect){
                            DialogHelper.showProtectDialog(BalanceChangeActivity.this, title, content);
                        }else {
                            BalanceChangeActivity.this.startActivity(new Intent(BalanceChangeActivity.this, YuEBaoActivity.class));
                        }
                    }
                });
                protectStatusTask.execute();
                break;
            default:break;
        }
    }

    /**
     * The row and its divider are shown only when the response has data whose status is exactly
     * "1". A null response, null data, an empty status or any other status hides both.
     */
    private void loadYueBaoVisibility() {
        //是否显示余额宝这一栏
        UserYueBaoTask yueBaoTask = new UserYueBaoTask(BalanceChangeActivity.this, new UserYueBaoTask.OnYueBaoListener() {
            @Override
            public void onYueBao(ABAactionUserYueBao actionUserYueBao) {
                if (actionUserYueBao != null && actionUserYueBao.getData()!= null){
                   if (EmptyChecks.isEmptyString(actionUserYueBao.getData().getStatus())) {
                       ll_yuebao.setVisibility(View.GONE);
                       line_yuebao.setVisibility(View.GONE);
                   } else {
                       if (actionUserYueBao.getData().getStatus().equals("1")) {//1为开启
                           ll_yuebao.setVisibility(View.VISIBLE);
                           line_yuebao.setVisibility(View.VISIBLE);
                       } else {
                           ll_yuebao.setVisibility(View.GONE);
                           line_yuebao.setVisibility(View.GONE);
                       }
                   }
                }else {
                    ll_yuebao.setVisibility(View.GONE);
                    line_yuebao.setVisibility(View.GONE);
                }
            }
        });
        yueBaoTask.execute();
    }

    /**
     * Reloads the main balance at once, without waiting for the config. Each other account reloads
     * when its config value is anything but 2, or when ids is non-empty and holds that account's
     * tag. A null config reloads none of them. Example: with config mg = 2, ids ["1","15"] still
     * reloads mgBalance; with null ids it is skipped and keeps its last text.
     */
    private void loadBalances(final ArrayList<String> ids) {
        loadMainBalance();
        //load config
        BalanceConfigTask configTask = new BalanceConfigTask(this, new BalanceConfigTask.OnBalanceConfigListener() {
            @Override
            public void onBalanceConfig(ABActionBalanceConfig balanceConfig) {
                if (balanceConfig != null) {
                    //ag
                    if (balanceConfig.getAg() != 2 || !EmptyChecks.isEmptyList(ids) && ids.contains("2")) {
                        loadAgBalance();
                    }
                    //bbin
                    if (balanceConfig.getBbin() != 2 || !EmptyChecks.isEmptyList(ids) && ids.contains("3")) {
                        loadBbinBalance();
                    }
                    //mg
                    if (balanceConfig.getMg() != 2 || !EmptyChecks.isEmptyList(ids) && ids.contains("15")) {
                        loadMgBalance();
                    }
                    //pt
                    if (balanceConfig.getPt() != 2 || !EmptyChecks.isEmptyList(ids) && ids.contains("16")) {
                        loadPtBalance();
                    }
                    //pg
                    if (balanceConfig.getPg() != 2 || !EmptyChecks.isEmptyList(ids) && ids.contains("17")) {
                        loadPgBalance();
                    }

                    //cq9
                    if (balanceConfig.getCq9() != 2 || !EmptyChecks.isEmptyList(ids) && ids.contains("20")) {
                        loadCq9Balance();
                    }

                    //vg
                    if (balanceConfig.getVg() != 2 || !EmptyChecks.isEmptyList(ids) && ids.contains("91")) {
                        loadVgBalance();
                    }
                    //ky
                    if (balanceConfig.getKy() != 2 || !EmptyChecks.isEmptyList(ids) && ids.contains("90")) {
                        loadKyBalance();
                    }

                    //沙巴
                    if (balanceConfig.getSaba() != 2 || !EmptyChecks.isEmptyList(ids) && ids.contains("26")) {
                        loadSabaBalance();
                    }

                    //天游棋牌
                    if (balanceConfig.getTh() != 2 || !EmptyChecks.isEmptyList(ids) && ids.contains("94")) {
                        loadThBalance();
                    }

                    //ob视讯
                    if (balanceConfig.getOblive() != 2 || !EmptyChecks.isEmptyList(ids) && ids.contains("28")) {
                        loadObLiveBalance();
                    }

                    //ob体育
                    if (balanceConfig.getObsport() != 2 || !EmptyChecks.isEmptyList(ids) && ids.contains("29")) {
                        loadObSportBalance();
                    }
                }
            }
        });
        configTask.execute();
    }

    @Override
    public void finish() {
        // Removes the watcher that onCreate added, using the instance held in
        // balanceWatcherHelper.
        super.finish();
        AccountManager.getInstance(this).removeWatcher(balanceWatcherHelper);
    }

    /**
     * The layout is set before ButterKnife.bind and findViewById, and every view is assigned
     * before loadBalances and initAccounts, whose loaders touch their views at once.
     * rl_mine_mianzhuan is hidden before initAccounts, so the toggle row appears only if the
     * status response allows it. The watcher is built on the same main balance views that
     * loadMainBalance updates, and it is registered only after the first loadBalances call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balance_change);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        showTitle("额度转换");
        mainBalance = (TextView) findViewById(R.id.tv_balance_main);
        agBalance = (TextView) findViewById(R.id.tv_balance_ag);
        mgBalance = (TextView) findViewById(R.id.tv_balance_mg);
        bbinBalance = (TextView) findViewById(R.id.tv_balance_bbin);
        ptBalance = (TextView) findViewById(R.id.tv_balance_pt);
        qipaiBalance = (TextView) findViewById(R.id.tv_balance_qipai);
        vgBalance = (TextView) findViewById(R.id.tv_balance_vg);
        thBalance = (TextView) findViewById(R.id.tv_balance_th);
        obLiveBalance = (TextView) findViewById(R.id.tv_balance_ob_live);
        obSportBalance = (TextView) findViewById(R.id.tv_balance_ob_sport);
        pgBalance = (TextView) findViewById(R.id.tv_balance_pg);

        mainProgress = (ProgressBar) findViewById(R.id.pb_balance_main);
        agProgress = (ProgressBar) findViewById(R.id.pb_balance_ag);
        mgProgress = (ProgressBar) findViewById(R.id.pb_balance_mg);
        bbinProgress = (ProgressBar) findViewById(R.id.pb_balance_bbin);
        ptProgress = (ProgressBar) findViewById(R.id.pb_balance_pt);
        qipaiProgress = (ProgressBar) findViewById(R.id.pb_balance_qipai);
        vgProgress = (ProgressBar) findViewById(R.id.pb_balance_vg);
        thProgress = (ProgressBar) findViewById(R.id.pb_balance_th);
        obLiveProgress = (ProgressBar) findViewById(R.id.pb_balance_ob_live);
        obSportProgress = (ProgressBar) findViewById(R.id.pb_balance_ob_sport);
        pgProgress = (ProgressBar) findViewById(R.id.pb_balance_pg);
        EditText money = (EditText) findViewById(R.id.et_money);

        moneyInput = money;
        money.addTextChangedListener(new AmountInputWatcher(money, findViewById(R.id.ib_money)));

        loadBalances(null);

        //balance change listener
        balanceWatcherHelper = BalanceWatcherHelper.create((TextView) findViewById(R.id.tv_balance_main), (ProgressBar) findViewById(R.id.pb_balance_main));

        AccountManager.getInstance(this).addWatcher(balanceWatcherHelper);
        rl_mine_mianzhuan.setVisibility(View.GONE);
        initAccounts();
        // sv_content is a ButterKnife field declared below; it is already bound here because bind
        // ran at the top of onCreate.
        KeyboardUtils.adjustScrollForKeyboard(sv_content,this);
    }

    /**
     * Scroll container handed to KeyboardUtils.adjustScrollForKeyboard in onCreate.
     */
    @Bind(R.id.sv_content)
    ScrollView sv_content;

}
