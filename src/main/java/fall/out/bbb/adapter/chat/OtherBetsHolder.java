/*
 * Caches the views of one bets chat row that uses the tv_other and ll_other ids, so a RecyclerView
 * adapter can bind them without new lookups. The constructor finds each view once by resource id.
 * A mismatched view class at any id makes its cast fail.
 */
package fall.out.bbb.adapter.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

public class OtherBetsHolder extends RecyclerView.ViewHolder {

    public TextView timeText;
    public TextView avatarText;
    public TextView nameText;
    public TextView qishuText;
    /**
     * Typed as a plain View, so callers must cast it before setting text on it.
     */
    public View onceText;
    public View msgRootView;
    public ImageView avatarImage;
    public LinearLayout betsLayout;

    public OtherBetsHolder(View itemView) {
        super(itemView);
        timeText = (TextView) itemView.findViewById(R.id.tv_other_time);
        avatarText = (TextView) itemView.findViewById(R.id.tv_other_avatar);
        nameText = (TextView) itemView.findViewById(R.id.tv_other_name);
        nameText = (TextView) itemView.findViewById(R.id.tv_other_name);
        qishuText = (TextView) itemView.findViewById(R.id.tv_other_qishu);
        qishuText = (TextView) itemView.findViewById(R.id.tv_other_qishu);
        avatarImage = (ImageView) itemView.findViewById(R.id.iv_other_avatar);
        betsLayout = (LinearLayout) itemView.findViewById(R.id.ll_other_bets);
        msgRootView = itemView.findViewById(R.id.other_rl_msg);
        onceText = itemView.findViewById(R.id.after_once_tv);
    }
}
