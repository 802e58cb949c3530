/*
 * Shows pay records in a RecyclerView, one item_pay_record row each with money, status, time and
 * bank code copied as text. The list is held by reference and swapped through setRecords, which
 * also accepts null.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.ab.PayRecordDomain;

import java.util.ArrayList;

public class PayRecordAdapter extends RecyclerView.Adapter<PayRecordAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<PayRecordDomain.ItemPayRecodDomain> records;

    public PayRecordAdapter(Activity activity, ArrayList<PayRecordDomain.ItemPayRecodDomain> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PayRecordDomain.ItemPayRecodDomain record = records.get(position);
        // Each field is set as given, with no formatting; the pay way column shows the raw bank
        // code.
        holder.moneyView.setText(record.getMoney());
        holder.statusView.setText(record.getStatus());
        holder.timeView.setText(record.getTime());
        holder.payWayView.setText(record.getBank_code());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_pay_record, parent, false));
        return viewHolder;

    }

    /**
     * Null is allowed here: getItemCount then reports 0, so no row is bound.
     */
    public void setRecords(ArrayList<PayRecordDomain.ItemPayRecodDomain> records) {
        this.records = records;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also covers a null passed to the constructor.
        return null == records ? 0 : records.size();
    }

    /**
     * Finds the four TextViews once per inflated row, so rebinding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView payWayView;
        TextView timeView;
        TextView statusView;
        TextView moneyView;

        public ViewHolder(View v) {
            super(v);
            payWayView = (TextView) v.findViewById(R.id.tv_pay_way);
            timeView = (TextView) v.findViewById(R.id.tv_pay_time);
            statusView = (TextView) v.findViewById(R.id.tv_pay_status);
            moneyView = (TextView) v.findViewById(R.id.tv_pay_money);
        }

    }
}
