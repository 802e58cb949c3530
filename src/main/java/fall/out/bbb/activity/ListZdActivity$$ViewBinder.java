/*
 * Generated ButterKnife binder that connects the seven annotated view fields of ListZdActivity to
 * views looked up by id, and clears those fields again on unbind. bind has to run after the
 * activity's layout is in place, because every lookup is required.
 */
package fall.out.bbb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class ListZdActivity$$ViewBinder<T extends ListZdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is located with findRequiredView, which fails with the quoted field description
   * when the id is absent from source. castView then casts the view to the field's declared type
   * before it is assigned.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_week, "field 'mBtn_week'");
    target.mBtn_week = finder.castView(view, R.id.btn_week, "field 'mBtn_week'");
    view = finder.findRequiredView(source, R.id.btn_yesterday, "field 'mMBtnYesterday'");
    target.mMBtnYesterday = finder.castView(view, R.id.btn_yesterday, "field 'mMBtnYesterday'");
    view = finder.findRequiredView(source, R.id.rg_root_date, "field 'mRgRootDate'");
    target.mRgRootDate = finder.castView(view, R.id.rg_root_date, "field 'mRgRootDate'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rl_type'");
    target.rl_type = finder.castView(view, R.id.rl_type, "field 'rl_type'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
    target.iv_arrow = finder.castView(view, R.id.iv_arrow, "field 'iv_arrow'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'sv_content'");
    target.sv_content = finder.castView(view, R.id.sv_content, "field 'sv_content'");
  }

  /**
   * Nulls every bound field so the activity no longer holds references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mBtn_week = null;
    target.mMBtnYesterday = null;
    target.mRgRootDate = null;
    target.rl_type = null;
    target.tv_type = null;
    target.iv_arrow = null;
    target.sv_content = null;
  }
}
