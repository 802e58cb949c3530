/*
 * Supplies banner pages to a ViewPager: each page inflates an image layout, loads a remote picture
 * with Glide and, on tap, routes to a game or a web page through the hosting activity.
 * setBannerData stores the list and the address prefix but sends no change notification, so
 * callers must call notifyDataSetChanged themselves for the pager to read the new count. Until
 * banner data is set, getCount reports zero pages.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.entity.ab.ABActionGetrotate;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    Activity activity;
    ArrayList<ABActionGetrotate.Data> banners;
    /**
     * Joined in front of each banner's picture path to form the full image address.
     */
    String imageUrlPrefix;


    public BannerPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces both the list and the image prefix together; the pager is not told about the change
     * here.
     */
    public void setBannerData(ArrayList<ABActionGetrotate.Data> banners, String imageUrlPrefix) {
        this.banners = banners;
        this.imageUrlPrefix = imageUrlPrefix;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast matches instantiateItem, which returns the inflated LinearLayout as the page
        // key.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ABActionGetrotate.Data item = banners.get(position);
        // Inflated with a null parent, so the view is attached to the pager only by the addView
        // call below.
        LinearLayout imageLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_home_banner_iv2, null);
        ImageView imageView = imageLayout.findViewById(R.id.iv_banner);
        //加载轮播图片,地址为前缀加图片路径
        Glide.with(container.getContext()).load(imageUrlPrefix + item.picurl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.pic_promo_loading).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // link_type true opens an in-app game by the code in link; false opens the
                // external address in link_out.
                if (item.link_type) {//店内
                    // Taps do nothing when the activity is null or is not a TabBarActivity.
                    if (activity != null && activity instanceof TabBarActivity) {
                        ((TabBarActivity) activity).openGameByCode(item.link);
                    }
                } else {//店外
                    if (activity != null && activity instanceof TabBarActivity) {
                        ((TabBarActivity) activity).openWebUrl(item.link_out);
                    }
                }
            }
        });
        container.addView(imageLayout);
        // The returned layout is the page key that isViewFromObject compares by identity.
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
