/*
 * Copies the fragment's views out of the inflated layout into its fields, looking each up by
 * resource id and casting it to the field's type, and clears those fields again on unbind.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class BtNumberShowFragment$$ViewBinder<T extends BtNumberShowFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes binding fail with an
   * error that names the field, rather than leaving a null field. The cast is checked against the
   * declared field type, so the id must point to a view of that type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bt_cur_number, "field 'll_bt_cur_number'");
    target.ll_bt_cur_number = finder.castView(view, R.id.ll_bt_cur_number, "field 'll_bt_cur_number'");
    view = finder.findRequiredView(source, R.id.tv_game_name, "field 'tv_game_name'");
    target.tv_game_name = finder.castView(view, R.id.tv_game_name, "field 'tv_game_name'");
    view = finder.findRequiredView(source, R.id.tv_game_team, "field 'tv_game_team'");
    target.tv_game_team = finder.castView(view, R.id.tv_game_team, "field 'tv_game_team'");
    view = finder.findRequiredView(source, R.id.tv_game_countdown, "field 'tv_game_countdown'");
    target.tv_game_countdown = finder.castView(view, R.id.tv_game_countdown, "field 'tv_game_countdown'");
    view = finder.findRequiredView(source, R.id.rv_bt_number, "field 'rv_bt_number'");
    target.rv_bt_number = finder.castView(view, R.id.rv_bt_number, "field 'rv_bt_number'");
    view = finder.findRequiredView(source, R.id.tv_lottery_one, "field 'tv_lottery_one'");
    target.tv_lottery_one = finder.castView(view, R.id.tv_lottery_one, "field 'tv_lottery_one'");
    view = finder.findRequiredView(source, R.id.tv_lottery_two, "field 'tv_lottery_two'");
    target.tv_lottery_two = finder.castView(view, R.id.tv_lottery_two, "field 'tv_lottery_two'");
    view = finder.findRequiredView(source, R.id.tv_lottery_three, "field 'tv_lottery_three'");
    target.tv_lottery_three = finder.castView(view, R.id.tv_lottery_three, "field 'tv_lottery_three'");
    view = finder.findRequiredView(source, R.id.tv_lottery_four, "field 'tv_lottery_four'");
    target.tv_lottery_four = finder.castView(view, R.id.tv_lottery_four, "field 'tv_lottery_four'");
    view = finder.findRequiredView(source, R.id.tv_haoyuan, "field 'tv_haoyuan'");
    target.tv_haoyuan = finder.castView(view, R.id.tv_haoyuan, "field 'tv_haoyuan'");
  }

  /**
   * Nulls exactly the ten fields set in bind, so the fragment keeps no references to views of a
   * layout that has been torn down.
   */
  @Override public void unbind(T target) {
    target.ll_bt_cur_number = null;
    target.tv_game_name = null;
    target.tv_game_team = null;
    target.tv_game_countdown = null;
    target.rv_bt_number = null;
    target.tv_lottery_one = null;
    target.tv_lottery_two = null;
    target.tv_lottery_three = null;
    target.tv_lottery_four = null;
    target.tv_haoyuan = null;
  }
}
