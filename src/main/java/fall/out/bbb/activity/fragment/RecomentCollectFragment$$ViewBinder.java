/*
 * Connects RecomentCollectFragment to its layout: bind finds the required rv_content view in the
 * source, casts it to RecyclerView and assigns it to the fragment's field, and unbind sets that
 * field back to null.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class RecomentCollectFragment$$ViewBinder<T extends RecomentCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rv_content'");
    target.rv_content = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rv_content'");
  }

  @Override
  public void unbind(T target) {
    target.rv_content = null;
  }
}
