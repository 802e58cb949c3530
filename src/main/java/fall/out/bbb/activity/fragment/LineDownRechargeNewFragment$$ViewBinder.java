/*
 * Finds the views of LineDownRechargeNewFragment in a source by resource id, casts each to its
 * field's type and stores it in the matching fragment field. unbind clears all of those fields.
 * Bind must run before the fragment uses any of these views.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class LineDownRechargeNewFragment$$ViewBinder<T extends LineDownRechargeNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id makes the finder fail with the quoted field
   * description rather than leave the field null. If a view has a different type than its field,
   * castView reports the same description. Each lookup stands alone, so their order carries no
   * meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    // The three card roots follow the id pattern ll_root_card_ plus a suffix, but their fields
    // take an m prefix, for example ll_root_card_zfb is stored in mLlRootCardZfb. The description
    // string names the field, not the id.
    view = (View) finder.findRequiredView(source, R.id.ll_root_card_zfb, "field 'mLlRootCardZfb'");
    target.mLlRootCardZfb = finder.castView(view, R.id.ll_root_card_zfb, "field 'mLlRootCardZfb'");
    view = (View) finder.findRequiredView(source, R.id.ll_root_card_wx, "field 'mLlRootCardWx'");
    target.mLlRootCardWx = finder.castView(view, R.id.ll_root_card_wx, "field 'mLlRootCardWx'");
    view = (View) finder.findRequiredView(source, R.id.ll_root_card_yh, "field 'mLlRootCardYh'");
    target.mLlRootCardYh = finder.castView(view, R.id.ll_root_card_yh, "field 'mLlRootCardYh'");
    // From here to iv_bank_way_hy, each id matches its field name exactly, so the description and
    // the id read the same.
    view = (View) finder.findRequiredView(source, R.id.ll_root_user_message_yh, "field 'll_root_user_message_yh'");
    target.ll_root_user_message_yh = finder.castView(view, R.id.ll_root_user_message_yh, "field 'll_root_user_message_yh'");
    view = (View) finder.findRequiredView(source, R.id.ll_root_user_message, "field 'll_root_user_message'");
    target.ll_root_user_message = finder.castView(view, R.id.ll_root_user_message, "field 'll_root_user_message'");
    view = (View) finder.findRequiredView(source, R.id.ll_yh_select_bank, "field 'll_yh_select_bank'");
    target.ll_yh_select_bank = finder.castView(view, R.id.ll_yh_select_bank, "field 'll_yh_select_bank'");
    view = (View) finder.findRequiredView(source, R.id.et_yh_name, "field 'et_yh_name'");
    target.et_yh_name = finder.castView(view, R.id.et_yh_name, "field 'et_yh_name'");
    view = (View) finder.findRequiredView(source, R.id.et_hy_money, "field 'et_hy_money'");
    target.et_hy_money = finder.castView(view, R.id.et_hy_money, "field 'et_hy_money'");
    view = (View) finder.findRequiredView(source, R.id.ll_yh_pay_way, "field 'll_yh_pay_way'");
    target.ll_yh_pay_way = finder.castView(view, R.id.ll_yh_pay_way, "field 'll_yh_pay_way'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_yh, "field 'tv_select_yh'");
    target.tv_select_yh = finder.castView(view, R.id.tv_select_yh, "field 'tv_select_yh'");
    view = (View) finder.findRequiredView(source, R.id.iv_select_bank_name_yh, "field 'iv_select_bank_name_yh'");
    target.iv_select_bank_name_yh = finder.castView(view, R.id.iv_select_bank_name_yh, "field 'iv_select_bank_name_yh'");
    view = (View) finder.findRequiredView(source, R.id.tv_way_hy, "field 'tv_way_hy'");
    target.tv_way_hy = finder.castView(view, R.id.tv_way_hy, "field 'tv_way_hy'");
    view = (View) finder.findRequiredView(source, R.id.iv_bank_way_hy, "field 'iv_bank_way_hy'");
    target.iv_bank_way_hy = finder.castView(view, R.id.iv_bank_way_hy, "field 'iv_bank_way_hy'");
    // The zfb_wx group spans two places: the money commit and the two edit fields are bound here,
    // and tv_zfb_wx_account_commit is bound after sv_root_pay.
    view = (View) finder.findRequiredView(source, R.id.tv_zfb_wx_money_commit, "field 'tv_zfb_wx_money_commit'");
    target.tv_zfb_wx_money_commit = finder.castView(view, R.id.tv_zfb_wx_money_commit, "field 'tv_zfb_wx_money_commit'");
    view = (View) finder.findRequiredView(source, R.id.et_wx_zfb_user_money, "field 'et_wx_zfb_user_money'");
    target.et_wx_zfb_user_money = finder.castView(view, R.id.et_wx_zfb_user_money, "field 'et_wx_zfb_user_money'");
    view = (View) finder.findRequiredView(source, R.id.et_wx_zfb_user_name, "field 'et_wx_zfb_user_name'");
    target.et_wx_zfb_user_name = finder.castView(view, R.id.et_wx_zfb_user_name, "field 'et_wx_zfb_user_name'");
    // tv_tip_pay is stored in mTvTipPay, the fourth field whose name differs from its id.
    view = (View) finder.findRequiredView(source, R.id.tv_tip_pay, "field 'mTvTipPay'");
    target.mTvTipPay = finder.castView(view, R.id.tv_tip_pay, "field 'mTvTipPay'");
    view = (View) finder.findRequiredView(source, R.id.sv_root_pay, "field 'sv_root_pay'");
    target.sv_root_pay = finder.castView(view, R.id.sv_root_pay, "field 'sv_root_pay'");
    view = (View) finder.findRequiredView(source, R.id.tv_zfb_wx_account_commit, "field 'tv_zfb_wx_account_commit'");
    target.tv_zfb_wx_account_commit = finder.castView(view, R.id.tv_zfb_wx_account_commit, "field 'tv_zfb_wx_account_commit'");
    view = (View) finder.findRequiredView(source, R.id.tv_pay_recording, "field 'tv_pay_recording'");
    target.tv_pay_recording = finder.castView(view, R.id.tv_pay_recording, "field 'tv_pay_recording'");
    view = (View) finder.findRequiredView(source, R.id.tv_transfer, "field 'tv_transfer'");
    target.tv_transfer = finder.castView(view, R.id.tv_transfer, "field 'tv_transfer'");
  }

  /**
   * Sets each of the 22 bound fields back to null, so the fragment holds no references to the old
   * view tree. Any access to these fields before the next bind sees null.
   */
  @Override public void unbind(T target) {
    target.btn_commit = null;
    target.mLlRootCardZfb = null;
    target.mLlRootCardWx = null;
    target.mLlRootCardYh = null;
    target.ll_root_user_message_yh = null;
    target.ll_root_user_message = null;
    target.ll_yh_select_bank = null;
    target.et_yh_name = null;
    target.et_hy_money = null;
    target.ll_yh_pay_way = null;
    target.tv_select_yh = null;
    target.iv_select_bank_name_yh = null;
    target.tv_way_hy = null;
    target.iv_bank_way_hy = null;
    target.tv_zfb_wx_money_commit = null;
    target.et_wx_zfb_user_money = null;
    target.et_wx_zfb_user_name = null;
    target.mTvTipPay = null;
    target.sv_root_pay = null;
    target.tv_zfb_wx_account_commit = null;
    target.tv_pay_recording = null;
    target.tv_transfer = null;
  }
}
