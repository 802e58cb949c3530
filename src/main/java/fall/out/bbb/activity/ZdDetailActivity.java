/*
 * Shows a paged list of bet details, loading one page at a time. loadCurrentPage starts a
 * BetDetailTask with currentPage, typeFilter and a page size of "10". Its onSuccess calls
 * showBetDetail, which replaces the adapter, updates the count, the totals and the page indicator,
 * and then scrolls to the top. currentPage, totalPages and typeFilter are shared state. The page
 * picker, the previous and next buttons and the type picker change that state and then reload.
 * updatePageIndicator clamps currentPage to the totalPages from the last response and enables or
 * disables the arrow buttons.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.BetDetailAdapter;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.PickerDialogs;
import fall.out.bbb.entity.ab.CurDetailBet;
import fall.out.bbb.task.BetDetailTask;
import fall.out.dialog.DialogHelper;

import java.util.ArrayList;

/**
 * 注单详情
 */

public class ZdDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_prev)
    Button btn_prev;
    @Bind(R.id.btn_next)
    Button btn_next;
    // 传递参数
    private Intent intent;

    private ScrollView scrollView;
    private TextView selectTypeView;
    private TextView betNumberView;
    private TextView betMoneyView;
    private TextView ownMoneyView;

    // 下注明细
    private RecyclerView recyclerView;
    private BetDetailAdapter adapter;
    private ArrayList<CurDetailBet.DetailBet> bets;

    private Button pageButton;
    /**
     * One-based page number, sent to the task as a string.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest response. Zero means there are no results, and the page picker is
     * then blocked.
     */
    private int totalPages = 1;
    /**
     * Value from the type picker, sent unchanged with every request; it is empty until a type is
     * chosen.
     */
    private String typeFilter = "";

    private RelativeLayout pageLayout;
    private LinearLayout emptyLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zd_detail);
        super.onCreate(savedInstanceState);

        showTitle(getResources().getString(R.string.bet_detail));
        // 使用ButterKnife注入控件
        ButterKnife.bind(this);

        intent = getIntent();
        intent.getStringExtra("roomId");

        // 初始化控件
        bindViews();
        // 开始刷新第一页注单内容
        refreshPage();

    }

    private void showBetDetail(CurDetailBet bet) {
        totalPages = NumberUtils.parseIntSafe(bet.getTotalPages());
        // 下注详情
        bets = bet.getList();
        // A new adapter is built for each response instead of updating the old one's list.
        adapter = new BetDetailAdapter(this, bets);
        recyclerView.setAdapter(adapter);
        // 注单数量
        betNumberView.setText(bets.size() + "");
        // The count covers this page only. An empty page hides the page bar and shows the empty
        // view.
        if (bets.size() == 0) {
            pageLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            pageLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        // 下注金额
        // 获奖金额
        updateSummary();
        // 更新页码提示（包括页码按钮文字、前后页按钮的可用性）
        // 如果没有任何页，停止执行，不要滚屏
        if (updatePageIndicator()) return;
        // 每次请求后滚动到页面最顶部
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Totals cover only the bets on the current page. The win column shows the formatted maximum
     * alone when it equals the formatted minimum; otherwise it shows maximum, "/", minimum.
     */
    private void updateSummary() {
        if (bets == null) {
            return;
        }
        // These are float accumulators, so each += narrows the double sum back to float. For
        // example, bets of 10 and 5.5 sum to 15.5 before formatting.
        float bm = 0, wmMax = 0, wmMin = 0;
        for (int i = 0; i < bets.size(); i++) {
            bm += NumberUtils.parseDoubleSafe(bets.get(i).getBetMoney());
            wmMax += NumberUtils.parseDoubleSafe(bets.get(i).getMaxWinMoney());
            wmMin += NumberUtils.parseDoubleSafe(bets.get(i).getMinWinMoney());
        }
        String bets = MoneyFormatUtils.format2f(bm);
        String maxs = MoneyFormatUtils.format2f(wmMax);
        String mins = MoneyFormatUtils.format2f(wmMin);
        betMoneyView.setText(bets);
        ownMoneyView.setText(maxs + (mins.equals(maxs) ? "" : ("/" + mins)));
    }

    /**
     *
     * @return true 如果总页数为0，不需要滚动，保持在第一页
     *         false 其他情况，需要滚动
     */
    private boolean updatePageIndicator() {
        // 设置当前页码
        // 如果总页数只有0页，则保持在第一页
        if (totalPages == 0) {
            // With no pages the button reads "0/0", currentPage resets to 1, and the arrow buttons
            // keep their previous enabled state because the method returns before setting them.
            pageButton.setText("0/" + totalPages);
            currentPage = 1;
            return true;
        }
        // 如果当前页码超过总页数，转到最后一页
        if (totalPages < currentPage) {
            currentPage = totalPages;
        }
        pageButton.setText(currentPage + "/" + totalPages);
        // 禁用首尾页的切换按钮
        if (currentPage == 1) {
            btn_prev.setEnabled(false);
        }else {
            btn_prev.setEnabled(true);
        }
        // With a single page both arrow buttons end up disabled.
        if (currentPage == totalPages) {
            btn_next.setEnabled(false);
        }else {
            btn_next.setEnabled(true);
        }
        return false;
    }

    private void loadCurrentPage() {
        new BetDetailTask(this, currentPage+"", typeFilter, "10", new BetDetailTask.BetDetailCallback() {
            @Override
            public void onSuccess(CurDetailBet detail) {
                showBetDetail(detail);
            }
        }).execute();
    }

    private void refreshPage() {
        loadCurrentPage();
    }

    private void bindViews() {
        scrollView = (ScrollView) findViewById(R.id.sv_root);
        scrollView.smoothScrollTo(0, 0);

        selectTypeView = (TextView) findViewById(R.id.tv_select_type);

        betNumberView = (TextView) findViewById(R.id.tv_bet_all_number);
        betMoneyView = (TextView) findViewById(R.id.tv_bet_all_money);
        ownMoneyView = (TextView) findViewById(R.id.tv_bet_own_all_money);

        // 筛选按钮
        selectTypeView.setOnClickListener(this);
        // 页码按钮
        pageButton = (Button) findViewById(R.id.btn_page);
        pageButton.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_zd_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is disabled so the list moves with the outer ScrollView rather than
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // 初始没有注单
        bets = new ArrayList<>();

        pageLayout = (RelativeLayout)findViewById(R.id.root_page_show);
        emptyLayout = (LinearLayout)findViewById(R.id.ll_root_item_2);

        // Both views stay hidden until the first response decides which one to show.
        pageLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_page: { // 点击页码按钮弹出页码选择窗口
                if (totalPages == 0) {
                    // 总页数是0，不显示页面选择器
                    break;
                }
                DialogHelper.showPagePicker(this, totalPages, new DialogHelper.PageSelectCallback() {
                    @Override
                    public void onPageSelected(int page) {
                        // The chosen page is stored and loaded directly. updatePageIndicator then
                        // clamps it against the new totalPages.
                        currentPage = page;
                        loadCurrentPage();
                    }
                });
            } break;
            case R.id.btn_prev:
                // Guards against going below page 1 even if the button is still enabled.
                if (currentPage < 2) {
                    NoticeHelper.showToast(this, "已经第一页了");
                    break;
                }
                currentPage = currentPage - 1;
                loadCurrentPage();
                break;
            case R.id.btn_next:
                // Advances only while below totalPages. At the last page, and when totalPages is
                // 0, it shows a toast instead.
                if (currentPage < totalPages) {
                    currentPage = currentPage + 1;
                    loadCurrentPage();
                }else {
                    NoticeHelper.showToast(this, "已经最后一页了");
                }
                break;
            case R.id.tv_select_type:
                // 筛选类型
                PickerDialogs.showTabPicker(this ,"", new PickerDialogs.PickerCallback(){
                    @Override
                    public void onSelectPair(String name, String value) {
                        // A new filter can change the page count, so paging restarts from page 1
                        // before the reload.
                        currentPage = 1;//设置第一页
                        selectTypeView.setText(name);
                        typeFilter = value;
                        loadCurrentPage();
                    }
                });
                break;

        }
    }
}
