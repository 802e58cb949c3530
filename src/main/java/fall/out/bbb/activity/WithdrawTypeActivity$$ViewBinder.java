/*
 * Binds WithdrawTypeActivity's single RecyclerView field to its layout view and clears it again on
 * unbind.
 */
package fall.out.bbb.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class WithdrawTypeActivity$$ViewBinder<T extends WithdrawTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing rv_content id makes findRequiredView fail rather than leave the field null.
        target.rv_content = finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rv_content'"), R.id.rv_content, "field 'rv_content'");
    }

    @Override
    public void unbind(T target) {
        target.rv_content = null;
    }
}
