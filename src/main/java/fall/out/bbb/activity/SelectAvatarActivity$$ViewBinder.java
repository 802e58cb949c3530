/*
 * Wires SelectAvatarActivity's three view fields for ButterKnife. bind looks up each required view
 * by id in the source, casts it and stores it on the target. unbind sets the same fields back to
 * null.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class SelectAvatarActivity$$ViewBinder<T extends SelectAvatarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // goes into that error.
    view = finder.findRequiredView(source, R.id.radioGroup1, "field 'rg'");
    target.rg = finder.castView(view, R.id.radioGroup1, "field 'rg'");
    view = finder.findRequiredView(source, R.id.viewPager1, "field 'vp'");
    target.vp = finder.castView(view, R.id.viewPager1, "field 'vp'");
    view = finder.findRequiredView(source, R.id.tv_set_avater, "field 'tv_set_avater'");
    target.tv_set_avater = finder.castView(view, R.id.tv_set_avater, "field 'tv_set_avater'");
  }

  @Override
  public void unbind(T target) {
    target.rg = null;
    target.vp = null;
    target.tv_set_avater = null;
  }
}
