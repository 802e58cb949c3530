/*
 * Wires the room-list screen's views into the fields of a GameRoomListActivity and clears them
 * again. ButterKnife.bind(this) in the activity's onCreate reaches bind, which finds each view by
 * its resource id in the given source and stores it in the matching field. unbind sets every one
 * of those same fields back to null. The two methods must list the same fields for the clearing to
 * be complete.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

/**
 * The type bound T accepts GameRoomListActivity or any subclass, so the same binder fills the
 * inherited fields of a subclass.
 */
public class GameRoomListActivity$$ViewBinder<T extends GameRoomListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each line resolves one id through findRequiredView, then castView converts it to the
        // field's widget type. The quoted "field '...'" text is the description ButterKnife puts
        // in its error when the view is absent or of the wrong type. Binding therefore fails at
        // once rather than leaving a field null.
        target.fl_one_leve = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_one_leve, "field 'fl_one_leve'"), R.id.fl_one_leve, "field 'fl_one_leve'");
        target.fl_two_leve = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_two_leve, "field 'fl_two_leve'"), R.id.fl_two_leve, "field 'fl_two_leve'");
        target.fl_theri_leve = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_theri_leve, "field 'fl_theri_leve'"), R.id.fl_theri_leve, "field 'fl_theri_leve'");
        target.tv_one_room_detail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_room_detail, "field 'tv_one_room_detail'"), R.id.tv_one_room_detail, "field 'tv_one_room_detail'");
        target.tv_two_room_detail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two_room_detail, "field 'tv_two_room_detail'"), R.id.tv_two_room_detail, "field 'tv_two_room_detail'");
        target.tv_thire_room_detail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_thire_room_detail, "field 'tv_thire_room_detail'"), R.id.tv_thire_room_detail, "field 'tv_thire_room_detail'");
        target.iv_one = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one, "field 'iv_one'"), R.id.iv_one, "field 'iv_one'");
        target.iv_two = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_two, "field 'iv_two'"), R.id.iv_two, "field 'iv_two'");
        target.iv_three = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_three, "field 'iv_three'"), R.id.iv_three, "field 'iv_three'");
        target.iv_room_list_arrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_room_list_arrow, "field 'iv_room_list_arrow'"), R.id.iv_room_list_arrow, "field 'iv_room_list_arrow'");
        target.tb_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tb_title, "field 'tb_title'"), R.id.tb_title, "field 'tb_title'");
        target.ll_root_room_list = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root_room_list, "field 'll_root_room_list'"), R.id.ll_root_room_list, "field 'll_root_room_list'");
        target.ll_title_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title_root, "field 'll_title_root'"), R.id.ll_title_root, "field 'll_title_root'");
        target.fl_log = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_log, "field 'fl_log'"), R.id.fl_log, "field 'fl_log'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field bound above in the same order, so the activity no longer holds its
        // views after unbinding.
        target.fl_one_leve = null;
        target.fl_two_leve = null;
        target.fl_theri_leve = null;
        target.tv_one_room_detail = null;
        target.tv_two_room_detail = null;
        target.tv_thire_room_detail = null;
        target.iv_one = null;
        target.iv_two = null;
        target.iv_three = null;
        target.iv_room_list_arrow = null;
        target.tb_title = null;
        target.ll_root_room_list = null;
        target.ll_title_root = null;
        target.fl_log = null;
    }
}
