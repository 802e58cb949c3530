/*
 * Shows the long-dragon data of an ABTrendDomai in a RecyclerView, or a no-data panel with a
 * refresh button. setData can arrive before or after the view exists. It stores the domain, and
 * refreshView applies it once the views and adapter exist, either at once or during onCreateView.
 * The refresh button asks a TrendActivity host to reload the trend data.
 */
package fall.out.bbb.activity.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.TrendActivity;
import fall.out.app.adapter.DragonListAdapter;
import fall.out.bbb.entity.ab.ABTrendDomai;

import java.util.ArrayList;

public class TrendTwoDragonListFragment extends Fragment {

    /**
     * The last accepted domain. It stays null until setData receives one with a non-null
     * long-dragon list.
     */
    ABTrendDomai domain;

    @Bind(R.id.rv_two_dragon_root)
    RecyclerView rv_two_dragon_root;

    @Bind(R.id.no_data_root)
    FrameLayout no_data_root;
    @Bind(R.id.btn_refresh)
    Button btn_refresh;

    private DragonListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_dragon_list, container, false);
        ButterKnife.bind(this, view);
        // initViews must run before refreshView, so that a domain stored earlier finds an adapter
        // to receive it.
        initViews();
        refreshView();
        return view;
    }

    private void refreshView() {
        // A missing domain or list shows the no-data panel. Otherwise the whole domain goes to the
        // adapter and the panel is hidden.
        if (domain == null || domain.getLongDragons() == null)
            no_data_root.setVisibility(View.VISIBLE);
        else {
            if (adapter != null)
                adapter.updateData(domain);
            no_data_root.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        // The adapter starts with an empty list and is filled later through updateData.
        adapter=new DragonListAdapter(getActivity(),new ArrayList<>());
        rv_two_dragon_root.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_two_dragon_root.setAdapter(adapter);
        // With nested scrolling disabled, this list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        rv_two_dragon_root.setNestedScrollingEnabled(false);

        btn_refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A host that is not a TrendActivity gets no reaction to the click.
                if(getActivity() instanceof TrendActivity) {
                    TrendActivity trendActivity=(TrendActivity)getActivity();
                    trendActivity.refreshTrendData();
                }
            }
        });

    }




    public void setData(ABTrendDomai domain) {

        // Rejected input keeps the previous domain. It does not switch to the no-data panel; only
        // showNoData does that.
        if (domain == null || domain.getLongDragons() == null)
            return;
        this.domain = domain;
        // Before onCreateView the domain is only stored, and onCreateView applies it later.
        if (adapter == null)
            return;

        // Guards against views that are not bound while an adapter already exists.
        if (no_data_root != null) {
            refreshView();
        }
    }

    public void showNoData(){
        if (no_data_root != null) {
            no_data_root.setVisibility(View.VISIBLE);
        }
    }

}
