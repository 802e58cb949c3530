/*
 * Binds ListPrizeActivity's tab strip (id tablayout) to mTablayout and its pager (id viewPager) to
 * viewPager. Each view is required and type-checked, and unbind nulls both fields.
 */
package fall.out.bbb.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.qwer.asd.quanminle.R;

public class ListPrizeActivity$$ViewBinder<T extends ListPrizeActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'");
		target.mTablayout = (TabLayout) finder.castView(view, R.id.tablayout, "field 'mTablayout'");
		view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
		target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
	}

	@Override
	public void unbind(T target) {
		target.mTablayout = null;
		target.viewPager = null;
	}
}
