package fall.out.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fall.out.app.dialog.UserSession;
import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.bbb.activity.SelectAvatarActivity;
import fall.out.bbb.activity.UpdateUserDetailActivity;
import fall.out.dialog.NickEditDialog;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Set the nickname before entering a table, change the avatar, edit the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private FakeServer server;
    private Site.User user;

    @Before
    public void startServer() {
        server = AppHost.startServer();
        user = server.site().addUser("zhang01", "abc12345", "100.00");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Accepts a Dialog or an Activity. Anything else fails the Activity cast.
     */
    private static void type(Object screen, int id, String text) {
        EditText edit = screen instanceof Dialog ? (EditText) ((Dialog) screen).findViewById(id)
                : (EditText) ((Activity) screen).findViewById(id);
        edit.setText(text);
    }

    /** The nickname dialog the room list shows when a member without a nickname taps a table. */
    private Activity roomList() {
        AppHost.logIn("zhang01", "abc12345");
        Activity list = AppHost.open(AppHost.home(), R.id.ll_28_jnd);
        list.findViewById(R.id.fl_one_leve).performClick();
        // Long enough for the dialog to be shown before it is fetched.
        AppHost.run(300);
        return list;
    }

    private static void sendNick(Dialog dialog, String nick) {
        type(dialog, R.id.et_nick, nick);
        dialog.findViewById(R.id.bt_sure).performClick();
        AppHost.run(1500);
    }

    @Test
    public void aMemberWithoutNicknameSetsOneBeforeEnteringATable() {
        Activity list = roomList();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NickEditDialog);
        sendNick(dialog, "小明");
        assertEquals("小明", user.nickname);
        // The new nickname is stored in the local session too, not only on the site.
        assertEquals("小明", UserSession.getInstance(list).getNickname());
        assertFalse(dialog.isShowing());
        // Once the nickname is saved, the list goes on to start the room it was asked for.
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(GameRoomPlayActivity.class.getName(), room.getComponent().getClassName());
    }

    @Test
    public void aNicknameMustBeTwoToFiveLettersOrDigits() {
        roomList();
        Dialog dialog = ShadowDialog.getLatestDialog();
        sendNick(dialog, "");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Six characters, one over the maximum of five. Length and character errors have different
        // messages.
        sendNick(dialog, "小明明明明明");
        assertEquals("请输入2-5个中英文或数字", ShadowToast.getTextOfLatestToast());
        // The right length, but "!" is neither a letter nor a digit.
        sendNick(dialog, "小明!");
        assertEquals("昵称为2-5个中英文或数字", ShadowToast.getTextOfLatestToast());
        // None of the bad attempts reached the site, and the dialog stays open for another try.
        assertEquals("", user.nickname);
        assertTrue(dialog.isShowing());
        // Whatever the random button fills in must pass the same checks and be saved unchanged.
        dialog.findViewById(R.id.random_nick).performClick();
        String random = ((EditText) dialog.findViewById(R.id.et_nick)).getText().toString();
        dialog.findViewById(R.id.bt_sure).performClick();
        AppHost.run(1500);
        assertEquals(random, user.nickname);
    }

    @Test
    public void aMemberPicksANewAvatar() {
        AppHost.logIn("zhang01", "abc12345");
        Activity avatars = AppHost.launch(SelectAvatarActivity.class, new Intent());
        RecyclerView firstPage = (RecyclerView) avatars.findViewById(R.id.rv_avatar_show);
        // Adapter position 2 is the third avatar, which is expected to be saved as "q3".
        firstPage.findViewHolderForAdapterPosition(2).itemView.performClick();
        avatars.findViewById(R.id.tv_set_avater).performClick();
        AppHost.run(1500);
        assertEquals("头像设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("q3", user.avatar);
        assertEquals("q3", UserSession.getInstance(avatars).getAvatar());
        assertTrue(avatars.isFinishing());
    }

    /** The profile screen, opened from the mine tab's entry. */
    private Activity profile() {
        AppHost.logIn("zhang01", "abc12345");
        Activity detail = AppHost.open(AppHost.mineTab(), R.id.tv_mine_user_detail);
        assertTrue(detail instanceof UpdateUserDetailActivity);
        // Lets the profile load before its fields are read.
        AppHost.run(1000);
        return detail;
    }

    private static void save(Activity detail, String nick, String email, String qq, String wechat) {
        type(detail, R.id.editText2, nick);
        type(detail, R.id.editText3, email);
        type(detail, R.id.editText4, qq);
        type(detail, R.id.et_wechat, wechat);
        detail.findViewById(R.id.btn_commit).performClick();
        // 300 ms covers the local checks and the confirm dialog. The write happens only after
        // confirming, which waits longer.
        AppHost.run(300);
    }

    @Test
    public void aMemberFillsInTheProfileAndConfirms() {
        Activity detail = profile();
        assertEquals("zhang01", ((EditText) detail.findViewById(R.id.editText1)).getText().toString());
        save(detail, "小明", "zhang01@qq.com", "123456789", "zhang_01");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The notice warns that the nickname can be changed only once (see
        // aNicknameChangedOnceIsLocked).
        assertEquals("确定写入吗？\n(昵称只能修改一次)",
                ((android.widget.TextView) confirm.findViewById(R.id.tv_notice)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        AppHost.run(1500);
        assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", user.nickname);
        assertEquals("zhang01@qq.com", user.email);
        assertEquals("123456789", user.qq);
        assertEquals("zhang_01", user.wechat);
        assertTrue(detail.isFinishing());
        UserSession session = UserSession.getInstance(detail);
        assertEquals("小明", session.getNickname());
        assertEquals("zhang01", session.getUser().username);
        // The session keeps the site's oid after the profile is saved.
        assertEquals(user.oid, session.getOid());
    }

    @Test
    public void theProfileFieldsAreCheckedBeforeAskingToConfirm() {
        Activity detail = profile();
        // The checks run nickname, QQ, WeChat, email. Each step fixes the earlier fields, and
        // blank QQ and WeChat are accepted.
        save(detail, "", "", "", "");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // One character, under the minimum of two.
        save(detail, "小", "", "", "");
        assertEquals("昵称为2-5个中英文或数字", ShadowToast.getTextOfLatestToast());
        save(detail, "小明", "", "012345", "");
        assertEquals("QQ号码格式不正确", ShadowToast.getTextOfLatestToast());
        save(detail, "小明", "", "", "1zhang");
        assertEquals("微信号码格式不正确", ShadowToast.getTextOfLatestToast());
        save(detail, "小明", "zhang01.qq.com", "", "");
        assertEquals("电子邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        // Nothing was written, because no step got past the checks to the confirm dialog.
        assertEquals("", user.nickname);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aNicknameChangedOnceIsLocked() {
        user.nickname = "小明";
        // Marks the one allowed change as used, so the field opens filled and disabled.
        user.nicknameEdited = true;
        Activity detail = profile();
        EditText nick = (EditText) detail.findViewById(R.id.editText2);
        assertEquals("小明", nick.getText().toString());
        assertFalse(nick.isEnabled());
        assertEquals("zhang01", UserSession.getInstance(detail).getUser().username);
    }
}
