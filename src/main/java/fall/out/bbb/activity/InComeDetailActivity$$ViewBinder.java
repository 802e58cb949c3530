/*
 * Binds the income-detail screen's views to fields of InComeDetailActivity and clears them again.
 * bind looks up each id in the source through the ButterKnife Finder, casts the view to the
 * field's declared type and stores it on the target. unbind nulls the same 22 fields. bind has to
 * run before the activity reads any of these fields, and after unbind every one of them is null
 * again.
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
 * Implements ButterKnife's ViewBinder contract, so it is reached through ButterKnife.bind and
 * ButterKnife.unbind on an InComeDetailActivity (or a subclass) rather than being called directly.
 */
public class InComeDetailActivity$$ViewBinder<T extends fall.out.bbb.activity.InComeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused scratch reference: each lookup overwrites it before the result is cast and assigned,
    // so one local serves all 22 fields.
    View view;
    // findRequiredView fails at once if the id is missing from the source, and the "field '…'"
    // text names the field in that error, so a layout without one of these ids cannot produce a
    // half-bound activity.
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    // castView converts the found view to the field's type, reporting the id and field name if the
    // layout's view has an incompatible class.
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.icon_1, "field 'icon_1'");
    target.icon_1 = finder.castView(view, R.id.icon_1, "field 'icon_1'");
    view = finder.findRequiredView(source, R.id.line_1, "field 'line_1'");
    // line_1 is declared as a plain View, so no cast is needed and the found view is assigned as
    // is; line_2 and line_3 follow the same pattern.
    target.line_1 = view;
    view = finder.findRequiredView(source, R.id.tv_time_1, "field 'tv_time_1'");
    target.tv_time_1 = finder.castView(view, R.id.tv_time_1, "field 'tv_time_1'");
    view = finder.findRequiredView(source, R.id.tv_money_1, "field 'tv_money_1'");
    target.tv_money_1 = finder.castView(view, R.id.tv_money_1, "field 'tv_money_1'");
    view = finder.findRequiredView(source, R.id.icon_2, "field 'icon_2'");
    target.icon_2 = finder.castView(view, R.id.icon_2, "field 'icon_2'");
    view = finder.findRequiredView(source, R.id.line_2, "field 'line_2'");
    target.line_2 = view;
    view = finder.findRequiredView(source, R.id.tv_time_2, "field 'tv_time_2'");
    target.tv_time_2 = finder.castView(view, R.id.tv_time_2, "field 'tv_time_2'");
    view = finder.findRequiredView(source, R.id.tv_money_2, "field 'tv_money_2'");
    target.tv_money_2 = finder.castView(view, R.id.tv_money_2, "field 'tv_money_2'");
    view = finder.findRequiredView(source, R.id.icon_3, "field 'icon_3'");
    target.icon_3 = finder.castView(view, R.id.icon_3, "field 'icon_3'");
    view = finder.findRequiredView(source, R.id.line_3, "field 'line_3'");
    target.line_3 = view;
    view = finder.findRequiredView(source, R.id.tv_time_3, "field 'tv_time_3'");
    target.tv_time_3 = finder.castView(view, R.id.tv_time_3, "field 'tv_time_3'");
    view = finder.findRequiredView(source, R.id.tv_money_3, "field 'tv_money_3'");
    target.tv_money_3 = finder.castView(view, R.id.tv_money_3, "field 'tv_money_3'");
    view = finder.findRequiredView(source, R.id.ll_top_1, "field 'll_top_1'");
    target.ll_top_1 = finder.castView(view, R.id.ll_top_1, "field 'll_top_1'");
    view = finder.findRequiredView(source, R.id.ll_top_2, "field 'll_top_2'");
    target.ll_top_2 = finder.castView(view, R.id.ll_top_2, "field 'll_top_2'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    view = finder.findRequiredView(source, R.id.tv_bottom_info, "field 'tv_bottom_info'");
    target.tv_bottom_info = finder.castView(view, R.id.tv_bottom_info, "field 'tv_bottom_info'");
    view = finder.findRequiredView(source, R.id.ll_three_step, "field 'll_three_step'");
    target.ll_three_step = finder.castView(view, R.id.ll_three_step, "field 'll_three_step'");
    view = finder.findRequiredView(source, R.id.tv_transfer_money, "field 'tv_transfer_money'");
    target.tv_transfer_money = finder.castView(view, R.id.tv_transfer_money, "field 'tv_transfer_money'");
    view = finder.findRequiredView(source, R.id.tv_transfer_info, "field 'tv_transfer_info'");
    target.tv_transfer_info = finder.castView(view, R.id.tv_transfer_info, "field 'tv_transfer_info'");
  }

  /**
   * Clears the same fields bind set, so the activity keeps no references to views from the
   * released layout.
   */
  @Override
  public void unbind(T target) {
    target.tv_reason = null;
    target.tv_date = null;
    target.tv_money = null;
    target.icon_1 = null;
    target.line_1 = null;
    target.tv_time_1 = null;
    target.tv_money_1 = null;
    target.icon_2 = null;
    target.line_2 = null;
    target.tv_time_2 = null;
    target.tv_money_2 = null;
    target.icon_3 = null;
    target.line_3 = null;
    target.tv_time_3 = null;
    target.tv_money_3 = null;
    target.ll_top_1 = null;
    target.ll_top_2 = null;
    target.btn_commit = null;
    target.tv_bottom_info = null;
    target.ll_three_step = null;
    target.tv_transfer_money = null;
    target.tv_transfer_info = null;
  }
}
