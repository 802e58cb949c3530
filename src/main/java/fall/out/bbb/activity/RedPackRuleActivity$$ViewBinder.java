/*
 * Binds RedPackRuleActivity's two text views and its customer-service ImageButton by id, and sets
 * all three fields back to null on unbind. Every lookup is required, so a layout without one of
 * these ids makes ButterKnife fail with an error naming the field.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class RedPackRuleActivity$$ViewBinder<T extends RedPackRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_activity_start_time, "field 'tv_activity_start_time'");
    target.tv_activity_start_time = finder.castView(view, R.id.tv_activity_start_time, "field 'tv_activity_start_time'");
    view = finder.findRequiredView(source, R.id.tv_condition, "field 'tv_condition'");
    target.tv_condition = finder.castView(view, R.id.tv_condition, "field 'tv_condition'");
    view = finder.findRequiredView(source, R.id.tb_kefu, "field 'tb_kefu'");
    target.tb_kefu = finder.castView(view, R.id.tb_kefu, "field 'tb_kefu'");
  }

  @Override public void unbind(T target) {
    target.tv_activity_start_time = null;
    target.tv_condition = null;
    target.tb_kefu = null;
  }
}
