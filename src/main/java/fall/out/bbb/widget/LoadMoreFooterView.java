package fall.out.bbb.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.qwer.asd.quanminle.R;

/**
 * 列表底部“加载更多”视图：加载中 / 加载失败 / 没有更多了
 */
public class LoadMoreFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more_footer;
    }

    /**
     * The three ids must exist in view_load_more_footer; the base class switches between them by
     * load state.
     */
    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
