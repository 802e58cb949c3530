/*
 * Shows a chat-style list of play-room messages in a RecyclerView. Each message's integer type,
 * from 0 to 8, picks a layout and holder class in onCreateViewHolder, and onBindViewHolder casts
 * the message and holder to matching classes and passes them to a per-type bind helper. The
 * adapter keeps the list it is given, and addMessage appends to that list and notifies the view of
 * the insert. A timestamp is shown only when it differs from the nearest earlier non-empty
 * time-date, found by walking back through the list. Tapping a bet message sends copies of its
 * bets to the listener set by setFollowListener, and the mine-side helpers attach an avatar click
 * that opens the avatar picker.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.bbb.activity.SelectAvatarActivity;
import fall.out.bbb.adapter.chat.MineBetsHolder;
import fall.out.bbb.adapter.chat.MineEmojiAltHolder;
import fall.out.bbb.adapter.chat.MineEmojiHolder;
import fall.out.bbb.adapter.chat.MineErrorHolder;
import fall.out.bbb.adapter.chat.OtherBetsHolder;
import fall.out.bbb.adapter.chat.OtherEmojiAltHolder;
import fall.out.bbb.adapter.chat.OtherEmojiHolder;
import fall.out.bbb.adapter.chat.SystemContentHolder;
import fall.out.bbb.adapter.chat.SystemMessageHolder;
import fall.out.bbb.callback.GenTouListener;
import fall.out.app.dialog.DateFormatter;
import fall.out.bbb.entity.PlayMsg;
import fall.out.bbb.entity.PlayMsgLimit;
import fall.out.bbb.entity.PlayMsgMine;
import fall.out.bbb.entity.PlayMsgMineErr;
import fall.out.bbb.entity.PlayMsgMineFreeEmoji;
import fall.out.bbb.entity.PlayMsgMineFreeEmojiGif;
import fall.out.bbb.entity.PlayMsgOther;
import fall.out.bbb.entity.PlayMsgOtherFreeEmoji;
import fall.out.bbb.entity.PlayMsgOtherFreeEmojiGif;
import fall.out.bbb.entity.PlayMsgSystem;
import fall.out.bbb.entity.ws.GenTouMsg;
import fall.out.bbb.third.guide.ScreenUtils;
import fall.out.app.util.DensityUtil2;
import fall.out.app.util.DialogUtil;
import fall.out.app.util.DrawableHelper;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.widget.AutoGifImageView;

import pl.droidsonroids.gif.GifDrawable;

import java.io.IOException;
import java.util.ArrayList;

public class PlayMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Holds the caller's list by reference, so addMessage grows the caller's list as well. Item
   * positions are indexes into this list.
   */
  private ArrayList<PlayMsg> messages;
  private Context context;
  private LayoutInflater inflater;
  /**
   * The pixel size of 80 dp on this device. The gif loads use it as the width and height of their
   * byte targets.
   */
  private int avatarSize;
  /**
   * Called directly from the bet click handlers with no null check, so it must be set through
   * setFollowListener before any bet message can be tapped.
   */
  GenTouListener followListener;

  public PlayMsgAdapter(ArrayList<PlayMsg> messages, Context context) {
    this.messages = messages;
    this.context = context;
    this.avatarSize = ScreenUtils.dp2px(context, 80);
    inflater = LayoutInflater.from(this.context);
  }

  /**
   * Hides the time label when this message's time-date is empty or equals the nearest earlier
   * non-empty one, and shows it otherwise. Example: time-dates "a", "", "a" at positions 0 to 2.
   * At position 2, getTimeDateAt walks back past the empty entry to "a", so the label is GONE. At
   * position 0 the visibility is not touched and keeps whatever the layout or the recycled holder
   * last had.
   */
  private void updateTimeVisibility(int position, PlayMsg playMsg, TextView timeText) {
    if (position > 0) {
      if (getTimeDateAt(position).equals(playMsg.getTimeDate()) || TextUtils.isEmpty(playMsg.getTimeDate())) {
        timeText.setVisibility(View.GONE);
      } else {
        timeText.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Returns the time-date of the closest earlier message that has a non-empty one. It recurses
   * back over empty entries and returns "" at position 0 or when every earlier entry is empty. The
   * recursion depth equals the length of the run of empty entries just before the position.
   */
  private String getTimeDateAt(int position) {
    String result = "";
    if (position > 0) {
      result = TextUtils.isEmpty(messages.get(position - 1).getTimeDate()) ? getTimeDateAt(position - 1)
          : messages.get(position - 1).getTimeDate();
    }
    return result;
  }

  /**
   * Fills an own free-emoji bubble. Each content item becomes a local emoji drawable, a remote
   * image, or a text view, added in order to one horizontal layout on the mine bubble background.
   */
  private void bindMineEmoji(MineEmojiHolder holder, PlayMsgMineFreeEmoji msgMineFreeEmoji, int pos) {
    // The avatar is a local drawable whose id DrawableHelper resolves from the message's avatar
    // field, decoded to a bitmap on each bind.
    holder.avatarImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), DrawableHelper.getAvatarDrawableId(context, msgMineFreeEmoji.avatar)));
    holder.avatarImage.setOnClickListener(new AvatarClickListener(context));
    holder.nameText.setText(msgMineFreeEmoji.getNickName());
    ArrayList<String> content = msgMineFreeEmoji.getContentList();
    // Holders are recycled, so the child views from the previous message must be removed before
    // new ones are added. Without this, items from earlier messages would pile up in the bubble.
    holder.emojiLayout.removeAllViews();

    // The time string is parsed to a long and multiplied by 1000, so it is read as seconds. For
    // example, 1500 seconds becomes 1500000 ms before DateFormatter formats it.
    holder.timeText.setText(DateFormatter.format(NumberUtils.parseLongSafe(msgMineFreeEmoji.getTime()) * 1000));
    updateTimeVisibility(pos, msgMineFreeEmoji, holder.timeText);
    holder.emojiLayout.setBackground(context.getResources().getDrawable(R.drawable.msg_me));
    // "em" items are local emoji drawables, "http" items remote images, anything else plain text
    for (int i = 0; i < content.size(); i++) {
      if (content.get(i).startsWith("em")) {
        ImageView imageView = new ImageView(context);
        // Emoji images are fixed at 22 by 26 dp and centred in the row, so local and remote emoji
        // line up with each other.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil2.dpToPx(context, 22), DensityUtil2.dpToPx(context, 26));
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        // Looks up the drawable by the item text used as a resource name. A result of 0 means no
        // such drawable exists; the view then stays empty but is still added, so it keeps its slot
        // in the row.
        int resId = context.getResources().getIdentifier(content.get(i), "drawable", context.getPackageName());
        if (resId != 0) {
          imageView.setImageResource(resId);
        }
        holder.emojiLayout.addView(imageView);
      } else if (content.get(i).startsWith("http")) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil2.dpToPx(context, 22), DensityUtil2.dpToPx(context, 26));
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        Glide.with(context).load(content.get(i)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        holder.emojiLayout.addView(imageView);
      } else {
        // Inflating with a null parent drops the root layout params from the XML, so addView gives
        // the text view the layout's default params.
        View viewText = LayoutInflater.from(context).inflate(R.layout.text_view_2, null, false);
        TextView contentText = viewText.findViewById(R.id.tv_content_str);
        contentText.setText((content.get(i)));
        holder.emojiLayout.addView(viewText);
      }
    }
    // onceText is hidden only on the last item. INVISIBLE keeps its space in the layout. Example:
    // with 5 messages, position 4 hides it and positions 0 to 3 show it.
    if (getItemCount() - 1 == pos) {
      holder.onceText.setVisibility(View.INVISIBLE);
    } else {
      holder.onceText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Fills an own bubble that holds one image, shown as an animated gif or as a still bitmap. Any
   * content list whose size is not 1 leaves the inflated image view empty, but the view is still
   * added.
   */
  private void bindMineEmojiGif(MineEmojiAltHolder holder, PlayMsgMineFreeEmojiGif msgMineFreeEmoji, int pos) {
    holder.avatarImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), DrawableHelper.getAvatarDrawableId(context, msgMineFreeEmoji.avatar)));
    holder.avatarImage.setOnClickListener(new AvatarClickListener(context));
    holder.nameText.setText(msgMineFreeEmoji.getNickName());
    holder.timeText.setText(DateFormatter.format(NumberUtils.parseLongSafe(msgMineFreeEmoji.getTime()) * 1000));
    updateTimeVisibility(pos, msgMineFreeEmoji, holder.timeText);
    ArrayList<String> content = msgMineFreeEmoji.getContentList();
    holder.emojiLayout.removeAllViews();
    View viewText = LayoutInflater.from(context).inflate(R.layout.layout_image_2, null, false);
    AutoGifImageView imageView = viewText.findViewById(R.id.iv_show);
    // A single URL ending in ".gif" is fetched as raw bytes and wrapped in a GifDrawable, so
    // AutoGifImageView can play it. Errors are printed, and load failures leave the view blank.
    if (content.size() == 1 && content.get(0).endsWith(".gif")) {
      Glide.with(context).load(content.get(0)).asGif().toBytes().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<byte[]>(avatarSize, avatarSize) {
        @Override
        public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> transition) {
          try {
            GifDrawable gifFromFile = new GifDrawable(bytes);
            imageView.setImageDrawable(gifFromFile);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
        }
      });
      // Runs right after the load is queued, not inside onResourceReady. It starts a gif only if
      // the view already holds a GifDrawable at this moment.
      GifDrawable gifDrawable = imageView.getGifDrawable();
      if (gifDrawable != null) {
        gifDrawable.start();
      }
    } else if (content.size() == 1) {
      // Any other single item is loaded as a still bitmap, with the source data cached on disk.
      Glide.with(context).load(content.get(0)).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }
    holder.emojiLayout.addView(viewText);
    // The image bubble uses a transparent background, unlike the drawable bubbles of the text
    // emoji messages.
    holder.emojiLayout.setBackgroundColor(context.getResources().getColor(com.hyphenate.helpdesk.R.color.transparent));
    if (getItemCount() - 1 == pos) {
      holder.onceText.setVisibility(View.INVISIBLE);
    } else {
      holder.onceText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The same as bindMineEmoji, except there is no avatar click, the bubble background is white,
   * the text colour is set explicitly, and remote images cache only their source on disk.
   */
  private void bindOtherEmoji(OtherEmojiHolder holder, PlayMsgOtherFreeEmoji msgOtherFreeEmoji, int pos) {
    holder.avatarImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), DrawableHelper.getAvatarDrawableId(context, msgOtherFreeEmoji.avatar)));
    holder.nameText.setText(msgOtherFreeEmoji.getNickName());
    holder.timeText.setText(DateFormatter.format(NumberUtils.parseLongSafe(msgOtherFreeEmoji.getTime()) * 1000));
    updateTimeVisibility(pos, msgOtherFreeEmoji, holder.timeText);
    holder.emojiLayout.removeAllViews();
    ArrayList<String> content = msgOtherFreeEmoji.getContentList();
    holder.emojiLayout.setBackground(context.getResources().getDrawable(R.drawable.other_msg_white));
    for (int i = 0; i < content.size(); i++) {
      if (content.get(i).startsWith("em")) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil2.dpToPx(context, 22), DensityUtil2.dpToPx(context, 26));
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        int resId = context.getResources().getIdentifier(content.get(i), "drawable", context.getPackageName());
        if (resId != 0) {
          imageView.setImageResource(resId);
        }
        holder.emojiLayout.addView(imageView);
      } else if (content.get(i).startsWith("http")) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil2.dpToPx(context, 22), DensityUtil2.dpToPx(context, 26));
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        Glide.with(context).load(content.get(i)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        holder.emojiLayout.addView(imageView);
      } else {
        View viewText = LayoutInflater.from(context).inflate(R.layout.text_view_2, null, false);
        TextView contentText = viewText.findViewById(R.id.tv_content_str);
        contentText.setText((content.get(i)));
        contentText.setTextColor(context.getResources().getColor(R.color.text_color));
        holder.emojiLayout.addView(viewText);
      }
    }
    if (getItemCount() - 1 == pos) {
      holder.onceText.setVisibility(View.INVISIBLE);
    } else {
      holder.onceText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The same as bindMineEmojiGif, except there is no avatar click, and the still-bitmap branch
   * uses Glide's default disk caching.
   */
  private void bindOtherEmojiGif(OtherEmojiAltHolder holder, PlayMsgOtherFreeEmojiGif msgOtherFreeEmoji, int pos) {
    holder.avatarImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), DrawableHelper.getAvatarDrawableId(context, msgOtherFreeEmoji.avatar)));
    holder.nameText.setText(msgOtherFreeEmoji.getNickName());
    holder.timeText.setText(msgOtherFreeEmoji.getTime());
    holder.timeText.setText(DateFormatter.format(NumberUtils.parseLongSafe(msgOtherFreeEmoji.getTime()) * 1000));
    updateTimeVisibility(pos, msgOtherFreeEmoji, holder.timeText);
    holder.emojiLayout.removeAllViews();
    ArrayList<String> content = msgOtherFreeEmoji.getContentList();
    View viewText = LayoutInflater.from(context).inflate(R.layout.layout_image_2, null, false);
    AutoGifImageView imageView = viewText.findViewById(R.id.iv_show);
    if (content.size() == 1 && content.get(0).endsWith(".gif")) {
      Glide.with(context).load(content.get(0)).asGif().toBytes().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<byte[]>(avatarSize, avatarSize) {
        @Override
        public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> transition) {
          try {
            GifDrawable gifFromFile = new GifDrawable(bytes);
            imageView.setImageDrawable(gifFromFile);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
        }
      });
      GifDrawable gifDrawable = imageView.getGifDrawable();
      if (gifDrawable != null) {
        gifDrawable.start();
      }
    } else if (content.size() == 1) {
      Glide.with(context).load(content.get(0)).asBitmap().into(imageView);
    }
    holder.emojiLayout.addView(viewText);
    holder.emojiLayout.setBackgroundColor(context.getResources().getColor(com.hyphenate.helpdesk.R.color.transparent));
    if (getItemCount() - 1 == pos) {
      holder.onceText.setVisibility(View.INVISIBLE);
    } else {
      holder.onceText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Fills an own bet message: one row per bet, then a summary row. In this holder onceText carries
   * the time label, and the last-item rule toggles rootView instead.
   */
  private void bindMineBet(MineBetsHolder holder, PlayMsgMine itemData, int pos) {
    holder.onceText.setText(DateFormatter.format(NumberUtils.parseLongSafe(itemData.time) * 1000));
    updateTimeVisibility(pos, itemData, holder.onceText);
    holder.avatarImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), DrawableHelper.getAvatarDrawableId(context, itemData.avatar)));
    holder.avatarImage.setOnClickListener(new AvatarClickListener(context));
    holder.nameText.setText(itemData.nickName);
    // Shows the round number with a fixed suffix character appended.
    holder.qishuText.setText(itemData.qiShu + "期");
    holder.betsLayout.removeAllViews();
    System.currentTimeMillis();
    for (final PlayMsgMine.Bet bet : itemData.bets) {
      // Inflating with the parent and attachToRoot false keeps the row's XML layout params while
      // leaving addView to attach it.
      View orderView = inflater.inflate(R.layout.item_playmsg_zd, holder.betsLayout, false);
      ((TextView) orderView.findViewById(R.id.tv_bet_type)).setText(bet.betName);
      ((TextView) orderView.findViewById(R.id.tv_bet_odds)).setText(bet.betOdds);
      holder.betsLayout.addView(orderView);
    }
    View detail = inflater.inflate(R.layout.item_playmsg_bet_detail, holder.betsLayout, false);
    ((TextView) detail.findViewById(R.id.tv_bet_all_money_detail)).setText(DialogUtil.buildBetDetail(itemData.bets.size(), itemData.moneyAll));
    holder.betsLayout.addView(detail);

    // Tapping the data area sends fresh GenTouMsg copies of every bet to followListener. The
    // message's own bet objects are never passed out.
    holder.dataLayout.setOnClickListener(new View.OnClickListener() {
      // Hands copies of this message's bets to the follow listener
      @Override
      public void onClick(View view) {
        ArrayList<GenTouMsg> genTouMsgs = new ArrayList<>();
        for (PlayMsgMine.Bet bet : itemData.bets) {
          GenTouMsg genTouMsg = new GenTouMsg();
          genTouMsg.type = bet.type;
          genTouMsg.odds = bet.odds;
          // odds_1314 is sent as empty when it equals odds, and kept otherwise. For example,
          // "1.98" and "1.98" give "", while "1.98" and "2.1" keep "2.1". This reads bet.odds_1314
          // directly, so it must not be null.
          genTouMsg.odds_1314 = bet.odds_1314.equals(genTouMsg.odds) ? "" : bet.odds_1314;
          // Money is turned into its string form by concatenating it with "".
          genTouMsg.money = bet.money + "";
          genTouMsg.num = bet.num;
          genTouMsg.qiShu = bet.qiShu;
          genTouMsgs.add(genTouMsg);
        }
        followListener.onGenTouMessages(genTouMsgs);
      }
    });

    // On the last item the whole rootView is made INVISIBLE, keeping its space. On every other
    // position it is made VISIBLE.
    if (getItemCount() - 1 == pos) {
      holder.rootView.setVisibility(View.INVISIBLE);
    } else {
      holder.rootView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The mirror of bindMineBet for other users' bets: it has no avatar click, the tap listener sits
   * on msgRootView, and the last-item rule toggles onceText.
   */
  private void bindOtherBet(OtherBetsHolder holder, PlayMsgOther other, int pos) {
    holder.timeText.setText(DateFormatter.format(NumberUtils.parseLongSafe(other.getTime()) * 1000));
    updateTimeVisibility(pos, other, holder.timeText);
    holder.nameText.setText(other.nickName);
    holder.avatarImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), DrawableHelper.getAvatarDrawableId(context, other.avatar)));
    holder.qishuText.setText(other.qiShu + "期");
    holder.betsLayout.removeAllViews();
    System.currentTimeMillis();
    for (final PlayMsgOther.Bet bet : other.bets) {
      View orderView = inflater.inflate(R.layout.item_playmsg_zd, holder.betsLayout, false);
      ((TextView) orderView.findViewById(R.id.tv_bet_type)).setText(bet.betName);
      ((TextView) orderView.findViewById(R.id.tv_bet_odds)).setText(bet.betOdds);
      holder.betsLayout.addView(orderView);
    }
    View detail = inflater.inflate(R.layout.item_playmsg_bet_detail, holder.betsLayout, false);
    ((TextView) detail.findViewById(R.id.tv_bet_all_money_detail)).setText(DialogUtil.buildBetDetail(other.bets.size(), other.moneyAll));
    holder.betsLayout.addView(detail);

    holder.msgRootView.setOnClickListener(new View.OnClickListener() {
      // Hands copies of this message's bets to the follow listener
      @Override
      public void onClick(View view) {
        ArrayList<GenTouMsg> genTouMsgs = new ArrayList<>();
        for (PlayMsgOther.Bet bet : other.bets) {
          GenTouMsg genTouMsg = new GenTouMsg();
          genTouMsg.type = bet.type;
          genTouMsg.odds = bet.odds;
          genTouMsg.odds_1314 = bet.odds_1314.equals(genTouMsg.odds) ? "" : bet.odds_1314;
          genTouMsg.money = bet.money + "";
          genTouMsg.num = bet.num;
          genTouMsg.qiShu = bet.qiShu;
          genTouMsgs.add(genTouMsg);
        }
        followListener.onGenTouMessages(genTouMsgs);
      }
    });

    if (getItemCount() - 1 == pos) {
      holder.onceText.setVisibility(View.INVISIBLE);
    } else {
      holder.onceText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Creates the list lazily if it is null, then appends. After the add, getItemCount() - 1 is the
   * new index; for example, going from 3 to 4 messages notifies an insert at 3. Only the inserted
   * position is notified.
   */
  public void addMessage(PlayMsg pMsg) {
    if (messages == null) {
      messages = new ArrayList<>();
    }
    messages.add(pMsg);
    notifyItemInserted(getItemCount() - 1);
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The message's own type drives both onCreateViewHolder and onBindViewHolder. Each message
    // class must report the type whose holder the bind step casts to, or the cast throws
    // ClassCastException.
    return messages.get(position).getType();
  }

  public void setFollowListener(GenTouListener genTouListener) {
    this.followListener = genTouListener;
  }

  @Override
  public void onBindViewHolder(
      RecyclerView.ViewHolder holder, int position) {
    // Each case casts the message and holder to the classes that match this type. Types outside 0
    // to 8 bind nothing.
    switch (getItemViewType(position)) {
      case 0: {
        PlayMsgSystem itemData = (PlayMsgSystem) messages.get(position);
        SystemMessageHolder systemHolder = (SystemMessageHolder) holder;

        systemHolder.contentText.setText(itemData.ssbContent);
        systemHolder.titleText.setText(itemData.title);
        systemHolder.titleText.setTextColor(itemData.titleColor);
        // The system time is set only when present. When it is empty, the label keeps its current
        // text, but updateTimeVisibility still applies.
        if (!TextUtils.isEmpty(itemData.time)) {
          systemHolder.timeText.setText(DateFormatter.format(NumberUtils.parseLongSafe(itemData.time) * 1000));
        }
        updateTimeVisibility(position, itemData, systemHolder.timeText);
      }
      break;
      case 1: {
        PlayMsgLimit limits = (PlayMsgLimit) messages.get(position);
        SystemContentHolder systemHolder = (SystemContentHolder) holder;
        systemHolder.contentText.setText(limits.getContent());
        // A limit message shows its top text only when it is the first item in the list.
        if (position == 0) {
          systemHolder.topOnceText.setVisibility(View.VISIBLE);
        } else {
          systemHolder.topOnceText.setVisibility(View.GONE);
        }
      }
      break;
      case 2: {
        PlayMsgMine itemData = (PlayMsgMine) messages.get(position);
        MineBetsHolder mineHolder = (MineBetsHolder) holder;
        bindMineBet(mineHolder, itemData, position);
      }
      break;
      case 3: {
        PlayMsgOther playMsgOther = (PlayMsgOther) messages.get(position);
        OtherBetsHolder otherHolder = (OtherBetsHolder) holder;
        bindOtherBet(otherHolder, playMsgOther, position);
      }
      break;
      case 4: {
        PlayMsgMineErr msgMine = (PlayMsgMineErr) messages.get(position);
        MineErrorHolder mineErrorHolder = (MineErrorHolder) holder;
        mineErrorHolder.errorText.setText(msgMine.getErrMsg());
        mineErrorHolder.timeText.setText(DateFormatter.format(NumberUtils.parseLongSafe(msgMine.time) * 1000));
        updateTimeVisibility(position, msgMine, mineErrorHolder.timeText);
      }
      break;
      case 5: {
        PlayMsgMineFreeEmoji msgMineFreeEmoji = (PlayMsgMineFreeEmoji) messages.get(position);
        MineEmojiHolder emojiHolder = (MineEmojiHolder) holder;
        bindMineEmoji(emojiHolder, msgMineFreeEmoji, position);
      }
      break;
      case 6: {
        PlayMsgOtherFreeEmoji msgOtherFreeEmoji = (PlayMsgOtherFreeEmoji) messages.get(position);
        OtherEmojiHolder emojiHolder = (OtherEmojiHolder) holder;
        bindOtherEmoji(emojiHolder, msgOtherFreeEmoji, position);
      }
      break;

      //This gif image type
      case 7: {
        PlayMsgMineFreeEmojiGif msgMineFreeEmoji = (PlayMsgMineFreeEmojiGif) messages.get(position);
        MineEmojiAltHolder emojiHolder = (MineEmojiAltHolder) holder;
        bindMineEmojiGif(emojiHolder, msgMineFreeEmoji, position);
      }
      break;
      case 8: {
        PlayMsgOtherFreeEmojiGif msgOtherFreeEmoji = (PlayMsgOtherFreeEmojiGif) messages.get(position);
        OtherEmojiAltHolder emojiHolder = (OtherEmojiAltHolder) holder;
        bindOtherEmojiGif(emojiHolder, msgOtherFreeEmoji, position);
      }
      break;
      default:
        break;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Types 5 and 7 inflate the same mine emoji layout, and 6 and 8 the same other emoji layout.
    // Only the holder class differs between each pair.
    switch (viewType) {
      case 0: {
        View view = LayoutInflater.from(context).inflate(R.layout.item_play_room_tip, parent, false);
        return new SystemMessageHolder(view);
      }
      case 1: {
        View view = LayoutInflater.from(context).inflate(R.layout.item_playmsg_xian_e, parent, false);
        return new SystemContentHolder(view);
      }
      case 2: {
        View view = LayoutInflater.from(context).inflate(R.layout.item_play_room_zd_mine, parent, false);
        return new MineBetsHolder(view);
      }
      case 3: {
        View view = LayoutInflater.from(context).inflate(R.layout.item_play_room_zd_other, parent, false);
        return new OtherBetsHolder(view);
      }
      case 4: {
        View view = LayoutInflater.from(context).inflate(R.layout.item_play_msg_mine_err, parent, false);
        return new MineErrorHolder(view);
      }
      case 5: {
        View view = LayoutInflater.from(context).inflate(R.layout.item_play_msg_mine_emoji, parent, false);
        return new MineEmojiHolder(view);
      }
      case 6: {
        View view = LayoutInflater.from(context).inflate(R.layout.item_play_msg_other_emoji, parent, false);
        return new OtherEmojiHolder(view);
      }
      case 7: {
        View view = LayoutInflater.from(context).inflate(R.layout.item_play_msg_mine_emoji, parent, false);
        return new MineEmojiAltHolder(view);
      }
      case 8: {
        View view = LayoutInflater.from(context).inflate(R.layout.item_play_msg_other_emoji, parent, false);
        return new OtherEmojiAltHolder(view);
      }
      default: {
        return null;
      }
    }
  }

  // Opens the avatar picker when the list is shown in the game room screen
  public class AvatarClickListener implements View.OnClickListener {

    /**
     * The context given at bind time. It is checked on each click to decide whether the picker can
     * be opened.
     */
    private Context context;

    public AvatarClickListener(Context context) {
      this.context = context;
    }

    @Override
    public void onClick(View v) {
      // Opens SelectAvatarActivity only when the context is GameRoomPlayActivity. The result comes
      // back to that activity under request code 4. With any other context the click does nothing.
      if (context instanceof GameRoomPlayActivity) {
        Intent intent = new Intent(context, SelectAvatarActivity.class);
        ((GameRoomPlayActivity) context).startActivityForResult(intent, 4);
      }
    }
  }
}
