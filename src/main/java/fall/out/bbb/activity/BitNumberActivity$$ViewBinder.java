/*
 * Wires the views of a BitNumberActivity from its layout into the activity's fields and clears
 * them again. bind must run before the activity touches any of these fields, and after unbind all
 * seven fields are null.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class BitNumberActivity$$ViewBinder<T extends BitNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails here with the quoted
    // field name instead of leaving a null field. castView turns the found View into the field's
    // declared type, while v_1, v_2 and v_3 stay plain View.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.viewpager, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.v_2, "field 'v_2'");
    target.v_2 = view;
    view = finder.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.v_1 = view;
    view = finder.findRequiredView(source, R.id.v_3, "field 'v_3'");
    target.v_3 = view;
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
    target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
  }

  @Override
  public void unbind(T target) {
    target.mVp = null;
    target.v_2 = null;
    target.v_1 = null;
    target.v_3 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
  }
}
