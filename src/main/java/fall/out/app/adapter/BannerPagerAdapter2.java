/*
 * Pages a fixed list of ImageViews in a ViewPager and repeats them without end once there are at
 * least two. Each position is folded onto the list by modulo, and the matching view is moved into
 * the pager container when that page is asked for. The same view instances are therefore reused
 * across pages instead of being created for each page.
 */
package fall.out.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class BannerPagerAdapter2 extends PagerAdapter {

	private ArrayList<ImageView> images;

	public BannerPagerAdapter2(ArrayList<ImageView> images) {
		if (images == null) {
            this.images = new ArrayList<>();
		} else {
            this.images = images;
		}
	}

	@Override
    public int getCount() {
        // With zero or one image the real count is returned, so a single banner does not scroll,
        // and an empty list gives no pages that would reach the modulo below.
        if (images.size() < 2) {
            return images.size();
        }
        return Integer.MAX_VALUE;
	}

	@Override
    public boolean isViewFromObject(View view, Object arg1) {
		return view == arg1;
	}

	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
	}
	
	@Override
    public View instantiateItem(ViewGroup container, int position) {
        // With 3 images, position 7 maps to index 1. The view is detached from any earlier parent
        // first because a View may have only one parent at a time.
        position %= images.size();

        ViewParent parent = images.get(position).getParent();
        if (parent != null) {
            ViewGroup parentGroup = (ViewGroup) parent;
            parentGroup.removeView(images.get(position));
        }
        container.addView(images.get(position));

		return images.get(position);
	}
	
}
