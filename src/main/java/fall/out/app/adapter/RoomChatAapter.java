/*
 * Binds a chat room's message list to a RecyclerView, choosing one of nine row kinds from each
 * ChatMsg's item type and filling avatar, name, time, level badge and content into the layout
 * registered for that type. Text and image rows rebuild their content container on every bind.
 * Images load through Glide; URLs ending in .gif are downloaded as bytes and played through a
 * GifDrawable. Red-packet rows send a tap to grabRedBag, which runs RedBeanTask, shows a
 * RedPackDialog with the result, rewrites the row's hbStatus and redraws the whole list. Avatar
 * taps and long presses call back into RoomChatActivity when it is the hosting context.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.RedBeanTask;
import fall.out.bbb.activity.RoomChatActivity;
import fall.out.bbb.activity.SelectAvatarActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.bbb.entity.AdminChatMsg;
import fall.out.bbb.entity.AdminHongBaoMsg;
import fall.out.bbb.entity.ChatMsg;
import fall.out.bbb.entity.ComeInMsg;
import fall.out.bbb.entity.GainHongBaoMsg;
import fall.out.bbb.entity.GamePlanMsg;
import fall.out.bbb.entity.MineChatGifMsg;
import fall.out.bbb.entity.MineChatMsg;
import fall.out.bbb.entity.OtherChatGifMsg;
import fall.out.bbb.entity.OtherChatMsg;
import fall.out.bbb.entity.ab.RedBean;
import fall.out.bbb.widget.AutoGifImageView;
import fall.out.bbb.widget.AutoNewLineLayout;
import fall.out.bbb.third.guide.ScreenUtils;
import fall.out.app.util.DrawableHelper;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.UserSession;
import fall.out.dialog.RedPackDialog;

import pl.droidsonroids.gif.GifDrawable;

import java.io.IOException;
import java.util.List;

/**
 * Multi-type adapter: the value from each ChatMsg's getItemType picks both the layout registered
 * in the constructor and the branch in convert, so a new message type needs both an addItemType
 * call and a matching case.
 */
public class RoomChatAapter extends BaseMultiItemQuickAdapter<ChatMsg, BaseViewHolder> {
    /**
     * Hosting activity, used for resources, level drawables, admin-avatar Glide requests,
     * RedBeanTask and the red-packet dialog; mContext from the base adapter is used for inflation
     * and for starting activities.
     */
    private Activity activity ;
    /**
     * Pixel size of 80 dp, computed once; used as the square target size for GIF byte downloads in
     * image rows.
     */
    private final int avatarSize;

    /**
     * The activity must be usable at construction time, because avatarSize is converted from dp
     * with it here.
     */
    public RoomChatAapter(List<ChatMsg> data, Activity activity) {
        super(data);
        this.activity=activity;
        // Types 1 and 3 share the own-message layout and types 2, 4, 5, 6 and 9 share the
        // other-message layout, so every branch for one layout must address the same view ids;
        // types 7 and 8 have layouts of their own.
        addItemType(1, R.layout.item_chat_msg_mine);
        addItemType(2, R.layout.item_chat_msg_other);
        addItemType(3, R.layout.item_chat_msg_mine);
        addItemType(4, R.layout.item_chat_msg_other);
        addItemType(5, R.layout.item_chat_msg_other);
        addItemType(6, R.layout.item_chat_msg_other);
        addItemType(7, R.layout.item_chat_msg_hongbao);
        addItemType(8, R.layout.item_chat_msg_come_in);
        addItemType(9, R.layout.item_chat_msg_other);
        avatarSize = ScreenUtils.dp2px(activity, 80);
    }

    /**
     * 控制时间显示
     */
    private void updateTimeVisibility(BaseViewHolder holder, TextView tvTime, ChatMsg msg) {
        // 控制时间显示
        int layoutPosition = holder.getLayoutPosition();
        // Hides the time label when the previous row has the same timeDate as this one, so a run
        // of messages sharing a timeDate shows it only on its first row; e.g. rows 4 and 5 with
        // equal timeDate leave row 5's time GONE. Row 0 has no predecessor, so this method does
        // not set its visibility.
        if (layoutPosition > 0) {
            // Assumes the layout position indexes getData directly, so no header rows may shift
            // positions; the two timeDate values are compared with equals.
            ChatMsg chatMsg = getData().get(holder.getLayoutPosition() - 1);
            if (chatMsg.timeDate.equals(msg.timeDate)) {
                // 两个时间相同，不显示
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on every bind of a new or recycled holder. Each branch resets what it draws, because
     * the holder may still show views and listeners from an earlier message of the same type.
     */
    @Override
    protected void convert(BaseViewHolder holder, ChatMsg item) {
        // Each case casts item to the subclass tied to its type; a ChatMsg whose type and class
        // disagree fails with ClassCastException here.
        int viewType = item.getItemType();

        switch (viewType) {
            case 1:
                // 自己
            {
                MineChatMsg msg = (MineChatMsg) item;

                // 处理头像
                holder.setImageResource(R.id.iv_mine_avatar, DrawableHelper.getAvatarDrawableId(mContext, msg.avatar));
                // Tapping one's own avatar goes through AvatarClickListener to
                // SelectAvatarActivity; a new listener is set on every bind, replacing the one
                // from the holder's previous message.
                holder.getView(R.id.iv_mine_avatar).setOnClickListener(new AvatarClickListener(mContext));

                // 处理昵称
                if (EmptyChecks.isEmptyString(msg.nickName)) {
                    holder.setText(R.id.tv_mine_nick, msg.username);
                } else {
                    holder.setText(R.id.tv_mine_nick, msg.nickName);
                }

                // 设置发言时间
                holder.setText(R.id.tv_mine_time, DateFormatter.formatTime(NumberUtils.parseLongSafe(msg.time) * 1000L));

                // 等级
                TextView tvLevel = (TextView) holder.getView(R.id.tv_mine_level);
                // Badge text is gradename between '=' signs, e.g. gradename "X" gives "=X="; the
                // level icon is drawn to the left of the text.
                tvLevel.setText("=" + msg.gradename + "=");
                tvLevel.setCompoundDrawablesWithIntrinsicBounds(DrawableHelper.getLevelDrawable(activity, msg.level), null, null, null);

                // 处理内容
                AutoNewLineLayout lineLayout = (AutoNewLineLayout) holder.getView(R.id.ll_mine_msg);
                // The container is emptied first because recycled holders keep the children of
                // their last message; without this, contents would pile up across binds.
                lineLayout.removeAllViews();

                String content = msg.content;
                // Inflated with a null parent, so layout attributes on the root of text_view_4 are
                // not applied when it is added to lineLayout.
                View view = LayoutInflater.from(mContext).inflate(R.layout.text_view_4, null, false);
                TextView tvContentStr = (TextView) view.findViewById(R.id.tv_content_str);
                tvContentStr.setText(content);
                lineLayout.addView(view);

                // The time text set above treats msg.time as seconds: parseLongSafe turns "1500"
                // into 1500, and multiplying by 1000L gives 1500000 ms for DateFormatter. Its
                // visibility is then decided by comparing with the previous row.
                TextView tvTime = (TextView) holder.getView(R.id.tv_mine_time);
                updateTimeVisibility(holder, tvTime, msg);
            } break;

            case 2:
                // 他人
            {
                OtherChatMsg msg = (OtherChatMsg) item;

                // 处理头像
                holder.setImageResource(R.id.iv_other_avatar,
                        DrawableHelper.getAvatarDrawableId(mContext,
                                msg.avatar));
                // 长按头像，传入昵称
                holder.getView(R.id.iv_other_avatar).setOnLongClickListener(new NameLongClickListener(activity, msg.nickName));


                // 处理发言时间
                holder.setText(R.id.tv_other_time, DateFormatter.formatTime(NumberUtils.parseLongSafe(msg.time) * 1000L));

                // 处理昵称
                if (EmptyChecks.isEmptyString(msg.nickName)) {
                    holder.setText(R.id.tv_other_name, msg.username);
                } else {
                    holder.setText(R.id.tv_other_name, msg.nickName);
                }

                // 等级
                TextView tvLevel = (TextView) holder.getView(R.id.tv_other_level);
                tvLevel.setText("=" + msg.gradename + "=");
                tvLevel.setCompoundDrawablesWithIntrinsicBounds(DrawableHelper.getLevelDrawable(activity, msg.level), null, null, null);

                // 处理内容
                AutoNewLineLayout lineLayout = (AutoNewLineLayout) holder.getView(R.id.ll_other_msg);
                lineLayout.removeAllViews();

                String content = msg.content;
                View view = LayoutInflater.from(mContext).inflate(R.layout.text_view_4, null, false);
                TextView tvContentStr = (TextView) view.findViewById(R.id.tv_content_str);
                // Rows from other users set text_color on the content, while own messages in case
                // 1 keep the color defined in text_view_4.
                tvContentStr.setTextColor(activity.getResources().getColor(R.color.text_color));
                tvContentStr.setText(content);
                lineLayout.addView(view);

                TextView tvTime = (TextView) holder.getView(R.id.tv_other_time);
                updateTimeVisibility(holder, tvTime, msg);
            } break;

            case 3:
                // 自己发的图片
            {
                MineChatGifMsg msg = (MineChatGifMsg) item;

                holder.getView(R.id.iv_mine_avatar).setOnClickListener(new AvatarClickListener(mContext));

                // 设置发言时间
                holder.setText(R.id.tv_mine_time, DateFormatter.formatTime(NumberUtils.parseLongSafe(msg.time) * 1000L));

                // 处理头像
                holder.setImageResource(R.id.iv_mine_avatar, DrawableHelper.getAvatarDrawableId(mContext, msg.avatar));

                // 处理昵称
                if (EmptyChecks.isEmptyString(msg.nickName)) {
                    holder.setText(R.id.tv_mine_nick, msg.username);
                } else {
                    holder.setText(R.id.tv_mine_nick, msg.nickName);
                }

                // 等级
                TextView tvLevel = (TextView) holder.getView(R.id.tv_mine_level);
                tvLevel.setText("=" + msg.gradename + "=");
                tvLevel.setCompoundDrawablesWithIntrinsicBounds(DrawableHelper.getLevelDrawable(activity, msg.level), null, null, null);

                // 处理内容
                AutoNewLineLayout lineLayout = (AutoNewLineLayout) holder.getView(R.id.ll_mine_msg);
                lineLayout.removeAllViews();

                String content = msg.content;
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_image_2, null, false);
                final AutoGifImageView ivShow = (AutoGifImageView) view.findViewById(R.id.iv_show);
                // The ".gif" suffix test is case-sensitive: a URL ending in ".GIF" takes the
                // bitmap branch below and shows a still image.
                if (content.endsWith(".gif")) {
                    // gif 以字节加载后交给 GifDrawable 播放
                    Glide.with(mContext).load(content).asGif().toBytes().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new SimpleTarget<byte[]>(avatarSize, avatarSize) {
                                // Called once Glide delivers the source bytes, which
                                // DiskCacheStrategy.SOURCE keeps on disk. The bytes become a
                                // GifDrawable that animates in ivShow; an IOException only prints
                                // its stack trace and leaves the view without an image.
                                @Override
                                public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> animation) {
                                    try {
                                        GifDrawable gifDrawable = new GifDrawable(bytes);
                                        ivShow.setImageDrawable(gifDrawable);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Load failures are ignored, so ivShow stays as inflated.
                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                }
                            });
                    // Starts whatever GifDrawable ivShow holds at this moment, if any; the
                    // download above may finish after this line, in onResourceReady.
                    GifDrawable gifDrawable = ivShow.getGifDrawable();
                    if (gifDrawable != null) {
                        gifDrawable.start();
                    }
                } else {
                    // Other content is loaded as a bitmap directly into ivShow, using Glide's
                    // default caching.
                    Glide.with(mContext).load(content).asBitmap().into(ivShow);
                }
                // Makes the bubble transparent so only the image shows.
                lineLayout.setBackgroundColor(mContext.getResources().getColor(com.hyphenate.helpdesk.R.color.transparent));
                lineLayout.addView(view);

                TextView tvTime = (TextView) holder.getView(R.id.tv_mine_time);
                updateTimeVisibility(holder, tvTime, msg);
            } break;

            case 4:
                // 他人发的图片
            {
                OtherChatGifMsg msg = (OtherChatGifMsg) item;

                // 处理头像
                holder.setImageResource(R.id.iv_other_avatar,
                        DrawableHelper.getAvatarDrawableId(mContext,
                                msg.avatar));
                // 长按头像，传入昵称
                holder.getView(R.id.iv_other_avatar).setOnLongClickListener(new NameLongClickListener(activity, msg.nickName));

                // 处理发言时间
                holder.setText(R.id.tv_other_time, DateFormatter.formatTime(NumberUtils.parseLongSafe(msg.time) * 1000L));

                // 处理昵称
                if (EmptyChecks.isEmptyString(msg.nickName)) {
                    holder.setText(R.id.tv_other_name, msg.username);
                } else {
                    holder.setText(R.id.tv_other_name, msg.nickName);
                }

                // 等级
                TextView tvLevel = (TextView) holder.getView(R.id.tv_other_level);
                tvLevel.setText("=" + msg.gradename + "=");
                tvLevel.setCompoundDrawablesWithIntrinsicBounds(DrawableHelper.getLevelDrawable(activity, msg.level), null, null, null);

                // 处理内容
                AutoNewLineLayout lineLayout = (AutoNewLineLayout) holder.getView(R.id.ll_other_msg);
                lineLayout.removeAllViews();

                String content = msg.content;
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_image_2, null, false);
                final AutoGifImageView ivShow = (AutoGifImageView) view.findViewById(R.id.iv_show);
                if (content.endsWith(".gif")) {
                    // gif 以字节加载后交给 GifDrawable 播放
                    Glide.with(mContext).load(content).asGif().toBytes().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new SimpleTarget<byte[]>(avatarSize, avatarSize) {
                                @Override
                                public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> animation) {
                                    try {
                                        GifDrawable gifDrawable = new GifDrawable(bytes);
                                        ivShow.setImageDrawable(gifDrawable);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                }
                            });
                    GifDrawable gifDrawable = ivShow.getGifDrawable();
                    if (gifDrawable != null) {
                        gifDrawable.start();
                    }
                } else {
                    Glide.with(mContext).load(content).asBitmap().into(ivShow);
                }
                lineLayout.appendView(view);
                lineLayout.refreshLayout();
                lineLayout.setBackgroundColor(mContext.getResources().getColor(com.hyphenate.helpdesk.R.color.transparent));

                TextView tvTime = (TextView) holder.getView(R.id.tv_other_time);
                updateTimeVisibility(holder, tvTime, msg);
            } break;

            case 5: {
                AdminChatMsg msg = (AdminChatMsg) item;
                // Admin avatars load from the URL in msg.avatar rather than a local drawable id,
                // with R.drawable.admin shown while loading and on error.
                Glide.with(activity).load(msg.avatar).placeholder(
                        R.drawable.admin
                ).error(R.drawable.admin).into((ImageView) holder.getView(R.id.iv_other_avatar));
                holder.getView(R.id.iv_other_avatar).setOnLongClickListener(
                        new NameLongClickListener(activity,
                                msg.nickName));

                // 处理发言时间
                holder.setText(R.id.tv_other_time, DateFormatter.formatTime(
                        NumberUtils.parseLongSafe(msg.time) * 1000L));

                // 处理昵称
                if (EmptyChecks.isEmptyString(msg.nickName)) {
                    holder.setText(R.id.tv_other_name, msg.username);
                } else {
                    holder.setText(R.id.tv_other_name, msg.nickName);
                }
                // Admin-style rows color the name with admin_av and hide the level badge.
                // RecyclerView pools holders by view type, so these changes never reach type 2 or
                // 4 rows that use the same layout.
                holder.setTextColor(R.id.tv_other_name,
                        activity.getResources().getColor(R.color.admin_av));
                holder.getView(R.id.tv_other_level).setVisibility(View.GONE);

                // 处理内容
                AutoNewLineLayout lineLayout = (AutoNewLineLayout) holder.getView(R.id.ll_other_msg);
                lineLayout.removeAllViews();

                String content = msg.content;
                View view = LayoutInflater.from(mContext).inflate(
                        R.layout.text_view_4, null, false);
                TextView tvContentStr = (TextView) view.findViewById(R.id.tv_content_str);
                tvContentStr.setTextColor(activity.getResources().getColor(R.color.text_color));
                tvContentStr.setText(content);
                lineLayout.addView(view);

                TextView tvTime = (TextView) holder.getView(R.id.tv_other_time);
                updateTimeVisibility(holder, tvTime, msg);
            }
            break;

            case 6: {
                // Final so the click listener below can read red_id when the card is tapped.
                final AdminHongBaoMsg hongBao = (AdminHongBaoMsg) item;
                Glide.with(activity).load(hongBao.avatar).placeholder(
                        R.drawable.admin
                ).error(R.drawable.admin).into((ImageView) holder.getView(R.id.iv_other_avatar));
                holder.getView(R.id.iv_other_avatar).setOnLongClickListener(new NameLongClickListener(activity, hongBao.nickName));

                // 处理发言时间
                holder.setText(R.id.tv_other_time, DateFormatter.formatTime(NumberUtils.parseLongSafe(hongBao.time) * 1000L));

                // 处理昵称
                if (EmptyChecks.isEmptyString(hongBao.nickName)) {
                    holder.setText(R.id.tv_other_name, hongBao.username);
                } else {
                    holder.setText(R.id.tv_other_name, hongBao.nickName);
                }
                holder.setTextColor(R.id.tv_other_name, activity.getResources().getColor(R.color.admin_av));
                holder.getView(R.id.tv_other_level).setVisibility(View.GONE);

                // 处理内容
                AutoNewLineLayout lineLayout = (AutoNewLineLayout) holder.getView(R.id.ll_other_msg);
                // Removes the bubble background so the red-packet card shows without it.
                lineLayout.setBackgroundResource(0);
                lineLayout.removeAllViews();

                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_hongbao, null, false);
                final LinearLayout hongbaoLayout = (LinearLayout) view.findViewById(R.id.ll_hongbao);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                final TextView tvStatus = (TextView) view.findViewById(R.id.tv_status);

                tvTitle.setText(hongBao.title);
                // hbStatus selects the card state: "1" is claimable, fully opaque and clickable;
                // "2" shows the claimed text at 0.7 alpha; any other value shows the all-taken
                // text at 0.7 alpha. Claimable rows set a listener and the others clear it, so a
                // recycled view never keeps an old handler.
                if (hongBao.hbStatus.equals("1")) {
                    tvStatus.setText("查看红包");
                    hongbaoLayout.setAlpha(1f);
                    hongbaoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // holder.getLayoutPosition() is read at tap time, not at bind time, so
                            // grabRedBag gets the row's position as it stands when tapped.
                            grabRedBag(tvStatus, hongbaoLayout,hongBao.red_id,holder.getLayoutPosition());
                        }
                    });
                } else if (hongBao.hbStatus.equals("2")) {
                    tvStatus.setText("已领取");
                    hongbaoLayout.setAlpha(0.7f);
                    hongbaoLayout.setOnClickListener(null);
                } else {
                    tvStatus.setText("红包已被领完");
                    hongbaoLayout.setAlpha(0.7f);
                    hongbaoLayout.setOnClickListener(null);
                }

                lineLayout.addView(view);

                TextView tvTime = (TextView) holder.getView(R.id.tv_other_time);
                updateTimeVisibility(holder, tvTime, hongBao);
            }
            break;

            case 7:
                // 领取红包
            {
                GainHongBaoMsg msg = (GainHongBaoMsg) item;
                // 昵称领取了￥x
                String str1 = msg.nickName + "领取了";
                String str2 = "￥" + msg.bonus_money;
                SpannableStringBuilder builder = new SpannableStringBuilder(
                        str1 + str2);
                // red 红色部分
                ForegroundColorSpan redSpan = new ForegroundColorSpan(
                        Color.parseColor("#e6250a"));

                // Only the amount part is colored: for nickName "Tom" and bonus_money 5, str1
                // "Tom领取了" has length 6 and the whole text has length 8, so indices 6 to 8, the
                // "￥5", get the span. EXCLUSIVE_INCLUSIVE lets text appended at the end inherit
                // the color.
                builder.setSpan(redSpan, str1.length(),
                        (str1 + str2).length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                holder.setText(R.id.tv_money, builder);
            }
            break;
            case 8: {
                // 有人来了
                ComeInMsg msg = (ComeInMsg) item;
                String dasheng = "欢迎大神" + msg.nickName + "进入聊天室";
                SpannableStringBuilder builder = new SpannableStringBuilder(
                        dasheng);
                // yellow
                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(
                        Color.parseColor("#ffca3a"));
                // The span starts after the 4-character prefix and ends after the name: for
                // nickName "Tom" it covers indices 4 to 7, leaving the trailing text uncolored.
                builder.setSpan(yellowSpan, "欢迎大神".length(),
                        ("欢迎大神" + msg.nickName).length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.setText(R.id.tv_dasheng, builder);
            }
            break;
            case 9: {
                // Rendered like admin text rows in case 5: avatar from a URL, admin_av name color,
                // hidden level badge and plain text content.
                GamePlanMsg msg = (GamePlanMsg) item;
                Glide.with(activity).load(msg.avatar).placeholder(
                        R.drawable.admin
                ).error(R.drawable.admin).into((ImageView) holder.getView(R.id.iv_other_avatar));
                holder.getView(R.id.iv_other_avatar).setOnLongClickListener(new NameLongClickListener(activity, msg.nickName));

                // 处理发言时间
                holder.setText(R.id.tv_other_time, DateFormatter.formatTime(NumberUtils.parseLongSafe(msg.time) * 1000L));

                // 处理昵称
                if (EmptyChecks.isEmptyString(msg.nickName)) {
                    holder.setText(R.id.tv_other_name, msg.username);
                } else {
                    holder.setText(R.id.tv_other_name, msg.nickName);
                }
                holder.setTextColor(R.id.tv_other_name, activity.getResources().getColor(R.color.admin_av));
                holder.getView(R.id.tv_other_level).setVisibility(View.GONE);

                // 处理内容
                AutoNewLineLayout lineLayout = (AutoNewLineLayout) holder.getView(R.id.ll_other_msg);
                lineLayout.removeAllViews();

                String content = msg.content;
                View view = LayoutInflater.from(mContext).inflate(R.layout.text_view_4, null, false);
                TextView tvContentStr = (TextView) view.findViewById(R.id.tv_content_str);
                tvContentStr.setTextColor(activity.getResources().getColor(R.color.text_color));
                tvContentStr.setText(content);
                lineLayout.addView(view);

                TextView tvTime = (TextView) holder.getView(R.id.tv_other_time);
                updateTimeVisibility(holder, tvTime, msg);
            }
            break;
        }
    }


    /**
     * Claims the red packet redId for the row at position. When the user is logged in, RedBeanTask
     * fetches the result and the listener handles it; otherwise UserLoginActivity opens and the
     * row is left unchanged. The card is redrawn from hbStatus after the data set changes.
     */
    public void grabRedBag(final TextView statusView, final LinearLayout layout, String redId, final int position) {
        // 去领取红包
        UserSession instance = UserSession.getInstance(mContext);
        if (instance.isLoggedIn()) {
            RedBeanTask redBeanTask = new RedBeanTask(activity, redId, new RedBeanTask.RedBeanListener() {
                @Override
                public void onRedBeanLoaded(RedBean redBean) {
                    showRedBagDialog(redBean);
                    // The dialog is shown for every result. Codes "10000" and "310001" then set
                    // hbStatus to "2", "10004" sets it to "3", and any other code leaves the row
                    // as it was.
                    if (redBean.ABcode.equals("10000") || redBean.ABcode.equals("310001")) {
                        // Writes through getData() by index, so position must still name the same
                        // message when the callback arrives; notifyDataSetChanged then rebinds
                        // every row, and case 6 redraws the card from the new status.
                        getData().get(position).hbStatus = "2";
                        notifyDataSetChanged();
                    } else if (redBean.ABcode.equals("10004")) {
                        getData().get(position).hbStatus = "3";
                        notifyDataSetChanged();
                    }
                }
            });
            // An empty Void array is passed, so the task's inputs come only from its constructor
            // arguments.
            redBeanTask.execute(new Void[0]);
        } else {
            mContext.startActivity(new Intent(mContext, UserLoginActivity.class));
        }
    }

    public void showRedBagDialog(RedBean redBean) {
        // Type 2 is set on the bean before RedPackDialog is built from it, on every call from
        // grabRedBag.
        redBean.setType(2);
        final RedPackDialog dialog = new RedPackDialog(activity, redBean);
        dialog.show();
    }


    /**
     * Opens SelectAvatarActivity for result with request code 4, so its result reaches
     * RoomChatActivity under that code; with any other context the tap does nothing.
     */
    public class AvatarClickListener implements View.OnClickListener {
        private Context context;

        public AvatarClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            if (context instanceof RoomChatActivity) {
                Intent intent = new Intent(context, SelectAvatarActivity.class);
                ((RoomChatActivity) context).startActivityForResult(intent, 4);
            }
        }
    }

    /**
     * Hands the nickName captured at bind time to RoomChatActivity.insertAtName; the value is
     * passed unchanged, even when empty or null, and nothing happens in any other context.
     */
    public class NameLongClickListener implements View.OnLongClickListener {
        private Context context;
        private String nickName;

        public NameLongClickListener(Context context, String nickName) {
            this.context = context;
            this.nickName = nickName;
        }

        @Override
        public boolean onLongClick(View v) {
            if (context instanceof RoomChatActivity) {
                ((RoomChatActivity) context).insertAtName(nickName);
            }
            // Returning false leaves the long press unconsumed, so the view's other handling of
            // the gesture still runs.
            return false;
        }
    }
}
