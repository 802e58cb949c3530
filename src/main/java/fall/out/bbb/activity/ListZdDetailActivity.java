/*
 * Shows one day's records page by page, opened from ListZdActivity with "clas", "gn_clas" and
 * "date" extras. onCreate sets up the RecyclerView with a BetRecordAdapter, picks the adapter mode
 * from "clas" and loads page 1. loadDetailPage runs RecordDetailTask for currentPage and pageSize,
 * recomputes pageCount from the returned bet count, updates the page label and prev/next state,
 * and hands rows to the adapter. The page picker and the prev/next buttons change currentPage and
 * then reload.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.BetRecordAdapter;
import fall.out.bbb.task.RecordDetailTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.NoticeHelper;
import fall.out.dialog.DialogHelper;
import fall.out.bbb.entity.ab.ABRecordGetrecorddetail;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;

import java.util.ArrayList;

public class ListZdDetailActivity extends BaseActivity {

    /**
     * Holds the "gn_clas" extra, which is sent unchanged with every page request.
     */
    private String gameClassTag;
    private String typeClass;

    /**
     * Remains 0 until a response carries a non-empty betCount. It bounds the page picker and the
     * next button.
     */
    private int pageCount = 0;
    private Button pageButton;
    private int currentPage = 1;
    private int pageSize = 10;

    private BetRecordAdapter adapter;

    @Bind(R.id.btn_prev)
    Button btn_prev;
    @Bind(R.id.btn_next)
    Button btn_next;
    /**
     * Set to 1 when "clas" contains "game__56__" and 0 otherwise; it is passed to adapter.setMode.
     */
    private int gameType = 0;
    private View emptyView;
    private View itemsView;

    @Bind(R.id.rv_history_bet_detail)
    RecyclerView rv_history_bet_detail;

    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_list_cp_detail);
        super.onCreate(bundle);
        showTitle("详细记录");
        ButterKnife.bind(this);
        emptyView = findViewById(R.id.tv_none);
        itemsView = findViewById(R.id.ll_items);
        pageButton = findViewById(R.id.btn_page);

        rv_history_bet_detail.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on the RecyclerView.
        rv_history_bet_detail.setNestedScrollingEnabled(false);
        adapter = new BetRecordAdapter(this, new ArrayList<>());
        rv_history_bet_detail.setAdapter(adapter);

        Intent intent = getIntent();
        typeClass = intent.getStringExtra("clas");
        // The "clas" extra must be present, because contains is called on it directly.
        if (typeClass.contains("game__56__")) {
            gameType = 1;
        }
        adapter.setMode(gameType);
        String gameTime = intent.getStringExtra("gn_clas");
        gameClassTag = gameTime;
        TextView bettingTime = findViewById(R.id.textView1);
        bettingTime.setText(intent.getStringExtra("date"));
        loadDetailPage();
    }

    private void loadDetailPage() {
        // Page number and page size are sent as decimal strings, for example "2" and "10".
        new RecordDetailTask(this, typeClass, gameClassTag, currentPage + "", pageSize + "", new RecordDetailTask.RecordDetailCallback() {
            @Override
            public void onRecordDetailLoaded(ABRecordGetrecorddetail content) {
                // With betCount "25" and pageSize 10, 25 / 10 gives 2 and the remainder 5 adds
                // one, so pageCount is 3 and page 2 shows "2/3".
                if (!EmptyChecks.isEmptyString(content.total.betCount)) {
                    int totalCount = NumberUtils.parseIntSafe(content.total.betCount);
                    pageCount = totalCount / pageSize;
                    if (totalCount % pageSize != 0) {
                        pageCount++;
                    }
                    pageButton.setText(currentPage + "/" + pageCount);
                    if (currentPage == 1) {
                        // 首页
                        btn_prev.setEnabled(false);
                    } else {
                        btn_prev.setEnabled(true);
                    }
                    // Next is disabled once currentPage equals pageCount.
                    if (currentPage == pageCount) {
                        // 最后一页
                        btn_next.setEnabled(false);
                    } else {
                        btn_next.setEnabled(true);
                    }
                }
                // An empty page only shows a toast; the adapter keeps whatever rows it last
                // showed.
                if (EmptyChecks.isEmptyList(content.dataList)) {
                    NoticeHelper.showToast(getSelf(), "当前日期没有记录");
                } else {
                    adapter.setMode(gameType);
                    adapter.setData(content.dataList);
                }
            }
        }).execute(new Void[0]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_page:
                // 選擇頁碼
                DialogHelper.showPagePicker(ListZdDetailActivity.this, pageCount, new DialogHelper.PageSelectCallback() {
                    @Override
                    public void onPageSelected(int page) {
                        currentPage = page;
                        loadDetailPage();
                    }
                });
                break;
            case R.id.btn_prev:
                // 上一頁
                if (currentPage <= 1) {
                    NoticeHelper.showToast(ListZdDetailActivity.this, "已经是第一页了");
                } else {
                    currentPage--;
                    loadDetailPage();
                }
                break;
            case R.id.btn_next:
                // 下一頁
                if (currentPage >= pageCount) {
                    NoticeHelper.showToast(ListZdDetailActivity.this, "已经是最后一页了");
                } else {
                    currentPage++;
                    loadDetailPage();
                }
                break;
        }
    }
}
