/*
 * Lists promotion bonus entries and lets the user withdraw one whose status is achieved. The
 * entries arrive as a sticky EventBus event on the main thread and replace the adapter's data. A
 * child click on an eligible item starts GetPrizesTask. Its callback shows a toast, sets RESULT_OK
 * and closes the screen.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.GetPrizesTask;
import fall.out.app.adapter.EquityListAdapter;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.ABAactionVipLevel;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class EquityListActivity extends BaseActivity implements View.OnClickListener {



    private RecyclerView equityList;

    EquityListAdapter equityAdapter = new EquityListAdapter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equity_list);
        super.onCreate(savedInstanceState);

        showTitle("晋级礼金");

        initRecyclerView();

        initData();
    }

    private void initRecyclerView(){
        equityList = findViewById(R.id.rv_equity_list);
        equityList.setAdapter(equityAdapter);
        // Only child clicks, not whole-item clicks, are routed to onItemChildClicked, together
        // with the clicked position.
        equityAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClicked(adapter, view,position));
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position){
        ABAactionVipLevel.Data.TopBounsDTO topBounsDTO = equityAdapter.getItem(position);
        // A null item ends the click with no action.
        if(topBounsDTO == null){
            return;
        }
        // Only status 2, the achieved state, allows a withdrawal; any other status leaves the
        // click with no effect.
        int ACHIEVED_PRIZE = 2;
        if(topBounsDTO.getBounsStatus() == ACHIEVED_PRIZE){
            withdrawBonus(topBounsDTO);
        }
    }

    private void initData(){

    }

    /** 提现晋级礼金 */
    private void withdrawBonus(ABAactionVipLevel.Data.TopBounsDTO topBounsDTO) {
        // The bonus id is sent as a string. The screen is closed only inside onPrizeResult.
        new GetPrizesTask(this, topBounsDTO.getBounsId()+"", new GetPrizesTask.PrizeCallback() {
            @Override
            public void onPrizeResult() {
                NoticeHelper.showToast(getSelf(),"提取成功");
                EquityListActivity.this.setResult(RESULT_OK);
                EquityListActivity.this.finish();
            }
        }).execute(new Void[0]);
    }

    /**
     * Because the subscription is sticky, an event posted before this subscriber registered is
     * still delivered. setNewData replaces the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onCategoryEvent(List<ABAactionVipLevel.Data.TopBounsDTO> dto){
        equityAdapter.setNewData(dto);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            default:
                break;
        }
    }
}
