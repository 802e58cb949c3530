/*
 * Binds each view field of a PayFragment to the view with the matching resource id inside the
 * given source, and sets the same fields back to null on unbind. The parent binder runs first in
 * both methods, so inherited bindings are in place before the fragment's own fields. The fragment
 * must be bound before any of these fields is read.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class PayFragment$$ViewBinder<T extends PayFragment> extends BaseUpPayNewFragment$$ViewBinder<T> {


    /**
     * findRequiredView fails with an error that quotes the field string passed to it when the id
     * is absent from the source. castView fails in the same way when the view is not of the
     * field's type. So binding stops at the first mismatch, and no later field is set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Parent bindings first, so fields declared in the base fragment are already set when the
        // fragment-specific ones are assigned.
        super .bind( finder, target , source );

        // castView takes its target type from the field being assigned, so the View cast only fits
        // the call signature. A view under this id that is not a RecyclerView makes binding fail
        // here.
        target.rv_pay_type_root=finder.castView(( View)finder.findRequiredView(source, R.id.rv_pay_type_root, "field 'rv_pay_type_root'"), R.id.rv_pay_type_root, "field 'rv_pay_type_root'");

        target.ll_pay_type_way=finder.castView(( View)finder.findRequiredView(source, R.id.ll_pay_type_way, "field 'll_pay_type_way'"), R.id.ll_pay_type_way, "field 'll_pay_type_way'");

        target.tv_user_name_pay=finder.castView(( View)finder.findRequiredView(source, R.id.tv_user_name_pay, "field 'tv_user_name_pay'"), R.id.tv_user_name_pay, "field 'tv_user_name_pay'");

        target.btn_copy=finder.castView(( View)finder.findRequiredView(source, R.id.btn_copy, "field 'btn_copy'"), R.id.btn_copy, "field 'btn_copy'");

        target.ll_sele_money=finder.castView(( View)finder.findRequiredView(source, R.id.ll_sele_money, "field 'll_sele_money'"), R.id.ll_sele_money, "field 'll_sele_money'");

        target.fl_line_down_pay=finder.castView(( View)finder.findRequiredView(source, R.id.fl_line_down_pay, "field 'fl_line_down_pay'"), R.id.fl_line_down_pay, "field 'fl_line_down_pay'");

        target.no_data_root=finder.castView(( View)finder.findRequiredView(source, R.id.no_data_root, "field 'no_data_root'"), R.id.no_data_root, "field 'no_data_root'");

        target.tv_tip_pay=finder.castView(( View)finder.findRequiredView(source, R.id.tv_tip_pay, "field 'tv_tip_pay'"), R.id.tv_tip_pay, "field 'tv_tip_pay'");

        target.sv_pay_root=finder.castView(( View)finder.findRequiredView(source, R.id.sv_pay_root, "field 'sv_pay_root'"), R.id.sv_pay_root, "field 'sv_pay_root'");

        target.btn_refresh_pay=finder.castView(( View)finder.findRequiredView(source, R.id.btn_refresh_pay, "field 'btn_refresh_pay'"), R.id.btn_refresh_pay, "field 'btn_refresh_pay'");

        target.tv_pay_recording=finder.castView(( View)finder.findRequiredView(source, R.id.tv_pay_recording, "field 'tv_pay_recording'"), R.id.tv_pay_recording, "field 'tv_pay_recording'");

        target.tv_transfer=finder.castView(( View)finder.findRequiredView(source, R.id.tv_transfer, "field 'tv_transfer'"), R.id.tv_transfer, "field 'tv_transfer'");

        target.tv_pay_recording_unselect=finder.castView(( View)finder.findRequiredView(source, R.id.tv_pay_recording_unselect, "field 'tv_pay_recording_unselect'"), R.id.tv_pay_recording_unselect, "field 'tv_pay_recording_unselect'");

        target.tv_transfer_unselect=finder.castView(( View)finder.findRequiredView(source, R.id.tv_transfer_unselect, "field 'tv_transfer_unselect'"), R.id.tv_transfer_unselect, "field 'tv_transfer_unselect'");

        target.ll_pay_recording_unselect=finder.castView(( View)finder.findRequiredView(source, R.id.ll_pay_recording_unselect, "field 'll_pay_recording_unselect'"), R.id.ll_pay_recording_unselect, "field 'll_pay_recording_unselect'");

    }

    /**
     * Nulls every field that bind assigned, so the fragment keeps no references to a layout that
     * is gone. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target ) {
        super .unbind( target );
        target.rv_pay_type_root=null;
        target.ll_pay_type_way=null;
        target.tv_user_name_pay=null;
        target.btn_copy=null;
        target.ll_sele_money=null;
        target.fl_line_down_pay=null;
        target.no_data_root=null;
        target.tv_tip_pay=null;
        target.sv_pay_root=null;
        target.btn_refresh_pay=null;
        target.tv_pay_recording=null;
        target.tv_transfer=null;
        target.tv_pay_recording_unselect=null;
        target.tv_transfer_unselect=null;
        target.ll_pay_recording_unselect=null;
    }


}
