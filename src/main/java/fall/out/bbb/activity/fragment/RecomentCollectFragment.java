/*
 * Shows the user's collected games in a two-column grid that always ends with one blank entry, and
 * opens a game when an entry with a name is tapped. onCreateView binds the views and calls
 * initView, which installs the adapter holding only the blank entry and then calls loadCollects.
 * When logged in, loadCollects fetches the saved list through CollectTask and also stores it in
 * the CollectConfigs singleton. Tapping the blank entry leads to login or to
 * CollectManagerActivity under request code 666, and onActivityResult then rebuilds the grid from
 * CollectConfigs and reports the game types. Named entries go through openGameByType, which either
 * asks the TabBarActivity host to open a platform or looks up a room in TabBarActivity's static
 * room table. Loading, the manager result and blocked room openings post a CountedFlag on the
 * default EventBus, and any BaseModel event received reloads the list.
 */
package fall.out.bbb.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.RecomentAdapter;
import fall.out.app.base.BaseFragment;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.event.BaseModel;
import fall.out.app.event.CountedFlag;
import fall.out.app.util.CollectUtils;
import fall.out.app.util.EmptyChecks;
import fall.out.api.request.ResultData;
import fall.out.bbb.activity.CollectManagerActivity;
import fall.out.bbb.activity.GameRoomListActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.bbb.entity.Collect;
import fall.out.bbb.entity.CollectConfigs;
import fall.out.bbb.entity.ab.ABAactionCollect;
import fall.out.bbb.entity.ws.WSTableAndRoom;
import fall.out.bbb.task.ActionResultTask;
import fall.out.bbb.task.CollectTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecomentCollectFragment extends BaseFragment {

    /**
     * Package-visible rather than private because the ViewBinder assigns it directly; it is null
     * until bind runs and again after unbind.
     */
    @Bind(R.id.rv_content)
    RecyclerView rv_content;

    /**
     * Created in initView; loadCollects and onActivityResult call it without a null check, so
     * initView must have run first, while getContentHeight checks for null itself.
     */
    RecomentAdapter adapter;

    /**
     * 拉取我的收藏数据
     */
    private void loadCollects() {
        // With no host activity, as well as when logged out, only the blank entry is shown and no
        // request is made; the same CountedFlag is posted as after a successful load.
        if (userSession.isLoggedIn() != true || activity == null)//未登录直接显示默认
        {
            adapter.setNewData(defaultCollectList());
            EventBus.getDefault().post(new CountedFlag(0, false));
            return;
        }
        // The callback changes the grid only when the response is non-null, its code is "10000"
        // and its collect string is non-empty; any other response leaves the adapter as it was and
        // posts no event.
        new CollectTask(activity, new CollectTask.CollectListener() {
            @Override
            public void onCollectReady(ABAactionCollect abAactionCollect) {
                if (abAactionCollect != null && abAactionCollect.ABcode.equals("10000") && !TextUtils.isEmpty(abAactionCollect.getCollect())) {
                    try
                    {
                        ArrayList<Collect> lists = new ArrayList<>();
                        // The parsed list is also stored in CollectConfigs, so onActivityResult
                        // can later rebuild the grid from it without another request.
                        ArrayList<Collect> collectList = CollectUtils.getCollectsByGameType(abAactionCollect.getCollect(), activity);
                        CollectConfigs.getInstatnce().setCollectList(collectList);
                        lists.addAll(collectList);
                        // The blank entry is appended last so it follows the saved games, e.g. two
                        // saved games give three cells.
                        lists.addAll(defaultCollectList());
                        adapter.setNewData(lists);
                        EventBus.getDefault().post(new CountedFlag(0, false));
                    }
                    catch (Exception e)
                    {
                        // Any exception while parsing or filling the adapter falls back to the
                        // blank entry alone and still posts the flag.
                        adapter.setNewData(defaultCollectList());
                        EventBus.getDefault().post(new CountedFlag(0, false));
                    }

                }
            }
        }).execute();
    }

    /**
     * Takes no arguments and puts nothing in a Bundle; all state comes from the session and
     * CollectConfigs.
     */
    public static RecomentCollectFragment newInstance() {
        return new RecomentCollectFragment();
    }

    /**
     * Must run after ButterKnife.bind because it uses rv_content; with no host activity it returns
     * before the adapter is created.
     */
    private void initView() {
        if (activity == null) return;
        // Two columns, vertical, not reversed; getContentHeight assumes this two-per-row layout
        // when it counts rows.
        rv_content.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        adapter = new RecomentAdapter();
        rv_content.setAdapter(adapter);
        // The blank entry is shown at once, so the grid has a cell while loadCollects waits for
        // its request.
        adapter.setNewData(defaultCollectList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes the adapter's current data, which holds the saved games
                // followed by the blank entry.
                Collect collect = (Collect) adapter.getData().get(i);
                // An entry with an empty name has no game to open: logged-out users are sent to
                // login, logged-in users to the manager screen.
                if (TextUtils.isEmpty(collect.getName())) {
                    if (userSession.isLoggedIn() != true) {
                        startActivity(new Intent(activity, UserLoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(activity, CollectManagerActivity.class);
                    // Request code 666 must match the check in onActivityResult, which rebuilds
                    // the grid when the manager screen returns.
                    startActivityForResult(intent, 666);
                } else {
                    // Entries with a name open their game directly from the stored game type.
                    openGameByType(collect.getGameType());
                }
            }
        });

        // Called last so the adapter already exists when the asynchronous load calls setNewData on
        // it.
        loadCollects();
    }

    /**
     * 上报游戏名称
     */
    private void reportGameTypes(String gameNames) {
        // Logged-out users are never reported, and the result callback is empty, so a failed
        // report is ignored.
        if (userSession.isLoggedIn() == false) return;
        new ActionResultTask(activity, gameNames, new ActionResultTask.ResultCallback() {
            @Override
            public void onResult(ResultData resultData) {
            }
        }).execute();
    }

    //获取收藏列表的高度
    public int getContentHeight() {

        // Rows are the item count divided by two, rounded up: 1 or 2 items give one row and 92, 3
        // items give two rows and 2 * 90 = 180, 5 items give three rows and 270.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            int number = adapter.getData().size();
            if (number % 2 == 0) {
                number = number / 2;
            } else {
                number = number / 2 + 1;
            }
            int contentHeight = 0;
            if (number == 1) {
                contentHeight = 46 + 46;
            } else {
                contentHeight = number * 90;
            }
            return contentHeight;
        }
        // A missing adapter or empty data is sized like a single row.
        return 46 + 46;
    }

    /**
     * 默认展示的收藏列表
     */
    public List<Collect> defaultCollectList() {
        // Builds a new list on each call holding one unfilled Collect, the trailing entry that
        // every grid update appends after the saved games.
        List<Collect> list = new ArrayList<>();
        list.add(new Collect());
        return list;
    }

    /**
     * 拼接收藏的游戏类型
     */
    public String joinGameTypes(ArrayList<Collect> collects) {
        // Null or empty input gives an empty string.
        if (collects != null && collects.size() > 0) {
            List list = new ArrayList();
            for (Collect collect : collects) {
                // Entries whose game type is empty are left out of the joined string.
                if (!TextUtils.isEmpty(collect.getGameType())) {
                    list.add(collect.getGameType());
                }
            }
            // List.toString yields "[a, b]", so stripping the brackets leaves "a, b"; e.g.
            // gfc_cqssc and live_ag give "gfc_cqssc, live_ag", and a list with no game types turns
            // "[]" into "".
            if (list.toString().contains("[")) {
                return list.toString().replace("[", "").replace("]", "");
            }

            return list.toString();
        }
        return "";
    }

    public WSTableAndRoom.Rooms findRoomByType(String gameType) {
        // Reads the room table held statically by TabBarActivity; if it is null or empty the
        // result is null.
        if (TabBarActivity.wsTableRoom != null && TabBarActivity.wsTableRoom.rooms != null && TabBarActivity.wsTableRoom.rooms.size() > 0) {
            for (WSTableAndRoom.Rooms room : TabBarActivity.wsTableRoom.rooms) {
                // Both sides are trimmed before comparing, so surrounding spaces on either type
                // still match; the first matching room is returned.
                if (gameType.trim().equals(room.gameType.trim())) {
                    return room;
                }
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code from the manager screen, including a cancelled one, and
        // rebuilds from whatever CollectConfigs holds.
        if (requestCode == 666) {
            // With saved games, the grid shows them plus the blank entry and their types are
            // reported as one comma-separated string; with none, only the blank entry is shown and
            // nothing is reported.
            if (CollectConfigs.getInstatnce().getCollectList() != null && CollectConfigs.getInstatnce().getCollectList().size() > 0) {
                ArrayList<Collect> lists = new ArrayList<>();
                lists.addAll(CollectConfigs.getInstatnce().getCollectList());
                lists.addAll(defaultCollectList());
                adapter.setNewData(lists);
                reportGameTypes(joinGameTypes(CollectConfigs.getInstatnce().getCollectList()));
            } else {
                adapter.setNewData(defaultCollectList());
            }
            // Posted for request 666 in both branches.
            EventBus.getDefault().post(new CountedFlag(0, false));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_recoment_collect, container, false);
        // Binding must come before initView, which dereferences rv_content.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Any BaseModel posted on the default EventBus triggers a fresh load; EventBus delivers it
     * only while this fragment is registered as a subscriber.
     */
    @Subscribe
    public void onEvent(BaseModel event) {
        loadCollects();
    }

    public void openGameByType(String gameType) {
        // A String switch needs gameType to be non-null; a type with no matching case does
        // nothing.
        switch (gameType) {
            //彩票
            case "gfc_mall":
                // Each platform case acts only when the host is a TabBarActivity, passing a
                // platform key, a tag and a third argument that is a number string for lottery and
                // chess types and empty for live, electronic and sport types.
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "0");
                }
                break;
            case "jdc_mall":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "0");
                }
                break;
            case "gfc_jndpc28":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "10");
                }
                break;
            case "jdc_jnd_pc28":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "10");
                }
                break;
            case "gfc_cqssc":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "2");
                }
                break;
            case "gfc_bjsc":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "6");
                }
                break;
            case "gfc_jsks":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "9");
                }
                break;
            case "gfc_btb_1fc":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "45");
                }
                break;
            case "gfc_btb_1fsc":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "47");
                }
                break;
            case "jdc_cqssc":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "2");
                }
                break;

            case "jdc_bjsc":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "6");
                }
                break;
            case "jdc_btb_1fc":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "45");
                }
                break;
            case "jdc_btb_1fsc":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "47");
                }
                break;
            case "jdc_btb_3fsc":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "48");
                }
                break;
            case "jdc_xglhc":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "7");
                }
                break;
            case "jdc_jndxy5":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "43");
                }
                break;
            case "jdc_xyftx":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "62");
                }
                break;
            case "jdc_yfpc28":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "46");
                }
                break;
            // Passes the same arguments as jdc_xyftx above.
            case "jdc_xyft":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "62");
                }
                break;


            //视讯
            case "live_ag":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ag_live", "tag_ag_live", "");
                }
                break;

            case "live_bbin":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_bb_live", "tag_bbin_live", "");
                }
                break;

            case "live_ob":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ob_live", "tag_ob_live", "");
                }
                break;


            case "live_lmg":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_lmg_live", "tag_lmg_live", "");
                }
                break;

            //PCdd
            case "pcdd_bj_28":
                // These types open a room from the room table instead of a platform, each mapped
                // to the room's own game type, e.g. pcdd_jnd_28 looks up keno28.
                openRoom("xy28");
                break;

            case "pcdd_jnd_28":
                openRoom("keno28");
                break;
            case "pcdd_jndx_28":
                openRoom("jndx28");
                break;
            case "pcdd_twbg_28":
                openRoom("tw28");
                break;
            case "pcdd_btb_1f28":
                openRoom("fastbtb28");
                break;


            //电子
            case "dz_ag":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ag_game", "tag_ag_game", "");
                }
                break;
            case "dz_cq9":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_cq9_game", "tag_wm_game", "");
                }
                break;
            case "dz_bbin":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_bb_game", "tag_bbin_game", "");
                }
                break;

            case "dz_mg":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_mg_game", "tag_mg_game", "");
                }
                break;
            case "dz_pg":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_pg_game", "tag_pg_game", "");
                }
                break;
            case "dz_pt":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_pt_game", "tag_pt_game", "");
                }
                break;

            case "dz_wm":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_wm_game", "tag_cq_game", "");
                }
                break;


            //棋牌
            case "chess_ky":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ky_chess", "tag_ky", "0");
                }
                break;
            case "chess_vg":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_vg_chess", "tag_vg", "0");
                }
                break;
            case "chess_th":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_th_chess", "tag_th_qipai", "0");
                }
                break;
            //体育
            case "sport_ag":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ag_sport", "tag_ag_sport", "");
                }
                break;

            case "sport_bbin":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_bb_sport", "tag_bbin_sport", "");
                }
                break;
            case "sport_h8":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_hb_sport", "tag_h8_sport", "");
                }
                break;
            case "sport_saba":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_saba_sport", "tag_saba_sport", "");
                }
                break;
            case "sport_ob":
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ob_sport", "tag_ob_sport", "");
                }
                break;
        }
    }

    public void openRoom(String gameType) {

        // A type missing from the room table posts CountedFlag(1, true) with no toast.
        WSTableAndRoom.Rooms rooms = findRoomByType(gameType);
        if (rooms == null) {
            EventBus.getDefault().post(new CountedFlag(1, true));
            return;
        }
        //1-维护中 3-已关盘 4-休市中
        if ("0".equals(rooms.stateMsg)
                || "2".equals(rooms.stateMsg)
                || EmptyChecks.isEmptyString(rooms.stateMsg)) {
            // State 0 or 2, or a state EmptyChecks counts as empty, opens the room list with the
            // room passed as the "Rooms" extra.
            startActivity(new Intent(activity, GameRoomListActivity.class).putExtra("Rooms", rooms));
            return;
        }


        // Each blocked state shows its toast and posts the same CountedFlag as a missing room; any
        // other state value falls through all branches and does nothing.
        if ("1".equals(rooms.stateMsg)) {
            NoticeHelper.showToast(activity, "维护中");
            EventBus.getDefault().post(new CountedFlag(1, true));
        } else if ("3".equals(rooms.stateMsg)) {
            NoticeHelper.showToast(activity, "已关盘...");
            EventBus.getDefault().post(new CountedFlag(1, true));
        } else if ("4".equals(rooms.stateMsg)) {
            NoticeHelper.showToast(activity, "休市中...");
            EventBus.getDefault().post(new CountedFlag(1, true));
        }


    }


}
