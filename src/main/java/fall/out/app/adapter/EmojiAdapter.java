/*
 * Shows a grid that mixes quick-reply texts, static emoji images and GIF emojis from an array of
 * models, with each model's type choosing the view type, holder layout and grid span width. Taps
 * on any item go to the optional OnItemClickListener with the model and its position. A long press
 * on a GIF opens an enlarged preview in a PopupWindow placed above the item relative to the
 * container, and lifting the finger or cancelling the gesture closes it. The popup and its
 * GifImageView are created once and reused for every later preview.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.ws.WSWordEmojiModel;
import fall.out.app.util.DensityUtil2;
import fall.out.app.util.DialogUtil;
import fall.out.app.util.ScreenUtil;
import fall.out.bbb.widget.AutoGifImageView;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private WSWordEmojiModel[] models;
    /**
     * Parent view that the preview popup is shown against in showAtLocation.
     */
    private LinearLayout container;

    public EmojiAdapter(Context context, WSWordEmojiModel[] models, LinearLayout container) {
        this.context = context;
        this.models = models;
        this.container = container;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * May stay null; every click handler checks it before calling.
     */
    OnItemClickListener itemClickListener;

    /**
     * A null array is accepted, because getItemCount then reports zero items.
     */
    public void setModels(WSWordEmojiModel[] models) {
        this.models = models;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (models == null) {
            return 0;
        }
        return models.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0, 1 and 2 are returned unchanged. Any other value falls back to the base adapter,
        // which returns 0, so such models are bound as text items.
        if (models[position].getType() == 0) {
            return 0;
        } else if (models[position].getType() == 1) {
            return 1;
        } else if (models[position].getType() == 2) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches. Text items then take 28 spans, images 4 and GIFs 14.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    switch (getItemViewType(position)) {
                        case 0:
                            return 28;
                        case 1:
                            return 4;
                        case 2:
                            return 14;
                        default:
                            return 5;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Click listeners are attached again on every bind and capture the position being bound,
        // so recycled holders report their new model.
        switch (getItemViewType(position)) {
            case 0:
                TextViewHolder h = (TextViewHolder) holder;
                h.textView.setText(models[position].getContent());
                h.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(models[position], position);
                        }
                    }
                });
                break;
            case 1:
                ImageViewHolder h2 = (ImageViewHolder) holder;
                // The local resource icon is set first, then Glide loads the model content into
                // the same view with a placeholder and caches the source data on disk.
                h2.imageView.setImageResource(models[position].getResIcon());
                Glide.with(context).load(models[position].getContent())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.icon_emoji_default)
                        .into(h2.imageView);

                h2.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(models[position], position);
                        }
                    }
                });
                break;
            case 2:
                GifViewHolder h3 = (GifViewHolder) holder;
                // dontAnimate turns off Glide's transition animation when the GIF or its
                // placeholder is shown.
                Glide.with(context)
                        .load(models[position].getContent())
                        .asGif()
                        .placeholder(R.drawable.icon_gif_defult)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(h3.gifView);

                h3.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(models[position], position);
                        }
                    }
                });

                // Returning true consumes the long press, so a normal click is not also delivered
                // after the preview opens.
                h3.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showPreviewPopup(view, position);
                        return true;
                    }
                });

                // Returning false leaves click and long-press detection to work normally. The
                // listener only closes the preview on up or cancel, so it stays open while the
                // finger is held down.
                h3.rootLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                if (tipPopup != null && tipPopup.isShowing()) {
                                    tipPopup.dismiss();
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                if (tipPopup != null && tipPopup.isShowing()) {
                                    tipPopup.dismiss();
                                }
                                break;
                            case MotionEvent.ACTION_DOWN:
                            case MotionEvent.ACTION_MOVE:
                                break;
                        }
                        return false;
                    }
                });
                break;
        }



    }

    /**
     * A single popup is shared by all GIF items and created on the first long press.
     */
    PopupWindow tipPopup;

    // Shows an enlarged preview of the GIF above the pressed item
    private void showPreviewPopup(View targeView, int position) {
        // Width is 60% of the screen width, and height is 70% of half the screen width. On a
        // 1080-pixel screen that gives 648 by 378.
        int width = (int) (ScreenUtil.getScreenWidth(context) * 0.6);
        int bottomMargin = DensityUtil2.dpToPx(context, 5f);
        int leftMargin = DensityUtil2.dpToPx(context, 8f);
        int height = (int) ((ScreenUtil.getScreenWidth(context) / 2 * 1f) * 0.7);
        // The first call inflates the preview layout, stores its GifImageView in gifView, and
        // sizes the frame and popup to the same width and height on a white background. With
        // outside touch off and an interceptor that returns false, touches go through normal
        // dispatch.
        if (tipPopup == null) {
            final View popupView = LayoutInflater.from(context).inflate(R.layout.layout_image, null, false);
            gifView = (GifImageView) popupView.findViewById(R.id.iv_show);
            FrameLayout fl_gif_root = (FrameLayout) popupView.findViewById(R.id.fl_gif_root);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            fl_gif_root.setLayoutParams(layoutParams);

            Glide.with(context)
                    .load(models[position].getContent())
                    .asGif()
                    .toBytes()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<byte[]>(width, height) {
                @Override
                public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {

                    try {
                        GifDrawable gifDrawable = new GifDrawable(resource);
                        gifView.setImageDrawable(gifDrawable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {

                }
            });
            tipPopup = new PopupWindow(popupView, width, height);
            tipPopup.setOutsideTouchable(false);
            tipPopup.setTouchable(true);
            tipPopup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;

                }
            });
            tipPopup.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        }
        // A preview that is still showing is closed first so that showAtLocation can place it
        // again above the newly pressed item.
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }

        // The previous GIF is cleared so an old preview is not shown while the new bytes load.
        gifView.setImageDrawable(null);
        // The GIF is fetched as raw bytes and wrapped in a GifDrawable. A decode error is only
        // printed, and a failed load does nothing, so in both cases the preview stays empty.
        Glide.with(context)
                .load(models[position].getContent())
                .asGif()
                .toBytes()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<byte[]>(width, height) {
            @Override
            public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {

                try {
                    GifDrawable gifDrawable = new GifDrawable(resource);
                    gifView.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {

            }
        });

        // The popup's left edge sits 8dp left of the item and its bottom 5dp above the item's top:
        // y = top - height - 5dp. For example, top 1200, height 378 and a 15px margin give y 807.
        RectF viewRectF = DialogUtil.getViewRect(targeView);
        String log1 = "--- viewRectF.top " + viewRectF.top;
        String log2 = "---  " + ".h " + height;
        tipPopup.showAtLocation(container, Gravity.TOP | Gravity.LEFT,
                (int) viewRectF.left - leftMargin,
                (int) ((viewRectF.top - height) - bottomMargin));
    }

    /**
     * The GIF view inside the preview popup, assigned when the popup is first built.
     */
    GifImageView gifView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps view types 0, 1 and 2 to the text, image and GIF layouts respectively.
        if (viewType == 0) {
            return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quick_replay_chat, parent, false));
        } else if (viewType == 1) {
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row_emoji_chat, parent, false));
        } else if (viewType == 2) {
            return new GifViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row_gif_emoji, parent, false));
        }
        return null;
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_quick_replay);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_emoji);
        }
    }

    /**
     * rootLayout receives the click, long-press and touch listeners, while gifView is only the
     * Glide target.
     */
    class GifViewHolder extends RecyclerView.ViewHolder {

        AutoGifImageView gifView;
        FrameLayout rootLayout;

        public GifViewHolder(View itemView) {
            super(itemView);
            gifView = (AutoGifImageView) itemView.findViewById(R.id.iv_emoji);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.ll_git_bot_root);
        }

    }

    /**
     * Receives the tapped model and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(WSWordEmojiModel model, int postion);
    }
}
