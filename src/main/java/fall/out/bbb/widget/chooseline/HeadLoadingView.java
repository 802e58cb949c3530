/*
 * Pull-down header with a status line, a speed-up label, a line list and a collapse label.
 * XScrollView calls startLoading once the header has fully opened and onCollapsed once it has
 * closed, and both are forwarded to the LineChooseListener. The listener is expected to fetch
 * lines and report the result back through setState. The loading flag blocks duplicate fetches
 * and, together with state, decides whether a tap on the status text retries. Taps on the speed-up
 * and collapse labels go straight to the listener, and the label text comes from setVpnRunning.
 */
package fall.out.bbb.widget.chooseline;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fall.out.app.adapter.IpSelectAdapter;
import fall.out.app.util.DensityUtil2;
import fall.out.bbb.entity.configMessage.IpsMore;

import java.util.ArrayList;

/**
 * XScrollView 下拉出来的线路选择头部：获取线路时显示加载中，之后列出线路供选择，并带加速（VPN）开关
 */
public class HeadLoadingView extends LinearLayout implements View.OnClickListener {
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;

    private TextView statusText;
    private TextView vpnText;
    private TextView closeText;
    private RecyclerView lineList;
    private LineChooseListener listener;
    /**
     * Set by startLoading; cleared by setState and onCollapsed.
     */
    private boolean loading;
    /**
     * Last value passed to setState; only STATE_FAILED enables retry, and any other value is shown
     * as success.
     */
    private int state;

    public HeadLoadingView(Context context) {
        this(context, null);
    }

    public HeadLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#2b2b2b"));
        int padding = DensityUtil2.dpToPx(context, 10);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(padding, padding, padding, padding);
        statusText = newText(context, 14, Color.WHITE);
        statusText.setOnClickListener(this);
        // Zero width with weight 1 gives the status text all leftover row width, which pushes
        // vpnText to the right end.
        topBar.addView(statusText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        vpnText = newText(context, 13, Color.parseColor("#ffd200"));
        vpnText.setOnClickListener(this);
        topBar.addView(vpnText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        lineList = new RecyclerView(context);
        lineList.setLayoutManager(new LinearLayoutManager(context));
        // Zero height with weight 1 lets the list fill whatever the top bar and collapse label
        // leave of the header height that XScrollView sets.
        addView(lineList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        closeText = newText(context, 13, Color.parseColor("#9b9b9b"));
        closeText.setGravity(Gravity.CENTER);
        closeText.setPadding(padding, padding, padding, padding);
        closeText.setText("收起");
        closeText.setOnClickListener(this);
        addView(closeText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Starts with speed-up shown as off and the success layout, so the list is visible before
        // any fetch.
        setVpnRunning(false);
        setState(STATE_SUCCESS);
    }

    private static TextView newText(Context context, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * 创建线路列表的 adapter，选中线路时回调 onLineSelected
     */
    public IpSelectAdapter createLineAdapter(Activity activity) {
        // The adapter is given a new empty list and returned so the caller keeps a handle to it.
        IpSelectAdapter adapter = new IpSelectAdapter(new ArrayList<IpsMore>(), activity);
        adapter.setListener(new IpSelectAdapter.IpSelectListener() {
            @Override
            public void onSelect(IpsMore ip) {
                // The listener is read when a line is picked, so setOnChooseLineListener may be
                // called before or after this.
                if (listener != null) {
                    listener.onLineSelected(ip);
                }
            }
        });
        lineList.setAdapter(adapter);
        return adapter;
    }

    public void setOnChooseLineListener(LineChooseListener listener) {
        this.listener = listener;
    }

    /**
     * 线路获取结果：STATE_SUCCESS / STATE_FAILED
     */
    public void setState(int state) {
        this.state = state;
        // Any result ends the current fetch, so a later retry or expansion can start a new one.
        loading = false;
        if (state == STATE_FAILED) {
            statusText.setText("获取线路失败，点击重试");
            lineList.setVisibility(GONE);
        } else {
            statusText.setText("请选择线路");
            lineList.setVisibility(VISIBLE);
        }
    }

    /**
     * 加速（VPN）是否已开启
     */
    public void setVpnRunning(boolean running) {
        vpnText.setText(running ? "关闭加速" : "开启加速");
    }

    /**
     * 头部展开后开始获取线路
     */
    void startLoading() {
        // Prevents a second onRefreshLines while one is still pending.
        if (loading) {
            return;
        }
        loading = true;
        statusText.setText("正在获取线路...");
        if (listener != null) {
            listener.onRefreshLines(this);
        }
    }

    /**
     * 头部已收起
     */
    void onCollapsed() {
        // Clearing the flag here means an unfinished fetch does not block the next expansion.
        loading = false;
        if (listener != null) {
            listener.onCollapse();
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener, every tap is ignored, including retry.
        if (listener == null) {
            return;
        }
        if (v == statusText) {
            // Retries only after a failed result and only when no fetch is running; in the success
            // state the tap does nothing.
            if (!loading && state == STATE_FAILED) {
                startLoading();
            }
        } else if (v == vpnText) {
            listener.onVpnSwitch();
        } else if (v == closeText) {
            listener.onFinishRefresh();
        }
    }
}
