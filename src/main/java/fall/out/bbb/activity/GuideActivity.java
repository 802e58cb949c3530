/*
 * Shows a walkthrough of three full-screen images in a ViewPager, with a row of indicator bars
 * below it and a start button on the last page. onCreate first turns the indicator sizes from dp
 * into pixels, then createPages builds one ImageView per image, then initViews gives those views
 * to the adapter and inflates one indicator per page. This order matters because initViews reads
 * both pageViews and the pixel sizes. While the user scrolls, the page listener stretches the
 * current and next bars between normal and selected width. The start button opens the tab screen,
 * clears the first-launch flag and closes this screen.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.ViewPagerAdapter2;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.util.DensityUtil2;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPager;
    /**
     * createPages fills this list and the pager adapter shows it; its size also sets how many
     * indicator bars initViews inflates.
     */
    private ArrayList<View> pageViews = new ArrayList<View>();

    private int[] guideImages = new int[]{
            R.drawable.guide_1,
            R.drawable.guide_2,
            R.drawable.guide_3
            };

    private LinearLayout bannerLayout;  //指示器布局
    private Button startButton;         //进入app按钮
    /**
     * These three sizes are set in pixels in onCreate from 40, 15 and 5 dp. They are 0 until then,
     * so initViews must run after they are set.
     */
    private int selectedWidth = 0;      //当前指示器宽
    private int normalWidth = 0;        //普通状态指示器宽
    private int indicatorHeight = 0;    //指示器高


    /**
     * Page i shows guideImages[i], because the views are added in array order.
     */
    private void createPages(){
        for (int i = 0; i < guideImages.length; i++) {
            ImageView view = new ImageView(this);
            view.setBackground(getResources().getDrawable(guideImages[i]));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageViews.add(view);
        }

    }

    private void initViews(){
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        ViewPagerAdapter2 guideAdapter = new ViewPagerAdapter2(pageViews);
        viewPager.setAdapter(guideAdapter);

        //指示器布局
        bannerLayout = (LinearLayout) findViewById(R.id.ll_guide_banner);

        //进入按钮
        startButton = (Button) findViewById(R.id.btn_start_guide);
        startButton.setOnClickListener(this);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        for (int i = 0; i < pageViews.size(); i++) {
            // Each indicator is a RelativeLayout whose first child is the bar; the listener code
            // below reaches it with getChildAt(0) and expects RelativeLayout params on it.
            RelativeLayout layout = (RelativeLayout) layoutInflater.inflate(R.layout.layout_guide_line, null);
            bannerLayout.addView(layout);

            // Only the first bar starts selected and at the full selected width; the other bars
            // keep the size from the inflated layout until a scroll resizes them.
            if(i == 0) {
                View view = ((RelativeLayout) bannerLayout.getChildAt(0)).getChildAt(0);
                view.setSelected(true);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(selectedWidth, indicatorHeight);
                view.setLayoutParams(params);
            }
        }

        String d =""+bannerLayout.getChildCount()+" ---  ";
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int offset) {
                View view = ((RelativeLayout) bannerLayout.getChildAt(position)).getChildAt(0);
                scaleIndicator(view, 1 - v);

                // On the last page there is no next bar to resize.
                if (bannerLayout.getChildCount() > position + 1){
                    view = ((RelativeLayout) bannerLayout.getChildAt(position + 1)).getChildAt(0);
                    scaleIndicator(view, v);
                }

                // The button is visible only while the scroll position is the last page; dragging
                // back reports the previous position, which hides it again.
                if(position + 1 == bannerLayout.getChildCount()){
                    startButton.setVisibility(View.VISIBLE);
                    startButton.setAlpha(1);
                }else {
                    startButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int i = bannerLayout.getChildCount();
                for (int j = 0; j < i; j++) {
                    if (j == position){
                        ((RelativeLayout) bannerLayout.getChildAt(j)).getChildAt(0).setSelected(true);
                    }else {
                        ((RelativeLayout) bannerLayout.getChildAt(j)).getChildAt(0).setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    /**
     * Sets the width by straight-line blending: an offset of 1 gives selectedWidth and 0 gives
     * normalWidth. It changes the existing params, so the height and layout rules stay as they
     * were.
     */
    private void scaleIndicator(View view, float currentOffset) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width = (int) (normalWidth + currentOffset * (selectedWidth - normalWidth));
        view.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_start_guide){
            startActivity(new Intent(this, TabBarActivity.class));
            ConfigManager.getInstance().setFirstLaunch(false);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        selectedWidth = DensityUtil2.dpToPx(this, 40);
        normalWidth = DensityUtil2.dpToPx(this, 15);
        indicatorHeight = DensityUtil2.dpToPx(this, 5);
        createPages();
        initViews();
    }
}
