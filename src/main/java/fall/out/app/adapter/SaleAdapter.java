/*
 * Lists promotions, each with a title, an image, and a line giving the activity period. Glide
 * loads each image from baseUrl joined with the promotion's picurl. Views are recycled through a
 * holder kept in the view's tag. The period line is hidden when neither start_time nor end_time is
 * positive. Otherwise it reads as long-term, until an end date, or start to end, depending on
 * which times are positive.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.qwer.asd.quanminle.R;

import fall.out.app.dialog.DateFormatter;
import fall.out.bbb.entity.ab.ABActionGetpromotion;
import fall.out.app.util.BannerConfig;
import fall.out.app.util.BannerInit;
import fall.out.app.util.ScreenUtil;

import java.util.ArrayList;

public class SaleAdapter extends BaseAdapter {

    private DateFormatter dateFormatter = new DateFormatter();
    private Context context;
    private String baseUrl;
    private DisplayImageOptions displayOptions;
    private ArrayList<ABActionGetpromotion.Data> promotions;
    private ImageLoader imageLoader;
    private ImageLoadingListener roundedOptions;

    /**
     * Dims a touched view to 80% alpha on press and restores it on up, cancel or any move.
     * Returning false leaves the event to the view's own click handling.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.8f);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    v.setAlpha(1f);
                    break;
            }
            return false;
        }
    };

    public SaleAdapter(Activity activity, String baseUrl,
                       ArrayList<ABActionGetpromotion.Data> prmotions) {
        this.context = activity;
        this.baseUrl = baseUrl;
        imageLoader = ImageLoader.getInstance();
        displayOptions = BannerConfig.getDisplayOptions();
        // The width passed is the screen width minus twice the ill_sale dimension, e.g. a 1080 px
        // screen with a 30 px dimension gives 1020.
        roundedOptions = BannerInit.createDisplayer((double) ScreenUtil.getScreenWidth(activity)
                - activity.getResources().getDimension(R.dimen.ill_sale) * 2);

        // A null list becomes an empty one, so getCount and getView need no null checks.
        if (prmotions == null) {
            this.promotions = new ArrayList<ABActionGetpromotion.Data>();
        } else {
            this.promotions = prmotions;
        }
    }

    @Override
    public int getCount() {
        return promotions.size();
    }

    @Override
    public Object getItem(int position) {
        return promotions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        SaleViewHolder holder;
        if (convertView == null) {
            holder = new SaleViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_sale, null, false);
            holder.imageView = (ImageView) v.findViewById(R.id.imageView1);
            holder.titleText = (TextView) v.findViewById(R.id.tv_title);
            holder.timeText = (TextView) v.findViewById(R.id.tv_time);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (SaleViewHolder) convertView.getTag();
        }
        ABActionGetpromotion.Data promotion = promotions.get(position);
        holder.titleText.setText(promotion.title);
        // The loading drawable is set first, so a recycled view does not show the previous
        // promotion's picture while Glide loads.
        holder.imageView.setImageResource(R.drawable.pic_promo_loading);
        // Times are compared as numbers and handed to formatDate as their decimal text. A positive
        // start with no positive end reads as a long-term promotion.
        if (promotion.start_time > 0 || promotion.end_time > 0) {
            holder.timeText.setVisibility(View.VISIBLE);
            if (promotion.start_time > 0 && promotion.end_time <= 0) {
                holder.timeText.setText("活动时间: " + "长期活动");
            } else if (promotion.start_time <= 0 && promotion.end_time > 0) {
                holder.timeText.setText("活动时间: " + "截止日期至"
                        + dateFormatter.formatDate(promotion.end_time + ""));
            } else if (promotion.start_time > 0 && promotion.end_time > 0) {
                holder.timeText.setText("活动时间："
                        + dateFormatter.formatDate(promotion.start_time + "") + "至"
                        + dateFormatter.formatDate(promotion.end_time + ""));
            }
        } else {
            holder.timeText.setText("");
            holder.timeText.setVisibility(View.GONE);
        }
        // The URL is plain concatenation, so any separator has to be part of baseUrl or picurl.
        // The loading drawable serves as both placeholder and error image.
        Glide.with(context).load(baseUrl + promotion.picurl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.pic_promo_loading)
                .error(R.drawable.pic_promo_loading).into(holder.imageView);
        return v;
    }

    private class SaleViewHolder {
        ImageView imageView;
        TextView titleText;
        TextView timeText;
    }
}
