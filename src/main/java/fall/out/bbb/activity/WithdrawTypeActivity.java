/*
 * Lets the user pick a withdrawal method. onCreate binds views, builds the adapter, reads the fee
 * percent handed over in FEE_PERCENT_NUMBER and calls fetchWithdrawTypes. That method's callback
 * drops methods with no open channel and shows the rest. Tapping a row opens
 * WithdrawSubmitActivity with that method and the same percent, and a RESULT_OK from it is passed
 * back to the caller before this screen finishes.
 */
package fall.out.bbb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.WithdrawListAdapter;
import fall.out.bbb.task.WithdrawListTask;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.ab.ABAactionWithdrawList;

import java.util.List;

/**
 * <p/>
 * 提现方式选择
 */

public class WithdrawTypeActivity extends BaseActivity  {

    @Bind(R.id.rv_content)
    RecyclerView rv_content;
    WithdrawListAdapter adapter;
    private String feePercentNumber;

    /**
     * Removes, in place, each method whose infomation list has no entry with status "1". For
     * example, statuses "0","1" keep it, while "0","0" or an empty list drop it; a null list keeps
     * it. The outer loop runs backwards so a removal does not shift entries not yet visited.
     * Returns the same object it was given.
     */
    private ABAactionWithdrawList removeEmptyItems(ABAactionWithdrawList result) {
        if (result != null) {
            List<ABAactionWithdrawList.DataBean> dataList = result.getData();
            for (int i = dataList.size() - 1; i >= 0; i--) {
                ABAactionWithdrawList.DataBean dataBean = dataList.get(i);
                List<ABAactionWithdrawList.DataBean.InfomationBean> outIfo = dataBean.getInfomation();
                boolean shouldRemove = false;
                if (outIfo != null) {
                    int open = 0;
                    for (int p=outIfo.size()-1; p>=0; p--) {
                        ABAactionWithdrawList.DataBean.InfomationBean item = outIfo.get(p);
                        if ("1".equals(item.getStatus())) {
                            open++;
                        }
                    }
                    if (open == 0) {
                        shouldRemove = true;
                    }
                }
                if (shouldRemove) {
                    dataList.remove(dataBean);
                }
            }
        }
        return result;
    }

    private void openWithdrawSubmit(BaseQuickAdapter quickAdapter, View view, int position) {
        // position indexes the adapter's data, which is the filtered list, so the intent carries
        // the row that was tapped.
        startActivityForResult(new Intent(this, WithdrawSubmitActivity.class).putExtra("virtual_wallet_list", (ABAactionWithdrawList.DataBean) quickAdapter.getData().get(position)).putExtra("FEE_PERCENT_NUMBER", feePercentNumber), 0);
    }

    public void fetchWithdrawTypes() {
        WithdrawListTask withdrawListTask = new WithdrawListTask(this, new WithdrawListTask.WithdrawListCallback() {
            @Override
            public void onSuccess(ABAactionWithdrawList result) {
                // A null or empty result leaves the adapter's current data untouched. A list that
                // filtering empties is still shown, as an empty list.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    ABAactionWithdrawList filtList = removeEmptyItems(result);
                    adapter.setNewData(filtList.getData());
                }
            }
        });
        withdrawListTask.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Forwarding RESULT_OK lets WithdrawCheckActivity close as well.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdraw_type);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showTitle("提现方式");

        rv_content.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawListAdapter();
        rv_content.setAdapter(adapter);
        //获取转过来的时效手续费百分比
        feePercentNumber = getIntent().getStringExtra("FEE_PERCENT_NUMBER");
        fetchWithdrawTypes();
        adapter.setOnItemClickListener((adapter1, view, position) -> openWithdrawSubmit(adapter1, view, position));
    }


}
