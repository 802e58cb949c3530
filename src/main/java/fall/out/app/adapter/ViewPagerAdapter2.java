/*
 * Pages through a fixed list of views, where each page's key object is the view itself.
 * instantiateItem adds the view at a position to the container and destroyItem removes it again,
 * so isViewFromObject is a plain identity check.
 */
package fall.out.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter2 extends PagerAdapter{
    //界面列表
    private List<View> pages ;
    public ViewPagerAdapter2(List<View> pages){
        this.pages = pages;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }
    @Override
    public int getCount() {
        return pages.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds and returns the same view, and isViewFromObject later matches it by identity.
        container.addView(pages.get(position));
        return pages.get(position);
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
