/*
 * A floating red-packet button that can be dragged and is bound to one table. bindTableId loads
 * the table's red-packet activity through RedPackTask2 and registers this view once with the
 * shared CountDownRedPackUtil, which calls onTimeRange with the server time and the seconds left
 * before start. Each call decides visibility and shows either a countdown or the grab text, and
 * onReset loads the activity again. A touch that stays within the touch slop counts as a click,
 * which checks login and start time and then fetches the packet through RedPackTask and shows it
 * in a RedPackDialog. release must be called when the page ends to unregister from the countdown.
 */
package fall.out.bbb.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.UserSession;
import fall.out.app.util.CountDownRedPackUtil;
import fall.out.app.util.DensityUtil2;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.bbb.callback.TimeRangeListener;
import fall.out.bbb.entity.RedChats;
import fall.out.bbb.entity.ab.RedBean;
import fall.out.bbb.entity.ab.RedPackBean;
import fall.out.bbb.task.RedPackTask;
import fall.out.bbb.task.RedPackTask2;
import fall.out.dialog.RedPackDialog;

import java.util.List;

/**
 * 可拖动的自动红包悬浮按钮
 * 绑定桌号后拉取红包活动，在展示时间内显示；活动开始前显示倒计时，开始后点击抢红包
 */
public class DraggableRedPackageLayout extends FrameLayout implements TimeRangeListener {
    private TextView redPackView;
    private String tableId;
    private RedPackBean redPack;
    /**
     * Last value from onTimeRange; a click is refused while it is above zero.
     */
    private long countDownSeconds;
    /**
     * Keeps the listener registered once across reloads; release clears it so a later load
     * registers again.
     */
    private boolean listening;

    private float downX, downY;
    private float startTranslationX, startTranslationY;
    private boolean dragging;
    private final int touchSlop;

    public DraggableRedPackageLayout(Context context) {
        this(context, null);
    }

    public DraggableRedPackageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableRedPackageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movement below this slop still counts as a tap rather than a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        redPackView = new TextView(context);
        redPackView.setGravity(Gravity.CENTER);
        redPackView.setTextColor(Color.parseColor("#ffe08a"));
        redPackView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#e6250a"));
        redPackView.setBackground(background);
        redPackView.setText("红包");
        // Hidden until a loaded activity passes the checks in onTimeRange.
        redPackView.setVisibility(GONE);
        int size = DensityUtil2.dpToPx(context, 60);
        LayoutParams params = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.rightMargin = DensityUtil2.dpToPx(context, 10);
        params.bottomMargin = DensityUtil2.dpToPx(context, 100);
        addView(redPackView, params);
        // The listener is on the button, not the layout, so touches elsewhere pass through the
        // FrameLayout to views beneath.
        redPackView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onRedPackTouch(event);
            }
        });
    }

    /**
     * 绑定桌号，拉取该桌的自动红包
     */
    public void bindTableId(String tableId) {
        this.tableId = tableId;
        loadRedPack();
    }

    /**
     * 红包按钮距底部的距离
     */
    public void setBottomMargin(int bottomMargin) {
        // setLayoutParams triggers a new layout, but any translation from earlier dragging stays
        // on top of the new margin.
        LayoutParams params = (LayoutParams) redPackView.getLayoutParams();
        params.bottomMargin = bottomMargin;
        redPackView.setLayoutParams(params);
    }

    /**
     * 页面销毁时停止接收倒计时
     */
    public void release() {
        CountDownRedPackUtil.getInstance().removeListener(this);
        listening = false;
    }

    private void loadRedPack() {
        // Both the load task and the click flow need an Activity; with any other context the
        // button stays hidden.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        new RedPackTask2((Activity) getContext(), new RedPackTask2.RedPackListener() {
            @Override
            public void onRedPackLoaded(RedPackBean redPackBean) {
                redPack = redPackBean;
                // The loaded bean is also stored in the shared RedChats instance and handed to the
                // countdown utility.
                RedChats.getInstatnce().redPackBean = redPackBean;
                CountDownRedPackUtil util = CountDownRedPackUtil.getInstance();
                util.setRedPack(redPackBean);
                // Reloads from onReset come back through here and must not add the listener or
                // start the utility again.
                if (!listening) {
                    listening = true;
                    util.addListener(DraggableRedPackageLayout.this);
                    util.start();
                }
                // Applies the new data immediately instead of waiting for the next tick; the
                // seconds to start come from the activity start minus the server time in the bean.
                onTimeRange(redPackBean.getTime(), redPackBean.getActive_time_start() - redPackBean.getTime());
            }
        }).execute();
    }

    /**
     * 每秒回调：当前服务器时间、距活动开始的秒数
     */
    @Override
    public void onTimeRange(long serverTime, long secondsToStart) {
        // Stored before the visibility checks, so click gating follows the latest tick even while
        // the button is hidden.
        countDownSeconds = secondsToStart;
        // isForThisTable runs first and returns false when redPack is null, so the later checks
        // never dereference a null bean. A zero or negative end means no end.
        if (!isForThisTable() || !inShowTime(serverTime)
                || (redPack.getActive_time_end() > 0 && serverTime > redPack.getActive_time_end())) {
            redPackView.setVisibility(GONE);
            return;
        }
        redPackView.setVisibility(VISIBLE);
        // Example: 3725 seconds to start shows "01:02:05" under the label; zero or less switches
        // to the grab text.
        if (secondsToStart > 0) {
            redPackView.setText("红包\n" + formatSeconds(secondsToStart));
        } else {
            redPackView.setText("抢红包");
        }
    }

    /**
     * 定时刷新红包活动
     */
    @Override
    public void onReset() {
        loadRedPack();
    }

    private boolean isForThisTable() {
        // An activity without a red id is treated as not applying to any table.
        if (redPack == null || redPack.getRed_id() == null || redPack.getRed_id().length() == 0) {
            return false;
        }
        List<String> tables = redPack.getTable_id();
        // A null or empty table list applies the activity to every table.
        return tables == null || tables.isEmpty() || tables.contains(tableId);
    }

    private boolean inShowTime(long serverTime) {
        // Each bound of the show window is ignored when zero or negative, so both unset means
        // always shown.
        if (redPack.getShow_time_start() > 0 && serverTime < redPack.getShow_time_start()) {
            return false;
        }
        return redPack.getShow_time_end() <= 0 || serverTime <= redPack.getShow_time_end();
    }

    private static String formatSeconds(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        // Hours appear only when non-zero: 125 seconds gives "02:05" and 3725 gives "01:02:05".
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format("%02d:%02d", minutes, secs);
    }

    private boolean onRedPackTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift its local coordinates.
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = redPackView.getTranslationX();
                startTranslationY = redPackView.getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Example with a slop of 8 px: a 5 px move stays a tap and clicks on release,
                // while a 10 px move starts dragging and suppresses the click.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    onRedPackClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture neither clicks nor resets the translation; the button stays
                // where it was dragged.
                return true;
        }
        return false;
    }

    private void moveTo(float translationX, float translationY) {
        // The bounds keep the button inside this layout. Example: layout width 1080 and button
        // spanning 900 to 1060 allow a translationX from -900 to 20.
        float minX = -redPackView.getLeft();
        float maxX = getWidth() - redPackView.getRight();
        float minY = -redPackView.getTop();
        float maxY = getHeight() - redPackView.getBottom();
        redPackView.setTranslationX(Math.max(minX, Math.min(maxX, translationX)));
        redPackView.setTranslationY(Math.max(minY, Math.min(maxY, translationY)));
    }

    private void onRedPackClick() {
        if (!(getContext() instanceof Activity) || redPack == null) {
            return;
        }
        final Activity activity = (Activity) getContext();
        // Users who are not logged in are sent to the login screen instead of fetching the packet.
        if (!UserSession.getInstance(activity).isLoggedIn()) {
            activity.startActivity(new Intent(activity, UserLoginActivity.class));
            return;
        }
        if (countDownSeconds > 0) {
            NoticeHelper.showToast(activity, "红包活动尚未开始");
            return;
        }
        new RedPackTask(activity, tableId, redPack.getRed_id(), new RedPackTask.RedPackCallback() {
            @Override
            public void onRedPackFetched(RedBean bean) {
                // Type 1 is set on the fetched bean before it is handed to the dialog.
                bean.setType(1);
                new RedPackDialog(activity, bean).show();
            }
        }).execute();
    }
}
