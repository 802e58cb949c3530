/*
 * Lists payment records filtered by status, payment method and a date range, and re-queries
 * whenever a filter changes. onCreate binds the views, wires the filter rows and list adapter,
 * then runs the first query. queryRecords turns the date label's current text into start and end
 * timestamps and runs PayRecordTask with the stored status and method codes. Its listener fills
 * the adapter and toggles the empty-data panel. The list of payment methods is fetched on first
 * use of that filter and then cached.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.pay.model.AvailablePayWayDomain;
import fall.out.app.util.PickerDialogs;
import fall.out.app.adapter.PayRecordAdapter;
import fall.out.bbb.callback.IntListener;
import fall.out.bbb.entity.ab.PayRecordDomain;
import fall.out.bbb.task.FetchInfoTask;
import fall.out.bbb.task.PayRecordTask;

import java.util.Arrays;

public class PayRecordingActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.tv_all_status)
    TextView tv_all_status;
    @Bind(R.id.ll_all_status)
    LinearLayout ll_all_status;
    @Bind(R.id.iv_all_status)
    ImageView iv_all_status;
    @Bind(R.id.tv_all_way)
    TextView tv_all_way;
    @Bind(R.id.ll_all_way)
    LinearLayout ll_all_way;
    @Bind(R.id.iv_all_way)
    ImageView iv_all_way;
    @Bind(R.id.tv_pay_date)
    TextView tv_pay_date;
    @Bind(R.id.ll_pay_date)
    LinearLayout ll_pay_date;
    @Bind(R.id.iv_pay_date)
    ImageView iv_pay_date;
    @Bind(R.id.rv_pay_recording)
    RecyclerView rv_pay_recording;
    private PayRecordAdapter recordAdapter;
    @Bind(R.id.root_no_data)
    RelativeLayout root_no_data;

    /**
     * Both filters start as "all". startTime and endTime are overwritten on every query from the
     * date label.
     */
    private String statusFilter = "all", wayFilter = "all", startTime, endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_recording);
        super.onCreate(savedInstanceState);
        showTitle(getResources().getString(R.string.pay_recording));
        ButterKnife.bind(this);
        initViews();
        loadRecords();
    }

    private void loadRecords() {
        queryRecords();
    }

    private void queryRecords() {
        String timeRange = tv_pay_date.getText().toString();
        // The range is chosen by comparing the label text with the date dialog's options, so the
        // two lists must stay in step. For example, "最近七天" (last seven days) gives lastSevenDays()
        // 00:00:00 through today 23:59:59. Text matching no option, such as the layout's initial
        // text, falls back to today.
        if (timeRange.equals("今天")){
            startTime = DateFormatter.today()+" 00:00:00";
            endTime = DateFormatter.today()+" 23:59:59";
        }else if (timeRange.equals("昨天")){
            startTime = DateFormatter.yesterday()+" 00:00:00";
            endTime = DateFormatter.yesterday()+" 23:59:59";
        }else if (timeRange.equals("最近七天")){
            startTime = DateFormatter.lastSevenDays()+" 00:00:00";
            endTime = DateFormatter.today()+" 23:59:59";
        }else if (timeRange.equals("最近一个月")){
            startTime = DateFormatter.lastMonth()+" 00:00:00";
            endTime = DateFormatter.today()+" 23:59:59";
        }else {
            startTime = DateFormatter.today()+" 00:00:00";
            endTime = DateFormatter.today()+" 23:59:59";
        }

        // Each call starts a new task with the current range and filters. Results come back only
        // through the listener below.
        new PayRecordTask(this,
                startTime,
                endTime,
                statusFilter,
                wayFilter,
                new PayRecordTask.PayRecordListener() {
                    @Override
                    public void onRecordFailed() {
                        // On failure the empty-data panel is shown, but the adapter keeps whatever
                        // rows it last had.
                        root_no_data.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRecordReady(PayRecordDomain recordDomain) {
                        recordAdapter.setRecords(recordDomain.getItemPayRecodDomains());
                        // An empty result list still replaces the adapter's rows before the panel
                        // is shown.
                        if (recordDomain.getItemPayRecodDomains().size() != 0) {
                            root_no_data.setVisibility(View.GONE);
                        } else {
                            root_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                }
                ).execute();
    }

    private void initViews() {
        ll_all_status.setOnClickListener(this);
        ll_all_way.setOnClickListener(this);
        ll_pay_date.setOnClickListener(this);
        rv_pay_recording.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no records until the first query result arrives.
        recordAdapter = new PayRecordAdapter(this, null);
        rv_pay_recording.setAdapter(recordAdapter);
    }

    private void showDateDialog() {
        final String[] strings = {"今天", "昨天", "最近七天", "最近一个月"};
        PickerDialogs.showSingleOptionAnimated(Arrays.asList(strings), this, iv_pay_date, new IntListener() {
            @Override
            public void onValueChanged(int selectValue) {
                // The chosen label is written back first, because queryRecords reads the date
                // range from that text rather than from the index.
                tv_pay_date.setText(strings[selectValue]);
                queryRecords();
            }
        }, "选择付款时间");
    }

    private void showStatusDialog() {
        final String[] strings = {"全部状态", "已成功", "取消", "处理中"};
        // The codes run parallel to the labels. For example, choosing index 2, "取消" (cancelled),
        // sends status code "2"; "全部状态" (all statuses) sends "all".
        final String[] codes = {"all", "1", "2", "3"};
        PickerDialogs.showSingleOptionAnimated(Arrays.asList(strings), this, iv_all_status, new IntListener() {
            @Override
            public void onValueChanged(int selectValue) {
                statusFilter = codes[selectValue];
                tv_all_status.setText(strings[selectValue]);
                queryRecords();
            }
        }, "选择付款状态");
    }

    /**
     * Null until FetchInfoTask delivers a result, and reused on every later tap of the method row.
     */
    AvailablePayWayDomain payWayData;

    private void showPayWayDialog() {
        // With no data or an empty method list, the method dialog is not shown at all.
        if (payWayData == null || payWayData.getAvailablePayDomains() == null || payWayData.getAvailablePayDomains().size()<= 0){
            return;
        }
        // The array has one extra slot: slot 0 is "全部方式" (all methods) and bank i sits at i + 1.
        // With two banks, the length is 3, and choosing option 2 reads bank index 1.
        final String[] availablePayBanks = new String[payWayData.getAvailablePayDomains().size()+1];
        for (int i = 0; i < payWayData.getAvailablePayDomains().size(); i++) {
            availablePayBanks[i + 1] = payWayData.getAvailablePayDomains().get(i).getBankName();
        }
        availablePayBanks[0]="全部方式";
        PickerDialogs.showSingleOptionAnimated(Arrays.asList(availablePayBanks), this, iv_all_way, new IntListener() {
                    @Override
                    public void onValueChanged(int selectValue) {
                        tv_all_way.setText(availablePayBanks[selectValue]);
                        // Option 0 maps to the "all" code. Any other option subtracts one to reach
                        // the matching bank and send its bank code.
                        if (availablePayBanks[selectValue].equals("全部方式")){
                            wayFilter = "all";
                        }else {
                            wayFilter = payWayData.getAvailablePayDomains().get(selectValue - 1).getBankCode();
                        }
                        queryRecords();
                    }
                }
                , "选择付款方式");
    }

    @Override
    public void onClick(View view) {
        // The base activity's click handling runs before the filter rows are dispatched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_all_status:
                showStatusDialog();
                break;
            case R.id.ll_all_way:
                // The first tap fetches the payment methods, caches them and then opens the
                // dialog. If the result is null, no dialog appears and the next tap fetches again.
                if (payWayData == null) {
                    new FetchInfoTask(this, new FetchInfoTask.FetchInfoListener() {
                        @Override
                        public void onResult(AvailablePayWayDomain result) {
                            payWayData = result;
                            showPayWayDialog();
                        }
                    }).execute();
                } else {
                    showPayWayDialog();
                }
                break;
            case R.id.ll_pay_date:
                showDateDialog();
                break;
        }
    }
}
