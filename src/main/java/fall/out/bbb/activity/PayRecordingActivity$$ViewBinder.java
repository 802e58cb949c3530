/*
 * Binds the eleven views that PayRecordingActivity uses, wiring them into the activity's fields by
 * resource id. These are the three filter rows, each with a label, container and arrow icon, plus
 * the record list and the empty-data panel. bind fills every field, and unbind sets every one back
 * to null.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class PayRecordingActivity$$ViewBinder<T extends PayRecordingActivity> implements ButterKnife.ViewBinder<T>
{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {

    // One local is reused for each lookup. findRequiredView fails if the id is absent from the
    // source layout, and castView converts the found view to the field's declared type, such as
    // TextView, LinearLayout or ImageView.
    View view;
    view = finder.findRequiredView(source, R.id.tv_all_status, "field 'tv_all_status'");
    target.tv_all_status = finder.castView(view, R.id.tv_all_status, "field 'tv_all_status'");
    view = finder.findRequiredView(source, R.id.ll_all_status, "field 'll_all_status'");
    target.ll_all_status = finder.castView(view, R.id.ll_all_status, "field 'll_all_status'");
    view = finder.findRequiredView(source, R.id.iv_all_status, "field 'iv_all_status'");
    target.iv_all_status = finder.castView(view, R.id.iv_all_status, "field 'iv_all_status'");
    view = finder.findRequiredView(source, R.id.tv_all_way, "field 'tv_all_way'");
    target.tv_all_way = finder.castView(view, R.id.tv_all_way, "field 'tv_all_way'");
    view = finder.findRequiredView(source, R.id.ll_all_way, "field 'll_all_way'");
    target.ll_all_way = finder.castView(view, R.id.ll_all_way, "field 'll_all_way'");
    view = finder.findRequiredView(source, R.id.iv_all_way, "field 'iv_all_way'");
    target.iv_all_way = finder.castView(view, R.id.iv_all_way, "field 'iv_all_way'");
    view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'tv_pay_date'");
    target.tv_pay_date = finder.castView(view, R.id.tv_pay_date, "field 'tv_pay_date'");
    view = finder.findRequiredView(source, R.id.ll_pay_date, "field 'll_pay_date'");
    target.ll_pay_date = finder.castView(view, R.id.ll_pay_date, "field 'll_pay_date'");
    view = finder.findRequiredView(source, R.id.iv_pay_date, "field 'iv_pay_date'");
    target.iv_pay_date = finder.castView(view, R.id.iv_pay_date, "field 'iv_pay_date'");
    // The RecyclerView must be bound before the activity's initViews runs, because that method
    // sets its layout manager and adapter.
    view = finder.findRequiredView(source, R.id.rv_pay_recording, "field 'rv_pay_recording'");
    target.rv_pay_recording = finder.castView(view, R.id.rv_pay_recording, "field 'rv_pay_recording'");
    // The empty-data panel is shown or hidden by the record query callbacks.
    view = finder.findRequiredView(source, R.id.root_no_data, "field 'root_no_data'");
    target.root_no_data = finder.castView(view, R.id.root_no_data, "field 'root_no_data'");

  }

  @Override
  public void unbind(T target)
  {
    // All eleven fields are cleared, so a click or callback that arrives after unbinding would see
    // null views.
    target.tv_all_status = null;
    target.ll_all_status = null;
    target.iv_all_status = null;
    target.tv_all_way = null;
    target.ll_all_way = null;
    target.iv_all_way = null;
    target.tv_pay_date = null;
    target.ll_pay_date = null;
    target.iv_pay_date = null;
    target.rv_pay_recording = null;
    target.root_no_data = null;
  }
}
