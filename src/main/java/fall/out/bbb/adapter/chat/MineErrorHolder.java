/*
 * Caches the three text views of an error chat row, found once by id in the constructor. An id
 * missing from the layout leaves that field null instead of throwing.
 */
package fall.out.bbb.adapter.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

public class MineErrorHolder extends RecyclerView.ViewHolder {

    public TextView errorText;
    public TextView onceText;
    public TextView timeText;

    public MineErrorHolder(View itemView) {
        super(itemView);

        errorText = (TextView) itemView.findViewById(R.id.msg_mine_err);
        onceText = (TextView) itemView.findViewById(R.id.after_once_tv);
        timeText = (TextView) itemView.findViewById(R.id.tv_mine_time);

    }
}
