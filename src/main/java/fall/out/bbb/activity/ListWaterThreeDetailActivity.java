/*
 * Shows the third-level rebate rows for one record selected on ListWaterTwoDetailActivity.
 * onCreate reads the game type, name, time, record id, fromPc flag and a sum string from the
 * intent. initViews builds an empty list and shows or hides the win/loss column according to
 * fromPc. loadDetail then runs BackWaterTask, puts the returned rows in the adapter and writes
 * column totals below them.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.BackWaterAdapter;
import fall.out.bbb.task.BackWaterTask;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.ab.BackWaterMudelThree;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ListWaterThreeDetailActivity extends BaseActivity {


    private String startTime, gameType, gameName, fromId;
    /**
     * Holds the clicked row's state string, sent under EXTRA_FROM_SUM_MONEY; it may or may not be
     * numeric.
     */
    private String fromSumMoney;
    /**
     * Defaults to true when the extra is missing.
     */
    private boolean fromPc;
    private TextView gameDateText, winFailText;
    private TextView waterTypeText;
    private TextView effectBettingSumText, failWinSumText, backWaterSumText;
    private RecyclerView recyclerView;
    private BackWaterAdapter adapter;


    private void loadDetail() {
        new BackWaterTask(this, startTime, gameType, fromId, new BackWaterTask.BackWaterListener() {
            @Override
            public void onBackWaterLoaded(BackWaterMudelThree mudelThree) {
                // Replaces the adapter's items with the full response.
                adapter.setItems(mudelThree.getItemThreeBackWaters());

                // Totals are accumulated as floats over every row.
                float effectBettingSum = 0, failWinSum = 0;
                for (int i = 0; i< mudelThree.getItemThreeBackWaters().size(); i++){

                    effectBettingSum = effectBettingSum + NumberUtils.parseFloatSafe(mudelThree.getItemThreeBackWaters().get(i).getValidBetMoney());
                    failWinSum = failWinSum+NumberUtils.parseFloatSafe(mudelThree.getItemThreeBackWaters().get(i).getLossMoney());


                }



                // format2f rounds the float total before formatMoney2 formats it; for example rows
                // 10.1 and 20.2 give about 30.3 before rounding.
                effectBettingSumText.setText(MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(""+ MoneyFormatUtils.format2f(effectBettingSum)))+"");

                failWinSumText.setText(""+MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(MoneyFormatUtils.format2f(failWinSum)))+"");

                // An integer string such as "50" is shown as ￥ plus formatMoney2(50.0); any other
                // text is shown unchanged.
                backWaterSumText.setText(NumberUtils.isInteger(fromSumMoney)? "￥" + MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(fromSumMoney)):fromSumMoney);

            }
        }).execute();
    }

    private void initViews() {
        gameDateText = findViewById(R.id.tv_game_name_and_date);
        waterTypeText = findViewById(R.id.tv_water_three_water);

        // Fills the set_name_time_2 string with the game name and time, then renders it as HTML.
        gameDateText.setText(Html.fromHtml(getString(R.string.set_name_time_2, gameName, startTime)));

        recyclerView = findViewById(R.id.rv_item_three);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<BackWaterMudelThree.ItemThreeBackWater> items = new ArrayList<>();
        // Starts empty and receives fromPc so the row layout matches the visible columns.
        adapter = new BackWaterAdapter(this, items, fromPc);
        recyclerView.setAdapter(adapter);


        winFailText = findViewById(R.id.tv_win_fail);
        effectBettingSumText = findViewById(R.id.tv_item_effect_betting_sum);
        failWinSumText = findViewById(R.id.tv_item_fail_win_sum);
        backWaterSumText = findViewById(R.id.tv_item_back_water_sum);

        // fromPc shows the win/loss column and labels the amount 回水; otherwise the column is
        // hidden and the label is 返水.
        if (fromPc) {
            winFailText.setVisibility(View.VISIBLE);
            failWinSumText.setVisibility(View.VISIBLE);
            waterTypeText.setText("回水");
        } else {
            winFailText.setVisibility(View.GONE);
            failWinSumText.setVisibility(View.GONE);
            waterTypeText.setText("返水");
        }

    }

    private void initListeners(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list_water_three_detail);
        super.onCreate(savedInstanceState);
        showTitle("会员返水");
        // Extras must be read before initViews, which uses gameName, startTime and fromPc, and
        // before loadDetail, which sends gameType and fromId.
        gameType = getIntent().getStringExtra(ListWaterFailOrNUmberActivity.EXTRA_GAME_TYPE);
        gameName = getIntent().getStringExtra(ListWaterFailOrNUmberActivity.EXTRA_GAME_NAME);
        startTime = getIntent().getStringExtra(ListWaterFailOrNUmberActivity.EXTRA_START_TIME);
        fromId = getIntent().getStringExtra(ListWaterTwoDetailActivity.EXTRA_FROM_ID);
        fromPc = getIntent().getBooleanExtra(ListWaterFailOrNUmberActivity.EXTRA_FROM_PC, true);
        fromSumMoney = getIntent().getStringExtra(ListWaterTwoDetailActivity.EXTRA_FROM_SUM_MONEY);
        initViews();

        initListeners();
        loadDetail();
    }
}
