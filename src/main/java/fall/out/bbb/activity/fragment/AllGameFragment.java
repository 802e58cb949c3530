/*
 * Shows four game rooms, keyed by the game types fastbtb28, keno28, tw28 and jndx28, each with a
 * name label, a status label and a clickable row. updateRooms fills names and state text from room
 * data and tags each status label with a Boolean saying whether countdown text may overwrite it.
 * refreshCountdowns reads CountDownTermUtil.countDownStatusMap and writes only into labels tagged
 * true. A click looks the room up again in the shared TabBarActivity.wsTableRoom and either opens
 * GameRoomListActivity or shows a toast and posts a CountedFlag event. Views must be bound in
 * onCreateView before either update can write.
 */
package fall.out.bbb.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.GameRoomListActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.app.base.BaseFragment;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ws.CountDownStatusDomain;
import fall.out.bbb.entity.ws.WSTableAndRoom;
import fall.out.app.event.CountedFlag;
import fall.out.app.util.CountDownTermUtil;
import fall.out.app.util.DateTimeUtils;
import fall.out.app.util.EmptyChecks;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Map;

public class AllGameFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Status labels; the Boolean tag set on each by updateRoomView decides whether
     * updateCountdownText may change it.
     */
    @Bind(R.id.tv_beijing_eb_status) TextView tv_beijing_eb_status;
    @Bind(R.id.tv_taiwan_eb_status) TextView tv_taiwan_eb_status;
    @Bind(R.id.tv_jnd_eb_status) TextView tv_jnd_eb_status;
    @Bind(R.id.tv_jndx_eb_status) TextView tv_jndx_eb_status;

    /**
     * Clickable rows; onClick maps each row's id back to its game type.
     */
    @Bind(R.id.rl_beijing_eb) RelativeLayout rl_beijing_eb;
    @Bind(R.id.rl_taiwan_eb) RelativeLayout rl_taiwan_eb;
    @Bind(R.id.rl_jnd_eb) RelativeLayout rl_jnd_eb;
    @Bind(R.id.rl_jndx_eb) RelativeLayout rl_jndx_eb;

    /**
     * Name labels, filled with the room's memo text.
     */
    @Bind(R.id.tv_beijing_eb_name) TextView tv_beijing_eb_name;
    @Bind(R.id.tv_taiwan_eb_name) TextView tv_taiwan_eb_name;
    @Bind(R.id.tv_jnd_eb_name) TextView tv_jnd_eb_name;
    @Bind(R.id.tv_jndx_eb_name) TextView tv_jndx_eb_name;
    /**
     * No arguments are stored; room data is read later from TabBarActivity.wsTableRoom.
     */
    public static AllGameFragment newInstance(){
        AllGameFragment fragment = new AllGameFragment();

        return fragment;
    }

    /**更新房间状态*/
    private void updateRoomView(WSTableAndRoom.Rooms rooms,RelativeLayout rl,TextView tv_name,TextView tv_status){
        // The name is written for every state, including unrecognised ones.
        tv_name.setText(rooms.memo);
        // State "0" or empty only marks the label writable and leaves its text as it was, so the
        // next refreshCountdowns supplies the visible text.
        if("0".equals(rooms.stateMsg) || EmptyChecks.isEmptyString(rooms.stateMsg)){
            tv_status.setTag(true);
        }else if("1".equals(rooms.stateMsg)){
            //维护中
            tv_status.setText("维护中");
            // Tag false keeps refreshCountdowns from replacing this maintenance text.
            tv_status.setTag(false);
            tv_status.setTextColor(activity.getResources().getColor(com.hyphenate.helpdesk.R.color.orange));
        }else if("2".equals(rooms.stateMsg)){
            //等待开盘
            tv_status.setText("等待开盘...");
            // State "2" stays writable, so a later countdown status replaces this waiting text.
            tv_status.setTag(true);
            tv_status.setTextColor(activity.getResources().getColor(R.color.weichat_bg));
        }else if("3".equals(rooms.stateMsg)){
            //已关盘
            tv_status.setText("已关盘...");
            // States "3" and "4" are tagged false, so their text persists until a later
            // updateRooms call changes the state.
            tv_status.setTag(false);
            tv_status.setTextColor(activity.getResources().getColor(R.color.red));
        }else if("4".equals(rooms.stateMsg)){
            //休市中
            tv_status.setText("休市中...");
            // No colour is set for state "4"; any other stateMsg leaves text, tag and colour
            // unchanged.
            tv_status.setTag(false);
        }
    }

    /**
     * All four rows share this fragment as listener; onClick tells them apart by view id.
     */
    private void bindClickListeners() {
        rl_beijing_eb.setOnClickListener(this);
        rl_taiwan_eb.setOnClickListener(this);
        rl_jnd_eb.setOnClickListener(this);
        rl_jndx_eb.setOnClickListener(this);
    }

    private void updateCountdownText(TextView target, CountDownStatusDomain status) {
        // Writes nothing unless the label exists and carries a true tag; a label never passed
        // through updateRoomView has no tag and is skipped.
        if (target == null || target.getTag() == null || !(Boolean) target.getTag()) {
            return;
        }
        // Countdown status 0 shows the remaining time in white, formatted by
        // DateTimeUtils.formatDuration from getCountdownNumber.
        if (status.getCountdownStatus() == 0) {
            target.setTextColor(Color.parseColor("#ffffff"));
            target.setText(DateTimeUtils.formatDuration(status.getCountdownNumber()));
        } else if (status.getCountdownStatus() == 1) {
            // Status 1 shows red closed-for-betting text.
            target.setTextColor(Color.parseColor("#ff0900"));
            target.setText("封盘中");
        } else if (status.getCountdownStatus() == 2) {
            // Status 2 shows green waiting text; any other status changes nothing.
            target.setTextColor(Color.parseColor("#5eb95e"));
            target.setText("等待开盘");
        }
    }

    public void updateRooms(WSTableAndRoom tableAndRooms) {
        // Only tv_jnd_eb_name is checked as a sign that all views are bound: before onCreateView
        // or after unbind it is null and nothing happens. A null or empty room list is also a
        // no-op.
        if (tv_jnd_eb_name != null && tableAndRooms != null && tableAndRooms.rooms != null && tableAndRooms.rooms.size() > 0) {
            // Rooms with other game types are ignored. If two rooms share a type, the later one in
            // the list is what stays shown.
            for (WSTableAndRoom.Rooms rooms : tableAndRooms.rooms) {
                // keno28 feeds the jnd views and tw28 the taiwan views. For example, a room with
                // gameType "tw28" and stateMsg "3" writes its memo to tv_taiwan_eb_name and the
                // closed text, tagged false, to tv_taiwan_eb_status.
                if ("fastbtb28".equals(rooms.gameType)) {
                    updateRoomView(rooms, rl_beijing_eb, tv_beijing_eb_name, tv_beijing_eb_status);
                } else if ("keno28".equals(rooms.gameType)) {
                    updateRoomView(rooms, rl_jnd_eb, tv_jnd_eb_name, tv_jnd_eb_status);
                } else if ("tw28".equals(rooms.gameType)) {
                    updateRoomView(rooms, rl_taiwan_eb, tv_taiwan_eb_name, tv_taiwan_eb_status);
                } else if ("jndx28".equals(rooms.gameType)) {
                    updateRoomView(rooms, rl_jndx_eb, tv_jndx_eb_name, tv_jndx_eb_status);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four rows do nothing.
        switch (v.getId()){
            case R.id.rl_beijing_eb:
                enterGameRoom("fastbtb28");
                break;
            case R.id.rl_jnd_eb:
                enterGameRoom("keno28");
                break;
            case R.id.rl_jndx_eb:
                enterGameRoom("jndx28");
                break;
            case R.id.rl_taiwan_eb:
                enterGameRoom("tw28");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class result is not used; this method inflates and returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_all_game, container, false);
        // Binding must come before bindClickListeners and updateRooms, since both dereference the
        // bound fields.
        ButterKnife.bind(this, rootView);
        bindClickListeners();
        // Fills the rows from the shared room data at creation; if that data is null, updateRooms
        // does nothing.
        updateRooms(TabBarActivity.wsTableRoom);

        return rootView;
    }

    public void enterGameRoom(String gameType){
        // Reads TabBarActivity.wsTableRoom directly, not the data last passed to updateRooms.
        WSTableAndRoom.Rooms rooms = findRoomByType(gameType);
        if(rooms == null){
            // A missing room posts the same CountedFlag(1, true) event as the blocked states
            // below.
            EventBus.getDefault().post(new CountedFlag(1,true));
        }else if("0".equals(rooms.stateMsg) || "2".equals(rooms.stateMsg) || EmptyChecks.isEmptyString(rooms.stateMsg)){
            // States "0", "2" and empty open the room list, the same states updateRoomView tags
            // writable. The room goes in the "Rooms" extra, which this putExtra call accepts only
            // as Serializable or Parcelable.
            startActivity(new Intent(activity,GameRoomListActivity.class).putExtra("Rooms",rooms));
        }else if("1".equals(rooms.stateMsg)){
            //维护中
            NoticeHelper.showToast(activity,"维护中");
            // Each blocked state shows its text as a toast, then posts CountedFlag(1, true).
            EventBus.getDefault().post(new CountedFlag(1,true));
        }else if("3".equals(rooms.stateMsg)){
            //已关盘
            NoticeHelper.showToast(activity, "已关盘...");
            EventBus.getDefault().post(new CountedFlag(1,true));
        }else if("4".equals(rooms.stateMsg)){
            //休市中
            NoticeHelper.showToast(activity,"休市中...");
            // Any other non-empty stateMsg neither opens a room nor posts an event.
            EventBus.getDefault().post(new CountedFlag(1,true));
        }
    }

    public WSTableAndRoom.Rooms findRoomByType(String type){
        if(TabBarActivity.wsTableRoom != null && TabBarActivity.wsTableRoom.rooms != null && TabBarActivity.wsTableRoom.rooms.size() > 0) {
            for(WSTableAndRoom.Rooms rooms:TabBarActivity.wsTableRoom.rooms){
                // Both sides are trimmed, so a stored " tw28 " matches "tw28". The first match is
                // returned, whereas updateRooms shows the last.
                if(type.trim().equals(rooms.gameType.trim())){
                    return rooms;
                }
            }
        }
        // Null when the shared data is null or empty, or no room has the type.
        return null;
    }

    /**
     * Walks every entry of the shared countdown map; keys other than the four game types are
     * ignored, and labels tagged false keep their state text.
     */
    public void refreshCountdowns() {
        for (Map.Entry<String, CountDownStatusDomain> entry : CountDownTermUtil.countDownStatusMap.entrySet()) {
            String gameType = entry.getKey();
            if ("fastbtb28".equals(gameType)) {
                updateCountdownText(tv_beijing_eb_status, entry.getValue());
            } else if ("keno28".equals(gameType)) {
                updateCountdownText(tv_jnd_eb_status, entry.getValue());
            } else if ("tw28".equals(gameType)) {
                updateCountdownText(tv_taiwan_eb_status, entry.getValue());
            } else if ("jndx28".equals(gameType)) {
                updateCountdownText(tv_jndx_eb_status, entry.getValue());
            }
        }
    }

}
