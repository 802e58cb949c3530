/*
 * Connects PrizeAndRedPackFragment's list view, withdraw-all button and empty-state text to their
 * layout views by id in bind, and nulls those three fields in unbind. The field lv is bound to the
 * id listView1.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class PrizeAndRedPackFragment$$ViewBinder<T extends PrizeAndRedPackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.lv = finder.castView((View) finder.findRequiredView(source, R.id.listView1, "field 'lv'"), R.id.listView1, "field 'lv'");
    target.btn_one_get_money = finder.castView((View) finder.findRequiredView(source, R.id.btn_one_get_money, "field 'btn_one_get_money'"), R.id.btn_one_get_money, "field 'btn_one_get_money'");
    target.tv_null = finder.castView((View) finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'"), R.id.tv_null, "field 'tv_null'");
  }

  @Override
  public void unbind(T target) {
    target.lv = null;
    target.btn_one_get_money = null;
    target.tv_null = null;
  }
}
