/*
 * Connects WithdrawSubmitActivity's view fields to its layout and detaches them again. bind looks
 * up each of the nineteen views by id in source, casts it to the field's type and stores it on
 * target. unbind sets the same nineteen fields back to null. The two methods must list the same
 * fields, so adding or removing a bound view means changing both.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

/**
 * The bound T extends WithdrawSubmitActivity lets the binder write the activity's fields directly,
 * so those fields must be reachable from this package and cannot be private.
 */
public class WithdrawSubmitActivity$$ViewBinder<T extends WithdrawSubmitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error instead of returning null when the id is absent
        // from source, and that error reports the quoted "field 'name'" text. castView likewise
        // reports the same text when the view's class does not match the field's type, so every
        // view listed here is required and must have the declared type.
        target.ll_wallet = finder.castView((View) finder.findRequiredView(source, R.id.ll_wallet, "field 'll_wallet'"), R.id.ll_wallet, "field 'll_wallet'");
        target.tv_wallet = finder.castView((View) finder.findRequiredView(source, R.id.tv_wallet, "field 'tv_wallet'"), R.id.tv_wallet, "field 'tv_wallet'");
        target.ll_bottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
        target.iv_arrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'"), R.id.iv_arrow, "field 'iv_arrow'");
        target.tv_rate = finder.castView((View) finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate'"), R.id.tv_rate, "field 'tv_rate'");
        target.tv_mark = finder.castView((View) finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'"), R.id.tv_mark, "field 'tv_mark'");
        target.ll_mark = finder.castView((View) finder.findRequiredView(source, R.id.ll_mark, "field 'll_mark'"), R.id.ll_mark, "field 'll_mark'");
        target.ll_bank_info = finder.castView((View) finder.findRequiredView(source, R.id.ll_bank_info, "field 'll_bank_info'"), R.id.ll_bank_info, "field 'll_bank_info'");
        target.tv_title_mark = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_mark, "field 'tv_title_mark'"), R.id.tv_title_mark, "field 'tv_title_mark'");
        target.tv_unit = finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'"), R.id.tv_unit, "field 'tv_unit'");
        target.btn_commit = finder.castView((View) finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'"), R.id.btn_commit, "field 'btn_commit'");
        target.imageButton1 = finder.castView((View) finder.findRequiredView(source, R.id.imageButton1, "field 'imageButton1'"), R.id.imageButton1, "field 'imageButton1'");
        target.tv_rmb = finder.castView((View) finder.findRequiredView(source, R.id.tv_rmb, "field 'tv_rmb'"), R.id.tv_rmb, "field 'tv_rmb'");
        target.btn_yuebao = finder.castView((View) finder.findRequiredView(source, R.id.btn_yuebao, "field 'btn_yuebao'"), R.id.btn_yuebao, "field 'btn_yuebao'");
        target.ll_cgp1_add = finder.castView((View) finder.findRequiredView(source, R.id.ll_cgp1_add, "field 'll_cgp1_add'"), R.id.ll_cgp1_add, "field 'll_cgp1_add'");
        target.tv_wallet_cgp_addr = finder.castView((View) finder.findRequiredView(source, R.id.tv_wallet_cgp_addr, "field 'tv_wallet_cgp_addr'"), R.id.tv_wallet_cgp_addr, "field 'tv_wallet_cgp_addr'");
        target.iv_more_bank_arrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_more_bank_arrow, "field 'iv_more_bank_arrow'"), R.id.iv_more_bank_arrow, "field 'iv_more_bank_arrow'");
        target.tv_more_bank_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_more_bank_name, "field 'tv_more_bank_name'"), R.id.tv_more_bank_name, "field 'tv_more_bank_name'");
        target.ll_kefu = finder.castView((View) finder.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu'"), R.id.ll_kefu, "field 'll_kefu'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference stops the activity from holding its views after unbind; any of
        // these fields read after this point is null.
        target.ll_wallet = null;
        target.tv_wallet = null;
        target.ll_bottom = null;
        target.iv_arrow = null;
        target.tv_rate = null;
        target.tv_mark = null;
        target.ll_mark = null;
        target.ll_bank_info = null;
        target.tv_title_mark = null;
        target.tv_unit = null;
        target.btn_commit = null;
        target.imageButton1 = null;
        target.tv_rmb = null;
        target.btn_yuebao = null;
        target.ll_cgp1_add = null;
        target.tv_wallet_cgp_addr = null;
        target.iv_more_bank_arrow = null;
        target.tv_more_bank_name = null;
        target.ll_kefu = null;
    }
}
