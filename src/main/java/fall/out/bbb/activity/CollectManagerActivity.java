/*
 * Lets the user manage favourites, with a pinned grid at the top and a three-column grid of every
 * item below. The pinned list comes from the CollectConfigs singleton. The full list is parsed
 * from the JSON preference "collect_style", and entries whose game type is pinned are marked
 * checked. The public callbacks onCollectChecked and onCollectRemoved keep checkedCollects, the
 * top adapter and the check marks in step. Leaving through the toolbar back button or the system
 * back key writes the pinned list back to CollectConfigs.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.CollectAdapter;
import fall.out.app.adapter.CollectAdapter2;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.Collect;
import fall.out.bbb.entity.CollectConfigs;
import fall.out.app.util.PreferenceUtils;
import fall.out.bbb.widget.DragGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏管理
 */
public class CollectManagerActivity extends BaseActivity {

    // 置顶收藏
    @Bind(R.id.ll_top_content)
    LinearLayout ll_top_content;
    /**
     * Its adapter gridAdapter stays null until the saved pinned list is non-empty or the first
     * item is checked.
     */
    @Bind(R.id.gv_content)
    DragGridView gv_content;
    CollectAdapter2 gridAdapter;

    // 全部收藏
    @Bind(R.id.rv_content)
    RecyclerView rv_content;
    CollectAdapter collectAdapter;

    /**
     * Replaced wholesale by the parsed list in loadCollectStyle.
     */
    List<Collect> collects = new ArrayList<>(); //全部的collect
    /**
     * Reassigned by refreshTopList and removeCollect, so the top adapter is handed the current
     * list through setCollects after each change.
     */
    ArrayList<Collect> checkedCollects = new ArrayList<>(); // 全部的checked的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind so the @Bind fields resolve to real
        // views.
        setContentView(R.layout.activity_collect_manager);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        showTitle("收藏管理");
        findViewById(R.id.tb_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndExit();
            }
        });
        // Must run before loadCollectStyle, which reads checkedCollects to mark pinned entries as
        // checked.
        refreshTopList();
        loadCollectStyle();
    }

    /**
     * 退出需要做的动作
     */
    private void saveAndExit() {
        // Saves only a visible, non-empty top list; otherwise an empty list is stored, e.g. after
        // the last pinned item was removed and the section hidden.
        if (ll_top_content.getVisibility() == View.VISIBLE && gridAdapter != null &&
                gridAdapter.getCollects() != null && gridAdapter.getCollects().size() > 0) {
            CollectConfigs.getInstatnce().setCollectList(gridAdapter.getCollects());
        } else {
            CollectConfigs.getInstatnce().setCollectList(new ArrayList<Collect>());
        }
        // Result code 777 is returned with no data intent.
        CollectManagerActivity.this.setResult(777);
        finish();
    }

    /**
     * 加载收藏
     */
    private void loadCollectStyle() {
        // The adapter is attached with the current list and is then given the parsed list through
        // setNewData.
        rv_content.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        collectAdapter = new CollectAdapter(collects);
        rv_content.setAdapter(collectAdapter);
        PreferenceUtils configUtils = new PreferenceUtils();
        String langjsonStr = configUtils.getString(this, "collect_style");
        // The TypeToken carries the generic List<Collect> type that Gson needs to build Collect
        // elements.
        collects = new Gson().fromJson(langjsonStr, new TypeToken<List<Collect>>() {
        }.getType());
        if (checkedCollects != null && checkedCollects.size() > 0) {
            for (Collect collect : collects) {
                for (Collect collect2 : checkedCollects) {
                    // Entries match by game type, so every pinned item with the same type marks
                    // the entry, e.g. a pinned item of type "a" checks each listed item of type
                    // "a".
                    if (collect2.getGameType().equals(collect.getGameType())) {
                        collect.setChecked(true);
                    }
                }
            }
        }

        collectAdapter.setNewData(collects);
    }

    /**
     * top 视图的刷新
     */
    private void refreshTopList() {
        checkedCollects = CollectConfigs.getInstatnce().getCollectList();
        // An empty list hides the section and leaves gridAdapter as it was.
        if (checkedCollects.isEmpty()) {
            ll_top_content.setVisibility(View.GONE);
        } else {
            ll_top_content.setVisibility(View.VISIBLE);
            gridAdapter = new CollectAdapter2(this, checkedCollects);
            gv_content.setAdapter(gridAdapter);
        }
    }

    /**
     * Builds a new list of every item whose game type differs from collect's. All items of that
     * type are dropped, and the input list is left unchanged.
     */
    public ArrayList<Collect> removeCollect(ArrayList<Collect> checkedCollects, Collect collect) {
        ArrayList<Collect> newlist = new ArrayList<>();
        for (Collect collect1 : checkedCollects) {
            if (!collect.getGameType().equals(collect1.getGameType())) {
                newlist.add(collect1);
            }
        }
        return newlist;
    }

    /**
     * top 视图是否满了
     */
    public boolean isTopListFull() {
        // The pinned grid holds at most 9 items; a null adapter counts as not full.
        return gridAdapter != null && gridAdapter.getCollects() != null && gridAdapter.getCollects().size() >= 9;
    }

    public void onCollectRemoved(Collect collect) {
        // A size of 1 hides the section, the same as a null list.
        if (gridAdapter.getCollects() == null || (gridAdapter.getCollects() != null && gridAdapter.getCollects().size() == 1))
            ll_top_content.setVisibility(View.GONE);
        else
            ll_top_content.setVisibility(View.VISIBLE);
        // Clears the check mark on every full-list entry of the removed game type, then redraws
        // the grid.
        if (collectAdapter != null && collectAdapter.getData() != null) {
            for (Collect collect1 : collectAdapter.getData()) {
                if (collect1.getGameType().equals(collect.getGameType())) {
                    collect1.setChecked(false);
                }
            }
            collectAdapter.notifyDataSetChanged();
        }
    }

    public void onCollectChecked(Collect collect) {
        // Created here when the first item is checked while no pinned list existed.
        if (gridAdapter == null) {
            gridAdapter = new CollectAdapter2(this, checkedCollects);
            gv_content.setAdapter(gridAdapter);
        }
        if (collect.isChecked()) {
            // Appended with no duplicate check.
            checkedCollects.add(collect);
        } else {
            if (checkedCollects != null && checkedCollects.size() > 0) {
                checkedCollects = removeCollect(checkedCollects, collect);
            }
        }
        gridAdapter.setCollects(checkedCollects);
        if (gridAdapter.getCollects() == null || gridAdapter.getCollects() == null || gridAdapter.getCollects().size() == 0) {
            ll_top_content.setVisibility(View.GONE);
        } else {
            ll_top_content.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBackPressed() {
        // saveAndExit already calls finish before the default back handling runs.
        saveAndExit();
        super.onBackPressed();
    }
}
