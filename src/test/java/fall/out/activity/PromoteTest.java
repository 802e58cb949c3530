package fall.out.activity;

import static fall.out.activity.CheckinTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.PromotionMoneyActivity;
import fall.out.bbb.activity.ShareCodeActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** Promote and earn (推广赚钱): the referral code and link, the referred members and their bonuses. */
@RunWith(RobolectricTestRunner.class)
public class PromoteTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void theReferralLinkAndTheReferredMembersDepositsAndBonuses() {
        AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        String id = server.site().user("zhang01").id;
        // Setting topUsername makes "wang03" a member referred by "zhang01".
        server.site().addUser("wang03", "abc12345").topUsername = "zhang01";
        // A deposit of 1000 is shown as 1000.00 with a 10.00 bonus for the referrer.
        server.deposit("wang03", "1000");

        Activity share = AppHost.open(AppHost.home(), R.id.tv_invite_friend);
        AppHost.run(1500);
        assertTrue(share instanceof ShareCodeActivity);
        assertEquals("sp" + id, text(share, R.id.tv_code));
        // The link uses the same id as the code: the server base, then "app?sp=" and the id.
        assertEquals(server.httpBase() + "app?sp=" + id, text(share, R.id.tv_code_http));
        assertEquals("wang03", text(share, R.id.tv_user_01));
        assertEquals("1000.00", text(share, R.id.tv_save_01));
        assertEquals("10.00", text(share, R.id.tv_sale_01));
        // One referred member fits on one page, so the pager reads "1/1".
        assertEquals("1/1", text(share, R.id.btn_page));

        Activity bonus = AppHost.open(share, R.id.look_promotion_money_tv);
        assertTrue(bonus instanceof PromotionMoneyActivity);
        AppHost.run(1500);
        assertEquals("通过sp=" + id + "注册的会员如下:", text(bonus, R.id.tv_huiyuan_slef_uid));
        assertEquals("wang03", text(bonus, R.id.tv_huiyuan_user_01));
        assertEquals("10.00", text(bonus, R.id.tv_sale_01));
    }

    @Test
    public void theCodeIsCopiedAndANewMemberSeesNoReferrals() {
        AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        Activity share = AppHost.open(AppHost.home(), R.id.tv_invite_friend);
        AppHost.run(1500);
        // With no referrals the empty message shows and the list is removed from the layout.
        assertEquals(View.VISIBLE, share.findViewById(R.id.tv_none).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.ll_items).getVisibility());

        share.findViewById(R.id.btn_code).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the "sp" code, not the link.
        assertEquals("sp" + server.site().user("zhang01").id, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // On the only page, next shows a toast instead of paging.
        share.findViewById(R.id.btn_next).performClick();
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
    }
}
