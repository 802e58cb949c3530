/*
 * Caches the views of one bets chat row so a RecyclerView adapter can fill them without looking
 * them up again. The constructor finds each view once by resource id inside the inflated row. An
 * id that is absent from the layout leaves its field null. A view of another class at a listed id
 * makes the cast throw ClassCastException.
 */
package fall.out.bbb.adapter.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

public class MineBetsHolder extends RecyclerView.ViewHolder {

    public TextView timeText;
    public TextView avatarText;
    public TextView nameText;
    public TextView qishuText;
    public TextView onceText;
    /**
     * Stored uncast as a View, so the row root may be of any view class.
     */
    public View rootView;
    public ImageView avatarImage;
    public LinearLayout betsLayout;
    public RelativeLayout dataLayout;

    public MineBetsHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.rl_mine);
        timeText = (TextView) itemView.findViewById(R.id.tv_mine_time);
        avatarText = (TextView) itemView.findViewById(R.id.tv_mine_avatar);
        nameText = (TextView) itemView.findViewById(R.id.tv_mine_name);
        qishuText = (TextView) itemView.findViewById(R.id.tv_mine_qishu);
        betsLayout = (LinearLayout) itemView.findViewById(R.id.ll_mine_bets);
        onceText = (TextView) itemView.findViewById(R.id.after_once_tv);
        avatarImage = (ImageView) itemView.findViewById(R.id.iv_mine_avatar);
        dataLayout = (RelativeLayout) itemView.findViewById(R.id.rv_play_data);
    }
}
