/*
 * Shows red-packet and bonus records as two swipeable tabs. Each tab is a PrizeAndRedPackFragment
 * created with a code: "2" for the first tab, titled 红包, and "1" for the second, titled 奖金. The
 * fragments and titles are passed to the adapter in the same order. setupWithViewPager builds the
 * tabs from the pager's adapter, so it has to run after setAdapter.
 */
package fall.out.bbb.activity;

import android.app.Fragment;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.fragment.PrizeAndRedPackFragment;
import fall.out.app.adapter.FragmentTabAdapterWithTitles;
import fall.out.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包/奖金记录列表
 */
public class ListPrizeActivity extends BaseActivity {
    @Bind(R.id.tablayout)
    TabLayout mTablayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    List<Fragment> fragments;
    FragmentTabAdapterWithTitles pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list_prize);
        super.onCreate(savedInstanceState);
        showTitle("红包/奖金");
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        fragments.add(PrizeAndRedPackFragment.newInstance("2"));
        fragments.add(PrizeAndRedPackFragment.newInstance("1"));
        // Uses the platform getFragmentManager, matching the android.app.Fragment type of the
        // list.
        pagerAdapter = new FragmentTabAdapterWithTitles(getFragmentManager(), fragments, new String[]{"红包", "奖金"});
        viewPager.setAdapter(pagerAdapter);
        mTablayout.setupWithViewPager(viewPager);
    }
}
