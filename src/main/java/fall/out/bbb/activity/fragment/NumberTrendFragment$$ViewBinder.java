/*
 * Extends the base trend fragment's binder. bind first lets the superclass attach its views, then
 * attaches the line chart with id chart_line_number to mChart. unbind calls the superclass unbind
 * before nulling mChart.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.qwer.asd.quanminle.R;

public class NumberTrendFragment$$ViewBinder<T extends fall.out.bbb.activity.fragment.NumberTrendFragment> extends BaseTrendFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.chart_line_number, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart_line_number, "field 'mChart'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mChart = null;
  }
}
