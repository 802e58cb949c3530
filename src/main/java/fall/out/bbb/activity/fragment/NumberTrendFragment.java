/*
 * Draws a line chart of per-period team numbers for one of four tabs from an ABTrendDomai
 * snapshot. initTabs sizes and styles the chart once, selects tab 0 and calls adjustChartZoom.
 * setTrendData stores new data and also goes through adjustChartZoom, which zooms the x axis by
 * the size of the tab-0 list and then redraws through updateChart, once at once and again two
 * seconds later. onTabSelected switches the series by reading the tapped tab view's integer tag
 * and redrawing. updateChart keeps the last 50 messages, adds a copy of the first as an unlabeled
 * point, and builds the entries, x labels and axis ranges from them.
 */
package fall.out.bbb.activity.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import butterknife.Bind;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.github.mikephil.charting.utils.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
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

public class NumberTrendFragment extends BaseTrendFragment implements OnChartValueSelectedListener {

    /**
     * Latest data accepted by setTrendData; it is null until then, and updateChart does nothing
     * while it is null.
     */
    ABTrendDomai trendData;

    /**
     * Tab whose series is drawn: 0, 1 and 2 pick their own lists, and any other value falls
     * through to the fourth list.
     */
    private int currentTabIndex = 0;

    @Override
    int getLayoutRes() {
        return R.layout.fragment_number_trend;
    }

    @Bind(R.id.chart_line_number)
    LineChart mChart;

    /**
     * Rebuilds the data set, formatters and axis ranges for the given tab and redraws; every call
     * replaces the chart's data as a whole.
     */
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
        // With 80 messages, subList(30, 80) keeps the last 50. Working on the clone means that
        // neither this view nor the insert below alters trendData's own list.
        if(newList.size() > 50){
            newList = newList.subList(gameTeamMessages.size()-50, gameTeamMessages.size());
        }

        // duplicate the first entry as an unlabeled leading point
        if(newList.size() > 0){
            // After this insert, 50 messages become 51 points at x 0 to 50, and x 0 gets an empty
            // label, so the real periods start at x 1.
            newList.add(0, newList.get(0));
        }

        boolean showTopLine = false;
        for(int i=0;i<newList.size();i++){
            ABTrendDomai.GameTeamMessage m = newList.get(i);
            // showTopLine turns true if any point's team number is above 15; it is passed to the
            // left-axis formatter further down.
            if(NumberUtils.parseIntSafe(m.getTeamNumber()) > 15){
                showTopLine = true;
            }
            if(i == 0){
                yVals.add(new Entry(i, NumberUtils.parseIntSafe(m.getTeamNumber())));
                labels.add("");
            }
            else {
                yVals.add(new Entry(i, NumberUtils.parseIntSafe(m.getTeamNumber())));
                // Each label is StringUtil.lastChars of getTeam_team with a length of 6, followed
                // by 期; its list index equals the entry's x value.
                labels.add(StringUtil.lastChars(m.getTeam_team(), 6) + "期");
            }
        }

        // Entries are already added in rising x order. Sorting keeps the x-sorted order that
        // MPAndroidChart's line data sets expect.
        Collections.sort(yVals, new EntryXComparator());

        LineDataSet set1;

        set1 = new LineDataSet(yVals, "DataSet 1");

        set1.setLineWidth(1f);
        set1.setCircleRadius(5f);
        set1.setCircleHoleRadius(4f);
        set1.setValueTextSize(11f);
        set1.setColor(Color.parseColor("#4393ff"));
        set1.setCircleColor(Color.parseColor("#4393ff"));
        set1.setDrawFilled(true);

        // Returning here when the fragment is detached leaves the chart's previous data in place,
        // because the new data set is only attached further down.
        if(getActivity() == null){
            return;
        }

        // create a drawable
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_zhe_line);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.parseColor("#ecf4ff"));
        }

        set1.setValueFormatter(new EntryValueFormatter());

        // create a data object with the datasets
        LineData data = new LineData(set1);

        mChart.setData(data);
        ((YAxis) mChart.getAxisLeft()).setValueFormatter(new LeftAxisValueFormatter(showTopLine));

        // The array is indexed by x, so XAxisLabelFormatter maps point 0 to the empty label and
        // point i to the label of message i.
        String[] labelArray = labels.toArray(new String[labels.size()]);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setValueFormatter(new XAxisLabelFormatter(labelArray));
        xAxis.setLabelCount(8);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setLabelRotationAngle(90f);
        xAxis.setDrawGridLines(true);
        xAxis.setAxisLineColor(getResources().getColor(com.hyphenate.helpdesk.R.color.transparent));
        xAxis.setGridLineWidth(0.5f);
        xAxis.setAxisLineWidth(0f);
        xAxis.setTextColor(getResources().getColor(R.color.C4393ff));
        xAxis.setTextSize(11f);

        YAxis yAxis = mChart.getAxisLeft();

        yAxis.setDrawGridLines(true);
        yAxis.setAxisLineColor(getResources().getColor(com.hyphenate.helpdesk.R.color.transparent));
        yAxis.setAxisLineWidth(0f);
        yAxis.setTextColor(getResources().getColor(R.color.C252525));
        yAxis.setTextSize(11f);
        yAxis.setGridLineWidth(0.5f);

        // Tab 0 spans 0 to 27 with 27 labels and the other tabs span 0 to 9. The axis minimum of 0
        // is set in initTabs.
        if(tabIndex == 0){
            yAxis.setLabelCount(27);
            yAxis.setAxisMaximum(27f);
        }
        else {
            yAxis.setLabelCount(9);
            yAxis.setAxisMaximum(9f);
        }


        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);

        // don't forget to refresh the drawing
        mChart.invalidate();
    }

    /**
     * Picks the zoom factor from the size of the tab-0 list, whatever tab is current. For example,
     * 35 messages give 2.4 and 12 give 1.4. With 60 messages and getScaleX() not equal to 1, every
     * bounded branch fails and the final zoom(1f) runs.
     */
    private void adjustChartZoom(){
        if(mChart == null || trendData == null || trendData.getGameTeamTypeMessages()==null || trendData.getGameTeamTypeMessages().size()==0){
            return;
        }

        ArrayList<ABTrendDomai.GameTeamMessage> gameTeamMessages = trendData.getGameTeamTypeMessages();
        // The zoom is centred at x equal to the chart's width in pixels and y 0; before layout the
        // width is 0.
        int maxHeight = mChart.getWidth();

        float y = 0;
        if(mChart.getScaleX() == 1f && gameTeamMessages.size() >= 50){
            mChart.zoom(4.2f, 1f, maxHeight, y);
        }
        else if(gameTeamMessages.size() >= 30 && gameTeamMessages.size()<50){
            mChart.zoom(2.4f, 1f, maxHeight, y);
        }
        else if(gameTeamMessages.size() >= 20 && gameTeamMessages.size()<30){
            mChart.zoom(2f, 1f, maxHeight, y);
        }
        else if(gameTeamMessages.size() >= 10 && gameTeamMessages.size()<20){
            mChart.zoom(1.4f, 1f, maxHeight, y);
        }
        else if(gameTeamMessages.size() >= 8 && gameTeamMessages.size()<10){
            mChart.zoom(1.2f, 1f, maxHeight, y);
        }else{
            mChart.zoom(1f, 1f, 0, 0);
        }

        updateChart(currentTabIndex);

        // Redraws the current tab again after 2000 ms. The runnable checks only mChart, and
        // updateChart itself stops early if the fragment has lost its activity by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mChart != null){
                    updateChart(currentTabIndex);
                }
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
        mChart.getDescription().setEnabled(false);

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

        // Together with pinch zoom, this limits scaling to the x axis, which matches the zoom
        // calls that always pass a y factor of 1.
        mChart.setScaleYEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisMinimum(0f);
        xAxis.setGridColor(Color.parseColor("#f5f5f9"));
        xAxis.setTextColor(Color.parseColor("#4393ff"));

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setStartAtZero(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGridColor(Color.parseColor("#f5f5f9"));


        // Every gesture callback is empty; the listener is set but does nothing.
        mChart.setOnChartGestureListener(new OnChartGestureListener() {

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartFling(MotionEvent me, MotionEvent lastPerformedGesture, float velocityX, float velocityY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float x, float y) {
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }


            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }



        });
        mChart.getAxisRight().setEnabled(false);

        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);

        // don't forget to refresh the drawing
        mChart.invalidate();

        // Tab 0 is marked and stored before adjustChartZoom, because the redraws there use
        // currentTabIndex.
        tr_game_type.markSelected();
        currentTabIndex = 0;

        adjustChartZoom();
    }

    @Override
    void onTabSelected(View view) {
        tr_game_type.markUnselected();
        tr_game_type_one.markUnselected();
        tr_game_type_two.markUnselected();
        tr_game_type_three.markUnselected();

        TrendTabRelativeLayout currentTab = ((TrendTabRelativeLayout) view);
        currentTab.markSelected();

        int newTabIndex = (Integer)view.getTag();
        currentTabIndex = newTabIndex;
        updateChart(newTabIndex);
    }

    /**
     * Ignores the call until mChart is bound, and ignores data whose tab-0 list is null or empty,
     * keeping the previous trendData. The other three lists are not checked here.
     */
    public void setTrendData(ABTrendDomai trendData){
        if(mChart == null || trendData == null || trendData.getGameTeamTypeMessages()==null || trendData.getGameTeamTypeMessages().size()==0){
            return;
        }
        this.trendData = trendData;
        adjustChartZoom();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


}
