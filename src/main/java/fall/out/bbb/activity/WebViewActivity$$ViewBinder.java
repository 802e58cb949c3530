/*
 * Binds WebViewActivity's two error-view fields by id from the given source; findRequiredView
 * fails if either view is absent. unbind sets both fields back to null.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_err_net_ask, "field 'tv_err_net_ask'");
    target.tv_err_net_ask = finder.castView(view, R.id.tv_err_net_ask, "field 'tv_err_net_ask'");
    view = finder.findRequiredView(source, R.id.rl_err_kefu_web, "field 'rl_err_kefu_web'");
    target.rl_err_kefu_web = finder.castView(view, R.id.rl_err_kefu_web, "field 'rl_err_kefu_web'");
  }

  @Override public void unbind(T target) {
    target.tv_err_net_ask = null;
    target.rl_err_kefu_web = null;
  }
}
