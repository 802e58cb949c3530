/*
 * Caches the name, emoji container, onceText, avatar and time views of one chat row. Each is found
 * once by id when the holder is built, so binding in an adapter needs no further lookups. An id
 * missing from the layout leaves that field null.
 */
package fall.out.bbb.adapter.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.widget.AutoNewLineLayout;

public class MineEmojiHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public AutoNewLineLayout emojiLayout;
    public TextView onceText;
    public ImageView avatarImage;
    public TextView timeText;

    public MineEmojiHolder(View itemView) {
        super(itemView);

        nameText = (TextView) itemView.findViewById(R.id.tv_mine_name);
        emojiLayout = (AutoNewLineLayout) itemView.findViewById(R.id.ll_mine_msg_emoji);
        onceText = (TextView) itemView.findViewById(R.id.after_once_tv);
        avatarImage = (ImageView) itemView.findViewById(R.id.iv_mine_avatar);
        timeText = (TextView) itemView.findViewById(R.id.tv_mine_time);

    }
}
