/*
 * Binds the three view fields of a KeFuSysFragment to its layout on bind and sets them back to
 * null on unbind: the RecyclerView, the LinearLayout and the Button. Each lookup fails with its
 * description if the id is missing or holds the wrong widget type.
 */
package fall.out.bbb.tab;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class KeFuSysFragment$$ViewBinder<T extends fall.out.bbb.tab.KeFuSysFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_kefu_list, "field 'rv_kefu_list'");
    target.rv_kefu_list = (RecyclerView) finder.castView(view, R.id.rv_kefu_list, "field 'rv_kefu_list'");
    view = finder.findRequiredView(source, R.id.ll_protect, "field 'll_protect'");
    target.ll_protect = (LinearLayout) finder.castView(view, R.id.ll_protect, "field 'll_protect'");
    view = finder.findRequiredView(source, R.id.btn_refresh_kefu, "field 'btn_refresh_kefu'");
    target.btn_refresh_kefu = (Button) finder.castView(view, R.id.btn_refresh_kefu, "field 'btn_refresh_kefu'");
  }

  /**
   * Resets the same three fields that bind fills, so that a later bind can assign them afresh.
   */
  @Override public void unbind(T target) {
    target.rv_kefu_list = null;
    target.ll_protect = null;
    target.btn_refresh_kefu = null;
  }
}
