/*
 * Binds the views of the payment detail screen to PayDetailActvity fields and releases them. bind
 * resolves each required id in order and casts it to the field's declared type. unbind nulls every
 * field that bind set, so the two lists must be kept in step whenever a view is added or removed.
 */
package fall.out.bbb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class PayDetailActvity$$ViewBinder<T extends PayDetailActvity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first fetches the view, which throws when the id is missing, and then casts it. A
   * view of the wrong type fails at the cast, with the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name_pay, "field 'tv_user_name_pay'");
    target.tv_user_name_pay = finder.castView(view, R.id.tv_user_name_pay, "field 'tv_user_name_pay'");
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btn_copy'");
    target.btn_copy = finder.castView(view, R.id.btn_copy, "field 'btn_copy'");
    view = finder.findRequiredView(source, R.id.ll_pay_type_way, "field 'll_pay_type_way'");
    target.ll_pay_type_way = finder.castView(view, R.id.ll_pay_type_way, "field 'll_pay_type_way'");
    view = finder.findRequiredView(source, R.id.snv_number, "field 'snv_number'");
    target.snv_number = finder.castView(view, R.id.snv_number, "field 'snv_number'");
    // The field name differs from the id here: et_money_other fills mEtMoneyOther, and the quoted
    // name in the message is the field's.
    view = finder.findRequiredView(source, R.id.et_money_other, "field 'mEtMoneyOther'");
    target.mEtMoneyOther = finder.castView(view, R.id.et_money_other, "field 'mEtMoneyOther'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    view = finder.findRequiredView(source, R.id.ll_edit_root, "field 'll_edit_root'");
    target.ll_edit_root = finder.castView(view, R.id.ll_edit_root, "field 'll_edit_root'");
    view = finder.findRequiredView(source, R.id.tv_pay_online, "field 'tv_pay_online'");
    target.tv_pay_online = finder.castView(view, R.id.tv_pay_online, "field 'tv_pay_online'");
    view = finder.findRequiredView(source, R.id.tv_pay_underline, "field 'tv_pay_underline'");
    target.tv_pay_underline = finder.castView(view, R.id.tv_pay_underline, "field 'tv_pay_underline'");
    // v_1 and v_2 are assigned as plain views with no cast, so onlineIndicator and
    // underlineIndicator only need the View type. Their messages still quote v_1 and v_2 rather
    // than the field names.
    view = finder.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.onlineIndicator = view;
    view = finder.findRequiredView(source, R.id.v_2, "field 'v_2'");
    target.underlineIndicator = view;
    view = finder.findRequiredView(source, R.id.tv_pay_recording, "field 'tv_pay_recording'");
    target.tv_pay_recording = finder.castView(view, R.id.tv_pay_recording, "field 'tv_pay_recording'");
    view = finder.findRequiredView(source, R.id.tv_transfer, "field 'tv_transfer'");
    target.tv_transfer = finder.castView(view, R.id.tv_transfer, "field 'tv_transfer'");
    view = finder.findRequiredView(source, R.id.ll_kefu_online_cgp_usdt, "field 'll_kefu_online_cgp_usdt'");
    target.ll_kefu_online_cgp_usdt = finder.castView(view, R.id.ll_kefu_online_cgp_usdt, "field 'll_kefu_online_cgp_usdt'");
    view = finder.findRequiredView(source, R.id.ll_sele_money, "field 'll_sele_money'");
    target.ll_sele_money = finder.castView(view, R.id.ll_sele_money, "field 'll_sele_money'");
    view = finder.findRequiredView(source, R.id.fl_line_down_pay, "field 'fl_line_down_pay'");
    target.fl_line_down_pay = finder.castView(view, R.id.fl_line_down_pay, "field 'fl_line_down_pay'");
    view = finder.findRequiredView(source, R.id.tv_tip_pay, "field 'tv_tip_pay'");
    target.tv_tip_pay = finder.castView(view, R.id.tv_tip_pay, "field 'tv_tip_pay'");
    view = finder.findRequiredView(source, R.id.ll_top_btn_view, "field 'll_top_btn_view'");
    target.ll_top_btn_view = finder.castView(view, R.id.ll_top_btn_view, "field 'll_top_btn_view'");
    // sv_pay_root is bound last, so an exception on any earlier id leaves it unset along with
    // every field in between.
    view = finder.findRequiredView(source, R.id.sv_pay_root, "field 'sv_pay_root'");
    target.sv_pay_root = finder.castView(view, R.id.sv_pay_root, "field 'sv_pay_root'");
  }

  /**
   * Nulling the fields drops the activity's references to the views. Any code that reads these
   * fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.tv_user_name_pay = null;
    target.btn_copy = null;
    target.ll_pay_type_way = null;
    target.snv_number = null;
    target.mEtMoneyOther = null;
    target.btn_commit = null;
    target.ll_edit_root = null;
    target.tv_pay_online = null;
    target.tv_pay_underline = null;
    target.onlineIndicator = null;
    target.underlineIndicator = null;
    target.tv_pay_recording = null;
    target.tv_transfer = null;
    target.ll_kefu_online_cgp_usdt = null;
    target.ll_sele_money = null;
    target.fl_line_down_pay = null;
    target.tv_tip_pay = null;
    target.ll_top_btn_view = null;
    target.sv_pay_root = null;
  }
}
