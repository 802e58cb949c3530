/*
 * Connects UpdateBankcardActivity's eight annotated view fields to the views of its layout, and
 * later clears them. ButterKnife.bind in the activity's onCreate runs bind, which looks up each
 * view by resource id and casts it to the field's declared type. unbind sets the same eight fields
 * back to null. Both methods must list the same fields, so that no field keeps a view reference
 * after unbinding.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class UpdateBankcardActivity$$ViewBinder<T extends UpdateBankcardActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of calls first requires the id to exist under source, failing with the quoted field
   * name if it is absent. It then casts the view to the field type, failing with the same name if
   * the type does not match. The field is assigned only after both calls succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sele_arae, "field 'tv_sele_arae'");
    target.tv_sele_arae = (TextView) finder.castView(view, R.id.tv_sele_arae, "field 'tv_sele_arae'");
    view = finder.findRequiredView(source, R.id.tv_bank_text, "field 'tv_bank_text'");
    target.tv_bank_text = (TextView) finder.castView(view, R.id.tv_bank_text, "field 'tv_bank_text'");
    view = finder.findRequiredView(source, R.id.tv_addr_text, "field 'tv_addr_text'");
    target.tv_addr_text = (TextView) finder.castView(view, R.id.tv_addr_text, "field 'tv_addr_text'");
    view = finder.findRequiredView(source, R.id.ll_bank_root, "field 'll_bank_root'");
    target.ll_bank_root = (LinearLayout) finder.castView(view, R.id.ll_bank_root, "field 'll_bank_root'");
    view = finder.findRequiredView(source, R.id.ll_addr_root, "field 'll_addr_root'");
    target.ll_addr_root = (LinearLayout) finder.castView(view, R.id.ll_addr_root, "field 'll_addr_root'");
    view = finder.findRequiredView(source, R.id.iv_select_bank, "field 'iv_select_bank'");
    target.iv_select_bank = (ImageView) finder.castView(view, R.id.iv_select_bank, "field 'iv_select_bank'");
    view = finder.findRequiredView(source, R.id.iv_select_bank_address, "field 'iv_select_bank_address'");
    target.iv_select_bank_address = (ImageView) finder.castView(view, R.id.iv_select_bank_address, "field 'iv_select_bank_address'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'sv_content'");
    target.sv_content = (ScrollView) finder.castView(view, R.id.sv_content, "field 'sv_content'");
  }

  /**
   * Drops every view reference that bind assigned, so the activity no longer holds its layout's
   * views through these fields.
   */
  @Override public void unbind(T target) {
    target.tv_sele_arae = null;
    target.tv_bank_text = null;
    target.tv_addr_text = null;
    target.ll_bank_root = null;
    target.ll_addr_root = null;
    target.iv_select_bank = null;
    target.iv_select_bank_address = null;
    target.sv_content = null;
  }
}
