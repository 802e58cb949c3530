/*
 * Wires the five view fields of PayNewFragment to views in an inflated layout, and clears them
 * again. bind looks up each view by resource id in source through the finder and casts it to the
 * field's type. unbind sets the same five fields to null so the fragment stops holding the views.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class PayNewFragment$$ViewBinder<T extends PayNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field name when an id is absent, so every id here
    // must exist in the layout passed to bind.
    target.rv_pay_type_root = finder.castView((View) finder.findRequiredView(source, R.id.rv_pay_type_root, "field 'rv_pay_type_root'"), R.id.rv_pay_type_root, "field 'rv_pay_type_root'");
    target.tv_pay_recording_unselect = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_recording_unselect, "field 'tv_pay_recording_unselect'"), R.id.tv_pay_recording_unselect, "field 'tv_pay_recording_unselect'");
    target.tv_transfer_unselect = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_unselect, "field 'tv_transfer_unselect'"), R.id.tv_transfer_unselect, "field 'tv_transfer_unselect'");
    target.btn_refresh_pay = finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh_pay, "field 'btn_refresh_pay'"), R.id.btn_refresh_pay, "field 'btn_refresh_pay'");
    target.no_data_root = finder.castView((View) finder.findRequiredView(source, R.id.no_data_root, "field 'no_data_root'"), R.id.no_data_root, "field 'no_data_root'");
  }

  @Override
  public void unbind(T target) {
    target.rv_pay_type_root = null;
    target.tv_pay_recording_unselect = null;
    target.tv_transfer_unselect = null;
    target.btn_refresh_pay = null;
    target.no_data_root = null;
  }
}
