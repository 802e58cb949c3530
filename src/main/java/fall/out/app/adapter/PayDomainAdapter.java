/*
 * Lists pay ways as rows; a tap on an available row leaves exactly that entry checked. The tap
 * clears the checked flag on every entry, checks the tapped one, hands it and the tapped view to
 * the optional ViewBinder, and redraws all rows. Unavailable rows only show a toast. Rows whose
 * bank code is "no" render blank and cannot be tapped.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.app.pay.model.AvailablePayWayDomain;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.PayChannelUtil;
import fall.out.bbb.callback.ViewBinder;
import fall.out.app.dialog.NoticeHelper;

import java.util.ArrayList;

public class PayDomainAdapter extends RecyclerView.Adapter<PayDomainAdapter.ViewHolder> {
  private Activity activity;
  private ArrayList<AvailablePayWayDomain.AvailablePayDomain> domains;
  ViewBinder viewBinder;

  public PayDomainAdapter(Activity activity,
                          ArrayList<AvailablePayWayDomain.AvailablePayDomain> domains) {
    this.activity = activity;
    this.domains = domains;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final AvailablePayWayDomain.AvailablePayDomain domain = domains.get(position);
    // The "no" row clears text, background and click listener, which also wipes what a recycled
    // holder showed before. It returns before the top view is touched.
    if ("no".equals(domain.getBankCode())) {
      holder.nameView.setText("");
      holder.iconView.setBackgroundResource(0);
      holder.itemLayout.setOnClickListener(null);
      return;
    }
    // The top view shows only above the first row.
    if(holder.getLayoutPosition() == 0){
      holder.topView.setVisibility(View.VISIBLE);
    }else {
      holder.topView.setVisibility(View.GONE);
    }
    String payName = PayChannelUtil.getPayName(domain.getBankCode());
    // The channel name from PayChannelUtil wins; if it is empty, the entry's bank name is shown
    // instead.
    String text = EmptyChecks.isEmptyString(payName) ? domain.getBankName() : payName;
    holder.nameView.setText(text);
    holder.iconView.setBackgroundResource(PayChannelUtil.getPayIconRes(domain.getBankCode()));
    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Unavailable pay ways leave every checked flag as it was.
        if(domain.isAvailable()){
          // Only the tapped pay way stays checked
          for(AvailablePayWayDomain.AvailablePayDomain item :domains){
            item.setChecked(false);
          }
          domain.setChecked(true);
          // The binder receives the tapped ll_pay_item layout as the view, after the flags are
          // already updated.
          if(viewBinder != null){
            viewBinder.bindView(domain, view);
          }
          notifyDataSetChanged();
        }else {
          NoticeHelper.showToast(activity, "该支付方式即将开放，敬请期待…");
        }
      }
    });
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return  new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_pay_top_type, parent, false));
  }

  public void setViewBinder(
          ViewBinder viewBinder) {
    this.viewBinder = viewBinder;
  }

  @Override
  public int getItemCount() {
    return domains.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;
    ImageView iconView;
    LinearLayout itemLayout;
    View topView;

    public ViewHolder(View v) {
      super(v);
      nameView = (TextView) v.findViewById(R.id.tv_pay_type_item);
      iconView = (ImageView) v.findViewById(R.id.iv_icon_pay);
      itemLayout = (LinearLayout) v.findViewById(R.id.ll_pay_item);
      topView = v.findViewById(R.id.viewTop);
    }

  }
}
