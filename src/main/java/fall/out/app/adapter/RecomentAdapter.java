/*
 * Binds each Collect item to one row of the item_recoment layout, showing either its name with a
 * game-type icon or a blank placeholder background. BaseQuickAdapter inflates the layout and calls
 * convert for each row it shows.
 */
package fall.out.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.Collect;
import fall.out.app.util.DrawableHelper;

public class RecomentAdapter extends BaseQuickAdapter<Collect, BaseViewHolder> {
    public RecomentAdapter() {
        super(R.layout.item_recoment);
    }

    /**
     * Both branches set visibility and background explicitly, since a reused row view may still
     * hold the other branch's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, Collect item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_game_name = helper.getView(R.id.tv_game_name);
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        // An entry without a name is an empty slot
        if (TextUtils.isEmpty(item.getName())) {
            // INVISIBLE rather than GONE keeps the views' space, so empty slots keep the same size
            // as filled ones.
            iv_icon.setVisibility(View.INVISIBLE);
            tv_game_name.setVisibility(View.INVISIBLE);
            ll_content.setBackgroundResource(R.drawable.icon_empty_collect_2);
        } else {
            tv_game_name.setText(item.getName());
            iv_icon.setVisibility(View.VISIBLE);
            tv_game_name.setVisibility(View.VISIBLE);
            // The icon comes from the item's game type, not from its name.
            iv_icon.setImageResource(DrawableHelper.getGameIcon(item.getGameType()));
            ll_content.setBackgroundResource(R.drawable.icon_bg_collect_2);
        }
    }
}
