/*
 * A system notice, type 0. It holds a title, the colour int for that title and the styled content
 * built by PlayMsg.getSystem.
 */
package fall.out.bbb.entity;

import android.text.SpannableStringBuilder;

/**
 * 系统消息
 */
public class PlayMsgSystem extends PlayMsg {
    public String title;
    public int titleColor;
    public SpannableStringBuilder ssbContent;

    @Override
    public int getType() {
        return 0;
    }
}
