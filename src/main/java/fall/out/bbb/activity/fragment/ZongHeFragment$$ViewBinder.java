/*
 * Copies seventeen views from source, found by resource ID, into the fields of ZongHeFragment, and
 * sets all of them back to null on unbind. Each lookup is required, so a missing ID makes bind
 * throw, with the quoted field name in the message. Fields assigned before the failing lookup keep
 * their values. castView converts each found view to the declared type of its field.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class ZongHeFragment$$ViewBinder<T extends fall.out.bbb.activity.fragment.ZongHeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The six rl_ fields are filled first, in the order gfc, jdc, ky, live, dz and sport.
    view = finder.findRequiredView(source, R.id.rl_dt_gfc, "field 'rl_dt_gfc'");
    target.rl_dt_gfc = finder.castView(view, R.id.rl_dt_gfc, "field 'rl_dt_gfc'");
    view = finder.findRequiredView(source, R.id.rl_dt_jdc, "field 'rl_dt_jdc'");
    target.rl_dt_jdc = finder.castView(view, R.id.rl_dt_jdc, "field 'rl_dt_jdc'");
    view = finder.findRequiredView(source, R.id.rl_ky_game, "field 'rl_ky_game'");
    target.rl_ky_game = finder.castView(view, R.id.rl_ky_game, "field 'rl_ky_game'");
    view = finder.findRequiredView(source, R.id.rl_live_game, "field 'rl_live_game'");
    target.rl_live_game = finder.castView(view, R.id.rl_live_game, "field 'rl_live_game'");
    view = finder.findRequiredView(source, R.id.rl_dz_game, "field 'rl_dz_game'");
    target.rl_dz_game = finder.castView(view, R.id.rl_dz_game, "field 'rl_dz_game'");
    view = finder.findRequiredView(source, R.id.rl_sport_game, "field 'rl_sport_game'");
    target.rl_sport_game = finder.castView(view, R.id.rl_sport_game, "field 'rl_sport_game'");
    // The three ll_ content fields, top, middle and bottom, follow.
    view = finder.findRequiredView(source, R.id.ll_top_content, "field 'll_top_content'");
    target.ll_top_content = finder.castView(view, R.id.ll_top_content, "field 'll_top_content'");
    view = finder.findRequiredView(source, R.id.ll_middle_content, "field 'll_middle_content'");
    target.ll_middle_content = finder.castView(view, R.id.ll_middle_content, "field 'll_middle_content'");
    view = finder.findRequiredView(source, R.id.ll_bottom_content, "field 'll_bottom_content'");
    target.ll_bottom_content = finder.castView(view, R.id.ll_bottom_content, "field 'll_bottom_content'");
    // The six tv_ view-more fields begin with jdc before gfc, the reverse of the rl_ order; the
    // rest follow the same sequence.
    view = finder.findRequiredView(source, R.id.tv_jdc_view_more, "field 'tv_jdc_view_more'");
    target.tv_jdc_view_more = finder.castView(view, R.id.tv_jdc_view_more, "field 'tv_jdc_view_more'");
    view = finder.findRequiredView(source, R.id.tv_gfc_view_more, "field 'tv_gfc_view_more'");
    target.tv_gfc_view_more = finder.castView(view, R.id.tv_gfc_view_more, "field 'tv_gfc_view_more'");
    view = finder.findRequiredView(source, R.id.tv_ky_view_more, "field 'tv_ky_view_more'");
    target.tv_ky_view_more = finder.castView(view, R.id.tv_ky_view_more, "field 'tv_ky_view_more'");
    view = finder.findRequiredView(source, R.id.tv_live_view_more, "field 'tv_live_view_more'");
    target.tv_live_view_more = finder.castView(view, R.id.tv_live_view_more, "field 'tv_live_view_more'");
    view = finder.findRequiredView(source, R.id.tv_dz_view_more, "field 'tv_dz_view_more'");
    target.tv_dz_view_more = finder.castView(view, R.id.tv_dz_view_more, "field 'tv_dz_view_more'");
    view = finder.findRequiredView(source, R.id.tv_sport_view_more, "field 'tv_sport_view_more'");
    target.tv_sport_view_more = finder.castView(view, R.id.tv_sport_view_more, "field 'tv_sport_view_more'");
    // The two spacer fields take the found View directly with no castView, since each field
    // accepts a plain View.
    view = finder.findRequiredView(source, R.id.view_space_1, "field 'view_space_1'");
    target.view_space_1 = view;
    view = finder.findRequiredView(source, R.id.view_space_2, "field 'view_space_2'");
    target.view_space_2 = view;
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the seventeen fields that bind sets, one for one. They stay null until
    // the next bind, so the fragment must not use them in between.
    target.rl_dt_gfc = null;
    target.rl_dt_jdc = null;
    target.rl_ky_game = null;
    target.rl_live_game = null;
    target.rl_dz_game = null;
    target.rl_sport_game = null;
    target.ll_top_content = null;
    target.ll_middle_content = null;
    target.ll_bottom_content = null;
    target.tv_jdc_view_more = null;
    target.tv_gfc_view_more = null;
    target.tv_ky_view_more = null;
    target.tv_live_view_more = null;
    target.tv_dz_view_more = null;
    target.tv_sport_view_more = null;
    target.view_space_1 = null;
    target.view_space_2 = null;
  }
}
