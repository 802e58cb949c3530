/*
 * Connects InComeListActivity's fourteen @Bind fields to views in its inflated layout and later
 * clears them. ButterKnife.bind(this) in the activity reaches bind, which finds each field's view
 * by its R.id in source and casts it to the field's declared type. unbind sets the same fields
 * back to null so the activity stops holding those views. Both methods must cover the same set of
 * fields, so a new @Bind field in the activity needs a matching lookup pair in bind and a null
 * assignment in unbind.
 */
package fall.out.bbb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

/**
 * The bound T extends InComeListActivity lets bind write the activity's package-private fields
 * directly, which works because this class is in the same package as the activity.
 */
public class InComeListActivity$$ViewBinder<T extends InComeListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup; each value matters only between its
        // findRequiredView call and the castView call right after it.
        View view;
        // findRequiredView throws an exception that names the quoted field when the id is not in
        // the layout, so a layout missing any of these ids stops at bind time instead of leaving a
        // null field behind.
        view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tv_all_money'");
        target.tv_all_money = finder.castView(view, R.id.tv_all_money, "field 'tv_all_money'");
        view = finder.findRequiredView(source, R.id.tv_all_income, "field 'tv_all_income'");
        target.tv_all_income = finder.castView(view, R.id.tv_all_income, "field 'tv_all_income'");
        view = finder.findRequiredView(source, R.id.ll_filter, "field 'll_filter'");
        target.ll_filter = finder.castView(view, R.id.ll_filter, "field 'll_filter'");
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_content'");
        target.rv_content = finder.castView(view, R.id.rv_content, "field 'rv_content'");
        view = finder.findRequiredView(source, R.id.ll_pop, "field 'll_pop'");
        target.ll_pop = finder.castView(view, R.id.ll_pop, "field 'll_pop'");
        view = finder.findRequiredView(source, R.id.ll_mark, "field 'll_mark'");
        target.ll_mark = finder.castView(view, R.id.ll_mark, "field 'll_mark'");
        view = finder.findRequiredView(source, R.id.tv_filter_all, "field 'tv_filter_all'");
        target.tv_filter_all = finder.castView(view, R.id.tv_filter_all, "field 'tv_filter_all'");
        view = finder.findRequiredView(source, R.id.tv_filter_income, "field 'tv_filter_income'");
        target.tv_filter_income = finder.castView(view, R.id.tv_filter_income, "field 'tv_filter_income'");
        view = finder.findRequiredView(source, R.id.tv_filter_in, "field 'tv_filter_in'");
        target.tv_filter_in = finder.castView(view, R.id.tv_filter_in, "field 'tv_filter_in'");
        view = finder.findRequiredView(source, R.id.tv_filter_out, "field 'tv_filter_out'");
        target.tv_filter_out = finder.castView(view, R.id.tv_filter_out, "field 'tv_filter_out'");
        view = finder.findRequiredView(source, R.id.tv_filter, "field 'tv_filter'");
        target.tv_filter = finder.castView(view, R.id.tv_filter, "field 'tv_filter'");
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
        target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
        view = finder.findRequiredView(source, R.id.iv_filter, "field 'iv_filter'");
        target.iv_filter = finder.castView(view, R.id.iv_filter, "field 'iv_filter'");
        view = finder.findRequiredView(source, R.id.coordlayout, "field 'coordlayout'");
        target.coordlayout = finder.castView(view, R.id.coordlayout, "field 'coordlayout'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, any use of these fields in the activity meets null, so the activity
        // must not touch its views once unbound.
        target.tv_all_money = null;
        target.tv_all_income = null;
        target.ll_filter = null;
        target.rv_content = null;
        target.ll_pop = null;
        target.ll_mark = null;
        target.tv_filter_all = null;
        target.tv_filter_income = null;
        target.tv_filter_in = null;
        target.tv_filter_out = null;
        target.tv_filter = null;
        target.rl_empty = null;
        target.iv_filter = null;
        target.coordlayout = null;
    }
}
