/*
 * Shows a paged list of rebate records for one game and date range, opened from
 * ListWaterFailOrNUmberActivity. onCreate reads the extras and builds the adapter, then loadPage
 * asks BackWaterTwoTask for the currentPage page with 20 rows. currentPage, totalPages and
 * appendPage are shared by the scroll load-more handler, the previous/next buttons and the page
 * picker. appendPage decides whether a response is added to the list or replaces it. Tapping a row
 * opens ListWaterThreeDetailActivity with that row's id, time and state.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.BackWaterSecondAdapter;
import fall.out.bbb.task.BackWaterTwoTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.callback.BackWaterItemListener;
import fall.out.bbb.entity.ab.BackWaterMudelTwo;
import fall.out.bbb.third.guide.ScreenUtils;
import fall.out.bbb.widget.LoadMoreFooterView;
import fall.out.app.util.DialogUtil;
import fall.out.app.util.DensityUtil2;
import fall.out.app.util.EmptyChecks;
import fall.out.dialog.DialogHelper;

public class ListWaterTwoDetailActivity extends BaseActivity {

    public static String EXTRA_FROM_ID = "from_id";
    public static String EXTRA_FROM_SUM_MONEY = "From_Sum_Money";

    /**
     * startDate holds the value received under EXTRA_GAME_TYPE, not a date; it is sent to
     * BackWaterTwoTask and passed on to the third screen under the same key.
     */
    private String startDate, endTime, gameName;
    private String gameStartTime;
    private String sumMoney;
    private boolean fromPc;

    private TextView gameNameAndDate, failWinText, backWaterText;
    private RecyclerView recyclerView;
    private BackWaterSecondAdapter adapter;
    /**
     * Taken from the last non-empty response; it stays 0 until then, so the next button shows its
     * toast before any data has arrived.
     */
    private int totalPages;
    /**
     * Page numbers start at 1.
     */
    private int currentPage = 1;
    /**
     * Set only by the load-more handler and cleared when the next response is handled.
     */
    private boolean appendPage;

    TextView sumText;
    LinearLayout rootLayout;
    LinearLayout otherLayout;
    LinearLayout titleLayout;

    /**
     * For example name "G", start "ABCDEfgh" and end "ABCDEijk" give "G(fgh 至 ijk)".
     */
    private String buildDateRangeTitle(String name, String gameStartTime, String endTime) {
        String prefix = name + "(";
        // drop the leading five characters of each date
        String start = "";
        // A value that is empty or at most five characters long becomes an empty string, which
        // also avoids calling substring on a too-short value.
        if (!TextUtils.isEmpty(gameStartTime) && gameStartTime.length() > 5) {
            start = gameStartTime.substring(5, gameStartTime.length());
        }
        String end = "";
        if (!TextUtils.isEmpty(endTime) && endTime.length() > 5) {
            end = endTime.substring(5, endTime.length());
        }
        return prefix + start + " 至 " + end + ")";
    }

    private void loadPage() {

        // The page number is sent as text, and the page size is fixed at "20".
        new BackWaterTwoTask(this, gameStartTime, endTime, startDate, currentPage + "", "20", new BackWaterTwoTask.BackWaterTwoListener() {
            @Override
            public void onBackWaterLoaded(BackWaterMudelTwo mudelTwo) {
                // The flag is read and reset first, so a later previous, next or picker request
                // replaces the list unless load-more sets the flag again.
                boolean append = appendPage;
                appendPage = false;

                // An empty page changes nothing: rows, totalPages and the load-more state all stay
                // as they were.
                if (EmptyChecks.isEmptyList(mudelTwo.getItemTwoBackWaters())) {

                } else {

                    totalPages = mudelTwo.getAllPage();
                    // The list is replaced when the server reports page 1 or less, or when the
                    // request did not come from load-more.
                    if (mudelTwo.getPage() <= 1 || !append) {
                        adapter.setNewData(mudelTwo.getItemTwoBackWaters());
                    } else {
                        DialogUtil.prepareForAppend(recyclerView);
                        adapter.addData(mudelTwo.getItemTwoBackWaters());
                    }


                    // While more pages remain, the spinner is finished and load-more stays on; on
                    // the last page, load-more is ended.
                    if (mudelTwo.getPage() < totalPages) {

                        adapter.loadMoreComplete();
                        adapter.setEnableLoadMore(true);
                    } else {
                        // The argument is the library's "gone" flag, so the end footer stays
                        // visible only when isLoadMoreEnd finds the list long enough.
                        if (isLoadMoreEnd()) {
                            adapter.loadMoreEnd(false);
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                    }
                }


            }
        }).execute();

    }

    private void initViews() {
        rootLayout = findViewById(R.id.ll_water_item_root);
        otherLayout = findViewById(R.id.ll_water_item_other);
        titleLayout = findViewById(R.id.ll_top_title);

        gameNameAndDate = findViewById(R.id.tv_game_name_and_date);
        sumText = findViewById(R.id.tv_sum);
        failWinText = findViewById(R.id.tv_item_fail_win);
        recyclerView = findViewById(R.id.rv_item_two);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BackWaterSecondAdapter(fromPc);
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Load-more stays off until a response reports more pages.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a 500 ms delay, the flag is set and the page is advanced before loading,
                // so the response is appended.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        appendPage = true;
                        currentPage++;
                        loadPage();
                    }
                }, 500);
            }
        }, recyclerView);
        adapter.setClickListener(new BackWaterItemListener() {
            @Override
            public void onBackWaterItemSelected(BackWaterMudelTwo.ItemTwoBackWater backWater) {
                Intent intent = new Intent(ListWaterTwoDetailActivity.this, ListWaterThreeDetailActivity.class);
                // Passes this screen's startDate (the game type) on, together with the row's
                // create time, id and state as the time, record id and sum text.
                intent.putExtra(ListWaterFailOrNUmberActivity.EXTRA_GAME_TYPE, startDate);
                intent.putExtra(ListWaterFailOrNUmberActivity.EXTRA_FROM_PC, fromPc);
                intent.putExtra(ListWaterFailOrNUmberActivity.EXTRA_GAME_NAME, gameName);
                intent.putExtra(ListWaterFailOrNUmberActivity.EXTRA_START_TIME, backWater.getCreateTime());
                intent.putExtra(EXTRA_FROM_ID, backWater.getId());
                intent.putExtra(EXTRA_FROM_SUM_MONEY, backWater.getState());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        backWaterText = findViewById(R.id.tv_item_back_water);

        // The margins are edited on this params object and applied again at the end of initViews
        // so the change takes effect.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
        // Picks the layout, label, title and margins: 20 dp with rootLayout hidden when fromPc is
        // false, and 10 dp with otherLayout hidden when it is true.
        if (!fromPc) {//返水
            otherLayout.setVisibility(View.VISIBLE);
            rootLayout.setVisibility(View.GONE);
            backWaterText.setText("返水");
            showTitle("会员返水");

            lp.leftMargin = DensityUtil2.dpToPx(ListWaterTwoDetailActivity.this, 20);
            lp.rightMargin = DensityUtil2.dpToPx(ListWaterTwoDetailActivity.this, 20);
        } else {
            otherLayout.setVisibility(View.GONE);
            rootLayout.setVisibility(View.VISIBLE);
            backWaterText.setText("回水");
            showTitle("会员回水");

            lp.leftMargin = DensityUtil2.dpToPx(ListWaterTwoDetailActivity.this, 10);
            lp.rightMargin = DensityUtil2.dpToPx(ListWaterTwoDetailActivity.this, 10);
        }


        gameNameAndDate.setText(Html.fromHtml(buildDateRangeTitle(gameName, gameStartTime, endTime)));

        // sumMoney is the already formatted ￥ text from the previous screen.
        sumText.setText(sumMoney);

        titleLayout.setLayoutParams(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list_water_two_detail);
        super.onCreate(savedInstanceState);
        showTitle("会员返水");

        // Extras are read before initViews because the adapter, title and margins depend on
        // fromPc, gameName and the dates.
        startDate = getIntent().getStringExtra(ListWaterFailOrNUmberActivity.EXTRA_GAME_TYPE);
        gameName = getIntent().getStringExtra(ListWaterFailOrNUmberActivity.EXTRA_GAME_NAME);
        gameStartTime = getIntent().getStringExtra(ListWaterFailOrNUmberActivity.EXTRA_START_TIME);
        endTime = getIntent().getStringExtra(ListWaterFailOrNUmberActivity.EXTRA_END_TIME);
        fromPc = getIntent().getBooleanExtra(ListWaterFailOrNUmberActivity.EXTRA_FROM_PC, true);
        sumMoney = getIntent().getStringExtra(ListWaterFailOrNUmberActivity.EXTRA_FROM_SUM);


        initViews();
        loadPage();
    }

    /**
     * Returns true when there is no adapter or data, or the row count reaches 12 on screens taller
     * than 1920 px (9 otherwise); for example a 2340 px screen with 10 rows gives false.
     */
    public boolean isLoadMoreEnd() {
        return adapter == null || adapter.getData() == null || adapter.getData().size() <= 0 || (ScreenUtils.getScreenHeight(this) > 1920 ? adapter.getData().size() >= 12 : adapter.getData().size() >= 9);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_prev:
                // Going back works only above page 1, and the list is replaced because appendPage
                // is false.
                if (currentPage > 1) {
                    currentPage--;
                    loadPage();

                } else {
                    NoticeHelper.showToast(this, "已经是第一页了");
                }

                break;
            case R.id.btn_page:
                // The picker is bounded by totalPages, and the chosen page replaces the list.
                DialogHelper.showPagePicker(this, totalPages, new DialogHelper.PageSelectCallback() {
                    @Override
                    public void onPageSelected(int page) {
                        currentPage = page;
                        loadPage();
                    }
                });
                break;
            case R.id.btn_next:
                // Going forward works only below totalPages, which is still 0 until the first
                // non-empty response.
                if (currentPage < totalPages) {
                    currentPage++;
                    loadPage();

                } else {
                    NoticeHelper.showToast(this, "已经是最后一页了");
                }
                break;
        }
    }

}
