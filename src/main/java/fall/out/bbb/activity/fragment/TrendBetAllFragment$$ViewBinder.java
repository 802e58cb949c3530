/*
 * Connects the fragment's view fields to the views of an inflated layout, and later clears them.
 * ButterKnife.bind(this, view) in the fragment's onCreateView finds this binder by its class name
 * and calls bind with the fragment as target. bind looks up each id in source through the finder.
 * Where the field's declared type is narrower than View, it casts the result, then stores it on
 * target. unbind sets the same twenty-four fields back to null.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.widget.TrendTabRelativeLayout;

/**
 * The bound T lets one binder serve TrendBetAllFragment or any subclass, since it only touches
 * fields declared there.
 */
public class TrendBetAllFragment$$ViewBinder<T extends TrendBetAllFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout lacking any of these ids makes binding fail, with the
     * description string naming the field, rather than leaving a null field behind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of steps reads only its own id, so their
        // relative order has no effect.
        View view;
        view = finder.findRequiredView(source, R.id.rv_type_sum, "field 'rv_type_sum'");
        // castView checks the found view against the field's declared type, here RecyclerView, and
        // reports the id and field if the view is of another class.
        target.rv_type_sum = finder.castView(view, R.id.rv_type_sum, "field 'rv_type_sum'");
        view = finder.findRequiredView(source, R.id.rv_da_lu_zhu_root, "field 'rv_da_lu_zhu_root'");
        target.rv_da_lu_zhu_root = finder.castView(view, R.id.rv_da_lu_zhu_root, "field 'rv_da_lu_zhu_root'");
        view = finder.findRequiredView(source, R.id.rv_zhupanlu, "field 'rv_zhupanlu'");
        target.rv_zhupanlu = finder.castView(view, R.id.rv_zhupanlu, "field 'rv_zhupanlu'");
        view = finder.findRequiredView(source, R.id.ll_daxiao, "field 'll_daxiao'");
        target.ll_daxiao = finder.castView(view, R.id.ll_daxiao, "field 'll_daxiao'");
        view = finder.findRequiredView(source, R.id.ll_danshuang, "field 'll_danshuang'");
        target.ll_danshuang = finder.castView(view, R.id.ll_danshuang, "field 'll_danshuang'");
        view = finder.findRequiredView(source, R.id.tv_big_rule_big_how, "field 'tv_big_rule_big_how'");
        target.tv_big_rule_big_how = finder.castView(view, R.id.tv_big_rule_big_how, "field 'tv_big_rule_big_how'");
        view = finder.findRequiredView(source, R.id.tv_big_rule_small_how, "field 'tv_big_rule_small_how'");
        target.tv_big_rule_small_how = finder.castView(view, R.id.tv_big_rule_small_how, "field 'tv_big_rule_small_how'");
        view = finder.findRequiredView(source, R.id.tv_big_rule_single_how, "field 'tv_big_rule_single_how'");
        target.tv_big_rule_single_how = finder.castView(view, R.id.tv_big_rule_single_how, "field 'tv_big_rule_single_how'");
        view = finder.findRequiredView(source, R.id.tv_big_rule_double_how, "field 'tv_big_rule_double_how'");
        target.tv_big_rule_double_how = finder.castView(view, R.id.tv_big_rule_double_how, "field 'tv_big_rule_double_how'");
        // The four tab fields are of the app's TrendTabRelativeLayout type, so the layout must use
        // that class for these ids, not a plain RelativeLayout.
        view = finder.findRequiredView(source, R.id.tr_game_type, "field 'tr_game_type'");
        target.tr_game_type = finder.castView(view, R.id.tr_game_type, "field 'tr_game_type'");
        view = finder.findRequiredView(source, R.id.tr_game_type_one, "field 'tr_game_type_one'");
        target.tr_game_type_one = finder.castView(view, R.id.tr_game_type_one, "field 'tr_game_type_one'");
        view = finder.findRequiredView(source, R.id.tr_game_type_two, "field 'tr_game_type_two'");
        target.tr_game_type_two = finder.castView(view, R.id.tr_game_type_two, "field 'tr_game_type_two'");
        view = finder.findRequiredView(source, R.id.tr_game_type_three, "field 'tr_game_type_three'");
        target.tr_game_type_three = finder.castView(view, R.id.tr_game_type_three, "field 'tr_game_type_three'");
        // The six shadow fields are declared as plain View, so no cast step is needed and any view
        // class in the layout is accepted.
        view = finder.findRequiredView(source, R.id.v_shadow_right, "field 'v_shadow_right'");
        target.v_shadow_right = view;
        view = finder.findRequiredView(source, R.id.v_shadow_left, "field 'v_shadow_left'");
        target.v_shadow_left = view;
        view = finder.findRequiredView(source, R.id.v_shadow_left_dalu, "field 'v_shadow_left_dalu'");
        target.v_shadow_left_dalu = view;
        view = finder.findRequiredView(source, R.id.v_shadow_right_dalu, "field 'v_shadow_right_dalu'");
        target.v_shadow_right_dalu = view;
        view = finder.findRequiredView(source, R.id.v_shadow_right_zhupanlu, "field 'v_shadow_right_zhupanlu'");
        target.v_shadow_right_zhupanlu = view;
        view = finder.findRequiredView(source, R.id.v_shadow_left_zhupanlu, "field 'v_shadow_left_zhupanlu'");
        target.v_shadow_left_zhupanlu = view;
        view = finder.findRequiredView(source, R.id.sv_trend_root, "field 'sv_trend_root'");
        target.sv_trend_root = finder.castView(view, R.id.sv_trend_root, "field 'sv_trend_root'");
        view = finder.findRequiredView(source, R.id.no_data_root, "field 'no_data_root'");
        target.no_data_root = finder.castView(view, R.id.no_data_root, "field 'no_data_root'");
        view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh'");
        target.btn_refresh = finder.castView(view, R.id.btn_refresh, "field 'btn_refresh'");
        view = finder.findRequiredView(source, R.id.tv_type_text, "field 'tv_type_text'");
        target.tv_type_text = finder.castView(view, R.id.tv_type_text, "field 'tv_type_text'");
        view = finder.findRequiredView(source, R.id.tv_game_type_sum, "field 'tv_game_type_sum'");
        target.tv_game_type_sum = finder.castView(view, R.id.tv_game_type_sum, "field 'tv_game_type_sum'");
    }

    /**
     * Drops every reference that bind stored, so the fragment holds no views once its layout is
     * torn down. A field added to bind must also be nulled here.
     */
    @Override
    public void unbind(T target) {
        target.rv_type_sum = null;
        target.rv_da_lu_zhu_root = null;
        target.rv_zhupanlu = null;
        target.ll_daxiao = null;
        target.ll_danshuang = null;
        target.tv_big_rule_big_how = null;
        target.tv_big_rule_small_how = null;
        target.tv_big_rule_single_how = null;
        target.tv_big_rule_double_how = null;
        target.tr_game_type = null;
        target.tr_game_type_one = null;
        target.tr_game_type_two = null;
        target.tr_game_type_three = null;
        target.v_shadow_right = null;
        target.v_shadow_left = null;
        target.v_shadow_left_dalu = null;
        target.v_shadow_right_dalu = null;
        target.v_shadow_right_zhupanlu = null;
        target.v_shadow_left_zhupanlu = null;
        target.sv_trend_root = null;
        target.no_data_root = null;
        target.btn_refresh = null;
        target.tv_type_text = null;
        target.tv_game_type_sum = null;
    }
}
