/*
 * Caches a content text view and a top onceText view for one system-content row, each looked up
 * once by id in the constructor.
 */
package fall.out.bbb.adapter.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

public class SystemContentHolder extends RecyclerView.ViewHolder {

    public TextView contentText;
    public TextView topOnceText;

    public SystemContentHolder(View itemView) {
        super(itemView);

        contentText = (TextView) itemView.findViewById(R.id.tv_system_content_xian_e);
        topOnceText = (TextView) itemView.findViewById(R.id.top_once_tv);

    }
}
