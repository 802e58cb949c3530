/*
 * Binds the two views of PayQrShowActivity, the QR image and its caption text, into the activity's
 * fields by resource id, and clears them again on unbind.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class PayQrShowActivity$$ViewBinder<T extends PayQrShowActivity> implements ButterKnife.ViewBinder<T>
{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {

    View view;
    view = finder.findRequiredView(source, R.id.iv_pay_qr, "field 'iv_pay_qr'");
    target.iv_pay_qr = finder.castView(view, R.id.iv_pay_qr, "field 'iv_pay_qr'");
    view = finder.findRequiredView(source, R.id.tv_pay_qr_text, "field 'tv_pay_qr_text'");
    target.tv_pay_qr_text = finder.castView(view, R.id.tv_pay_qr_text, "field 'tv_pay_qr_text'");

  }

  @Override
  public void unbind(T target)
  {
    // Nulling both fields drops the activity's references to the views, so none of them can be
    // touched after unbinding.
    target.iv_pay_qr = null;
    target.tv_pay_qr_text = null;
  }
}
