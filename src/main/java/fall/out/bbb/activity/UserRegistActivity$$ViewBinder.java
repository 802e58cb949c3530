package fall.out.bbb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

/**
 * Binds the register screen's captcha view. bind finds the required view btn_ali_captcha in the
 * source, casts it and stores it in btnAliCaptcha. unbind sets that field back to null.
 */
public class UserRegistActivity$$ViewBinder<T extends UserRegistActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_ali_captcha, "field 'btnAliCaptcha'");
        target.btnAliCaptcha = finder.castView(view, R.id.btn_ali_captcha, "field 'btnAliCaptcha'");
    }

    @Override
    public void unbind(T target) {
        target.btnAliCaptcha = null;
    }
}
