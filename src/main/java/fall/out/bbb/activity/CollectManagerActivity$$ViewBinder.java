/*
 * Binds the collect manager's full list, its draggable top grid and the top grid's container into
 * a CollectManagerActivity, and clears all three on unbind.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.widget.DragGridView;

public class CollectManagerActivity$$ViewBinder<T extends CollectManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails during bind with the quoted field name when the layout lacks the
    // id. castView gives each view its field's declared type.
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_content'");
    target.rv_content = finder.castView(view, R.id.rv_content, "field 'rv_content'");
    view = finder.findRequiredView(source, R.id.gv_content, "field 'gv_content'");
    target.gv_content = finder.castView(view, R.id.gv_content, "field 'gv_content'");
    view = finder.findRequiredView(source, R.id.ll_top_content, "field 'll_top_content'");
    target.ll_top_content = finder.castView(view, R.id.ll_top_content, "field 'll_top_content'");
  }

  @Override
  public void unbind(T target) {
    target.rv_content = null;
    target.gv_content = null;
    target.ll_top_content = null;
  }
}
