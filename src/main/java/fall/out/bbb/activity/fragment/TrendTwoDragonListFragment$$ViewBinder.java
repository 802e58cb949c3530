/*
 * Copies three views from source, found by resource ID, into the fields of
 * TrendTwoDragonListFragment, and clears those fields on unbind.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class TrendTwoDragonListFragment$$ViewBinder<T extends fall.out.bbb.activity.fragment.TrendTwoDragonListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is missing and names the quoted field in the message.
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_two_dragon_root, "field 'rv_two_dragon_root'");
    target.rv_two_dragon_root = finder.castView(view, R.id.rv_two_dragon_root, "field 'rv_two_dragon_root'");
    view = finder.findRequiredView(source, R.id.no_data_root, "field 'no_data_root'");
    target.no_data_root = finder.castView(view, R.id.no_data_root, "field 'no_data_root'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh'");
    target.btn_refresh = finder.castView(view, R.id.btn_refresh, "field 'btn_refresh'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so code that runs later must check them before use.
    target.rv_two_dragon_root = null;
    target.no_data_root = null;
    target.btn_refresh = null;
  }
}
