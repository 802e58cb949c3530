/*
 * Shows a list of avatar images in which the selection is single after any tap. Each
 * AvaterDomain's name is looked up as a drawable resource in the app package. Its selected flag
 * drives a mark icon and the root's selected state. A tap clears the flag on every entry, sets it
 * on the tapped one, rebinds the whole list and then reports the item and its position to the
 * optional listener. The view holder sizes each image as a square from the screen width.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.callback.ItemPositionListener;
import fall.out.bbb.entity.ab.AvaterDomain;
import fall.out.bbb.third.guide.ScreenUtils;

import java.util.ArrayList;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {
    Activity activity;
    ArrayList<AvaterDomain> avatars;

    /**
     * Optional; while null, taps only change the selection.
     */
    ItemPositionListener<AvaterDomain> selectListener;

    public AvatarAdapter(Activity activity, ArrayList<AvaterDomain> avatars) {
        this.activity = activity;
        this.avatars = avatars;
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, final int position) {
        // getIdentifier returns 0 when no drawable has that name, and then no image is set, so a
        // recycled holder keeps the image it showed before.
        int id = activity.getResources().getIdentifier(avatars.get(position).getName(),
                "drawable", activity.getPackageName());
        if (id != 0) {
            holder.avatarImage.setImageResource(id);
        }
        if (avatars.get(position).isSelecte()) {
            holder.selectedMark.setVisibility(View.VISIBLE);
            holder.rootLayout.setSelected(true);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
            holder.rootLayout.setSelected(false);

        }
        // Clearing every flag before setting one keeps the selection single. notifyDataSetChanged
        // is needed because the previously selected row also has to redraw without its mark.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                for (AvaterDomain each : avatars) {
                    each.setSelecte(false);
                }
                avatars.get(position).setSelecte(true);
                notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.onItemAt(avatars.get(position), position);
                }
            }
        });
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.item_img,
                parent, false);

        return new AvatarViewHolder(rootView);
    }

    public void setSelectListener(ItemPositionListener<AvaterDomain> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }

    class AvatarViewHolder extends RecyclerView.ViewHolder {
        FrameLayout rootLayout;
        ImageView avatarImage;
        ImageView selectedMark;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.iv_avatar);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
            selectedMark = (ImageView) itemView.findViewById(R.id.im_top);
            // Worked example: 1080 px wide at 3 px per dp gives margin 1080-120=960 and itemLeft
            // 15, so eachWidth is 960/4-15=225 px square, with 15 px on every side.
            int margin = ScreenUtils.getScreenWidth(activity)
                    - ScreenUtils.dp2px(activity, 40);
            int itemLeft = ScreenUtils.dp2px(activity, 5);
            int eachWidth = (int) ((margin / 4)) - itemLeft;

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(eachWidth, eachWidth);
            params.leftMargin = itemLeft;
            params.rightMargin = itemLeft;
            params.topMargin = itemLeft;
            params.bottomMargin = itemLeft;
            params.gravity = Gravity.CENTER;
            avatarImage.setLayoutParams(params);
        }
    }
}
