/*
 * Binds the seven views of LineDownAfterActivity's summary screen to its package-visible fields,
 * and clears them again. bind looks up each id in the source with findRequiredView, which raises
 * an error if the view is missing, then castView checks the widget type before the field is
 * assigned. unbind sets the same seven fields to null so the activity no longer holds references
 * to the views.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class LineDownAfterActivity$$ViewBinder<T extends LineDownAfterActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// view is reused as a scratch variable for every lookup. The quoted description passed
		// with each id names the field in the error raised when that view is absent or of the
		// wrong type.
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_name_com, "field 'tv_name_com'");
		target.tv_name_com = (TextView) finder.castView(view, R.id.tv_name_com, "field 'tv_name_com'");
		view = (View) finder.findRequiredView(source, R.id.tv_money_com, "field 'tv_money_com'");
		target.tv_money_com = (TextView) finder.castView(view, R.id.tv_money_com, "field 'tv_money_com'");
		view = (View) finder.findRequiredView(source, R.id.tv_time_com, "field 'tv_time_com'");
		target.tv_time_com = (TextView) finder.castView(view, R.id.tv_time_com, "field 'tv_time_com'");
		view = (View) finder.findRequiredView(source, R.id.tv_bill_com, "field 'tv_bill_com'");
		target.tv_bill_com = (TextView) finder.castView(view, R.id.tv_bill_com, "field 'tv_bill_com'");
		view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
		target.btn_ok = (Button) finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
		view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
		target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = (View) finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
		target.tv_unit = (TextView) finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
	}

	@Override
	public void unbind(T target) {
		// Nulls exactly the fields bind assigned; any field added to bind needs a matching line
		// here.
		target.tv_name_com = null;
		target.tv_money_com = null;
		target.tv_time_com = null;
		target.tv_bill_com = null;
		target.btn_ok = null;
		target.tv_name = null;
		target.tv_unit = null;
	}
}
