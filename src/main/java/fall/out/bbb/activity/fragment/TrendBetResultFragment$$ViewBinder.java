/*
 * Sets TrendBetResultFragment's listView1 from the inflated layout during binding, failing if the
 * id is missing, and sets it back to null on unbind.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class TrendBetResultFragment$$ViewBinder<T extends TrendBetResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
  }

  @Override
  public void unbind(T target) {
    target.listView1 = null;
  }
}
