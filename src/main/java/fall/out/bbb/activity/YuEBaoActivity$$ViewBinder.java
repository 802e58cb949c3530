/*
 * Binds the views that a YuEBaoActivity needs, taking each one from the given source by its id and
 * storing it in the target's matching field. The eleven fields are set in bind and set back to
 * null in unbind, so the two methods must list the same fields.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class YuEBaoActivity$$ViewBinder<T extends YuEBaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tv_all_money'");
    target.tv_all_money = finder.castView(view, R.id.tv_all_money, "field 'tv_all_money'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tv_income'");
    target.tv_income = finder.castView(view, R.id.tv_income, "field 'tv_income'");
    view = finder.findRequiredView(source, R.id.tv_all_income, "field 'tv_all_income'");
    target.tv_all_income = finder.castView(view, R.id.tv_all_income, "field 'tv_all_income'");
    view = finder.findRequiredView(source, R.id.tv_day_percent, "field 'tv_day_percent'");
    target.tv_day_percent = finder.castView(view, R.id.tv_day_percent, "field 'tv_day_percent'");
    view = finder.findRequiredView(source, R.id.tv_remind_info, "field 'tv_remind_info'");
    target.tv_remind_info = finder.castView(view, R.id.tv_remind_info, "field 'tv_remind_info'");
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tv_out'");
    target.tv_out = finder.castView(view, R.id.tv_out, "field 'tv_out'");
    view = finder.findRequiredView(source, R.id.tv_in, "field 'tv_in'");
    target.tv_in = finder.castView(view, R.id.tv_in, "field 'tv_in'");
    view = finder.findRequiredView(source, R.id.tv_income_detail, "field 'tv_income_detail'");
    target.tv_income_detail = finder.castView(view, R.id.tv_income_detail, "field 'tv_income_detail'");
    view = finder.findRequiredView(source, R.id.tv_income_calculator, "field 'tv_income_calculator'");
    target.tv_income_calculator = finder.castView(view, R.id.tv_income_calculator, "field 'tv_income_calculator'");
    view = finder.findRequiredView(source, R.id.tv_remind_1, "field 'tv_remind_1'");
    target.tv_remind_1 = finder.castView(view, R.id.tv_remind_1, "field 'tv_remind_1'");
    view = finder.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu'");
    target.ll_kefu = finder.castView(view, R.id.ll_kefu, "field 'll_kefu'");
  }

  /**
   * Undoes bind field by field. Once it runs, any click or callback code in the activity that
   * reads these fields would see null.
   */
  @Override
  public void unbind(T target) {
    target.tv_all_money = null;
    target.tv_income = null;
    target.tv_all_income = null;
    target.tv_day_percent = null;
    target.tv_remind_info = null;
    target.tv_out = null;
    target.tv_in = null;
    target.tv_income_detail = null;
    target.tv_income_calculator = null;
    target.tv_remind_1 = null;
    target.ll_kefu = null;
  }
}
