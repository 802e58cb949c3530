/*
 * Connects TrendMapActivity's sixteen view fields to the views of its inflated layout, and later
 * drops those references. bind looks up each id in source through the ButterKnife finder and casts
 * the result to the field's declared type. unbind sets each of the same fields back to null, so
 * the two methods must list the same fields.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.widget.LeftTrendView;
import fall.out.bbb.widget.RightTrendView;

/**
 * The type bound T lets bind and unbind write the activity's package-private fields directly,
 * which is why this class sits in the activity's package.
 */
public class TrendMapActivity$$ViewBinder<T extends TrendMapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        // One local is reused for every lookup, since each view is only needed between its find
        // and its cast.
        View view;
        // findRequiredView treats a missing id as an error, and the quoted text names the field in
        // that error, so each id here must exist in the layout the activity inflated.
        view = finder.findRequiredView(source, R.id.leftTrendView, "field 'leftTrendView'");
        // castView infers the target type from the field it is assigned to, so a layout view of
        // another class fails here rather than later in the activity.
        target.leftTrendView = finder.castView(view, R.id.leftTrendView, "field 'leftTrendView'");
        view = finder.findRequiredView(source, R.id.rightTrendView, "field 'rightTrendView'");
        target.rightTrendView = finder.castView(view, R.id.rightTrendView, "field 'rightTrendView'");
        view = finder.findRequiredView(source, R.id.rl_tab_tema, "field 'rl_tab_tema'");
        target.rl_tab_tema = finder.castView(view, R.id.rl_tab_tema, "field 'rl_tab_tema'");
        view = finder.findRequiredView(source, R.id.rl_tab_one, "field 'rl_tab_one'");
        target.rl_tab_one = finder.castView(view, R.id.rl_tab_one, "field 'rl_tab_one'");
        view = finder.findRequiredView(source, R.id.rl_tab_two, "field 'rl_tab_two'");
        target.rl_tab_two = finder.castView(view, R.id.rl_tab_two, "field 'rl_tab_two'");
        view = finder.findRequiredView(source, R.id.rl_tab_three, "field 'rl_tab_three'");
        target.rl_tab_three = finder.castView(view, R.id.rl_tab_three, "field 'rl_tab_three'");
        view = finder.findRequiredView(source, R.id.tv_tema, "field 'tv_tema'");
        target.tv_tema = finder.castView(view, R.id.tv_tema, "field 'tv_tema'");
        view = finder.findRequiredView(source, R.id.iv_tab_tema, "field 'iv_tab_tema'");
        target.iv_tab_tema = finder.castView(view, R.id.iv_tab_tema, "field 'iv_tab_tema'");
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
        target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
        view = finder.findRequiredView(source, R.id.iv_tab_one, "field 'iv_tab_one'");
        target.iv_tab_one = finder.castView(view, R.id.iv_tab_one, "field 'iv_tab_one'");
        view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
        target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
        view = finder.findRequiredView(source, R.id.iv_tab_two, "field 'iv_tab_two'");
        target.iv_tab_two = finder.castView(view, R.id.iv_tab_two, "field 'iv_tab_two'");
        view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
        target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
        view = finder.findRequiredView(source, R.id.iv_tab_three, "field 'iv_tab_three'");
        target.iv_tab_three = finder.castView(view, R.id.iv_tab_three, "field 'iv_tab_three'");
        // The activity toggles between rl_empty and sv_content depending on whether data is
        // available.
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
        target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
        view = finder.findRequiredView(source, R.id.sv_content, "field 'sv_content'");
        target.sv_content = finder.castView(view, R.id.sv_content, "field 'sv_content'");
    }

    @Override
    public void unbind(T target) {
        // After these assignments, any activity code that still touches a view field gets a null
        // reference.
        target.leftTrendView = null;
        target.rightTrendView = null;
        target.rl_tab_tema = null;
        target.rl_tab_one = null;
        target.rl_tab_two = null;
        target.rl_tab_three = null;
        target.tv_tema = null;
        target.iv_tab_tema = null;
        target.tv_one = null;
        target.iv_tab_one = null;
        target.tv_two = null;
        target.iv_tab_two = null;
        target.tv_three = null;
        target.iv_tab_three = null;
        target.rl_empty = null;
        target.sv_content = null;
    }
}
