/*
 * Asks the user to confirm a list of bets. Each WSBet_Content is shown in a swipe-to-delete list,
 * with the stake total and the potential winnings summed underneath. The constructor inflates the
 * layout and calls initViews, which binds the views, adapter and swipe menu and then runs
 * updateTotals for the first figures. Any later change reruns updateTotals, which rewrites both
 * summary lines through setColoredText; changes come from a swipe deletion or from the adapter
 * calling onClick2. The OK button reports the current list and recomputed total to
 * BetListener.onBetsSubmitted, and Cancel reports onCancel.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qwer.asd.quanminle.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import fall.out.app.adapter.BetContentAdapter;
import fall.out.bbb.callback.BetListener;
import fall.out.bbb.callback.ClickListener;
import fall.out.bbb.entity.ws.WSBet_Content;
import fall.out.app.util.DecimalMath;
import fall.out.app.util.DialogUtil;

import java.util.ArrayList;

/**
 * 确定投注样子的对话框
 *
 */
public class BetConfirmDialog extends Dialog implements View.OnClickListener, ClickListener
{
    /**
     * Built over betContents in initViews. It is notified on deletions, and its listener is this
     * dialog, so it can trigger onClick2.
     */
    private BetContentAdapter                       adapter;
    private Activity                                activity;
    private Button                                  okButton;
    private Button                                  cancelButton;
    private TextView                                allMoneyText;   // 所有注单钱数
    private SwipeMenuRecyclerView                   betList;
    private RelativeLayout                          rootLayout;
    private ArrayList<WSBet_Content>                betContents;    // 注单
    private TranslateAnimation                      animation;
    private TextView                                moneyResultTip; // 中奖钱数提示信息
    private TextView                                titleText;
    private TextView                                teamTitleText;
    private String                                  totalMoney;     // 总共投注钱数
    private BetListener                             callback;
    /**
     * Only selects the title string in initViews.
     */
    private boolean                                 gentou;
    private String                                  teamName;
    /**
     * 创建菜单：
     */
    private SwipeMenuCreator                        swipeMenuCreator        = new SwipeMenuCreator()
                                                                            {
                                                                                @Override
                                                                                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                                                                                        int position)
                                                                                {
                                                                                    // The delete button is as wide as the item_height
                                                                                    // dimension and as tall as the row.
                                                                                    int width = getContext()
                                                                                            .getResources()
                                                                                            .getDimensionPixelSize(
                                                                                                    R.dimen.item_height);
                                                                                    SwipeMenuItem deleteItem = new SwipeMenuItem(
                                                                                            getContext())
                                                                                                            .setBackgroundDrawable(R.color.red)
                                                                                                            .setText("删除")
                                                                                                            .setTextColor(
                                                                                                                    Color.WHITE)
                                                                                                            .setWidth(width)
                                                                                                            .setHeight(
                                                                                                                    ViewGroup.LayoutParams.MATCH_PARENT);
                                                                                    // This is the only menu item, so menuPosition 0 in
                                                                                    // the click listener always means delete.
                                                                                    rightMenu.addMenuItem(deleteItem);
                                                                                }
                                                                            };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnSwipeMenuItemClickListener             swipeMenuItemClickListener = new OnSwipeMenuItemClickListener()
                                                                                {
                                                                                    @Override
                                                                                    public void onItemClick(Closeable menuBridge,
                                                                                            int adapterPosition,
                                                                                            int menuPosition,
                                                                                            int direction)
                                                                                    {
                                                                                        menuBridge.smoothCloseMenu(); // 关闭被点击的菜单。

                                                                                        if (menuPosition == 0)
                                                                                        { // 删除
                                                                                            // The adapter is told about the removal before the
                                                                                            // element leaves betContents.
                                                                                            adapter.notifyItemRemoved(
                                                                                                    adapterPosition);
                                                                                            betContents.remove(
                                                                                                    adapterPosition);
                                                                                            // Recomputes totals so both summary lines and
                                                                                            // totalMoney reflect the remaining bets.
                                                                                            updateTotals();
                                                                                            if (betContents
                                                                                                    .size() == 0)
                                                                                            {
                                                                                                // Removing the last bet closes the dialog without
                                                                                                // calling onCancel or onBetsSubmitted.
                                                                                                dismiss();
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                };

    /**      
     * @param contents 注单
     * @param allMoney 所有钱数
     */
    public BetConfirmDialog(Activity Activity,
            boolean gentou,
            ArrayList<WSBet_Content> contents,
            String allMoney,
            String teamName,
            final BetListener mListener)
    {
        super(Activity, R.style.ThemeDialogDefault);
        this.activity = Activity;
        // Keeps the caller's list object, so swipe deletions shrink the caller's list as well as
        // the one later submitted.
        this.betContents = contents;
        // Only provisional: the updateTotals call in initViews replaces it with the sum of the
        // bets.
        this.totalMoney = allMoney;
        this.callback = mListener;
        this.gentou = gentou;
        this.teamName = teamName;
        // The layout must be set before initViews, because every findViewById there depends on it.
        setContentView(R.layout.dialog_sure_zd);
        setCanceledOnTouchOutside(true);
        DialogUtil.setupWindow(this);
        initViews();
    }

    private void initViews()
    {
        okButton = (Button) findViewById(R.id.btn_ok);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root_meng);
        moneyResultTip = (TextView) findViewById(R.id.tv_money_result_tip);
        titleText = (TextView) findViewById(R.id.tv_sure_title);
        teamTitleText = (TextView) findViewById(R.id.tv_sure_title_team);

        // gentou selects the gentou_bet title string; otherwise sure_bet is used.
        if (gentou)
        {
            titleText.setText(getContext().getString(R.string.gentou_bet));
        }else {
            titleText.setText(getContext().getString(R.string.sure_bet));
        }
        // Pads the team name with a space on each side; a null name displays as " null ".
        teamTitleText.setText(" " + teamName + " ");

        // Tapping the overlay hides it, restores cancel-on-outside-touch and stops any running
        // animation.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootLayout.setVisibility(View.GONE);
                setCanceledOnTouchOutside(true);
                if (animation != null) animation.cancel();
            }
        });

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        allMoneyText = (TextView) findViewById(R.id.tv_all_money_sure);
        betList = (SwipeMenuRecyclerView) findViewById(R.id.rv_bet);
        betList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        betList.setSwipeMenuCreator(swipeMenuCreator);
        betList.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        // Adapter and swipe list share betContents, and the adapter reports back through onClick2
        // via setListener.
        adapter = new BetContentAdapter(activity, betContents);
        adapter.setListener(this);
        betList.setAdapter(adapter);
        // First computation of the summaries, overwriting the totalMoney given to the constructor.
        updateTotals();
	}

    /**
     * description: 刷新状态
     */
    private void updateTotals()
    {
        // Both totals start from "0", so an empty list shows zero stake and zero winnings.
        String moneyTotal = "0";
        String winTotal = "0";
        for (WSBet_Content content : betContents)
        {
            moneyTotal = DecimalMath.addOrZero(moneyTotal, content.money);
            // Each bet's potential winnings come from DecimalMath.multiply2 of its money and odds
            // and are accumulated into winTotal.
            String winMoney = DecimalMath.multiply2(content.money, content.odds);
            winTotal = DecimalMath.addOrZero(winTotal, winMoney);
        }

        // This value is what the OK button passes to onBetsSubmitted.
        this.totalMoney = "" + moneyTotal;
        String subTip = "注单 ： ";
        String midTip = "条    金额总计 ： ";
        setColoredText(allMoneyText, subTip, midTip, "" + betContents.size(), totalMoney);

        String tip = "若中奖,奖金";
        String midTip2 = "元，盈利";
        // The second line shows winTotal and the profit, computed as
        // DecimalMath.subtractSafe(winTotal, totalMoney).
        setColoredText(moneyResultTip, tip, midTip2, "" + winTotal, DecimalMath.subtractSafe(winTotal, totalMoney));
    }

    /**
     * @param subTip 注单
     * @param midTip 金额总计
     */
    private void setColoredText(TextView textView,
            String subTip,
            String midTip,
            String count,
            String winOrTotal)
    {
        // Produces "subTip count midTip winOrTotal 元". Only count and winOrTotal are coloured red.
        SpannableStringBuilder styleMoney = new SpannableStringBuilder(
                subTip + count + midTip + winOrTotal + "元");

        // 创建一个 样式的Span。
        // 需要为不同的样式创建不同的 样式Span。
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        // 为字符串设置格式。
        
        int start = (subTip + count).length();
        // The first span covers just the count. With subTip "注单 ： " (5 characters) and count "2",
        // it spans indices 5 to 6.
        styleMoney.setSpan(span2, subTip.length(), start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        start = (subTip + count + midTip).length();
        int end = (subTip + count + midTip + winOrTotal).length();
        // The second span covers winOrTotal, ending right before the trailing "元".
        styleMoney.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        
        // 设置给TextView。
        textView.setText(styleMoney);
    }

    /**
     * Called by the adapter, registered in initViews, to refresh the totals after a change in the
     * list.
     */
    @Override
    public void onClick2()
    {
        updateTotals();
    }

    /**
     * All close paths (buttons, last-bet deletion, outside tap) go through here, so any animation
     * is also stopped.
     */
    @Override
    public void dismiss()
    {
        super.dismiss();
        if (animation != null) animation.cancel();
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.btn_ok:
            // The dismiss is wrapped so that a failure to close still lets the callback below run.
            try
            {
                dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Submits the shared list and the total recomputed by updateTotals, both reflecting
            // any swipe deletions.
            callback.onBetsSubmitted(betContents, totalMoney);
            break;

        case R.id.btn_cancel:
            try
            {
                dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            callback.onCancel();
            break;
        default:
            break;
        }
    }

    @Override
    public void show()
    {
        super.show();
    }
}
