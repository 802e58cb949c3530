/*
 * Binds twenty views of a BalanceChangeActivity to its fields, and later releases them. bind looks
 * up each id with findRequiredView, which fails with the given field description if the view is
 * not there, and then castView converts the view to the field's declared type. unbind sets the
 * same twenty fields back to null, so the activity no longer holds its views. bind must run before
 * the activity reads any of these fields, and unbind only after it stops using them.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

/**
 * The type parameter T lets one binder serve BalanceChangeActivity and any subclass, since every
 * field is reached through target.
 */
public class BalanceChangeActivity$$ViewBinder<T extends BalanceChangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, such as an activity or a root view. Every lookup below
   * is required, so one missing id stops binding at that point with the field name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup, because each found view is stored in its
    // field at once.
    View view;
    // The quoted third argument only labels the field in error messages. It must keep matching the
    // field if that field is renamed.
    view = finder.findRequiredView(source, R.id.rl_balance_out, "field 'rl_balance_out'");
    target.rl_balance_out = finder.castView(view, R.id.rl_balance_out, "field 'rl_balance_out'");
    view = finder.findRequiredView(source, R.id.iv_out_balance, "field 'iv_out_balance'");
    target.iv_out_balance = finder.castView(view, R.id.iv_out_balance, "field 'iv_out_balance'");
    view = finder.findRequiredView(source, R.id.tv_balance_out, "field 'tv_balance_out'");
    target.tv_balance_out = finder.castView(view, R.id.tv_balance_out, "field 'tv_balance_out'");
    view = finder.findRequiredView(source, R.id.rl_balance_in, "field 'rl_balance_in'");
    target.rl_balance_in = finder.castView(view, R.id.rl_balance_in, "field 'rl_balance_in'");
    view = finder.findRequiredView(source, R.id.iv_in_balance, "field 'iv_in_balance'");
    target.iv_in_balance = finder.castView(view, R.id.iv_in_balance, "field 'iv_in_balance'");
    view = finder.findRequiredView(source, R.id.tv_balance_in, "field 'tv_balance_in'");
    target.tv_balance_in = finder.castView(view, R.id.tv_balance_in, "field 'tv_balance_in'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'sv_content'");
    target.sv_content = finder.castView(view, R.id.sv_content, "field 'sv_content'");
    view = finder.findRequiredView(source, R.id.tv_balance_cq9, "field 'tv_balance_cq9'");
    target.tv_balance_cq9 = finder.castView(view, R.id.tv_balance_cq9, "field 'tv_balance_cq9'");
    view = finder.findRequiredView(source, R.id.pb_balance_cq9, "field 'pb_balance_cq9'");
    target.pb_balance_cq9 = finder.castView(view, R.id.pb_balance_cq9, "field 'pb_balance_cq9'");
    view = finder.findRequiredView(source, R.id.tv_balance_saba, "field 'tv_balance_saba'");
    target.tv_balance_saba = finder.castView(view, R.id.tv_balance_saba, "field 'tv_balance_saba'");
    view = finder.findRequiredView(source, R.id.pb_balance_saba, "field 'pb_balance_saba'");
    target.pb_balance_saba = finder.castView(view, R.id.pb_balance_saba, "field 'pb_balance_saba'");
    view = finder.findRequiredView(source, R.id.tv_balance_th, "field 'tv_balance_th'");
    target.tv_balance_th = finder.castView(view, R.id.tv_balance_th, "field 'tv_balance_th'");
    view = finder.findRequiredView(source, R.id.tv_balance_ob_live, "field 'tv_balance_ob_live'");
    target.tv_balance_ob_live = finder.castView(view, R.id.tv_balance_ob_live, "field 'tv_balance_ob_live'");
    view = finder.findRequiredView(source, R.id.tv_balance_ob_sport, "field 'tv_balance_ob_sport'");
    target.tv_balance_ob_sport = finder.castView(view, R.id.tv_balance_ob_sport, "field 'tv_balance_ob_sport'");
    view = finder.findRequiredView(source, R.id.pb_balance_th, "field 'pb_balance_th'");
    target.pb_balance_th = finder.castView(view, R.id.pb_balance_th, "field 'pb_balance_th'");
    view = finder.findRequiredView(source, R.id.tv_yuebao, "field 'tv_yuebao'");
    target.tv_yuebao = finder.castView(view, R.id.tv_yuebao, "field 'tv_yuebao'");
    view = finder.findRequiredView(source, R.id.ll_yuebao, "field 'll_yuebao'");
    target.ll_yuebao = finder.castView(view, R.id.ll_yuebao, "field 'll_yuebao'");
    // line_yuebao is the one field stored as returned, without castView. Its field therefore takes
    // a plain View rather than a specific widget type.
    view = finder.findRequiredView(source, R.id.line_yuebao, "field 'line_yuebao'");
    target.line_yuebao = view;
    view = finder.findRequiredView(source, R.id.iv_mian_zhuan, "field 'iv_mian_zhuan'");
    target.iv_mian_zhuan = finder.castView(view, R.id.iv_mian_zhuan, "field 'iv_mian_zhuan'");
    view = finder.findRequiredView(source, R.id.rl_mine_mianzhuan, "field 'rl_mine_mianzhuan'");
    target.rl_mine_mianzhuan = finder.castView(view, R.id.rl_mine_mianzhuan, "field 'rl_mine_mianzhuan'");
  }

  /**
   * The fields are cleared in the same order they were bound. A new field added to bind needs a
   * matching line here, or the activity keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.rl_balance_out = null;
    target.iv_out_balance = null;
    target.tv_balance_out = null;
    target.rl_balance_in = null;
    target.iv_in_balance = null;
    target.tv_balance_in = null;
    target.sv_content = null;
    target.tv_balance_cq9 = null;
    target.pb_balance_cq9 = null;
    target.tv_balance_saba = null;
    target.pb_balance_saba = null;
    target.tv_balance_th = null;
    target.tv_balance_ob_live = null;
    target.tv_balance_ob_sport = null;
    target.pb_balance_th = null;
    target.tv_yuebao = null;
    target.ll_yuebao = null;
    target.line_yuebao = null;
    target.iv_mian_zhuan = null;
    target.rl_mine_mianzhuan = null;
  }
}
