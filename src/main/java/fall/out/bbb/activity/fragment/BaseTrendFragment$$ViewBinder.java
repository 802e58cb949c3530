/*
 * Connects the four TrendTabRelativeLayout tabs of BaseTrendFragment to their fields by resource
 * id, and clears them again in unbind. T may be any subclass, so every layout a subclass returns
 * from getLayoutRes must contain all four ids.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class BaseTrendFragment$$ViewBinder<T extends fall.out.bbb.activity.fragment.BaseTrendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if an id is missing from the inflated layout, binding fails at that
    // tab.
    view = finder.findRequiredView(source, R.id.tr_game_type, "field 'tr_game_type'");
    target.tr_game_type = finder.castView(view, R.id.tr_game_type, "field 'tr_game_type'");
    view = finder.findRequiredView(source, R.id.tr_game_type_one, "field 'tr_game_type_one'");
    target.tr_game_type_one = finder.castView(view, R.id.tr_game_type_one, "field 'tr_game_type_one'");
    view = finder.findRequiredView(source, R.id.tr_game_type_two, "field 'tr_game_type_two'");
    target.tr_game_type_two = finder.castView(view, R.id.tr_game_type_two, "field 'tr_game_type_two'");
    view = finder.findRequiredView(source, R.id.tr_game_type_three, "field 'tr_game_type_three'");
    target.tr_game_type_three = finder.castView(view, R.id.tr_game_type_three, "field 'tr_game_type_three'");
  }

  /**
   * After this the tab fields are null, so any later use of them in the fragment must wait for a
   * new bind.
   */
  @Override public void unbind(T target) {
    target.tr_game_type = null;
    target.tr_game_type_one = null;
    target.tr_game_type_two = null;
    target.tr_game_type_three = null;
  }
}
