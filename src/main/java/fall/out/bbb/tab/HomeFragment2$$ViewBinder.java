/*
 * Connects twenty-two view fields of a HomeFragment2 to the views of its layout, and later
 * releases them. bind looks up each id in the source through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it on the target. unbind sets those same fields
 * back to null. The fields hold views only between a bind and the following unbind. Ids, field
 * names and description strings must stay in step, because the description is what the Finder
 * reports when an id is missing or has the wrong type.
 */
package fall.out.bbb.tab;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.widget.DraggableRedPackageLayout;

public class HomeFragment2$$ViewBinder<T extends fall.out.bbb.tab.HomeFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, such as the fragment's root view. Lookups run top to
   * bottom, so the first missing or mistyped id throws and stops the method, and every later field
   * stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup, and each result is stored on the target before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_chat_room, "field 'iv_chat_room'");
    // castView turns the plain View into the field's type. If the layout holds a different widget
    // kind at this id, it fails and reports the id and the description.
    target.iv_chat_room = (ImageView) finder.castView(view, R.id.iv_chat_room, "field 'iv_chat_room'");
    view = finder.findRequiredView(source, R.id.tv_invite_friend, "field 'tv_invite_friend'");
    target.tv_invite_friend = (TextView) finder.castView(view, R.id.tv_invite_friend, "field 'tv_invite_friend'");
    view = finder.findRequiredView(source, R.id.tv_check_gift, "field 'tv_check_gift'");
    target.tv_check_gift = (TextView) finder.castView(view, R.id.tv_check_gift, "field 'tv_check_gift'");
    view = finder.findRequiredView(source, R.id.tv_won_the_prize, "field 'tv_won_the_prize'");
    target.tv_won_the_prize = (TextView) finder.castView(view, R.id.tv_won_the_prize, "field 'tv_won_the_prize'");
    view = finder.findRequiredView(source, R.id.tv_trends, "field 'tv_trends'");
    target.tv_trends = (TextView) finder.castView(view, R.id.tv_trends, "field 'tv_trends'");
    view = finder.findRequiredView(source, R.id.tv_bot_tip_about_us, "field 'tv_bot_tip_about_us'");
    target.tv_bot_tip_about_us = (TextView) finder.castView(view, R.id.tv_bot_tip_about_us, "field 'tv_bot_tip_about_us'");
    view = finder.findRequiredView(source, R.id.tv_bot_tip_no_pro, "field 'tv_bot_tip_no_pro'");
    target.tv_bot_tip_no_pro = (TextView) finder.castView(view, R.id.tv_bot_tip_no_pro, "field 'tv_bot_tip_no_pro'");
    view = finder.findRequiredView(source, R.id.tv_bot_tip_t_zhichi, "field 'tv_bot_tip_t_zhichi'");
    target.tv_bot_tip_t_zhichi = (TextView) finder.castView(view, R.id.tv_bot_tip_t_zhichi, "field 'tv_bot_tip_t_zhichi'");
    view = finder.findRequiredView(source, R.id.tv_bot_tip_www, "field 'tv_bot_tip_www'");
    target.tv_bot_tip_www = (TextView) finder.castView(view, R.id.tv_bot_tip_www, "field 'tv_bot_tip_www'");
    // draggableLayout uses the project's own DraggableRedPackageLayout class, so the cast succeeds
    // only if the layout puts that class, or a subclass of it, at this id.
    view = finder.findRequiredView(source, R.id.draggableLayout, "field 'draggableLayout'");
    target.draggableLayout = (DraggableRedPackageLayout) finder.castView(view, R.id.draggableLayout, "field 'draggableLayout'");
    view = finder.findRequiredView(source, R.id.ll_chat_room, "field 'll_chat_room'");
    target.ll_chat_room = (LinearLayout) finder.castView(view, R.id.ll_chat_room, "field 'll_chat_room'");
    view = finder.findRequiredView(source, R.id.fl_banner, "field 'fl_banner'");
    target.fl_banner = (FrameLayout) finder.castView(view, R.id.fl_banner, "field 'fl_banner'");
    // The field type is the AndroidX ViewPager, so the layout must declare that class at this id;
    // any other pager class fails the cast.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.ll_recoment_collect, "field 'll_recoment_collect'");
    target.ll_recoment_collect = (LinearLayout) finder.castView(view, R.id.ll_recoment_collect, "field 'll_recoment_collect'");
    view = finder.findRequiredView(source, R.id.tv_recoment_collect, "field 'tv_recoment_collect'");
    target.tv_recoment_collect = (TextView) finder.castView(view, R.id.tv_recoment_collect, "field 'tv_recoment_collect'");
    view = finder.findRequiredView(source, R.id.iv_tab_one, "field 'iv_tab_one'");
    target.iv_tab_one = (ImageView) finder.castView(view, R.id.iv_tab_one, "field 'iv_tab_one'");
    view = finder.findRequiredView(source, R.id.ll_all_game, "field 'll_all_game'");
    target.ll_all_game = (LinearLayout) finder.castView(view, R.id.ll_all_game, "field 'll_all_game'");
    view = finder.findRequiredView(source, R.id.tv_all_game, "field 'tv_all_game'");
    target.tv_all_game = (TextView) finder.castView(view, R.id.tv_all_game, "field 'tv_all_game'");
    view = finder.findRequiredView(source, R.id.iv_tab_two, "field 'iv_tab_two'");
    target.iv_tab_two = (ImageView) finder.castView(view, R.id.iv_tab_two, "field 'iv_tab_two'");
    view = finder.findRequiredView(source, R.id.ll_zh_game, "field 'll_zh_game'");
    target.ll_zh_game = (LinearLayout) finder.castView(view, R.id.ll_zh_game, "field 'll_zh_game'");
    view = finder.findRequiredView(source, R.id.tv_zh_game, "field 'tv_zh_game'");
    target.tv_zh_game = (TextView) finder.castView(view, R.id.tv_zh_game, "field 'tv_zh_game'");
    view = finder.findRequiredView(source, R.id.iv_tab_three, "field 'iv_tab_three'");
    target.iv_tab_three = (ImageView) finder.castView(view, R.id.iv_tab_three, "field 'iv_tab_three'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the target keeps no references to
   * views of a discarded layout. The views themselves are left untouched, and any field added to
   * bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.iv_chat_room = null;
    target.tv_invite_friend = null;
    target.tv_check_gift = null;
    target.tv_won_the_prize = null;
    target.tv_trends = null;
    target.tv_bot_tip_about_us = null;
    target.tv_bot_tip_no_pro = null;
    target.tv_bot_tip_t_zhichi = null;
    target.tv_bot_tip_www = null;
    target.draggableLayout = null;
    target.ll_chat_room = null;
    target.fl_banner = null;
    target.view_pager = null;
    target.ll_recoment_collect = null;
    target.tv_recoment_collect = null;
    target.iv_tab_one = null;
    target.ll_all_game = null;
    target.tv_all_game = null;
    target.iv_tab_two = null;
    target.ll_zh_game = null;
    target.tv_zh_game = null;
    target.iv_tab_three = null;
  }
}
