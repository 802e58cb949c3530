/*
 * Lists prize or red-packet records of one type and lets the user withdraw every eligible one with
 * a single button. newInstance stores the type in the arguments. onCreateView binds the views and
 * calls loadPrizes, which reads that type, sets the labels, attaches the adapter and the button
 * handler, and starts PrizeTask. The task's result decides between showing the list or the
 * empty-state text, and it stores the records that the button later walks over.
 */
package fall.out.bbb.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.PrizeAdapter;
import fall.out.bbb.task.GetPrizesTask;
import fall.out.bbb.task.PrizeTask;
import fall.out.app.base.BaseFragment;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetprize;
import fall.out.app.util.EmptyChecks;

import java.util.ArrayList;

public class PrizeAndRedPackFragment extends BaseFragment {

    @Bind(R.id.listView1)
    ListView lv;
    @Bind(R.id.tv_null)
    TextView tv_null;
    @Bind(R.id.btn_one_get_money)
    Button btn_one_get_money;

    private PrizeAdapter adapter;
    private String type;

    /**
     * Null until PrizeTask returns a non-empty list; the button does nothing while it is null or
     * empty.
     */
    private ArrayList<ABActionGetprize.Prizes> prizes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_prize_redpack, container, false);

        ButterKnife.bind(this, view);
        loadPrizes();
        return view;
    }

    /**
     * Create the fragment this way. loadPrizes reads TYPE from the arguments and calls equals on
     * it, so a missing bundle or key fails there.
     */
    public static PrizeAndRedPackFragment newInstance(String type) {
        PrizeAndRedPackFragment fragment = new PrizeAndRedPackFragment();
        Bundle args = new Bundle();
        args.putString("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadPrizes() {
        type = getArguments().getString("TYPE");
        adapter = new PrizeAdapter(activity, type,
                null);
        lv.setAdapter(adapter);
        // Type "2" selects the red-packet texts; any other value selects the bonus texts.
        btn_one_get_money.setText(type.equals("2") ? "一键提取红包" : "一键提取奖金");
        tv_null.setText(type.equals("2") ? "暂无红包记录" : "暂无奖金记录");
        btn_one_get_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prizes == null || prizes.size() <= 0) return;
                // Each prize is posted to the list view's queue, and only those with status "2"
                // start a withdrawal. Each success shows a toast and marks that prize withdrawn in
                // the adapter, so three eligible prizes mean three separate tasks and three
                // toasts.
                for (final ABActionGetprize.Prizes prize : prizes) {
                    lv.post(new Runnable() {
                        @Override
                        public void run() {
                            if ("2".equals(prize.status)) {
                                new GetPrizesTask(activity, prize.id, new GetPrizesTask.PrizeCallback() {

                                    @Override
                                    public void onPrizeResult() {
                                        NoticeHelper.showToast(activity, "提取成功");
                                        adapter.setPrizeWithdrawn(prize);
                                    }
                                }).execute(new Void[0]);
                            }

                        }
                    });
                }

            }
        });
        new PrizeTask(activity, type, true, true, new PrizeTask.PrizeListener() {
            @Override
            public void onTotalPrize(String total) {
            }

            @Override
            public void onPrizeResult(ABActionGetprize model) {
                // A null model, null data, or a list that EmptyChecks reports as empty shows the
                // empty text and hides both the list and the button.
                if (model != null && model.data != null && !EmptyChecks.isEmptyList(model.data.prizes)) {
                    tv_null.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                    btn_one_get_money.setVisibility(View.VISIBLE);
                    prizes = model.data.prizes;
                    adapter.setPrizes(model.data.prizes);
                    String message = "提取奖金------ " + model.data.prizes.size();
                } else {
                    tv_null.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                    btn_one_get_money.setVisibility(View.GONE);
                }
            }
        }).execute(new Void[0]);
    }
}
