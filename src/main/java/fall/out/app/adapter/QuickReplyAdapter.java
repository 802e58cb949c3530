/*
 * Fills a RecyclerView with quick-reply items of three kinds: text phrases, emoji images and GIF
 * emoji, with the kind chosen by each model's type. getItemViewType maps the model type to a view
 * type, and that view type drives holder creation, binding and, under a GridLayoutManager, how
 * many grid spans the cell takes. Clicks on any item are passed to the registered listener.
 * Long-pressing a GIF emoji opens a single reused PopupWindow above the cell with an enlarged
 * animated preview. Lifting or cancelling that touch closes the popup again.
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

public class QuickReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating layouts, Glide requests, screen metrics and resources.
     */
    private Context context;
    /**
     * May be null, which gives an empty list; it is replaced through setModels.
     */
    private WSWordEmojiModel[] models;
    OnItemClickListener listener;
    /**
     * Created lazily on the first long press and then reused, so the size fixed at creation holds
     * for every later preview.
     */
    PopupWindow popupWindow;
    /**
     * Anchor view for showAtLocation; the preview's coordinates are applied within this view's
     * window.
     */
    private LinearLayout container;
    /**
     * Image view inside the popup layout that each preview load writes into.
     */
    GifImageView gifPreview;

    /**
     * 构造方法
     */
    public QuickReplyAdapter(Context context, WSWordEmojiModel[] models, LinearLayout container) {
        this.context = context;
        this.models = models;
        this.container = container;
    }

    /**
     * Shows the GIF at the given position enlarged in the shared popup, placed just above and
     * slightly left of the pressed view.
     */
    private void showPreview(View viewRef, int position) {
        int padd = DensityUtil2.dpToPx(context, 8.0f);
        int paddTop = DensityUtil2.dpToPx(context, 5.0f);
        // Example: on a 1080 px wide screen the popup is 648 px wide.
        final int width = (int) (ScreenUtil.getScreenWidth(context) * 0.6);
        // Roughly 35% of the screen width, e.g. 1080 / 2 * 0.7 = 378 px on a 1080 px screen.
        int height = (int) ((ScreenUtil.getScreenWidth(context) / 2 * 1.0f) * 0.7);
        if (popupWindow == null) {
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.layout_image, null, false);
            gifPreview = (GifImageView) layout.findViewById(R.id.iv_show);
            FrameLayout frameLayout = (FrameLayout) layout.findViewById(R.id.fl_gif_root);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            frameLayout.setLayoutParams(layoutParams);
            // On the first call this also starts a byte load of the GIF; the GifDrawable is built
            // from the raw bytes so that it animates in the GifImageView.
            Glide.with(context).load(models[position].getContent()).asGif().toBytes().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<byte[]>(width, height) {
                @Override
                public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> animation) {
                    GifDrawable gifDrawable = null;
                    try {
                        gifDrawable = new GifDrawable(resource);
                        gifPreview.setImageDrawable(gifDrawable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                }

            });
            popupWindow = new PopupWindow(layout, width, height);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setTouchable(true);
            // Returning false lets every touch on the popup reach its content view as usual.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        }
        // showAtLocation does nothing on a popup that is already showing, so an open preview is
        // dismissed first and then shown at the new position.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        // Clears the previous GIF so the old image is not visible while the new bytes load.
        gifPreview.setImageDrawable(null);
        // Loads the current position's GIF as bytes and sets a fresh GifDrawable once the bytes
        // arrive; if the bytes cannot be decoded, the preview stays empty.
        Glide.with(context).load(models[position].getContent()).asGif().toBytes().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<byte[]>(width, height) {
            @Override
            public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> animation) {
                GifDrawable gifDrawable = null;
                try {
                    gifDrawable = new GifDrawable(resource);
                    gifPreview.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
            }

        });
        RectF viewRectF = DialogUtil.getViewRect(viewRef);
        String topMessage = "--- viewRectF.top " + viewRectF.top;
        String heightMessage = "---  .h " + height;
        // The y offset subtracts the popup height and a small gap from the view's top, so the
        // preview sits above the cell, e.g. top 1200 with height 378 gives 822 minus the gap.
        popupWindow.showAtLocation(container, Gravity.TOP | Gravity.LEFT, (int) viewRectF.left - padd, (int) (viewRectF.top - height - paddTop));
    }

    public interface OnItemClickListener {
        void onItemClick(WSWordEmojiModel model);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the click handlers use the new array.
     */
    public void setModels(WSWordEmojiModel[] models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View types 0, 1 and 2 come from getItemViewType; any other value would leave the holder
        // null.
        if (viewType == 0) {
            holder = new QuickReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quick_replay, parent, false));
        } else if (viewType == 1) {
            holder = new EmojiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row_emoji, parent, false));
        } else if (viewType == 2) {
            holder = new GifEmojiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row_gif_emoji, parent, false));
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // 获取item的数量
        if (models == null) {
            // A null array is treated as an empty list, so no other method reads models while it
            // is null.
            return 0;
        } else {
            return models.length;
        }
    }

    /**
     * Reads models without a null check; RecyclerView only asks for positions below getItemCount.
     * Unknown model types fall back to the base adapter's type, which is 0, the text layout.
     */
    @Override
    public int getItemViewType(int position) {
        // type 0 文字快捷回复  type 1 emoji  type 2 Gif emoji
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same view type as onCreateViewHolder, so each cast below matches the holder
        // created for this row.
        int type = getItemViewType(position);
        switch (type) {
            case 0: {
                //快捷回复
                QuickReplyViewHolder replayViewHolder = (QuickReplyViewHolder) holder;
                replayViewHolder.textView.setText(models[position].getContent());
                replayViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position is captured at bind time but read from the current
                            // models array when the click happens.
                            listener.onItemClick(models[position]);
                        }
                    }
                });
                break;
            }
            case 1: {
                //Emoji
                EmojiViewHolder emojiViewHolder = (EmojiViewHolder) holder;
                // Shows the local icon resource first; the Glide load below then replaces it with
                // the remote content, showing the default emoji drawable while it loads.
                emojiViewHolder.imageView.setImageResource(models[position].getResIcon());
                Glide.with(context).load(models[position].getContent())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.icon_emoji_default)
                        .into(emojiViewHolder.imageView);
                emojiViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(models[position]);
                        }
                    }
                });
                break;
            }
            case 2: {
                //Gif Emoji
                GifEmojiViewHolder emojiViewHolder = (GifEmojiViewHolder) holder;
                // dontAnimate keeps the list cell still and shows only the first frame; the
                // animated version is shown only in the long-press preview.
                Glide.with(context).load(models[position].getContent())
                        .asGif()
                        .placeholder(R.drawable.icon_gif_defult)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(emojiViewHolder.gifImageView);
                emojiViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(models[position]);
                        }
                    }
                });
                // Returning true consumes the long press, so a normal click is not fired as well
                // when the finger lifts.
                emojiViewHolder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showPreview(view, position);
                        return true;
                    }
                });
                // Returning false leaves the click and long-click detection working. ACTION_UP and
                // ACTION_CANCEL close the preview, so it stays visible only while the finger stays
                // down after a long press.
                emojiViewHolder.rootLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_UP:
                                if (popupWindow != null) {
                                    if (popupWindow.isShowing()) {
                                        popupWindow.dismiss();
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL: {
                                if (popupWindow != null) {
                                    if (popupWindow.isShowing()) {
                                        popupWindow.dismiss();
                                    }
                                }
                                break;
                            }
                        }
                        return false;
                    }
                });
                break;
            }
            default: {
                //Other
            }
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Span sizes are set only when the list uses a GridLayoutManager; other layout managers
        // keep their own sizing.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager mGridLayoutManager = (GridLayoutManager) manager;
            // With a span count of 28, a text reply fills the row, emoji fit 7 to a row (28 / 4)
            // and GIF emoji fit 2 to a row (28 / 14).
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 一行按 28 份分配：文字快捷回复占满一行，emoji 占 4 份，Gif emoji 占 14 份
                    final int fourSpanSize = 4;
                    final int halfSpanSize = 28 / 2;
                    switch (getItemViewType(position)) {
                        case 0:
                            return 28;
                        case 1:
                            return fourSpanSize;
                        case 2:
                            return halfSpanSize;
                        default:
                            // Not reached for types 0 to 2, which are the only values
                            // getItemViewType returns.
                            return 5;
                    }
                }
            });
        }
    }

    /**
     * 快捷回复
     */
    class QuickReplyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the reply text and receives the tap that forwards the model.
         */
        TextView textView;

        public QuickReplyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_quick_replay);
        }
    }

    /**
     * Emoji 图片
     */
    class EmojiViewHolder extends RecyclerView.ViewHolder {
        /**
         * Receives the icon resource, then the Glide image; tapping it forwards the model.
         */
        ImageView imageView;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_emoji);
        }
    }

    /**
     * Gif Emoji 图片
     */
    class GifEmojiViewHolder extends RecyclerView.ViewHolder {
        AutoGifImageView gifImageView;
        /**
         * Takes click, long-press and touch events for the whole GIF cell, so a press anywhere in
         * the cell opens or closes the preview.
         */
        FrameLayout rootLayout;

        public GifEmojiViewHolder(View itemView) {
            super(itemView);
            gifImageView = (AutoGifImageView) itemView.findViewById(R.id.iv_emoji);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.ll_git_bot_root);
        }
    }

}
