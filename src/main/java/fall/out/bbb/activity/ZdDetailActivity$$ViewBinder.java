/*
 * Binds ZdDetailActivity's previous-page and next-page buttons by id from the source, and sets
 * both fields back to null on unbind.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class ZdDetailActivity$$ViewBinder<T extends ZdDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A required lookup, so a layout without these ids fails during binding rather than leaving a
    // null button.
    view = finder.findRequiredView(source, R.id.btn_prev, "field 'btn_prev'");
    target.btn_prev = finder.castView(view, R.id.btn_prev, "field 'btn_prev'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
  }

  @Override
  public void unbind(T target) {
    target.btn_prev = null;
    target.btn_next = null;
  }
}
