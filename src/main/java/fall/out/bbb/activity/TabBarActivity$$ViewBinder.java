/*
 * Puts sixteen views of TabBarActivity into its fields and clears them on unbind. Five groups
 * (home, sale, pay, kefu, mine) each give a container, an icon and a label, and one status message
 * text view is added to these. Each lookup is by resource id, and the result is cast to the
 * field's declared type. The quoted field name appears in the error raised when a required view is
 * absent.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

/**
 * The generic bound lets one binder serve TabBarActivity and any subclass of it.
 */
public class TabBarActivity$$ViewBinder<T extends TabBarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ll_home = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_home, "field 'll_home'"), R.id.ll_home, "field 'll_home'");
        target.iv_home = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_home, "field 'iv_home'"), R.id.iv_home, "field 'iv_home'");
        target.tv_home = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_home, "field 'tv_home'"), R.id.tv_home, "field 'tv_home'");
        target.ll_sale = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sale, "field 'll_sale'"), R.id.ll_sale, "field 'll_sale'");
        target.iv_sale = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sale, "field 'iv_sale'"), R.id.iv_sale, "field 'iv_sale'");
        target.tv_sale = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale'"), R.id.tv_sale, "field 'tv_sale'");
        target.ll_pay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pay, "field 'll_pay'"), R.id.ll_pay, "field 'll_pay'");
        target.iv_pay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pay, "field 'iv_pay'"), R.id.iv_pay, "field 'iv_pay'");
        target.tv_pay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'"), R.id.tv_pay, "field 'tv_pay'");
        target.ll_kefu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu'"), R.id.ll_kefu, "field 'll_kefu'");
        target.iv_kefu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_kefu, "field 'iv_kefu'"), R.id.iv_kefu, "field 'iv_kefu'");
        target.tv_kefu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu'"), R.id.tv_kefu, "field 'tv_kefu'");
        // The other four containers are cast to LinearLayout, but the mine container is cast to
        // RelativeLayout, so its type in the layout must stay in step with this cast.
        target.rl_mine = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_mine, "field 'rl_mine'"), R.id.rl_mine, "field 'rl_mine'");
        target.iv_mine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_mine, "field 'iv_mine'"), R.id.iv_mine, "field 'iv_mine'");
        target.tv_mine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mine, "field 'tv_mine'"), R.id.tv_mine, "field 'tv_mine'");
        // The status message view stands apart from the five groups, so it has no container or
        // icon beside it.
        target.tv_tab_status_message = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_status_message, "field 'tv_tab_status_message'"), R.id.tv_tab_status_message, "field 'tv_tab_status_message'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so a field added to one method must also be
        // added to the other.
        target.ll_home = null;
        target.iv_home = null;
        target.tv_home = null;
        target.ll_sale = null;
        target.iv_sale = null;
        target.tv_sale = null;
        target.ll_pay = null;
        target.iv_pay = null;
        target.tv_pay = null;
        target.ll_kefu = null;
        target.iv_kefu = null;
        target.tv_kefu = null;
        target.rl_mine = null;
        target.iv_mine = null;
        target.tv_mine = null;
        target.tv_tab_status_message = null;
    }
}
