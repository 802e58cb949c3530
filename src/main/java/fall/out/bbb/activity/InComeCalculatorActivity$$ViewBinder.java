/*
 * Fills the five @Bind fields of InComeCalculatorActivity from views under source, and clears them
 * again. For each id, bind calls findRequiredView, which fails with the quoted field text if the
 * view is missing, and then casts the view to the field's type.
 */
package fall.out.bbb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class InComeCalculatorActivity$$ViewBinder<T extends InComeCalculatorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.et_income, "field 'et_income'");
    target.et_income = finder.castView(view, R.id.et_income, "field 'et_income'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
    target.ll_date = finder.castView(view, R.id.ll_date, "field 'll_date'");
  }

  /**
   * Sets the same five fields to null, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.et_input = null;
    target.tv_date = null;
    target.et_income = null;
    target.btn_commit = null;
    target.ll_date = null;
  }
}
