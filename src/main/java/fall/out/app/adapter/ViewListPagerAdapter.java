/*
 * Pages a fixed list of views in a ViewPager, with a title for each page taken from a parallel
 * list. Each view is added to the container when its page is created and removed when its page is
 * destroyed.
 */
package fall.out.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    private List<String> titles;
	private ArrayList<View> views;

	public ViewListPagerAdapter(ArrayList<View> views, List<String> titles) {
		if (views == null) {
            this.views = new ArrayList<>();
		} else {
            this.views = views;
		}
		this.titles = titles;
	}

	@Override
    public int getCount() {
        return views.size();
	}

	@Override
    public boolean isViewFromObject(View view, Object arg1) {
		return view == arg1;
	}

	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Because the count equals the list size, positions stay below it and the modulo leaves
        // them unchanged.
        position %= views.size();
        container.removeView(views.get(position));
	}
	
	@Override
    public View instantiateItem(ViewGroup container, int position) {
        position %= views.size();
        container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are indexed directly, so the list needs an entry for each view.
		return titles.get(position);
	}
	
}
