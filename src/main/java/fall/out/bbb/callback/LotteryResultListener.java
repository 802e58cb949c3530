/*
 * Delivers a list of loaded LotteryResult entries, or signals an error.
 */
package fall.out.bbb.callback;

import fall.out.bbb.entity.LotteryResult;

import java.util.ArrayList;

public interface LotteryResultListener {

    void onResultsLoaded(ArrayList<LotteryResult> mLotteryResults);


    void onError();
}
