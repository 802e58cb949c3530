/*
 * Caches the title, content and time text views of one system message row. Each is found once by
 * id in the constructor, so an adapter can set text directly.
 */
package fall.out.bbb.adapter.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

public class SystemMessageHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView contentText;
    public TextView timeText;

    public SystemMessageHolder(View itemView) {
        super(itemView);

        titleText = (TextView) itemView.findViewById(R.id.tv_system_title);
        contentText = (TextView) itemView.findViewById(R.id.tv_system_content);
        timeText = (TextView) itemView.findViewById(R.id.tv_mine_time);
    }
}
