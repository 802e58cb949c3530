/*
 * Pages a fixed list of prebuilt views in a ViewPager, adding each view to the container when its
 * page is created and removing it when destroyed; a null list is replaced by an empty one.
 */
package fall.out.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

//ViewPager 适配器
public class ViewPagerAdapter extends PagerAdapter {
    // 界面列表
    private ArrayList<View> views;

    public ViewPagerAdapter(ArrayList<View> views) {
        if (views == null)
            this.views = new ArrayList<View>();
        else
            this.views = views;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Position is wrapped by the list size, e.g. with 5 views position 7 gives view 2.
        position %= views.size();
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        position %= views.size();
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    //来自于对象 可以判断view和object 是否想等 来返回结果 相同 返回true 不同 返回false
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is its view, so identity comparison matches a page to its view.
        return view == object;
    }

}
