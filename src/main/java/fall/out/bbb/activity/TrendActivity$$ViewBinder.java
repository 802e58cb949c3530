/*
 * Connects each of TrendActivity's view fields to the view with the matching id in the given
 * source, and clears them again. bind looks up each id with findRequiredView and casts it to the
 * field's type with castView. The quoted field name is the text used in the error if an id is
 * missing or has the wrong type. unbind nulls the same ten fields so the activity no longer holds
 * its views.
 */
package fall.out.bbb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class TrendActivity$$ViewBinder<T extends TrendActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * All ten lookups must succeed, because ButterKnife's required lookup throws when the id is
     * not in the source, so the layout must contain every id here, including all six chart tabs.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_trend_root, "field 'rl_trend_root'");
        target.rl_trend_root = finder.castView(view, R.id.rl_trend_root, "field 'rl_trend_root'");
        view = finder.findRequiredView(source, R.id.ll_trend_root, "field 'll_trend_root'");
        target.ll_trend_root = finder.castView(view, R.id.ll_trend_root, "field 'll_trend_root'");
        view = finder.findRequiredView(source, R.id.viewPager1, "field 'viewPager1'");
        target.viewPager1 = finder.castView(view, R.id.viewPager1, "field 'viewPager1'");
        view = finder.findRequiredView(source, R.id.chart_type_1, "field 'chart_type_1'");
        target.chart_type_1 = finder.castView(view, R.id.chart_type_1, "field 'chart_type_1'");
        view = finder.findRequiredView(source, R.id.chart_type_2, "field 'chart_type_2'");
        target.chart_type_2 = finder.castView(view, R.id.chart_type_2, "field 'chart_type_2'");
        view = finder.findRequiredView(source, R.id.chart_type_3, "field 'chart_type_3'");
        target.chart_type_3 = finder.castView(view, R.id.chart_type_3, "field 'chart_type_3'");
        view = finder.findRequiredView(source, R.id.chart_type_4, "field 'chart_type_4'");
        target.chart_type_4 = finder.castView(view, R.id.chart_type_4, "field 'chart_type_4'");
        view = finder.findRequiredView(source, R.id.chart_type_5, "field 'chart_type_5'");
        target.chart_type_5 = finder.castView(view, R.id.chart_type_5, "field 'chart_type_5'");
        view = finder.findRequiredView(source, R.id.chart_type_6, "field 'chart_type_6'");
        target.chart_type_6 = finder.castView(view, R.id.chart_type_6, "field 'chart_type_6'");
        view = finder.findRequiredView(source, R.id.iv_title_close, "field 'iv_title_close'");
        target.iv_title_close = finder.castView(view, R.id.iv_title_close, "field 'iv_title_close'");
    }

    /**
     * Clears exactly the fields set in bind, so any field added to bind needs a matching null
     * here.
     */
    @Override
    public void unbind(T target) {
        target.rl_trend_root = null;
        target.ll_trend_root = null;
        target.viewPager1 = null;
        target.chart_type_1 = null;
        target.chart_type_2 = null;
        target.chart_type_3 = null;
        target.chart_type_4 = null;
        target.chart_type_5 = null;
        target.chart_type_6 = null;
        target.iv_title_close = null;
    }
}
