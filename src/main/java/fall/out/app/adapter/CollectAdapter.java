/*
 * Lays out a grid of Collect entries as title rows (type 1) that span three columns and selectable
 * content cells (type 2) that take one column. Tapping a cell flips its checked flag. Checking is
 * refused when the hosting CollectManagerActivity reports its top list full. After a change, the
 * item is reported to that activity and the whole list is redrawn. Selection state lives on the
 * Collect objects themselves, and the activity is reached only by casting the adapter's context.
 */
package fall.out.app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qwer.asd.quanminle.R;

import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.activity.CollectManagerActivity;
import fall.out.bbb.entity.Collect;

import java.util.List;

public class CollectAdapter extends BaseMultiItemQuickAdapter<Collect, BaseViewHolder> {

    public CollectAdapter(List<Collect> data) {
        super(data);
        // These type keys must match the values tested in convert and in the span lookup.
        addItemType(1, R.layout.item_collect_title);
        addItemType(2, R.layout.item_collect_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Collect item) {
        switch (helper.getItemViewType()) {
            case 1:
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_tips = helper.getView(R.id.tv_tips);
                tv_title.setText(item.getName());
                // Only the first row of the whole list shows the tips text; setting GONE on other
                // titles also clears it on recycled views.
                if (helper.getLayoutPosition() == 0) {
                    tv_tips.setVisibility(View.VISIBLE);
                } else {
                    tv_tips.setVisibility(View.GONE);
                }
                break;
            case 2:
                RelativeLayout rl_content = helper.getView(R.id.rl_content);
                TextView tv_content = helper.getView(R.id.tv_content);
                tv_content.setText(item.getName());
                // The selected state mirrors the item's checked flag, so the drawable state
                // follows the model on every bind.
                if (item.isChecked()) {
                    tv_content.setSelected(true);
                } else {
                    tv_content.setSelected(false);
                }
                rl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Unchecking is always allowed; only checking a new item is tested against
                        // the full list.
                        if (item.isChecked()) {
                            item.setChecked(false);
                        } else {
                            if (mContext instanceof CollectManagerActivity) {
                                // When the list is full, the toast appears and the return skips
                                // both the flag change and the activity callback.
                                if (((CollectManagerActivity) mContext).isTopListFull()) {

                                    NoticeHelper.showToast(mContext, "最多只能收藏9个");
                                    return;
                                }
                            }
                            item.setChecked(true);
                        }

                        // Called after the flag has flipped, so the activity receives the item
                        // with its new checked value.
                        if (mContext instanceof CollectManagerActivity) {
                            ((CollectManagerActivity) mContext).onCollectChecked(item);
                        }

                        // Rebinds every row so that all cells reflect the current checked flags.
                        notifyDataSetChanged();
                    }
                });
                break;
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the lookup; any other manager keeps its default spans.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // The span sizes assume a grid with three columns.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // content items take one column, titles span the whole row
                    return (getItemViewType(position) == 2) ? 1 : 3;
                }
            });
        }
    }
}
