/*
 * Generated ButterKnife binder for ListZdDetailActivity. It finds the previous and next page
 * buttons and the detail RecyclerView by id, casts them to the field types and assigns them;
 * unbind sets the same three fields back to null.
 */
package fall.out.bbb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class ListZdDetailActivity$$ViewBinder<T extends ListZdDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All three lookups are required, so a layout missing any of these ids fails at bind time rather
   * than later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_prev, "field 'btn_prev'");
    target.btn_prev = finder.castView(view, R.id.btn_prev, "field 'btn_prev'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    view = finder.findRequiredView(source, R.id.rv_history_bet_detail, "field 'rv_history_bet_detail'");
    target.rv_history_bet_detail = finder.castView(view, R.id.rv_history_bet_detail, "field 'rv_history_bet_detail'");
  }

  @Override public void unbind(T target) {
    target.btn_prev = null;
    target.btn_next = null;
    target.rv_history_bet_detail = null;
  }
}
