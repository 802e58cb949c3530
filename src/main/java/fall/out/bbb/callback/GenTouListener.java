/*
 * Delivers a batch of GenTouMsg messages to one listener.
 */
package fall.out.bbb.callback;

import fall.out.bbb.entity.ws.GenTouMsg;

import java.util.ArrayList;

public interface GenTouListener  {
    void onGenTouMessages(ArrayList<GenTouMsg> genTouMsgs);
}
