package fall.out.bbb.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.SaleAdapter;
import fall.out.app.base.BaseFragment;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.activity.SaleDetailActivity;
import fall.out.bbb.entity.ab.ABActionGetpromotion;
import fall.out.bbb.task.GetPromotionTask;

/**
 * 优惠活动
 */
public class SaleFragment extends BaseFragment {

    private ListView lv_sale;
    private TextView tv_no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_sale, container, false);
        ((TextView) view.findViewById(R.id.tb_title)).setText("优惠活动");
        lv_sale = (ListView) view.findViewById(R.id.lv_sale);
        tv_no_data = (TextView) view.findViewById(R.id.tv_no_data);
        lv_sale.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ABActionGetpromotion.Data promotion = (ABActionGetpromotion.Data) parent.getItemAtPosition(position);
                startActivity(new Intent(activity, SaleDetailActivity.class).putExtra("Extra_ID", promotion.id));
            }
        });
        tv_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPromotions();
            }
        });
        loadPromotions();
        return view;
    }

    private void loadPromotions() {
        new GetPromotionTask(activity, new GetPromotionTask.PromotionCallback() {
            @Override
            public void onPromotion(ABActionGetpromotion promotion) {
                if (destroyed) return;
                lv_sale.setAdapter(new SaleAdapter(activity, promotion.img_host, promotion.data));
                tv_no_data.setVisibility(EmptyChecks.isEmptyList(promotion.data) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure() {
                if (destroyed) return;
                if (lv_sale.getAdapter() == null || lv_sale.getAdapter().isEmpty()) {
                    tv_no_data.setVisibility(View.VISIBLE);
                }
            }
        }).execute();
    }
}
