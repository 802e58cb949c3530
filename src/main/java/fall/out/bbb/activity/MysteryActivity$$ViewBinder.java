/*
 * Looks up ten views of the mystery screen by resource id and stores each in the matching
 * package-visible field of the target activity; unbind later sets those same fields back to null.
 * bind has to run after the activity's content view is set, because every lookup goes through
 * findRequiredView, which reports an error naming the field when the id is missing. The
 * description string passed with each call is only used in those error messages.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.widget.CustomViewPager;
import fall.out.bbb.widget.MyScrollView;

public class MysteryActivity$$ViewBinder<T extends MysteryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_trend_root, "field 'rl_trend_root'");
        target.rl_trend_root = (LinearLayout) finder.castView(view, R.id.rl_trend_root, "field 'rl_trend_root'");
        view = finder.findRequiredView(source, R.id.viewPager1, "field 'viewPager1'");
        target.viewPager1 = (CustomViewPager) finder.castView(view, R.id.viewPager1, "field 'viewPager1'");
        view = finder.findRequiredView(source, R.id.chart_type_1, "field 'chart_type_1'");
        target.chart_type_1 = (LinearLayout) finder.castView(view, R.id.chart_type_1, "field 'chart_type_1'");
        view = finder.findRequiredView(source, R.id.chart_type_2, "field 'chart_type_2'");
        target.chart_type_2 = (LinearLayout) finder.castView(view, R.id.chart_type_2, "field 'chart_type_2'");
        view = finder.findRequiredView(source, R.id.chart_type_3, "field 'chart_type_3'");
        target.chart_type_3 = (LinearLayout) finder.castView(view, R.id.chart_type_3, "field 'chart_type_3'");
        view = finder.findRequiredView(source, R.id.chart_type_4, "field 'chart_type_4'");
        target.chart_type_4 = (LinearLayout) finder.castView(view, R.id.chart_type_4, "field 'chart_type_4'");
        view = finder.findRequiredView(source, R.id.chart_type_5, "field 'chart_type_5'");
        target.chart_type_5 = (LinearLayout) finder.castView(view, R.id.chart_type_5, "field 'chart_type_5'");
        view = finder.findRequiredView(source, R.id.chart_type_6, "field 'chart_type_6'");
        target.chart_type_6 = (LinearLayout) finder.castView(view, R.id.chart_type_6, "field 'chart_type_6'");
        // The field name does not follow the id here: the view with id mystery_scrollview is
        // stored in mScrollview.
        view = finder.findRequiredView(source, R.id.mystery_scrollview, "field 'mScrollview'");
        target.mScrollview = (MyScrollView) finder.castView(view, R.id.mystery_scrollview, "field 'mScrollview'");
        view = finder.findRequiredView(source, R.id.mystery_icon_top, "field 'mystery_icon_top'");
        target.mystery_icon_top = (ImageView) finder.castView(view, R.id.mystery_icon_top, "field 'mystery_icon_top'");
    }

    @Override
    public void unbind(T target) {
        target.rl_trend_root = null;
        target.viewPager1 = null;
        target.chart_type_1 = null;
        target.chart_type_2 = null;
        target.chart_type_3 = null;
        target.chart_type_4 = null;
        target.chart_type_5 = null;
        target.chart_type_6 = null;
        target.mScrollview = null;
        target.mystery_icon_top = null;
    }
}
