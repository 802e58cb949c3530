/*
 * Shows four DataAnalysisBallFragment panels, one per tab, inside data_analysis_frame, and keeps
 * only one visible at a time. All four panels are given the same ABTrendDomai. Both setData and
 * initTabs lead to refreshPanels. On its first successful run, refreshPanels sizes the chart for a
 * MysteryActivity host, builds the panels and shows the selected one. On later runs it passes the
 * new domain to the existing panels. A tab click goes to onTabSelected, which updates
 * selectedIndex and calls showFragment. showFragment hides every panel and then shows the chosen
 * one.
 */
package fall.out.bbb.activity.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseFragment;
import fall.out.app.util.DensityUtil2;
import fall.out.bbb.activity.MysteryActivity;
import fall.out.bbb.entity.ab.ABTrendDomai;
import fall.out.bbb.widget.TrendTabRelativeLayout;

import java.util.ArrayList;

public class DataAnalysisFragment extends BaseTrendFragment implements View.OnClickListener {

    /**
     * Null until the first successful refreshPanels. Once it is non-null, refreshPanels switches
     * from building panels to updating them.
     */
    private ArrayList<DataAnalysisBallFragment> fragments;
    private ABTrendDomai domain;
    /**
     * Set only in createFragments, so showFragment and hideAllFragments need the panels to have
     * been built first.
     */
    private FragmentManager fragmentManager;
    /**
     * Index into fragments, from 0 to 3, one per tab.
     */
    private int selectedIndex = 0;

    @Override
    int getLayoutRes() {
        return R.layout.fragment_data_analysis;
    }

    public void setData(ABTrendDomai domain) {


        // A null domain, or one whose ABcode is not "10000", is ignored and the previous domain
        // stays.
        if (domain != null && domain.ABcode.equals("10000")) {
            this.domain = domain;
            refreshPanels();
        }
    }


    private void refreshPanels() {

        // A null tab means the views are not bound yet. initTabs also calls this method, so a
        // domain stored earlier is applied then.
        if (tr_game_type == null)
            return;
        if (domain == null || !domain.ABcode.equals("10000"))
            return;
        // Panels already attached receive the domain directly. A panel not yet attached gets fresh
        // arguments with the new domain and its original type, so it reads them when it is
        // created.
        if (fragments != null) {

            for (DataAnalysisBallFragment fragment : fragments) {

                if (fragment.isAdded()) {
                    fragment.setData(domain);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", fragment.getArguments().getInt("type"));
                    bundle.putSerializable("mDataList", domain);
                    fragment.setArguments(bundle);
                }

            }
            return;
        }
        // 调整走势图的高度
        int rows = domain.getGameTeamTypeMessages().size() > 50 ? 55 : domain.getGameTeamTypeMessages().size() + 2;

        // rows is the message count plus 2, capped at 55 once the count exceeds 50; for example,
        // 20 messages give 22 rows and 51 give 55. The height is then 32dp per row plus fixed
        // 150dp and 50dp, so 22 rows give 704dp plus 200dp.
        int chartHeight = DensityUtil2.dpToPx(getActivity(), 32) * rows + DensityUtil2.dpToPx(getActivity(), 150)
                + DensityUtil2.dpToPx(getActivity(), 50);
        // Only a MysteryActivity host receives the height; any other host skips this step.
        if (getActivity() instanceof MysteryActivity) {
            MysteryActivity activity = (MysteryActivity) getActivity();
            activity.setChartHeight(chartHeight);
        }

        createFragments();

        // 默认选中第一个标签
        tr_game_type.markSelected();
        // The first tab is marked selected, but the panel shown is whichever index selectedIndex
        // holds, 0 by default.
        showFragment(selectedIndex);
    }


    /**
     * Builds the panels with types 0, 1, 2 and 3 in that order, so each list position equals its
     * type and its tab index. Each panel carries the domain under "mDataList".
     */
    private void createFragments() {
        fragments = new ArrayList<>();


        DataAnalysisBallFragment ballFragment = new DataAnalysisBallFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putSerializable("mDataList", domain);
        ballFragment.setArguments(bundle);
        fragments.add(ballFragment);

        DataAnalysisBallFragment ball2Fragment = new DataAnalysisBallFragment();
        Bundle mbundle = new Bundle();
        mbundle.putInt("type", 1);
        mbundle.putSerializable("mDataList", domain);
        ball2Fragment.setArguments(mbundle);
        fragments.add(ball2Fragment);


        DataAnalysisBallFragment ball3Fragment = new DataAnalysisBallFragment();
        Bundle mbundle2 = new Bundle();
        mbundle2.putInt("type", 2);
        mbundle2.putSerializable("mDataList", domain);
        ball3Fragment.setArguments(mbundle2);
        fragments.add(ball3Fragment);


        DataAnalysisBallFragment ball4Fragment = new DataAnalysisBallFragment();
        Bundle mbundle3 = new Bundle();
        mbundle3.putInt("type", 3);
        mbundle3.putSerializable("mDataList", domain);
        ball4Fragment.setArguments(mbundle3);
        fragments.add(ball4Fragment);


        fragmentManager = getFragmentManager();

    }

    public void showFragment(int index) {

        // This is the same check as in setData. When the domain is rejected, the call changes
        // nothing.
        if (domain != null && domain.ABcode.equals("10000")) {

            // The hide transaction is committed before the show transaction begins, so only the
            // chosen panel ends up visible.
            hideAllFragments();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            DataAnalysisBallFragment fragment = fragments.get(index);
            // A panel is added to the frame the first time it is shown; after that it is only
            // unhidden. commitAllowingStateLoss does not throw after the state has been saved, but
            // the change may be lost on restore.
            if (fragment != null && !fragment.isAdded()) {
                transaction.add(R.id.data_analysis_frame, fragment);

            }
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    void initTabs() {
        refreshPanels();
    }

    @Override
    void onTabSelected(View v) {
        // All four tabs are cleared and the clicked view is then cast and marked. This marking
        // runs before the index checks below, so a view that is not a TrendTabRelativeLayout would
        // fail the cast.
        tr_game_type.markUnselected();
        tr_game_type_one.markUnselected();
        tr_game_type_two.markUnselected();
        tr_game_type_three.markUnselected();
        ((TrendTabRelativeLayout) v).markSelected();
        switch (v.getId()) {

            case R.id.tr_game_type: {
                // Clicking the tab that is already selected returns without touching the panels.
                if (selectedIndex == 0)
                    return;
                selectedIndex = 0;
                break;
            }
            case R.id.tr_game_type_one: {
                if (selectedIndex == 1)
                    return;
                selectedIndex = 1;

                break;
            }

            case R.id.tr_game_type_two: {
                if (selectedIndex == 2)
                    return;
                selectedIndex = 2;

                break;
            }

            case R.id.tr_game_type_three: {
                if (selectedIndex == 3)
                    return;
                selectedIndex = 3;

                break;
            }


        }

        // An ID that matches no case leaves selectedIndex as it was, and that panel is shown
        // again.
        showFragment(selectedIndex);
    }

    /**
     * 隐藏所有Fragment
     */
    public void hideAllFragments() {
        // One transaction hides every non-null panel, whether or not it has been shown yet.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (BaseFragment fragment : fragments) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }
}
