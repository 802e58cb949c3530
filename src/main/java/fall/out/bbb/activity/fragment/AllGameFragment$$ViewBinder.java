/*
 * Connects twelve views of AllGameFragment to its fields, and later releases them. bind looks up
 * each view by resource id in the given source through the finder. It casts the view to the
 * field's type and stores it on the target, passing a field description for the finder's error
 * messages. unbind sets the same twelve fields to null. The fragment can therefore use these
 * fields only between a bind and the following unbind.
 */
package fall.out.bbb.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class AllGameFragment$$ViewBinder<T extends fall.out.bbb.activity.fragment.AllGameFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when the id is absent from the source, so a
   * layout missing any of these twelve ids stops binding at that view; the description string
   * names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_beijing_eb_status, "field 'tv_beijing_eb_status'");
    // castView converts the found view to the declared field type, TextView for the status and
    // name labels, and reports the same field description if the view has another type.
    target.tv_beijing_eb_status = finder.castView(view, R.id.tv_beijing_eb_status, "field 'tv_beijing_eb_status'");
    view = finder.findRequiredView(source, R.id.tv_taiwan_eb_status, "field 'tv_taiwan_eb_status'");
    target.tv_taiwan_eb_status = finder.castView(view, R.id.tv_taiwan_eb_status, "field 'tv_taiwan_eb_status'");
    view = finder.findRequiredView(source, R.id.tv_jnd_eb_status, "field 'tv_jnd_eb_status'");
    target.tv_jnd_eb_status = finder.castView(view, R.id.tv_jnd_eb_status, "field 'tv_jnd_eb_status'");
    view = finder.findRequiredView(source, R.id.tv_jndx_eb_status, "field 'tv_jndx_eb_status'");
    target.tv_jndx_eb_status = finder.castView(view, R.id.tv_jndx_eb_status, "field 'tv_jndx_eb_status'");
    // The one local view variable is reused for every lookup; the four rl_ fields receive the
    // clickable RelativeLayout rows.
    view = finder.findRequiredView(source, R.id.rl_beijing_eb, "field 'rl_beijing_eb'");
    target.rl_beijing_eb = finder.castView(view, R.id.rl_beijing_eb, "field 'rl_beijing_eb'");
    view = finder.findRequiredView(source, R.id.rl_taiwan_eb, "field 'rl_taiwan_eb'");
    target.rl_taiwan_eb = finder.castView(view, R.id.rl_taiwan_eb, "field 'rl_taiwan_eb'");
    view = finder.findRequiredView(source, R.id.rl_jnd_eb, "field 'rl_jnd_eb'");
    target.rl_jnd_eb = finder.castView(view, R.id.rl_jnd_eb, "field 'rl_jnd_eb'");
    view = finder.findRequiredView(source, R.id.rl_jndx_eb, "field 'rl_jndx_eb'");
    target.rl_jndx_eb = finder.castView(view, R.id.rl_jndx_eb, "field 'rl_jndx_eb'");
    view = finder.findRequiredView(source, R.id.tv_beijing_eb_name, "field 'tv_beijing_eb_name'");
    target.tv_beijing_eb_name = finder.castView(view, R.id.tv_beijing_eb_name, "field 'tv_beijing_eb_name'");
    view = finder.findRequiredView(source, R.id.tv_taiwan_eb_name, "field 'tv_taiwan_eb_name'");
    target.tv_taiwan_eb_name = finder.castView(view, R.id.tv_taiwan_eb_name, "field 'tv_taiwan_eb_name'");
    view = finder.findRequiredView(source, R.id.tv_jnd_eb_name, "field 'tv_jnd_eb_name'");
    target.tv_jnd_eb_name = finder.castView(view, R.id.tv_jnd_eb_name, "field 'tv_jnd_eb_name'");
    view = finder.findRequiredView(source, R.id.tv_jndx_eb_name, "field 'tv_jndx_eb_name'");
    target.tv_jndx_eb_name = finder.castView(view, R.id.tv_jndx_eb_name, "field 'tv_jndx_eb_name'");
  }

  /**
   * After this runs, AllGameFragment.updateRooms sees tv_jnd_eb_name as null and returns without
   * writing, and updateCountdownText skips each null status label.
   */
  @Override public void unbind(T target) {
    target.tv_beijing_eb_status = null;
    target.tv_taiwan_eb_status = null;
    target.tv_jnd_eb_status = null;
    target.tv_jndx_eb_status = null;
    target.rl_beijing_eb = null;
    target.rl_taiwan_eb = null;
    target.rl_jnd_eb = null;
    target.rl_jndx_eb = null;
    target.tv_beijing_eb_name = null;
    target.tv_taiwan_eb_name = null;
    target.tv_jnd_eb_name = null;
    target.tv_jndx_eb_name = null;
  }
}
