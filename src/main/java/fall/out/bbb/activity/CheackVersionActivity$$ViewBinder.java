/*
 * Binds the four views of a CheackVersionActivity's about screen into its fields and nulls them
 * again on unbind. The three rows are cast to LinearLayout and the version label to TextView.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class CheackVersionActivity$$ViewBinder<T extends CheackVersionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout lacking one of these ids fails during bind with the
    // quoted field name. This avoids leaving a null field that would fail later.
    view = finder.findRequiredView(source, R.id.ll_check_new, "field 'll_check_new'");
    target.ll_check_new = finder.castView(view, R.id.ll_check_new, "field 'll_check_new'");
    view = finder.findRequiredView(source, R.id.ll_version_word, "field 'll_version_word'");
    target.ll_version_word = finder.castView(view, R.id.ll_version_word, "field 'll_version_word'");
    view = finder.findRequiredView(source, R.id.ll_help, "field 'll_help'");
    target.ll_help = finder.castView(view, R.id.ll_help, "field 'll_help'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
  }

  @Override
  public void unbind(T target) {
    target.ll_check_new = null;
    target.ll_version_word = null;
    target.ll_help = null;
    target.tv_version = null;
  }
}
