/*
 * Looks up the seven views of DataAnalysisBallFragment in a given source by resource id and stores
 * them in the fragment's package-private fields, then clears those fields again on unbind. Bind
 * must run before the fragment touches any of these views.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class DataAnalysisBallFragment$$ViewBinder<T extends DataAnalysisBallFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id makes the ButterKnife finder fail with the quoted
   * field description instead of leaving the field null. The two shadow views are stored as plain
   * View without a cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_type_sum, "field 'rv_type_sum'");
    target.rv_type_sum = finder.castView(view, R.id.rv_type_sum, "field 'rv_type_sum'");
    view = (View) finder.findRequiredView(source, R.id.v_shadow_right, "field 'v_shadow_right'");
    target.v_shadow_right = view;
    view = (View) finder.findRequiredView(source, R.id.v_shadow_left, "field 'v_shadow_left'");
    target.v_shadow_left = view;
    view = (View) finder.findRequiredView(source, R.id.ll_data_xls, "field 'll_data_xls'");
    target.ll_data_xls = finder.castView(view, R.id.ll_data_xls, "field 'll_data_xls'");
    view = (View) finder.findRequiredView(source, R.id.tv_type_text, "field 'tv_type_text'");
    target.tv_type_text = finder.castView(view, R.id.tv_type_text, "field 'tv_type_text'");
    view = (View) finder.findRequiredView(source, R.id.tv_data_size_time, "field 'tv_data_size_time'");
    target.tv_data_size_time = finder.castView(view, R.id.tv_data_size_time, "field 'tv_data_size_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_game_type_sum, "field 'tv_game_type_sum'");
    target.tv_game_type_sum = finder.castView(view, R.id.tv_game_type_sum, "field 'tv_game_type_sum'");
  }

  /**
   * Nulls every bound field so the fragment keeps no references to the old view tree after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.rv_type_sum = null;
    target.v_shadow_right = null;
    target.v_shadow_left = null;
    target.ll_data_xls = null;
    target.tv_type_text = null;
    target.tv_data_size_time = null;
    target.tv_game_type_sum = null;
  }
}
