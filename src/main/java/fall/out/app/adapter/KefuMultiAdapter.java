/*
 * Shows a mixed list of customer-service entries, choosing a layout from each entry's type string.
 * Online and voice entries use one layout with an image, a name and a chat or maintenance label;
 * QQ, WeChat and Alipay entries, and any unknown type, use an account layout that also shows a
 * number. getItemViewType maps type to view type, onCreateViewHolder picks the layout from it, and
 * onBindViewHolder recomputes it to choose how to bind. Clicking calls an optional listener with
 * the item and its position, and long-pressing an account row copies its number to the clipboard.
 */
package fall.out.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.callback.ItemPositionListener;
import fall.out.bbb.entity.kefu.KefuDomain.KeFuList.KefuListItem;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.ClipboardUtils;

import java.util.ArrayList;

public class KefuMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    /**
     * Optional; while null, clicks are ignored.
     */
    private ItemPositionListener<KefuListItem> clickListener;

    /**
     * The list is kept as given; getItemCount reads its size, so it must not be null.
     */
    private ArrayList<KefuListItem> items;

    public KefuMultiAdapter(Activity a, ArrayList<KefuListItem> itemArrayList) {
        activity = a;
        items = itemArrayList;
    }

    public void setClickListener(ItemPositionListener<KefuListItem> listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // zaixian 在线客服 yuyin 语音客服 qq qq客服 weixin 微信客服 zhifubao 支付宝客服
        String type = items.get(position).type;
        // Switching on a String throws NullPointerException when type is null, so every item needs
        // a type; for example "qq" gives 2 and any unlisted string gives -1.
        switch (type) {
            case "zaixian":
                return 0;
            case "yuyin":
                return 1;
            case "qq":
                return 2;
            case "weixin":
                return 3;
            case "zhifubao":
                return 4;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 and 1 get the voice layout; 2 to 4 and every other value get the account layout.
        switch (viewType) {
            case 0:
            case 1: {
                return new VoiceViewHolder(LayoutInflater.from(activity).
                        inflate(R.layout.item_kefu_list_second_zaixian_yuyin, parent, false));
            }
            case 2:
            case 3:
            case 4: {
                return new AccountViewHolder(LayoutInflater.from(activity).
                        inflate(R.layout.item_kefu_list_second_qq_wx_zfb, parent, false));
            }
            // Falls through to default, which returns the account holder.
            case -1:
                new AccountViewHolder(LayoutInflater.from(activity).
                        inflate(R.layout.item_kefu_list_second_qq_wx_zfb, parent, false));
            default: {
                return new AccountViewHolder(LayoutInflater.from(activity).
                        inflate(R.layout.item_kefu_list_second_qq_wx_zfb, parent, false));
            }
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderb, final int position) {
        // Recomputed from the item so it matches the type onCreateViewHolder used; the instanceof
        // checks below bind nothing if the holder class does not match.
        int viewType = getItemViewType(position);
        final KefuListItem item = items.get(position);
        switch (viewType) {
            case 0:
            case 1: {
                if (holderb instanceof VoiceViewHolder) {
                    VoiceViewHolder holder = (VoiceViewHolder) holderb;
                    // 加载客服头像
                    Glide.with(activity).load(item.image).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                            .placeholder(R.drawable.icon_kefu_def).into(holder.iconView);
                    holder.nameView.setText(item.name);
                    // Both labels are set on every bind, so a recycled holder never shows both at
                    // once.
                    if ("1".equals(item.status)) {
                        holder.chatView.setVisibility(View.VISIBLE);
                        holder.maintainView.setVisibility(View.GONE);
                    } else {
                        holder.maintainView.setVisibility(View.VISIBLE);
                        holder.chatView.setVisibility(View.GONE);
                    }
                    holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onItemAt(item, position);
                            }
                        }
                    });
                }
                break;
            }
            case 2:
            case 3:
            case 4: {
                if (holderb instanceof AccountViewHolder) {
                    AccountViewHolder holder = (AccountViewHolder) holderb;
                    Glide.with(activity).load(item.image).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                            .placeholder(R.drawable.icon_kefu_def).into(holder.iconView);
                    holder.nameView.setText(item.name);
                    // The account number shown here is also what a long press copies.
                    holder.contentView.setText(item.number);
                    holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onItemAt(item, position);
                            }
                        }
                    });
                    // The toast appears only when ClipboardUtils reports success; returning true
                    // consumes the long press, so the click listener does not also fire.
                    holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (ClipboardUtils.copyToClipboard(activity, item.number)) {
                                NoticeHelper.showToast(activity, "复制成功 :" + item.number);
                            }
                            return true;
                        }
                    });
                    if ("1".equals(item.status)) {
                        holder.chatView.setVisibility(View.VISIBLE);
                        holder.maintainView.setVisibility(View.GONE);
                    } else {
                        holder.maintainView.setVisibility(View.VISIBLE);
                        holder.chatView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Only unknown types (-1) reach here; they bind like account rows but also set the
            // chat label text.
            default: {
                if (holderb instanceof AccountViewHolder) {
                    AccountViewHolder holder = (AccountViewHolder) holderb;
                    Glide.with(activity).load(item.image).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                            .placeholder(R.drawable.icon_kefu_def).into(holder.iconView);
                    holder.nameView.setText(item.name);
                    holder.contentView.setText(item.number);
                    holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onItemAt(item, position);
                            }
                        }
                    });
                    // Only this branch sets the chat text; holders are pooled per view type, so a
                    // holder built for -1 is never reused for types 2 to 4, which keep the
                    // layout's own text.
                    holder.chatView.setText(activity.getResources().getString(R.string.chat_once));
                    holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (ClipboardUtils.copyToClipboard(activity, item.number)) {
                                NoticeHelper.showToast(activity, "复制成功 :" + item.number);
                            }
                            return true;
                        }
                    });
                    if ("1".equals(item.status)) {
                        holder.chatView.setVisibility(View.VISIBLE);
                        holder.maintainView.setVisibility(View.GONE);
                    } else {
                        holder.maintainView.setVisibility(View.VISIBLE);
                        holder.chatView.setVisibility(View.GONE);
                    }
                }
                break;
            }

        }
    }

    /**
     * Row views for the online and voice types.
     */
    class VoiceViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;

        TextView nameView;

        TextView chatView;

        TextView maintainView;

        RelativeLayout rootLayout;

        public VoiceViewHolder(View v) {
            super(v);
            iconView = (ImageView) v.findViewById(R.id.iv_kefu_icon);
            nameView = (TextView) v.findViewById(R.id.tv_kefu_name);
            chatView = (TextView) v.findViewById(R.id.tc_chat);
            maintainView = (TextView) v.findViewById(R.id.tv_maintain_yuyin);
            rootLayout = (RelativeLayout) v.findViewById(R.id.rl_kefu_root_yuyin);
        }
    }

    /**
     * Row views for the account types, including the unknown type -1.
     */
    class AccountViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;

        ImageView iconView;

        TextView nameView;

        TextView contentView;

        TextView chatView;

        TextView maintainView;

        public AccountViewHolder(View v) {
            super(v);
            rootLayout = (RelativeLayout) v.findViewById(R.id.rl_kefu_root_qq_wx_zfb);
            iconView = (ImageView) v.findViewById(R.id.iv_kefu_wake_icon);
            nameView = (TextView) v.findViewById(R.id.tv_kefu_name_wake);
            contentView = (TextView) v.findViewById(R.id.tv_kefu_content_wake);
            chatView = (TextView) v.findViewById(R.id.tc_chat);
            maintainView = (TextView) v.findViewById(R.id.tv_maintain_qq_wx);
        }
    }


}
