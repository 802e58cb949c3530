/*
 * Fills the view fields of a TrendBetAllSteryFragment from an inflated layout, then clears them
 * again. bind looks up each id in source through the ButterKnife Finder, which fails with the
 * quoted field description when a required view is missing, and casts the view to the field's
 * type. unbind sets the same sixteen fields back to null. The fragment tests no_data_root for null
 * to tell whether binding has happened, so that field must be set and cleared together with the
 * others.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class TrendBetAllSteryFragment$$ViewBinder<T extends TrendBetAllSteryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of calls first finds a view and then
    // assigns it.
    View view;
    // The two RecyclerViews come first, but the order of lookups does not matter, because each
    // call only reads source and writes one field.
    view = finder.findRequiredView(source, R.id.rv_da_lu_zhu_root, "field 'rv_da_lu_zhu_root'");
    target.rv_da_lu_zhu_root = finder.castView(view, R.id.rv_da_lu_zhu_root, "field 'rv_da_lu_zhu_root'");
    view = finder.findRequiredView(source, R.id.rv_zhupanlu, "field 'rv_zhupanlu'");
    target.rv_zhupanlu = finder.castView(view, R.id.rv_zhupanlu, "field 'rv_zhupanlu'");
    view = finder.findRequiredView(source, R.id.tv_rule_red_ball, "field 'tv_rule_red_ball'");
    target.tv_rule_red_ball = finder.castView(view, R.id.tv_rule_red_ball, "field 'tv_rule_red_ball'");
    view = finder.findRequiredView(source, R.id.tv_rule_blue_ball, "field 'tv_rule_blue_ball'");
    target.tv_rule_blue_ball = finder.castView(view, R.id.tv_rule_blue_ball, "field 'tv_rule_blue_ball'");
    view = finder.findRequiredView(source, R.id.tv_rule_blue_ball_txt, "field 'tv_rule_blue_ball_txt'");
    target.tv_rule_blue_ball_txt = finder.castView(view, R.id.tv_rule_blue_ball_txt, "field 'tv_rule_blue_ball_txt'");
    view = finder.findRequiredView(source, R.id.tv_rule_red_ball_txt, "field 'tv_rule_red_ball_txt'");
    target.tv_rule_red_ball_txt = finder.castView(view, R.id.tv_rule_red_ball_txt, "field 'tv_rule_red_ball_txt'");
    // The four tab views are cast to the fragment's tab layout type, which provides the
    // markSelected and markUnselected calls that the fragment makes on them.
    view = finder.findRequiredView(source, R.id.tr_game_type, "field 'tr_game_type'");
    target.tr_game_type = finder.castView(view, R.id.tr_game_type, "field 'tr_game_type'");
    view = finder.findRequiredView(source, R.id.tr_game_type_one, "field 'tr_game_type_one'");
    target.tr_game_type_one = finder.castView(view, R.id.tr_game_type_one, "field 'tr_game_type_one'");
    view = finder.findRequiredView(source, R.id.tr_game_type_two, "field 'tr_game_type_two'");
    target.tr_game_type_two = finder.castView(view, R.id.tr_game_type_two, "field 'tr_game_type_two'");
    view = finder.findRequiredView(source, R.id.tr_game_type_three, "field 'tr_game_type_three'");
    target.tr_game_type_three = finder.castView(view, R.id.tr_game_type_three, "field 'tr_game_type_three'");
    // The four shadow fields are declared as plain View, so the found view is stored as it is,
    // without castView.
    view = finder.findRequiredView(source, R.id.v_shadow_left_dalu, "field 'v_shadow_left_dalu'");
    target.v_shadow_left_dalu = view;
    view = finder.findRequiredView(source, R.id.v_shadow_right_dalu, "field 'v_shadow_right_dalu'");
    target.v_shadow_right_dalu = view;
    view = finder.findRequiredView(source, R.id.v_shadow_right_zhupanlu, "field 'v_shadow_right_zhupanlu'");
    target.v_shadow_right_zhupanlu = view;
    view = finder.findRequiredView(source, R.id.v_shadow_left_zhupanlu, "field 'v_shadow_left_zhupanlu'");
    target.v_shadow_left_zhupanlu = view;
    view = finder.findRequiredView(source, R.id.no_data_root, "field 'no_data_root'");
    target.no_data_root = finder.castView(view, R.id.no_data_root, "field 'no_data_root'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh'");
    target.btn_refresh = finder.castView(view, R.id.btn_refresh, "field 'btn_refresh'");
  }

  /**
   * Nulls every field that bind set, including no_data_root, which the fragment reads as the sign
   * that its views are gone.
   */
  @Override
  public void unbind(T target) {
    target.rv_da_lu_zhu_root = null;
    target.rv_zhupanlu = null;
    target.tv_rule_red_ball = null;
    target.tv_rule_blue_ball = null;
    target.tv_rule_blue_ball_txt = null;
    target.tv_rule_red_ball_txt = null;
    target.tr_game_type = null;
    target.tr_game_type_one = null;
    target.tr_game_type_two = null;
    target.tr_game_type_three = null;
    target.v_shadow_left_dalu = null;
    target.v_shadow_right_dalu = null;
    target.v_shadow_right_zhupanlu = null;
    target.v_shadow_left_zhupanlu = null;
    target.no_data_root = null;
    target.btn_refresh = null;
  }
}
