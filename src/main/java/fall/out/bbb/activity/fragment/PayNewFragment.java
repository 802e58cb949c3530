/*
 * Shows the payment domains available for topping up, and opens the payment detail screen for the
 * one chosen. onCreateView binds the views and calls bindListeners, which hooks up the clicks and
 * makes the first loadPayDomains call. The list is reloaded by the refresh button, when the
 * fragment is shown again, and on resume when needsRefresh is set. The adapter hands a chosen
 * domain back through bindView, which stores its fields in static strings and fetches its bank
 * channel before starting the next activity.
 */
package fall.out.bbb.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.BalanceChangeActivity;
import fall.out.bbb.activity.PayDetailActvity;
import fall.out.bbb.activity.PayRecordingActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.app.adapter.PayDomainAdapter;
import fall.out.bbb.task.BankCardTask;
import fall.out.bbb.task.FetchInfoAltTask;
import fall.out.app.base.BaseFragment;
import fall.out.bbb.callback.ViewBinder;
import fall.out.app.pay.model.AvailablePayWayDomain;
import fall.out.app.pay.model.PayChannelsDomain;
import fall.out.app.util.PayChannelUtil;

/**
 * 充值页面
 */
public class PayNewFragment extends BaseFragment implements View.OnClickListener, ViewBinder {

    /**
     * Process-wide flag read by onResume. Inside TabBarActivity it is cleared on every resume, but
     * it causes a reload only when tab 2 is selected.
     */
    public static boolean needsRefresh;
    @Bind(R.id.rv_pay_type_root)
    RecyclerView rv_pay_type_root;
    @Bind(R.id.tv_pay_recording_unselect)
    TextView tv_pay_recording_unselect;
    @Bind(R.id.tv_transfer_unselect)
    TextView tv_transfer_unselect;

    @Bind(R.id.btn_refresh_pay)
    Button btn_refresh_pay;

    @Bind(R.id.no_data_root)
    FrameLayout no_data_root;

    private void loadPayDomains() {
        new FetchInfoAltTask(getActivity(), new FetchInfoAltTask.FetchInfoAltListener() {

            @Override
            public void onResult(final AvailablePayWayDomain result) {
                // A null result, a null list and an empty list all count as no data and show the
                // no-data view.
                if (result != null && result.getAvailablePayDomains() != null && result.getAvailablePayDomains().size() > 0) {
                    no_data_root.setVisibility(View.GONE);
                    // Each successful load builds a fresh adapter that replaces the previous one,
                    // and the setup is deferred to the RecyclerView's message queue.
                    rv_pay_type_root.post(new Runnable() {

                        @Override
                        public void run() {
                            PayDomainAdapter adapter = new PayDomainAdapter(getActivity(), result.getAvailablePayDomains());
                            rv_pay_type_root.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            rv_pay_type_root.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Registering this fragment as the adapter's ViewBinder is what lets a
                            // chosen domain reach bindView.
                            adapter.setViewBinder(PayNewFragment.this);
                        }
                    });
                } else {
                    no_data_root.setVisibility(View.VISIBLE);
                }
            }
        }).execute(new Void[0]);
    }

    private void bindListeners() {
        tv_pay_recording_unselect.setOnClickListener(this);
        tv_transfer_unselect.setOnClickListener(this);
        btn_refresh_pay.setOnClickListener(this);
        loadPayDomains();
    }

    @Override
    public void bindView(final AvailablePayWayDomain.AvailablePayDomain domain, View v) {
        // Without a host activity nothing is stored and no task is started.
        if (activity == null) {
            return;
        }
        // These seven values go into static fields, so each call overwrites what the previous
        // domain stored, and the values outlive this fragment.
        domainName = domain.getDocumentation();
        domainCode = domain.getDocumentation1();
        domainUrl = domain.getDocumentation2();
        domainType = domain.getDocumentation3();
        domainKey = domain.getDocumentation4();
        domainExtra = domain.getDocumentation5();
        domainRemark = domain.getDocumentation6();
        // onSuccess copies the domain's bank name into the fetched channel. If the fragment is
        // still attached when the task finishes, it starts PayDetailActvity with that channel and
        // a title derived from the bank code.
        new BankCardTask(getActivity(), domain.getBankCode(), new BankCardTask.BankCardCallback() {
            @Override
            public void onSuccess(PayChannelsDomain result) {
                result.setBankName(domain.getBankName());
                if (getActivity() != null)
                    startActivity(new Intent(getActivity(), PayDetailActvity.class)
                            .putExtra("pay_channel_domain", result).putExtra("activity_title", PayChannelUtil.getPayName(domain.getBankCode())));
            }
        }).execute(new Void[0]);

    }

    public static String domainName;
    public static String domainCode;
    public static String domainUrl;
    public static String domainType;
    public static String domainKey;
    public static String domainExtra;
    public static String domainRemark;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh_pay:
                loadPayDomains();
                break;
            case R.id.tv_pay_recording_unselect:
                startActivity(new Intent(activity, PayRecordingActivity.class));
                break;
            case R.id.tv_transfer_unselect:
                startActivity(new Intent(activity, BalanceChangeActivity.class));
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_new_pay, container, false);
        TextView tv_title = root.findViewById(R.id.tb_title);
        tv_title.setText("充值");
        // Views must be bound before bindListeners, which uses them and starts the first load.
        ButterKnife.bind(this, root);
        bindListeners();
        return root;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible under a hide/show transaction; hiding
        // does nothing.
        if (!hidden) {
            loadPayDomains();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Outside TabBarActivity the flag is left untouched. Example: with needsRefresh true and
        // tab 2 selected, the list reloads once and the flag is cleared. With any other tab
        // selected, the flag is cleared with no reload, so that pending refresh is dropped.
        if (activity instanceof TabBarActivity) {
            if (((TabBarActivity) activity).isTabSelected(2)) {
                if (needsRefresh) {
                    loadPayDomains();
                    needsRefresh = false;
                }
            } else {
                needsRefresh = false;
            }
        }
    }

}
