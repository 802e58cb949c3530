/*
 * Connects the recharge screen's layout to its view fields. bind looks up each view by resource id
 * in the given source, casts it to the field's declared type and stores it on the target. unbind
 * sets the same 22 fields back to null. Both methods write package-private fields of the activity
 * directly, so a field that is added, renamed or retyped there needs a matching line in each
 * method here.
 */
package fall.out.bbb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class PayVirtualDetailActvity$$ViewBinder<T extends PayVirtualDetailActvity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source){
    // Every lookup is required, so a layout without one of these ids makes binding fail with an
    // error that includes the quoted field description. The id is passed again to castView so that
    // a type mismatch is reported against the same view.
    target.ll_transfer_channel = finder.castView((View) finder.findRequiredView(source, R.id.ll_transfer_channel, "field 'll_transfer_channel'"), R.id.ll_transfer_channel, "field 'll_transfer_channel'");
    target.ll_wallet_type = finder.castView((View) finder.findRequiredView(source, R.id.ll_wallet_type, "field 'll_wallet_type'"), R.id.ll_wallet_type, "field 'll_wallet_type'");
    target.ll_protocol = finder.castView((View) finder.findRequiredView(source, R.id.ll_protocol, "field 'll_protocol'"), R.id.ll_protocol, "field 'll_protocol'");
    target.tv_channel = finder.castView((View) finder.findRequiredView(source, R.id.tv_channel, "field 'tv_channel'"), R.id.tv_channel, "field 'tv_channel'");
    target.tv_wallet_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_wallet_type, "field 'tv_wallet_type'"), R.id.tv_wallet_type, "field 'tv_wallet_type'");
    target.tv_protocol = finder.castView((View) finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol'"), R.id.tv_protocol, "field 'tv_protocol'");
    target.mTvMoney50 = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_50, "field 'mTvMoney50'"), R.id.tv_money_50, "field 'mTvMoney50'");
    target.mTvMoney100 = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_100, "field 'mTvMoney100'"), R.id.tv_money_100, "field 'mTvMoney100'");
    target.mTvMoney500 = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_500, "field 'mTvMoney500'"), R.id.tv_money_500, "field 'mTvMoney500'");
    target.mTvMoney1000 = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_1000, "field 'mTvMoney1000'"), R.id.tv_money_1000, "field 'mTvMoney1000'");
    target.mTvMoney3000 = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_3000, "field 'mTvMoney3000'"), R.id.tv_money_3000, "field 'mTvMoney3000'");
    // castView's result type follows the target field, so this one becomes an EditText and
    // btn_commit a Button, while the others become TextView or LinearLayout as declared.
    target.mEtMoneyOther = finder.castView((View) finder.findRequiredView(source, R.id.et_money_other, "field 'mEtMoneyOther'"), R.id.et_money_other, "field 'mEtMoneyOther'");
    target.btn_commit = finder.castView((View) finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'"), R.id.btn_commit, "field 'btn_commit'");
    target.ll_edit_root = finder.castView((View) finder.findRequiredView(source, R.id.ll_edit_root, "field 'll_edit_root'"), R.id.ll_edit_root, "field 'll_edit_root'");
    target.ll_change = finder.castView((View) finder.findRequiredView(source, R.id.ll_change, "field 'll_change'"), R.id.ll_change, "field 'll_change'");
    target.tv_mark = finder.castView((View) finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'"), R.id.tv_mark, "field 'tv_mark'");
    target.tv_unit = finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'"), R.id.tv_unit, "field 'tv_unit'");
    target.tv_pay_recording = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_recording, "field 'tv_pay_recording'"), R.id.tv_pay_recording, "field 'tv_pay_recording'");
    target.tv_transfer = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer, "field 'tv_transfer'"), R.id.tv_transfer, "field 'tv_transfer'");
    target.tv_rate = finder.castView((View) finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate'"), R.id.tv_rate, "field 'tv_rate'");
    target.tv_transfer_msg = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_msg, "field 'tv_transfer_msg'"), R.id.tv_transfer_msg, "field 'tv_transfer_msg'");
    target.ll_kefu = finder.castView((View) finder.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu'"), R.id.ll_kefu, "field 'll_kefu'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references means the target no longer holds views from a released hierarchy;
    // any later access through these fields sees null.
    target.ll_transfer_channel = null;
    target.ll_wallet_type = null;
    target.ll_protocol = null;
    target.tv_channel = null;
    target.tv_wallet_type = null;
    target.tv_protocol = null;
    target.mTvMoney50 = null;
    target.mTvMoney100 = null;
    target.mTvMoney500 = null;
    target.mTvMoney1000 = null;
    target.mTvMoney3000 = null;
    target.mEtMoneyOther = null;
    target.btn_commit = null;
    target.ll_edit_root = null;
    target.ll_change = null;
    target.tv_mark = null;
    target.tv_unit = null;
    target.tv_pay_recording = null;
    target.tv_transfer = null;
    target.tv_rate = null;
    target.tv_transfer_msg = null;
    target.ll_kefu = null;
  }
}
