/*
 * Copies the six views of TransferIntoActivity's layout into the activity's matching fields, and
 * nulls those fields again on unbind. For each id, bind first looks the view up in source with
 * findRequiredView, which uses the quoted field description if the view is missing. castView then
 * converts the view to the field's declared type.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class TransferIntoActivity$$ViewBinder<T extends TransferIntoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view before its cast, so the six statement pairs do not depend on
   * each other and their order does not matter.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance_main, "field 'tv_balance_main'");
    target.tv_balance_main = finder.castView(view, R.id.tv_balance_main, "field 'tv_balance_main'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tv_all_money'");
    target.tv_all_money = finder.castView(view, R.id.tv_all_money, "field 'tv_all_money'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    view = finder.findRequiredView(source, R.id.tv_remind_info, "field 'tv_remind_info'");
    target.tv_remind_info = finder.castView(view, R.id.tv_remind_info, "field 'tv_remind_info'");
  }

  /**
   * Clears every bound field, so the activity stops holding references to the views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.tv_balance_main = null;
    target.et_input = null;
    target.tv_all_money = null;
    target.btn_commit = null;
    target.iv_delete = null;
    target.tv_remind_info = null;
  }
}
