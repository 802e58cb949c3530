/*
 * Lists lottery results in a ListView through a LotteryAdapter that is created in onCreateView.
 * The isActive flag becomes true only after the view and adapter exist, and addResults forwards
 * data only while the flag is set. The start, stop and refresh methods pass straight through to
 * the adapter's scratch-state calls, and each of them does nothing before onCreateView.
 */
package fall.out.bbb.activity.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.LotteryAdapter;
import fall.out.bbb.entity.LotteryResult;
import fall.out.app.util.EmptyChecks;

import java.util.ArrayList;

public class TrendBetResultFragment extends Fragment {

    Handler handler = new Handler();
    @Bind(R.id.listView1)
    ListView listView1;
    private LotteryAdapter resultAdapter;
    /**
     * Gate for addResults. It stays false until onCreateView has created resultAdapter, and
     * setActive can clear it from outside.
     */
    private boolean isActive = false;

    public void stopRefresh() {
        if (resultAdapter != null)
            resultAdapter.resetScratchDone();
    }

    public boolean isActive() {
        return isActive;
    }

    public void startRefresh() {
        if (resultAdapter != null)
            resultAdapter.hideScratchViews();
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Results that EmptyChecks reports as empty are dropped, and so are results that arrive while
     * the fragment is inactive. The data is not kept for later.
     */
    public void addResults(ArrayList<LotteryResult> data) {
        if (!EmptyChecks.isEmptyList(data)) {
            if (isActive) {
                resultAdapter.setResults(data);
            }
        }
    }

    public void refreshAdapter() {
        if (resultAdapter != null) resultAdapter.setScratchDone();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cp_list, container, false);
        ButterKnife.bind(this, rootView);
        // The adapter starts with an empty list, and rows only appear once addResults passes data
        // through.
        resultAdapter = new LotteryAdapter(getActivity(), new ArrayList<>());
        listView1.setAdapter(resultAdapter);
        // Set last, after the adapter exists, so that addResults never reaches a null adapter
        // through this path.
        setActive(true);
        return rootView;
    }
}
