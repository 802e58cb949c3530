/*
 * Fragment that lists KefuList entries and opens KefuSecondActivity for the entry that is tapped.
 * onCreateView binds the views, sets up the adapter and the refresh button, then starts a load.
 * loadKefuData runs FetchDomainTask and shows ll_protect while the task runs. It hides ll_protect
 * and passes the list to the adapter only when the result's ABcode is "10000". A new load also
 * starts each time the fragment is shown again or the refresh button is pressed.
 */
package fall.out.bbb.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.KefuSecondActivity;
import fall.out.app.adapter.KefuListAdapter;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.service.CustomerServiceHelper;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.base.BaseFragment;
import fall.out.bbb.entity.kefu.KefuDomain;
import fall.out.bbb.callback.GenericCallback;
import fall.out.bbb.callback.ItemPositionListener;
import fall.out.bbb.api.request.FetchDomainTask;

import java.util.ArrayList;

public class KeFuSysFragment extends BaseFragment implements ItemPositionListener<KefuDomain.KeFuList> {
    @Bind(R.id.rv_kefu_list)
    RecyclerView rv_kefu_list;
    @Bind(R.id.ll_protect)
    LinearLayout ll_protect;
    @Bind(R.id.btn_refresh_kefu)
    Button btn_refresh_kefu;

    /**
     * Created once in initViews with an empty list, then refilled through setData after each
     * successful load.
     */
    private KefuListAdapter adapter;

    private void initViews() {
        adapter = new KefuListAdapter(activity, new ArrayList<KefuDomain.KeFuList>());
        // The fragment is its own click listener, so each tap arrives in onItemAt with the entry
        // and its position.
        adapter.setClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rv_kefu_list.setLayoutManager(layoutManager);
        rv_kefu_list.setAdapter(adapter);

        btn_refresh_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {loadKefuData();}
        });
    }

    private void showProtectView() {
        ll_protect.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_kefu_sys, container, false);
        // Binding must come before initViews, which uses rv_kefu_list and btn_refresh_kefu right
        // away.
        ButterKnife.bind(this, view);

        TextView tb_title = (TextView) view.findViewById(R.id.tb_title);
        tb_title.setText("客服");

        initViews();

        // Loads at creation as well, because onHiddenChanged fires only on later changes of the
        // hidden state.
        loadKefuData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadKefuData();
        }
    }

    public void loadKefuData() {
        new FetchDomainTask(getActivity(), new GenericCallback<KefuDomain>() {
            // ll_protect becomes visible before every request and stays visible until a successful
            // result hides it again.
            @Override public void onStart() {showProtectView();}
            @Override
            public void onResult(KefuDomain domain) {
                // The domain is saved before the check runs, so null and failed results are passed
                // on to the helper too.
                CustomerServiceHelper.saveKefuDomain(domain);
                // A null domain, or any ABcode other than "10000", leaves ll_protect shown and
                // keeps the adapter's previous data.
                if (domain != null && "10000".equals(domain.ABcode)) {
                    ll_protect.setVisibility(View.GONE);
                    adapter.setData(domain.mKeFuLists);
                } else {
                    showProtectView();
                }
            }
        }).execute(new Void[0]);
    }

    @Override
    public void onItemAt(KefuDomain.KeFuList kefuDomain, int position) {
        if (kefuDomain == null) {
            NoticeHelper.showToast(activity, "客服信息错误");
            return;
        }
        // Only status "0" is stopped here with a toast; any other status, including null, goes on
        // to the detail screen.
        if ("0".equals(kefuDomain.status)) {
            NoticeHelper.showToast(activity, "维护中...");
            return;
        }
        // The whole entry is sent as an Intent extra under the key "kefuDomain".
        startActivity(new Intent(activity, KefuSecondActivity.class).putExtra("kefuDomain", kefuDomain));
    }
}
