package fall.out.bbb.activity.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;

import c.d.a.a.f.d_2;
import c.d.a.a.h.j;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.e_2;
import com.github.mikephil.charting.components.h_2;
import com.github.mikephil.charting.components.i;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.k;
import com.github.mikephil.charting.data.l;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.ab.ABTrendDomai;
import fall.out.bbb.third.LockTableView.locktableview.DensityHelper;
import fall.out.bbb.third.chart.EntryValueFormatter;
import fall.out.bbb.third.chart.LeftAxisValueFormatter;
import fall.out.bbb.third.chart.MyMarkerView;
import fall.out.bbb.third.chart.XAxisLabelFormatter;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.StringUtil;
import fall.out.bbb.widget.TrendTabRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NumberTrendFragment extends BaseTrendFragment implements d_2 {

    ABTrendDomai trendData;

    @Override
    int getLayoutRes() {
        return R.layout.fragment_number_trend;
    }

    @Bind(R.id.chart_line_number)
    LineChart mChart;

    private void updateChart(int tabIndex){

        if(trendData == null){
            return;
        }

        ArrayList<Entry> yVals = new ArrayList<Entry>();
        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<ABTrendDomai.GameTeamMessage> gameTeamMessages;
        if(tabIndex == 0){
            gameTeamMessages = trendData.getGameTeamTypeMessages();
        }
        else if(tabIndex == 1){
            gameTeamMessages = trendData.getGameTeamOneMessages();
        }
        else if(tabIndex == 2){
            gameTeamMessages = trendData.getGameTeamTwoMessages();
        }
        else {
            gameTeamMessages = trendData.getGameTeamThreeMessages();
        }

        // keep only the latest 50 entries
        List<ABTrendDomai.GameTeamMessage> newList = (ArrayList<ABTrendDomai.GameTeamMessage>) gameTeamMessages.clone();
        if(newList.size() > 50){
            newList = newList.subList(gameTeamMessages.size()-50, gameTeamMessages.size());
        }

        // duplicate the first entry as an unlabeled leading point
        if(newList.size() > 0){
            newList.add(0, newList.get(0));
        }

        boolean showTopLine = false;
        for(int i=0;i<newList.size();i++){
            ABTrendDomai.GameTeamMessage m = newList.get(i);
            if(NumberUtils.parseIntSafe(m.getTeamNumber()) > 15){
                showTopLine = true;
            }
            if(i == 0){
                yVals.add(new Entry(i, NumberUtils.parseIntSafe(m.getTeamNumber())));
                labels.add("");
            }
            else {
                yVals.add(new Entry(i, NumberUtils.parseIntSafe(m.getTeamNumber())));
                labels.add(StringUtil.lastChars(m.getTeam_team(), 6) + "期");
            }
        }

        Collections.sort(yVals, new c.d.a.a.h.b_2());

        l set1;

        set1 = new l(yVals, "DataSet 1");

        set1.b1(1f);
        set1.f1(5f);
        set1.e1(4f);
        set1.R0(11f);
        set1.Q0(Color.parseColor("#4393ff"));
        set1.d1(Color.parseColor("#4393ff"));
        set1.Y0(true);

        if(getActivity() == null){
            return;
        }

        // create a drawable
        if (j.u() >= 18) {
            Drawable drawable = androidx.core.content.a_2.d(getActivity(), R.drawable.fade_zhe_line);
            set1.a1(drawable);
        } else {
            set1.Z0(Color.parseColor("#ecf4ff"));
        }

        set1.B(new EntryValueFormatter());

        // create a data object with the datasets
        k data = new k(set1);

        mChart.setData(data);
        ((i) mChart.getAxisLeft()).O(new LeftAxisValueFormatter(showTopLine));

        String[] labelArray = labels.toArray(new String[labels.size()]);
        h_2 xAxis = mChart.getXAxis();
        xAxis.O(new XAxisLabelFormatter(labelArray));
        xAxis.L(8);
        xAxis.G(0f);
        xAxis.I(1f);
        xAxis.T(90f);
        xAxis.H(true);
        xAxis.D(getResources().getColor(com.hyphenate.helpdesk.R.color.transparent));
        xAxis.K(0.5f);
        xAxis.E(0f);
        xAxis.h(getResources().getColor(R.color.C4393ff));
        xAxis.i(11f);

        i yAxis = mChart.getAxisLeft();

        yAxis.H(true);
        yAxis.D(getResources().getColor(com.hyphenate.helpdesk.R.color.transparent));
        yAxis.E(0f);
        yAxis.h(getResources().getColor(R.color.C252525));
        yAxis.i(11f);
        yAxis.K(0.5f);

        if(tabIndex == 0){
            yAxis.L(27);
            yAxis.F(27f);
        }
        else {
            yAxis.L(9);
            yAxis.F(9f);
        }


        e_2 l = mChart.getLegend();
        l.H(e_2.b_2.LINE);
        l.g(false);

        // don't forget to refresh the drawing
        mChart.invalidate();
    }

    private void adjustChartZoom(){
        if(mChart == null || trendData == null || trendData.getGameTeamTypeMessages()==null || trendData.getGameTeamTypeMessages().size()==0){
            return;
        }

        ArrayList<ABTrendDomai.GameTeamMessage> gameTeamMessages = trendData.getGameTeamTypeMessages();
        int maxHeight = mChart.getWidth();

        float y = 0;
        if(mChart.getScaleX() == 1f && gameTeamMessages.size() >= 50){
            mChart.Q(4.2f, 1f, maxHeight, y);
        }
        else if(gameTeamMessages.size() >= 30 && gameTeamMessages.size()<50){
            mChart.Q(2.4f, 1f, maxHeight, y);
        }
        else if(gameTeamMessages.size() >= 20 && gameTeamMessages.size()<30){
            mChart.Q(2f, 1f, maxHeight, y);
        }
        else if(gameTeamMessages.size() >= 10 && gameTeamMessages.size()<20){
            mChart.Q(1.4f, 1f, maxHeight, y);
        }
        else if(gameTeamMessages.size() >= 8 && gameTeamMessages.size()<10){
            mChart.Q(1.2f, 1f, maxHeight, y);
        }else{
            mChart.Q(1f, 1f, 0, 0);
        }

        updateChart(0);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateChart(0);
            }
        }, 2000);
    }

    @Override
    void initTabs(){
        // get the height of the screen
        WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        int width = wm.getDefaultDisplay().getWidth();

        int chartHeight = height - DensityHelper.dp2px(getActivity(),260);

        if(chartHeight > width){
            chartHeight = width + 50;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, chartHeight);
        params.leftMargin = DensityHelper.dp2px(this.activity, 10f);

        mChart.setLayoutParams(params);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawGridBackground(false);
        mChart.getDescription().g(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        MarkerView mv = new MyMarkerView (NumberTrendFragment.this.getActivity(), R.layout.custom_marker_view);
        // Set the marker to the chart
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        mChart.setScaleYEnabled(false);

        h_2 xAxis = mChart.getXAxis();
        xAxis.U(h_2.a_2.BOTTOM);
        xAxis.S(true);
        xAxis.G(0f);
        xAxis.J(Color.parseColor("#f5f5f9"));
        xAxis.h(Color.parseColor("#4393ff"));

        i leftAxis = mChart.getAxisLeft();
        leftAxis.f0(false);
        leftAxis.G(0f);
        leftAxis.e0(false);
        leftAxis.J(Color.parseColor("#f5f5f9"));


        mChart.setOnChartGestureListener(new c.d.a.a.f.c_2() {

            @Override
            public void a(MotionEvent me, c.d.a.a.f.b_2.a_2 lastPerformedGesture) {
            }

            @Override
            public void e(MotionEvent me, MotionEvent lastPerformedGesture, float velocityX, float velocityY) {
            }

            @Override
            public void d(MotionEvent me, float x, float y) {
            }

            @Override
            public void h(MotionEvent me) {
            }

            @Override
            public void g(MotionEvent me, c.d.a.a.f.b_2.a_2 lastPerformedGesture) {
            }

            @Override
            public void b(MotionEvent me) {
            }

            @Override
            public void c(MotionEvent me, float scaleX, float scaleY) {
            }


            @Override
            public void f(MotionEvent me) {
            }



        });
        mChart.getAxisRight().g(false);

        e_2 l = mChart.getLegend();
        l.H(e_2.b_2.LINE);
        l.g(false);

        // don't forget to refresh the drawing
        mChart.invalidate();

        tr_game_type.c();

        adjustChartZoom();
    }

    @Override
    void onTabSelected(View view) {
        tr_game_type.a();
        tr_game_type_one.a();
        tr_game_type_two.a();
        tr_game_type_three.a();

        TrendTabRelativeLayout currentTab = ((TrendTabRelativeLayout) view);
        currentTab.c();

        int newTabIndex = (Integer)view.getTag();
        updateChart(newTabIndex);
    }

    public void setTrendData(ABTrendDomai trendData){
        if(mChart == null || trendData == null || trendData.getGameTeamTypeMessages()==null || trendData.getGameTeamTypeMessages().size()==0){
            return;
        }
        this.trendData = trendData;
        adjustChartZoom();
    }

    @Override
    public void b(Entry e, c.d.a.a.d.d_2 h) {

    }

    @Override
    public void f() {

    }


}
