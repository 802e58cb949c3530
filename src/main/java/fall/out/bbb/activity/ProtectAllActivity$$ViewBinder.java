/*
 * Binds ProtectAllActivity's three annotated text views by id and sets them back to null on
 * unbind. Each view is fetched as required, so ButterKnife reports an error naming the field if
 * the layout lacks that id.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class ProtectAllActivity$$ViewBinder<T extends ProtectAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_con_kefu, "field 'tv_con_kefu'");
    target.tv_con_kefu = finder.castView(view, R.id.tv_con_kefu, "field 'tv_con_kefu'");
    view = finder.findRequiredView(source, R.id.tv_test_again, "field 'tv_test_again'");
    target.tv_test_again = finder.castView(view, R.id.tv_test_again, "field 'tv_test_again'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
  }

  /**
   * Dropping the references after unbind keeps the binder from holding views past the activity's
   * use of them.
   */
  @Override public void unbind(T target) {
    target.tv_con_kefu = null;
    target.tv_test_again = null;
    target.tv_tip = null;
  }
}
