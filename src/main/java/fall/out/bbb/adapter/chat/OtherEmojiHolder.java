/*
 * Caches the views of one chat row whose emoji go into an AutoNewLineLayout, found once by id when
 * the holder is created. Its fields and ids match OtherEmojiAltHolder exactly.
 */
package fall.out.bbb.adapter.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.widget.AutoNewLineLayout;

public class OtherEmojiHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public AutoNewLineLayout emojiLayout;
    public TextView onceText;
    public ImageView avatarImage;
    public TextView timeText;

    public OtherEmojiHolder(View itemView) {
        super(itemView);

        nameText = (TextView) itemView.findViewById(R.id.tv_other_name);
        emojiLayout = (AutoNewLineLayout) itemView.findViewById(R.id.ll_other_msg_emoji);
        onceText = (TextView) itemView.findViewById(R.id.after_once_tv);
        avatarImage = (ImageView) itemView.findViewById(R.id.iv_other_avatar);
        // Uses the same time id as the Mine holders, so the layout must contain it.
        timeText = (TextView) itemView.findViewById(R.id.tv_mine_time);

    }
}
