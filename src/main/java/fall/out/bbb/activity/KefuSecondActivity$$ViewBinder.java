/*
 * Binds the three views KefuSecondActivity needs by resource id, and unbind sets the same fields
 * back to null.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class KefuSecondActivity$$ViewBinder<T extends KefuSecondActivity> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from the layout. castView checks the view
        // type, and the field name is there for the error message.
        target.rv_kefu_second = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_kefu_second, "field 'rv_kefu_second'"), R.id.rv_kefu_second, "field 'rv_kefu_second'");
        target.ll_kefu_tip = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_kefu_tip, "field 'll_kefu_tip'"), R.id.ll_kefu_tip, "field 'll_kefu_tip'");
        target.ll_protect_kefu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_protect_kefu, "field 'll_protect_kefu'"), R.id.ll_protect_kefu, "field 'll_protect_kefu'");
    }

    @Override 
    public void unbind(T target) {
        target.rv_kefu_second = null;
        target.ll_kefu_tip = null;
        target.ll_protect_kefu = null;
    }
}
