/*
 * Binds three views of BaseUpPayNewFragment through Butter Knife. bind finds each required view by
 * id in source, casts it and stores it in the fragment's matching field. unbind sets the same
 * fields back to null. If a view is missing from the layout, findRequiredView fails and its
 * message names the field.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class BaseUpPayNewFragment$$ViewBinder<T extends fall.out.bbb.activity.fragment.BaseUpPayNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_money_other, "field 'mEtMoneyOther'");
    target.mEtMoneyOther = finder.castView(view, R.id.et_money_other, "field 'mEtMoneyOther'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    view = finder.findRequiredView(source, R.id.ll_edit_root, "field 'll_edit_root'");
    target.ll_edit_root = finder.castView(view, R.id.ll_edit_root, "field 'll_edit_root'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the fragment drop its view references once the views are gone.
    target.mEtMoneyOther = null;
    target.btn_commit = null;
    target.ll_edit_root = null;
  }
}
