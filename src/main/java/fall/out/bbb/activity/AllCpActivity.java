/*
 * Lists the latest draw of each lottery from LotteryDomainTask. Tapping an item opens
 * SingleCpActivity with its lid and name, while the bet action calls goBet. goBet uses the
 * adapter's game type for that lid to choose between the classic-lottery tab and a room list taken
 * from TabBarActivity.wsTableRoom.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.LotteryListAdapter;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.entity.ab.AllLotterDomain;
import fall.out.bbb.entity.ws.WSTableAndRoom;
import fall.out.bbb.task.LotteryDomainTask;

import java.util.ArrayList;

/**
 * 开奖大厅：各彩种最新开奖，进入历史开奖、走势或投注
 */
public class AllCpActivity extends BaseActivity {

    private LotteryListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_cp);
        super.onCreate(savedInstanceState);
        showTitle("开奖大厅");
        RecyclerView rv_all_lottery = (RecyclerView) findViewById(R.id.rv_all_lottery);
        rv_all_lottery.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list that the task fills through setLotteries.
        adapter = new LotteryListAdapter(new ArrayList<AllLotterDomain.SingleLotterDomain>(), this);
        adapter.setItemClickListener(new ResultCallback<AllLotterDomain.SingleLotterDomain>() {
            @Override
            public void onResult(AllLotterDomain.SingleLotterDomain lottery) {
                startActivity(new Intent(AllCpActivity.this, SingleCpActivity.class)
                        .putExtra("lid", lottery.getLid())
                        .putExtra("name", lottery.getName()));
            }
        });
        adapter.setActionListener(new StringListener() {
            @Override
            public void onStringReceived(String lid) {
                goBet(lid);
            }
        });
        rv_all_lottery.setAdapter(adapter);

        new LotteryDomainTask(this, new LotteryDomainTask.LotteryDomainCallback() {
            @Override
            public void onLotteryDomainLoaded(AllLotterDomain allLotterDomain) {
                // Results that arrive after the activity has begun finishing are dropped.
                if (isFinishing()) return;
                adapter.setLotteries(allLotterDomain.getSingleLotterDomains());
            }
        }).execute();
    }

    /**
     * 去投注：PC28 彩种进房间列表，其他经典彩进彩票页面
     */
    private void goBet(String lid) {
        String gameType = adapter.gameTypeOf(lid);
        // No game type means a classic lottery: the tab activity opens with type jdc and the lid
        // as type_id.
        if (EmptyChecks.isEmptyString(gameType)) {
            startActivity(new Intent(this, TabBarActivity.class).putExtra("type", "jdc").putExtra("type_id", lid));
            return;
        }
        // While the room list has not been loaded, the tap does nothing.
        if (TabBarActivity.wsTableRoom == null) {
            return;
        }
        // Only the first room whose gameType matches is considered, because the loop returns after
        // it.
        for (WSTableAndRoom.Rooms room : TabBarActivity.wsTableRoom.rooms) {
            if (gameType.equals(room.gameType)) {
                // stateMsg 0, 2 or empty opens the room list with this room; 1, 3 and 4 show the
                // maintenance, closed and market-closed toasts; any other value does nothing.
                if ("0".equals(room.stateMsg) || "2".equals(room.stateMsg) || EmptyChecks.isEmptyString(room.stateMsg)) {
                    startActivity(new Intent(this, GameRoomListActivity.class).putExtra("Rooms", room));
                } else if ("1".equals(room.stateMsg)) {
                    NoticeHelper.showToast(this, "维护中");
                } else if ("3".equals(room.stateMsg)) {
                    NoticeHelper.showToast(this, "已关盘...");
                } else if ("4".equals(room.stateMsg)) {
                    NoticeHelper.showToast(this, "休市中...");
                }
                return;
            }
        }
    }
}
