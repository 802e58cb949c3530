/*
 * Binds ListMoneyActivity's record list, its four date-range radio buttons and their group, and
 * the type selector row, label and arrow to the activity's fields, then nulls them on unbind.
 * Several field names differ from their ids, for example btn_today goes to mMBtnToday and
 * btn_near3 to mMBtnNear3. The id passed to findRequiredView therefore decides which view each
 * field gets, whatever the field is called.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

public class ListMoneyActivity$$ViewBinder<T extends ListMoneyActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Every lookup is required, so a missing id or a widget of the wrong type fails the whole
		// bind, with an error naming the field.
		View view;
		view = (View) finder.findRequiredView(source, R.id.rv_money_pay, "field 'rv_money_pay'");
		target.rv_money_pay = (RecyclerView) finder.castView(view, R.id.rv_money_pay, "field 'rv_money_pay'");
		view = (View) finder.findRequiredView(source, R.id.btn_week, "field 'mBtn_week'");
		target.mBtn_week = (RadioButton) finder.castView(view, R.id.btn_week, "field 'mBtn_week'");
		view = (View) finder.findRequiredView(source, R.id.btn_today, "field 'mMBtnToday'");
		target.mMBtnToday = (RadioButton) finder.castView(view, R.id.btn_today, "field 'mMBtnToday'");
		view = (View) finder.findRequiredView(source, R.id.btn_near3, "field 'mMBtnNear3'");
		target.mMBtnNear3 = (RadioButton) finder.castView(view, R.id.btn_near3, "field 'mMBtnNear3'");
		view = (View) finder.findRequiredView(source, R.id.btn_15, "field 'btn_15'");
		target.btn_15 = (RadioButton) finder.castView(view, R.id.btn_15, "field 'btn_15'");
		view = (View) finder.findRequiredView(source, R.id.rg_root_date, "field 'mRgRootDate'");
		target.mRgRootDate = (RadioGroup) finder.castView(view, R.id.rg_root_date, "field 'mRgRootDate'");
		view = (View) finder.findRequiredView(source, R.id.rl_type, "field 'rl_type'");
		target.rl_type = (RelativeLayout) finder.castView(view, R.id.rl_type, "field 'rl_type'");
		view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
		target.tv_type = (TextView) finder.castView(view, R.id.tv_type, "field 'tv_type'");
		view = (View) finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_arrow'");
		target.iv_arrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'iv_arrow'");
	}

	@Override
	public void unbind(T target) {
		// Nulls all nine fields that bind assigned, including rl_type, which onCreate also
		// reassigns after binding.
		target.rv_money_pay = null;
		target.mBtn_week = null;
		target.mMBtnToday = null;
		target.mMBtnNear3 = null;
		target.btn_15 = null;
		target.mRgRootDate = null;
		target.rl_type = null;
		target.tv_type = null;
		target.iv_arrow = null;
	}
}
