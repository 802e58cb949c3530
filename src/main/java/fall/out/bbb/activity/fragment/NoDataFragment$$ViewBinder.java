/*
 * Attaches the refresh button found in the inflated view to the target's btn_refresh field,
 * failing through the finder when no view with that id exists, and clears the field again on
 * unbind.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class NoDataFragment$$ViewBinder<T extends fall.out.bbb.activity.fragment.NoDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh'");
    target.btn_refresh = finder.castView(view, R.id.btn_refresh, "field 'btn_refresh'");
  }

  @Override public void unbind(T target) {
    target.btn_refresh = null;
  }
}
