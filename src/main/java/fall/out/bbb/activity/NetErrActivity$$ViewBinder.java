/*
 * Wires the five text views of the network-error screen to their fields, and clears them again.
 * bind looks up each id in the given source and casts it to the field's type; unbind nulls the
 * same five fields.
 */
package fall.out.bbb.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class NetErrActivity$$ViewBinder<T extends NetErrActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null. If an id is missing from the layout,
    // binding stops at that field and every later field stays unset.
    view = finder.findRequiredView(source, R.id.tv4_code, "field 'tv4_code'");
    target.tv4_code = finder.castView(view, R.id.tv4_code, "field 'tv4_code'");
    view = finder.findRequiredView(source, R.id.tv5_code, "field 'tv5_code'");
    target.tv5_code = finder.castView(view, R.id.tv5_code, "field 'tv5_code'");
    view = finder.findRequiredView(source, R.id.tv6_code, "field 'tv6_code'");
    target.tv6_code = finder.castView(view, R.id.tv6_code, "field 'tv6_code'");
    view = finder.findRequiredView(source, R.id.tv7_code, "field 'tv7_code'");
    target.tv7_code = finder.castView(view, R.id.tv7_code, "field 'tv7_code'");
    view = finder.findRequiredView(source, R.id.tv8_code, "field 'tv8_code'");
    target.tv8_code = finder.castView(view, R.id.tv8_code, "field 'tv8_code'");
  }

  @Override public void unbind(T target) {
    target.tv4_code = null;
    target.tv5_code = null;
    target.tv6_code = null;
    target.tv7_code = null;
    target.tv8_code = null;
  }
}
