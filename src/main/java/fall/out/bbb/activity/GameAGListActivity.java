/*
 * Shows one platform's games, chosen by the "Web_Tag" intent extra, in a two-column grid that can
 * be narrowed by category and by search keyword, and starts a game on tap. onCreate maps the tag
 * to a title and platformCode and binds the views. loadGameList then fetches the list, flattens
 * every category group into gameModels, sorts it and fills the category choices. filterByType and
 * filterByKeyword each rebuild their own list from gameModels, and each reads the other's current
 * setting: the search text or the tv_game_type label. Most per-platform launchers fetch a URL
 * through a task before opening Game3LiveGameAGActivity.
 */
package fall.out.bbb.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.GameLaunchTask;
import fall.out.bbb.task.GameLaunchSilentTask;
import fall.out.bbb.task.GameListTask;
import fall.out.bbb.task.GameLoginTask3;
import fall.out.bbb.task.GameLoginWithTokenTask;
import fall.out.bbb.task.QiPaiGameLoginTask;
import fall.out.app.adapter.GameAdapter;
import fall.out.app.adapter.GameListAdapter;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.ab.ABAactionGetAGGameList;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.callback.IndexListener;
import fall.out.bbb.callback.IntListener;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.WebGameLauncher;
import fall.out.app.util.PickerDialogs;
import fall.out.app.util.KeyboardUtils;
import fall.out.app.util.DensityUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GameAGListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * tv_result holds the game grid RecyclerView. Every filter result and the empty view rl_empty
     * switch visibility against it.
     */
    @Bind(R.id.rv_ag_game_list)
    RecyclerView tv_result;
    @Bind(R.id.et_search_game)
    EditText et_search_game;
    @Bind(R.id.rl_sele_game_type)
    RelativeLayout rl_sele_game_type;
    @Bind(R.id.imageButton1)
    ImageButton imageButton1;
    @Bind(R.id.iv_ag_arrow)
    ImageView iv_ag_arrow;
    @Bind(R.id.tv_game_type)
    TextView tv_game_type;
    @Bind(R.id.rv_ag_game_sele_root)
    RecyclerView rv_ag_game_sele_root;
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * The master list of every loaded game, in sorted order. Both filters only read it, and only a
     * successful loadGameList clears and refills it. gameAdapter is also built over this list.
     */
    private ArrayList<ABAactionGetAGGameList.AGGameTypes.AgGameModel> gameModels;
    private GameAdapter gameAdapter;

    /**
     * Category names shared by the dropdown grid and the picker dialog. Index 0 is always "全部"
     * (all), and both selection callbacks map an index straight back into this list.
     */
    final ArrayList<String> gameTypes = new ArrayList<>();

    /**
     * Values expected in the "Web_Tag" extra. Under TYPE_COLLECTION each game's own platform
     * decides how it launches. These are not the Web_Tag numbers the launch methods send on to
     * Game3LiveGameAGActivity.
     */
    public static int TYPE_PA = 0;
    public static int TYPE_BBIN = 1;
    public static int TYPE_MG = 2;
    public static int TYPE_PT = 3;
    public static int TYPE_PG = 6;
    public static int TYPE_CQ9 = 4;
    public static int TYPE_WM = 5;
    public static int TYPE_COLLECTION = 666;
    private int webTag; // 游戏标志

    /**
     * The platform id sent to GameListTask. It is the tag itself as text ("666") for the
     * collection, and it stays null when webTag matches no TYPE_ value.
     */
    private String platformCode;
    /**
     * The pixel height the category grid opens to. It is set from the number of categories after a
     * successful load and is 0 until then.
     */
    private int dropdownHeight;

    // 临时存储的分类数据
    ArrayList<ABAactionGetAGGameList.AGGameTypes.AgGameModel> typeFilteredGames = new ArrayList<>();
    /**
     * The result of filterByKeyword, kept apart from typeFilteredGames. Both lists are cleared and
     * refilled in place on each call.
     */
    ArrayList<ABAactionGetAGGameList.AGGameTypes.AgGameModel> searchFilteredGames = new ArrayList<>();

    private String openWay;// 开启方式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_aglist);
        super.onCreate(savedInstanceState);
        gameTypes.add("全部");
        // A missing extra gives 0, so the activity falls back to the PA platform.
        webTag = getIntent().getIntExtra("Web_Tag", 0);
        openWay = getIntent().getStringExtra("openWay");
        // 根据标签显区分游戏
        if (TYPE_PA == webTag) {// 0
            showTitle("PA电游");
            platformCode = "2";
        } else if (TYPE_BBIN == webTag) {// 1
            showTitle("BBIN电游");
            platformCode = "3";
        } else if (TYPE_MG == webTag) {// 2
            showTitle("MG电游");
            platformCode = "4";
        } else if (TYPE_PT == webTag) {// 3
            showTitle("PT电游");
            platformCode = "6";
        } else if (TYPE_PG == webTag) {// 6
            showTitle("PG电游");
            platformCode = "17";
        } else if (TYPE_CQ9 == webTag) {// 4
            showTitle("CQ9电游");
            platformCode = "20";
        } else if (TYPE_WM == webTag) {// 5
            showTitle("WM电游");
            platformCode = "27";
        } else if (TYPE_COLLECTION == webTag) {// 666
            showTitle("我的收藏");
            platformCode = TYPE_COLLECTION + "";
        }

        // Binding has to happen before tv_result is used on the next lines.
        ButterKnife.bind(this);
        gameModels = new ArrayList<>();
        gameAdapter = new GameAdapter(this, gameModels);
        tv_result.setAdapter(gameAdapter);
        // Routes a tap by this activity's platform. In the collection, each game is routed by its
        // own platform code instead, using the same codes as platformCode above; for example, "4"
        // goes to the MG launcher.
        gameAdapter.setClickListener(new GameAdapter.GameClickListener() {
            @Override
            public void onGameClick(ABAactionGetAGGameList.AGGameTypes.AgGameModel gameModel) {
                if (TYPE_PA == webTag){
                    launchLocalGame(gameModel);
                }else if (TYPE_BBIN == webTag){
                    // BBIN games open through WebGameLauncher with just the game id, with no task
                    // run here.
                    WebGameLauncher.launchWebGame(GameAGListActivity.this, gameModel.getGameidstr());
                } else if (TYPE_MG == webTag) {
                    launchMgGame(gameModel.getGameidstr());
                } else if (TYPE_PT == webTag) {
                    launchPtGame(gameModel.getGameidstr());
                } else if (TYPE_PG == webTag) {
                    launchPgGame(gameModel.getGameidstr());
                } else if (TYPE_CQ9 == webTag) {
                    launchCq9Game(gameModel.getGameidstr());
                } else if (TYPE_WM == webTag) {
                    launchWmGame(gameModel.getGameidstr());
                }else  if (TYPE_COLLECTION == webTag) {
                    // A platform code not listed here does nothing. The collection's "3" branch
                    // opens Game3LiveGameAGActivity directly with the id and Web_Tag 2, unlike the
                    // BBIN path above.
                    switch (gameModel.getPlatform()) {
                        case "2":
                            openWay="2";
                            launchLocalGame(gameModel);
                            break;
                        case "3":
                            Intent intent1 = new Intent(GameAGListActivity.this, Game3LiveGameAGActivity.class);
                            intent1.putExtra("id", gameModel.getGameidstr());
                            intent1.putExtra("Web_Tag", 2);
                            startActivity(intent1);
                            break;
                        case "4":
                            openWay="2";
                            launchMgGame(gameModel.getGameidstr());
                            break;
                        case "6":
                            launchPtGame(gameModel.getGameidstr());
                            break;
                        case "17":
                            launchPgGame(gameModel.getGameidstr());

                            break;
                        case "20":
                            openWay="2";
                            launchCq9Game(gameModel.getGameidstr());
                            break;
                        case "27":
                            openWay="2";
                            launchWmGame(gameModel.getGameidstr());
                            break;
                    }
                }
            }
        });


        setupViews();
        loadGameList();
    }

    private void loadGameList() {
        // The "0" argument and platformCode go to GameListTask. The listener runs with its result,
        // which may be null.
        new GameListTask(this, "0", platformCode, new GameListTask.GameListListener() {
            @Override
            public void onGameListReady(ABAactionGetAGGameList gameList) {
                // Only a non-empty group list replaces the data. On a null or empty reply the old
                // gameModels and adapter contents stay, but the grid is hidden behind rl_empty.
                if (gameList != null && gameList.getAGGameTypes() != null && gameList.getAGGameTypes().size() > 0) {
                    tv_result.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                    gameModels.clear();
                    for (ABAactionGetAGGameList.AGGameTypes agGameType : gameList.getAGGameTypes()) {
                        // The contains check keeps category names unique, so several groups
                        // sharing a type add no duplicate entry after "全部".
                        if (!gameTypes.contains(agGameType.getGametype())) {
                            gameTypes.add(agGameType.getGametype());
                        }
                        gameModels.addAll(agGameType.getAgGameModels());
                    }

                    // 按 orderby 降序排列
                    Collections.sort(gameModels, new Comparator<ABAactionGetAGGameList.AGGameTypes.AgGameModel>() {
                        // A higher orderby comes first, and on a tie the higher id does. For
                        // orderby 5 against 3, the comparator returns 3 - 5 = -2, so the 5 sorts
                        // first. With equal orderby and ids 10 and 12, it returns 12 - 10 = 2, so
                        // 12 sorts first.
                        @Override
                        public int compare(ABAactionGetAGGameList.AGGameTypes.AgGameModel o1,
                                           ABAactionGetAGGameList.AGGameTypes.AgGameModel o2) {
                            int id1 = NumberUtils.parseIntSafe(o1.getOrderby());
                            int id2 = NumberUtils.parseIntSafe(o2.getOrderby());
                            if (id1 == id2) {
                                int sub1 = NumberUtils.parseIntSafe(o1.getId());
                                int sub2 = NumberUtils.parseIntSafe(o2.getId());
                                return sub2 - sub1;
                            }
                            return id2 - id1;
                        }
                    });

                    // The adapter starts with the full sorted list; category and keyword filters
                    // apply only on later user input.
                    gameAdapter.setGames(gameModels);



                    //设置分类状态
                    if(gameTypes.size() <=4 ){
                        // Height follows the category count, "全部" included, in 42dp steps: up to 4
                        // gives 42dp, 5 to 8 gives 84dp, 9 to 16 gives 126dp, 17 to 20 gives
                        // 168dp, and more gives 210dp. Eight categories, for example, fill two
                        // rows of the four-column grid and get 84dp.
                        dropdownHeight =  DensityUtil2.dpToPx(GameAGListActivity.this, (42.0F));
                    }else if(8>=gameTypes.size()){
                        dropdownHeight =  DensityUtil2.dpToPx(GameAGListActivity.this, (84.0F));
                    }else if(16>=gameTypes.size()){
                        dropdownHeight =  DensityUtil2.dpToPx(GameAGListActivity.this, (126.0F));
                    }else if(20>=gameTypes.size()){
                        dropdownHeight =  DensityUtil2.dpToPx(GameAGListActivity.this, (168.0F));
                    }else {
                        dropdownHeight =  DensityUtil2.dpToPx(GameAGListActivity.this, (210.0F));
                    }

                    GameListAdapter gameListAdapter = new GameListAdapter(GameAGListActivity.this,gameTypes);
                    rv_ag_game_sele_root.setAdapter(gameListAdapter);
                    gameListAdapter.setCallback(new IndexListener() {
                        @Override
                        public void onIndexSelected(int index) {
                            // Filters first, then closes the panel, then updates the label. The
                            // label matters because filterByKeyword reads the current category
                            // from tv_game_type.
                            String gameType = gameTypes.get(index);
                            filterByType(gameType);
                            toggleGameTypePanel();
                            tv_game_type.setText(gameType);
                        }
                    });
                } else {
                    tv_result.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
            }
        }).execute();
    }

    private void setupViews() {
        rl_sele_game_type.setOnClickListener(this);
        imageButton1.setOnClickListener(this);

        tv_result.setLayoutManager(new GridLayoutManager(this, 2));
        rv_ag_game_sele_root.setLayoutManager(new GridLayoutManager(this, 4));

        et_search_game.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit refilters at once, so typing three characters runs three passes over
                // gameModels.
                filterByKeyword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button shows a search icon while the box is empty and a close icon
                // otherwise. onClick uses the same emptiness to decide whether to clear.
                if (EmptyChecks.isEmptyString(s.toString())) {
                    imageButton1.setImageResource(R.drawable.ag_search);
                } else {
                    imageButton1.setImageResource(R.drawable.ag_find_close);
                }
            }
        });
    }

    /**
     * Rebuilds typeFilteredGames from gameModels for one category while keeping the current search
     * text applied. "全部" skips the type test; otherwise a game needs an equal getGametype(). With
     * text in the box, the game's name must also contain it as a case-sensitive substring. The
     * adapter always gets the new list, even an empty one, while the visibility switch shows
     * rl_empty instead.
     */
    private void filterByType(String gameType) {
        if (typeFilteredGames != null && typeFilteredGames.size() > 0) {
            typeFilteredGames.clear();
        }
        if (gameType.equals("全部")) {
            for (ABAactionGetAGGameList.AGGameTypes.AgGameModel agGameModel : gameModels) {
                if (!TextUtils.isEmpty(et_search_game.getText().toString())) {
                    if (agGameModel.getGamename().contains(et_search_game.getText().toString())) {
                        typeFilteredGames.add(agGameModel);
                    }
                    continue;
                }
                typeFilteredGames.add(agGameModel);
            }
        } else {
            for (ABAactionGetAGGameList.AGGameTypes.AgGameModel agGameModel : gameModels) {
                if (!TextUtils.isEmpty(et_search_game.getText().toString())) {
                    if (agGameModel.getGamename().contains(et_search_game.getText().toString())
                            && agGameModel.getGametype().equals(gameType)) {
                        typeFilteredGames.add(agGameModel);
                    }
                    continue;
                }
                if (agGameModel.getGametype().equals(gameType)) {
                    typeFilteredGames.add(agGameModel);
                }
            }
        }
        if (typeFilteredGames.size() > 0) {
            tv_result.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            tv_result.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
        gameAdapter.setGames(typeFilteredGames);
    }

    /**
     * Mirrors filterByType, driven by the keyword and taking the category from the tv_game_type
     * label. Under "全部" an empty keyword matches every game, since any string contains "". Under
     * another category an empty keyword keeps that category alone. For example, keyword "ab" under
     * "全部" keeps every game whose name contains "ab".
     */
    private void filterByKeyword(String keyword) {
        if (searchFilteredGames != null && searchFilteredGames.size() > 0) {
            searchFilteredGames.clear();
        }
        if (tv_game_type.getText().toString().equals("全部")) {
            for (ABAactionGetAGGameList.AGGameTypes.AgGameModel agGameModel : gameModels) {
                if (agGameModel.getGamename().contains(keyword)) {
                    searchFilteredGames.add(agGameModel);
                }
            }
        }else {
            for (ABAactionGetAGGameList.AGGameTypes.AgGameModel agGameModel : gameModels) {
                if (!TextUtils.isEmpty(keyword)) {
                    if (agGameModel.getGamename().contains(keyword)
                            && agGameModel.getGametype().equals(tv_game_type.getText().toString())) {
                        searchFilteredGames.add(agGameModel);
                    }
                    continue;
                }
                if (agGameModel.getGametype().equals(tv_game_type.getText().toString())) {
                    searchFilteredGames.add(agGameModel);
                }
            }
        }
        // Unlike filterByType, no match leaves the adapter's previous list in place; only the
        // visibility switch hides it.
        if (searchFilteredGames.size() > 0) {
            tv_result.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            gameAdapter.setGames(searchFilteredGames);
        } else {
            tv_result.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the game screen directly, with no network task: an empty loginAssignType, the fixed
     * plat value "m_ag_game" and the game id under "game_type".
     */
    private void launchLocalGame(ABAactionGetAGGameList.AGGameTypes.AgGameModel gameModel) {
        Intent intent = new Intent(this, Game3LiveGameAGActivity.class);
        String loginAssignType = "";
        intent.putExtra("loginAssignType", loginAssignType);
        intent.putExtra("plat", "m_ag_game");
        intent.putExtra("game_type", gameModel.getGameidstr());
        startActivity(intent);
    }

    /**
     * Each launcher below runs its own task for the game id. In the callback it opens
     * Game3LiveGameAGActivity with the returned string under a platform key and its own Web_Tag:
     * CQ9 10, MG 4, PG 17, PT 5, WM 12. These tags differ from this class's TYPE_ values, so MG is
     * 2 here but 4 there.
     */
    private void launchCq9Game(String gameId) {
        new GameLaunchTask(GameAGListActivity.this, gameId, new StringListener() {
            @Override
            public void onStringReceived(String data) {
                    Intent intent = new Intent(GameAGListActivity.this, Game3LiveGameAGActivity.class);
                    intent.putExtra("CQ9_Url", data);
                    intent.putExtra("Web_Tag", 10);
                    startActivity(intent);
            }
        }).execute();
    }

    private void launchMgGame(String gameId) {
        new GameLoginWithTokenTask(GameAGListActivity.this, gameId, new StringListener() {
            @Override
            public void onStringReceived(String data) {
                    Intent intent = new Intent(GameAGListActivity.this, Game3LiveGameAGActivity.class);
                    intent.putExtra("MG_Url", data);
                    intent.putExtra("Web_Tag", 4);
                    startActivity(intent);

            }
        }).execute();
    }

    private void launchPgGame(String gameId) {
        new GameLoginTask3(GameAGListActivity.this, gameId, "", new StringListener() {
            @Override
            public void onStringReceived(String data) {
                Intent intent = new Intent(GameAGListActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("Web_Tag", 17);
                intent.putExtra("PG_Url", data);
                startActivity(intent);
            }
        }).execute();
    }

    private void launchPtGame(String gameId) {
        new QiPaiGameLoginTask(GameAGListActivity.this, gameId, "", new StringListener() {
            @Override
            public void onStringReceived(String data) {
                Intent intent = new Intent(GameAGListActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("Web_Tag", 5);
                intent.putExtra("PT_Url", data);
                startActivity(intent);

            }
        }).execute();
    }

    private void launchWmGame(String gameId) {
        new GameLaunchSilentTask(this, gameId, new StringListener() {
            @Override
            public void onStringReceived(String data) {
                    Intent intent = new Intent(GameAGListActivity.this, Game3LiveGameAGActivity.class);
                    intent.putExtra("WM_Url", data);
                    intent.putExtra("Web_Tag", 12);
                    startActivity(intent);
            }
        }).execute();
    }

    /**
     * Opens or closes the category grid by animating its height with duration 300. A height above
     * 30px counts as open: the height animates from dropdownHeight to 0, is then forced to 0, the
     * arrow turns a half turn and the selector shrinks to 32dp. Otherwise the grid grows to
     * dropdownHeight, the arrow turns back and the selector becomes 38dp. In this class it is
     * called only after a grid choice, so there it closes the panel.
     */
    private void toggleGameTypePanel() {
        if (rv_ag_game_sele_root.getHeight() > 30) {
            AnimationHelper.animateIntProperty(rv_ag_game_sele_root,300,"height",dropdownHeight,0)
                    .addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The cast needs rv_ag_game_sele_root to sit in a RelativeLayout.
                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rv_ag_game_sele_root.getLayoutParams();
                            layoutParams1.height = 0;
                            rv_ag_game_sele_root.setLayoutParams(layoutParams1);
                            AnimationHelper.animateRotationHalfTurn(iv_ag_arrow, 300);
                            // New LinearLayout params are copied from the current ones, so
                            // rl_sele_game_type must sit in a LinearLayout. Weight 2 and 5dp
                            // margins on every side but the bottom are reapplied in both branches.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rl_sele_game_type.getLayoutParams());
                            layoutParams.height = DensityUtil2.dpToPx(GameAGListActivity.this, (32.0F));
                            layoutParams.weight = 2;
                            int dpx = DensityUtil2.dpToPx(GameAGListActivity.this, 5.0F);
                            layoutParams.setMargins(dpx, dpx, dpx, 0);
                            // View.setBackground exists only from API 16, so older devices keep
                            // their existing background.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                rl_sele_game_type.setBackground(getResources().getDrawable(R.drawable.shape_bg_blue_white));
                            }
                            rl_sele_game_type.setLayoutParams(layoutParams);
                        }
                    });
        } else {
            AnimationHelper.animateIntProperty(rv_ag_game_sele_root,300,"height",0,dropdownHeight);
            AnimationHelper.animateRotationBack(iv_ag_arrow,300);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rl_sele_game_type.getLayoutParams());
            layoutParams.height = DensityUtil2.dpToPx(GameAGListActivity.this, (38.0F));
            int dpx = DensityUtil2.dpToPx(GameAGListActivity.this, 5.0F);
            layoutParams.weight = 2;
            layoutParams.setMargins(dpx, dpx, dpx, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rl_sele_game_type.setBackground(getResources().getDrawable(R.drawable.layyer_shape_bg_blue_white));
            }
            rl_sele_game_type.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.rl_sele_game_type:
                // Hides the keyboard before the picker opens. The picker shares gameTypes with the
                // grid, so its index maps the same way, but it leaves the grid panel as it is and
                // only filters and relabels.
                KeyboardUtils.hideKeyboard(GameAGListActivity.this, et_search_game);
                PickerDialogs.showSingleOptionWithTitle(gameTypes, "选择游戏分类", this, iv_ag_arrow, new IntListener() {
                    @Override
                    public void onValueChanged(int index) {
                        String gameType = gameTypes.get(index);
                        filterByType(gameType);
                        tv_game_type.setText(gameType);
                    }
                });
                break;
            case R.id.imageButton1:
                // There is nothing to clear when the box is empty. Otherwise, clearing it fires
                // the text watcher, which reruns filterByKeyword with "" and restores the search
                // icon.
                if (TextUtils.isEmpty(et_search_game.getText().toString())) {
                    return;
                }
                et_search_game.setText("");
                break;
        }
    }
}
