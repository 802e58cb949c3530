/*
 * Binds ListPointActivity's single annotated view, the points record list, to rv_integral_list,
 * failing if the id is missing or is not a RecyclerView, and clears it on unbind.
 */
package fall.out.bbb.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class ListPointActivity$$ViewBinder<T extends ListPointActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.rv_integral_list, "field 'rv_integral_list'");
		target.rv_integral_list = (RecyclerView) finder.castView(view, R.id.rv_integral_list, "field 'rv_integral_list'");
	}

	@Override
	public void unbind(T target) {
		target.rv_integral_list = null;
	}
}
