/*
 * Receives submitted bet contents with a number string, or a cancellation.
 */
package fall.out.bbb.callback;

import fall.out.bbb.entity.ws.WSBet_Content;

import java.util.ArrayList;

public interface BetListener {
    void onBetsSubmitted(ArrayList<WSBet_Content> list, String number);

    void onCancel();
}
