/*
 * Connects the activity's eight view fields to the views in its layout and releases them again.
 * bind looks up each view by id in the given source, casts it to the field's declared type and
 * stores it on the target. unbind clears the same eight fields. bind has to run before the
 * activity reads any of these fields.
 */
package fall.out.bbb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class GameAGListActivity$$ViewBinder<T extends fall.out.bbb.activity.GameAGListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is absent, findRequiredView throws an exception that names the field, so a layout
   * lacking any of these ids cannot bind. The list id rv_ag_game_list is stored in the field
   * tv_result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_ag_game_list, "field 'tv_result'");
    target.tv_result = finder.castView(view, R.id.rv_ag_game_list, "field 'tv_result'");
    view = finder.findRequiredView(source, R.id.et_search_game, "field 'et_search_game'");
    target.et_search_game = finder.castView(view, R.id.et_search_game, "field 'et_search_game'");
    view = finder.findRequiredView(source, R.id.rl_sele_game_type, "field 'rl_sele_game_type'");
    target.rl_sele_game_type = finder.castView(view, R.id.rl_sele_game_type, "field 'rl_sele_game_type'");
    view = finder.findRequiredView(source, R.id.imageButton1, "field 'imageButton1'");
    target.imageButton1 = finder.castView(view, R.id.imageButton1, "field 'imageButton1'");
    view = finder.findRequiredView(source, R.id.iv_ag_arrow, "field 'iv_ag_arrow'");
    target.iv_ag_arrow = finder.castView(view, R.id.iv_ag_arrow, "field 'iv_ag_arrow'");
    view = finder.findRequiredView(source, R.id.tv_game_type, "field 'tv_game_type'");
    target.tv_game_type = finder.castView(view, R.id.tv_game_type, "field 'tv_game_type'");
    view = finder.findRequiredView(source, R.id.rv_ag_game_sele_root, "field 'rv_ag_game_sele_root'");
    target.rv_ag_game_sele_root = finder.castView(view, R.id.rv_ag_game_sele_root, "field 'rv_ag_game_sele_root'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
  }

  /**
   * Nulling every field stops the target from holding the views. After this the fields must not be
   * used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tv_result = null;
    target.et_search_game = null;
    target.rl_sele_game_type = null;
    target.imageButton1 = null;
    target.iv_ag_arrow = null;
    target.tv_game_type = null;
    target.rv_ag_game_sele_root = null;
    target.rl_empty = null;
  }
}
