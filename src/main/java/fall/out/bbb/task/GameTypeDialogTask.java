/*
 * Loads game types, keeps the first successful reply in a static cache and adds a catch-all entry
 * at the head of the list. It then shows the names in an animated single-choice picker anchored to
 * the given ImageView. A pick, arriving through either the dialog click or the int value callback,
 * is turned into a display name and a code for the listener. Calls run in this order: execute,
 * then doInBackground (cache hit or network), then onPostExecute builds gametypes and shows the
 * picker, then the selection callbacks read gametypes by index.
 */
package fall.out.bbb.task;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ImageView;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.HttpUtil;
import fall.out.api.request.ResponseParser2;
import fall.out.app.base.BaseLoadingTask;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.PickerDialogs;
import fall.out.bbb.callback.IntListener;
import fall.out.bbb.entity.ab.ABRecordGetgametype;

import java.util.ArrayList;
import java.util.Arrays;

public final class GameTypeDialogTask extends BaseLoadingTask<Void, Void, ABRecordGetgametype> implements DialogInterface.OnClickListener, IntListener {

    //游戏类型结果缓存，已获取过时直接复用
    private static ABRecordGetgametype lastResult;
    /**
     * This is the same list object as the cached result's list, including the inserted first
     * entry. It stays null until onPostExecute reaches the picker, so neither selection callback
     * may run before that.
     */
    private ArrayList<ABRecordGetgametype.Gametype> gametypes;

    public interface GameTypeListener {
        public void onGameTypeChosen(String gameTypeName, String gameTypeCode);
    }

    private GameTypeListener listener;
    Activity hostActivity;
    ImageView imageView;

    public GameTypeDialogTask(Activity activity, GameTypeListener listener, ImageView imageView) {

        super(activity, true, true, false, true);
        this.listener = listener;
        this.hostActivity = activity;
        this.imageView = imageView;
    }

    /**
     * newValue indexes gametypes, with the catch-all entry at 0. That entry sends its literal name
     * as both name and code; every other entry gets a code such as "show_game game__X1__7" for
     * out_game_code "X1" and fk_live_id "7".
     */
    @Override
    public void onValueChanged(int newValue) {

        if (listener != null) {

            ABRecordGetgametype.Gametype gt = gametypes.get(newValue);
            if ("\u5168\u90e8".equals(gt.game_name)) {
                listener.onGameTypeChosen("\u5168\u90e8", "\u5168\u90e8");
            } else {
                listener.onGameTypeChosen(gt.game_name, "show_game game__" + gt.out_game_code + "__" + gt.fk_live_id);
            }

        }
    }

    /**
     * Same mapping as onValueChanged, using which as the index into gametypes, so both callbacks
     * report identical values for the same position.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (listener != null) {

            ABRecordGetgametype.Gametype gt = gametypes.get(which);
            if ("\u5168\u90e8".equals(gt.game_name)) {
                listener.onGameTypeChosen("\u5168\u90e8", "\u5168\u90e8");
            } else {
                listener.onGameTypeChosen(gt.game_name, "show_game game__" + gt.out_game_code + "__" + gt.fk_live_id);
            }

        }
    }

    @Override
    protected ABRecordGetgametype doInBackground(Void... params) {
        // A cache hit returns the earlier result with no request. Because lastResult is static,
        // every instance shares it until the process ends.
        if (lastResult != null) {
            System.out.println(" ----- 0000  " + lastResult.toString());
            return lastResult;
        } else {
            return ResponseParser2.parseGameTypes(HttpUtil.post(ApiRequests.getGameTypes()));
        }
    }

    @Override
    protected void onPostExecute(ABRecordGetgametype result) {
        if (this.checkResponse(result)) {
            if ("302009".equals(result.ABcode)) {

                // The result is cached as soon as the code is "302009", before the list is
                // checked, so an empty list is reused by later runs too.
                lastResult = result;
                if (result.data != null && !EmptyChecks.isEmptyList(result.data.gametype)) {

                    ABRecordGetgametype.Gametype all = null;

                    // Because the cached object is reused and changed in place, a second run finds
                    // the catch-all entry already at index 0. This check stops it from being
                    // inserted twice.
                    if (result.data.gametype.size() > 0 && result.data.gametype.get(0).game_name.equals("\u5168\u90e8")) {
                        //忽略
                    } else {
                        // Gametype is an inner class, so creating one needs an enclosing
                        // ABRecordGetgametype instance. Only game_name is set, which is all the
                        // selection callbacks read for this entry.
                        all = result.new Gametype();
                        all.game_name = "\u5168\u90e8";
                        result.data.gametype.add(0, all);
                    }

                    gametypes = result.data.gametype;

                    // Labels follow list order, so picker position i maps straight to
                    // gametypes.get(i) in the callbacks.
                    String[] items = new String[gametypes.size()];
                    for (int i = 0; i < gametypes.size(); i++) {
                        items[i] = gametypes.get(i).game_name;
                    }

                    //让用户选择游戏类型
                    PickerDialogs.showSingleOptionAnimated(Arrays.asList(items), hostActivity, imageView, this, "\u9009\u62e9\u7c7b\u578b");

                } else {
                    NoticeHelper.showToast(activity, "\u83b7\u53d6\u6e38\u620f\u5217\u8868\u4e3a\u7a7a");
                }
            } else {
                NoticeHelper.showToast(activity, "\u83b7\u53d6\u6e38\u620f\u5217\u8868\u5931\u8d25.");
            }
        }
    }

}
