/*
 * Reports either a pick given as flags, strings and index, or a chosen Lottery entry.
 */
package fall.out.bbb.callback;

import fall.out.bbb.entity.ws.WSLotteryNew;

public interface LotteryPickListener {
    void onLotteryChosen(boolean add, int boo, String lays, String bets, int mRIndex);

    void onLotterySelected(WSLotteryNew.Lottery lottery);
}
