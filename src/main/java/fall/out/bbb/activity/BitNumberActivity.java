/*
 * Shows three fragment pages in a ViewPager under a row of three tab labels, each label paired
 * with an indicator view. A label click goes through onClick to selectTab, which moves the pager,
 * and a swipe reaches onPageSelected. Both paths hide all indicators and then show the one for the
 * current page. The room and game type read from the launching Intent are stored and exposed
 * through the getters. showNumberCheck lets other code jump to the third page and hand it data.
 */
package fall.out.bbb.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.fragment.BtNumberCheckFragment;
import fall.out.bbb.activity.fragment.BtNumberShowFragment;
import fall.out.bbb.activity.fragment.BtNumberDescriptionFragment;
import fall.out.app.adapter.FragmentTabAdapterWithTitles;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.ab.ABAactionBtNumber;

import java.util.ArrayList;

public class BitNumberActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {


    private String roomName;
    private java.lang.String gameType;
    @Bind(R.id.viewpager)
    ViewPager mVp;

    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_3)
    TextView tv_3;

    @Bind(R.id.v_1)
    View v_1;
    @Bind(R.id.v_2)
    View v_2;
    @Bind(R.id.v_3)
    View v_3;

    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place when the base class runs.
        // ButterKnife.bind must follow it because initViewPager uses the bound views.
        setContentView(R.layout.activity_bit_number);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showTitle("官方号源");
        // Either extra is null when the Intent lacks it; both values are only stored here.
        roomName = getIntent().getStringExtra("room");
        gameType = getIntent().getStringExtra("Trend_Game_Type");
        initViewPager();
    }

    private void hideAllIndicators(){
        v_1.setVisibility(View.GONE);
        v_2.setVisibility(View.GONE);

        v_3.setVisibility(View.GONE);
    }


    /**
     * The order of the fragments list fixes the page indices: 0 show, 1 description, 2 check. This
     * order must match the titles array and the indices used by selectTab, onPageSelected and
     * showNumberCheck.
     */
    private void initViewPager(){
        String[] titles = {"奖号展示","奖号说明","工具校验"};
        FragmentManager fm = getFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(new BtNumberShowFragment());
        fragments.add(new BtNumberDescriptionFragment());
        fragments.add(new BtNumberCheckFragment());
        FragmentTabAdapterWithTitles adapter = new FragmentTabAdapterWithTitles(fm,fragments,titles);
        mVp.addOnPageChangeListener(this);
        mVp.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page alive whichever page is current.
        mVp.setOffscreenPageLimit(3);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        // The indicator for the initial page 0 is shown directly here.
        hideAllIndicators();
        v_1.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * At most one of the three independent ifs matches. An idx outside 0..2 still moves the pager
     * but leaves the indicators unchanged. When the page changes, setCurrentItem also fires
     * onPageSelected, which repeats this indicator update.
     */
    private void selectTab(int idx){
        mVp.setCurrentItem(idx);
        if(idx == 0){
            hideAllIndicators();
            v_1.setVisibility(View.VISIBLE);
        } if(idx == 1){
            hideAllIndicators();
            v_2.setVisibility(View.VISIBLE);
        } if(idx == 2){
            hideAllIndicators();
            v_3.setVisibility(View.VISIBLE);
        }
    }

    public String getRoomName() {
        return roomName;
    }

    public String getGameType() {
        return gameType;
    }

    /**
     * Switches to the check page with smooth scrolling and passes the data to that page. The
     * instanceof test guards slot 2, which initViewPager fills with a BtNumberCheckFragment.
     * fragments is only built in onCreate, so this must be called after that.
     */
    public void showNumberCheck(ABAactionBtNumber.DataBean dataBean){
        mVp.setCurrentItem(2,true);
        Fragment fragment = fragments.get(2);
        if (fragment instanceof BtNumberCheckFragment) {
            BtNumberCheckFragment btNumberCheckFragment = (BtNumberCheckFragment)fragment;
            btNumberCheckFragment.setCheckData(dataBean);
        }
    }

    @Override
    public void onPageSelected(int i) {
        if(i == 0){
            hideAllIndicators();
            v_1.setVisibility(View.VISIBLE);
        } if(i == 1){
            hideAllIndicators();
            v_2.setVisibility(View.VISIBLE);
        } if(i == 2){
            hideAllIndicators();
            v_3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. Here only the three tab labels are handled, each
        // mapped to its page index.
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_1:
                selectTab(0);
                break;
            case R.id.tv_2:
                selectTab(1);
                break;
            case R.id.tv_3:
                selectTab(2);
                break;
            default:

                break;
        }
    }
}
