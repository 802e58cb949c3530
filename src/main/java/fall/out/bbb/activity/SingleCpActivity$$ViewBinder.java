/*
 * Puts the five views that SingleCpActivity uses into its fields from the inflated layout, and
 * clears them again on unbind. Each lookup is by resource id, and the result is cast to the
 * field's declared type. The quoted string names the field in the error ButterKnife raises when a
 * required view is absent.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.widget.SuperSwipeRefreshLayout;

public class SingleCpActivity$$ViewBinder<T extends SingleCpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rv_lottery_result = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_lottery_result, "field 'rv_lottery_result'"), R.id.rv_lottery_result, "field 'rv_lottery_result'");
        target.tv_go_bet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_go_bet, "field 'tv_go_bet'"), R.id.tv_go_bet, "field 'tv_go_bet'");
        target.ll_title_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title_root, "field 'll_title_root'"), R.id.ll_title_root, "field 'll_title_root'");
        target.fl_log = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_log, "field 'fl_log'"), R.id.fl_log, "field 'fl_log'");
        // Here the field name differs from the id: the swipe_refresh view fills
        // swipeRefreshLayout, so renaming either side means changing this line.
        target.swipeRefreshLayout = (SuperSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so a field added to one method must also be
        // added to the other.
        target.rv_lottery_result = null;
        target.tv_go_bet = null;
        target.ll_title_root = null;
        target.fl_log = null;
        target.swipeRefreshLayout = null;
    }
}
