/*
 * Shows a second-level customer service list passed in as a KeFuList extra and routes each tapped
 * item by its type. Web types open WebViewActivity or the Comm100 chat screen. "yuyin" opens a
 * Hyphenate helpdesk chat, and several types hand off to another app through AppInstallChecker.
 * Items whose status is "0" get a maintenance toast instead. When the item list is empty, a
 * protect tip layout is shown.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.comm100.livechat.ChatActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.KefuMultiAdapter;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.base.BaseActivity;
import fall.out.app.service.CustomerServiceHelper;
import fall.out.bbb.entity.kefu.KefuDomain;
import fall.out.bbb.callback.ItemPositionListener;
import fall.out.app.util.AppInstallChecker;
import fall.out.app.util.EmptyChecks;

import java.util.ArrayList;

public class KefuSecondActivity extends BaseActivity implements ItemPositionListener<KefuDomain.KeFuList.KefuListItem> {

    @Bind(R.id.rv_kefu_second)
    RecyclerView rv_kefu_second;
    @Bind(R.id.ll_kefu_tip)
    LinearLayout ll_kefu_tip;
    @Bind(R.id.ll_protect_kefu)
    LinearLayout ll_protect_kefu;

    private KefuDomain.KeFuList kefuList;

    /**
     * The protect tip is shown exactly when kefuItemList is null or empty, and hidden otherwise.
     */
    private void updateProtectTip() {
        ArrayList<KefuDomain.KeFuList.KefuListItem> kefuItemList = kefuList.kefuItemList;
        if (kefuItemList != null && kefuItemList.size() > 0) {
            ll_protect_kefu.setVisibility(View.GONE);
        } else {
            ll_protect_kefu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides ll_kefu_tip for the "zaixian" and "yuyin" list types. It also disables nested
     * scrolling so the list scrolls with its parent, and registers this activity as the click
     * listener, so taps arrive in onItemAt.
     */
    private void initKefuList() {
        if ("zaixian".equals(kefuList.type) || "yuyin".equals(kefuList.type)) {
            ll_kefu_tip.setVisibility(View.GONE);
        }
        showTitle(kefuList.name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_kefu_second.setLayoutManager(linearLayoutManager);
        KefuMultiAdapter kefuMultiAdapter = new KefuMultiAdapter(this, kefuList.kefuItemList);
        rv_kefu_second.setNestedScrollingEnabled(false);
        rv_kefu_second.setAdapter(kefuMultiAdapter);
        kefuMultiAdapter.setClickListener(this);
    }

    /**
     * Checks status first, then needs the list's toChatUserName. If the helpdesk client has never
     * logged in, it starts autoLogin and asks the user to retry instead of waiting. Without a user
     * name it shows an init failure and starts re-initialisation through fetchDomainAndInit. The
     * visitor's nickname is the current user id, and the item email is used both in the
     * description and to pick the scheduled agent.
     */
    private void openHyphenateChat(KefuDomain.KeFuList.KefuListItem kefuListItem) {
        if ("0".equals(kefuListItem.status)) {
            NoticeHelper.showToast(KefuSecondActivity.this, "维护中...");
            return;
        }
        if (kefuList != null && !EmptyChecks.isEmptyString(kefuList.toChatUserName)) {
            if (!ChatClient.getInstance().isLoggedInBefore()) {
                CustomerServiceHelper.autoLogin();
                NoticeHelper.showToast(KefuSecondActivity.this, "正在登陆客服系统，请稍后重试");
            } else {
                String toChatUsername = kefuList.toChatUserName;
                //请求码
                int requestCode = 0;
                //设置访客的属性
                VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
                visitorInfo.companyName("");
                visitorInfo.nickName(CustomerServiceHelper.getCurrentUserId());
                visitorInfo.description("专属客服邮箱：" + kefuListItem.email);
                int color = getResources().getColor(R.color.title_backgroung);
                AgentIdentityInfo scheduleAgent = ContentFactory.createAgentIdentityInfo(kefuListItem.email);
                //启动聊天
                startActivityForResult(new IntentBuilder(KefuSecondActivity.this).setServiceIMNumber(toChatUsername).
                        setVisitorInfo(visitorInfo).setShowUserNick(true).setScheduleAgent(scheduleAgent).setTitleColor(color + "").build(), requestCode);
            }
        } else {
            NoticeHelper.showToast(KefuSecondActivity.this, "客服初始化失败...");
            CustomerServiceHelper.fetchDomainAndInit(this);
        }
    }

    private void openWebKefu(KefuDomain.KeFuList.KefuListItem kefuListItem) {
        // Uses the Comm100 chat only for channel "6017", and only when the URL contains both
        // "planId" and "siteId". Every other case opens WebViewActivity with "url" and "title"
        // extras.
        if (ChannelConfig.channelId.equals("6017") && !EmptyChecks.isEmptyString(kefuListItem.url) && kefuListItem.url.contains("planId") && kefuListItem.url.contains("siteId")) {
            com.comm100.livechat.VisitorClientInterface.setChatUrl(kefuListItem.url);
            Intent intent1 = new Intent(this, ChatActivity.class);
            startActivity(intent1);
        } else {
            startActivity(new Intent(KefuSecondActivity.this, WebViewActivity.class).putExtra("url", kefuListItem.url).putExtra("title", "客服"));

        }
    }

    @Override
    public void onItemAt(KefuDomain.KeFuList.KefuListItem o, int position) {
        // o.type must not be null, because a switch on a null String throws NullPointerException.
        // "xinzhou" and "zaixian" open the web page without a status check, and "yuyin" checks
        // status inside openHyphenateChat. The other named types check for status "0" here, before
        // handing off.
        switch (o.type) {
            case "xinzhou":
                openWebKefu(o);
                break;
            case "zhifubao":
                if ("0".equals(o.status)) {
                    NoticeHelper.showToast(KefuSecondActivity.this, "维护中...");
                    return;
                }
                AppInstallChecker.openAlipay(KefuSecondActivity.this);
                break;
            case "zaixian":
                openWebKefu(o);
                break;
            case "yuyin":
                openHyphenateChat(o);
                break;
            case "weixin":
                if ("0".equals(o.status)) {
                    NoticeHelper.showToast(KefuSecondActivity.this, "维护中...");
                    return;
                }
                AppInstallChecker.openWechat(KefuSecondActivity.this);
                break;
            case "qq":
                if ("0".equals(o.status)) {
                    NoticeHelper.showToast(KefuSecondActivity.this, "维护中...");
                    return;
                }
                AppInstallChecker.openQq(KefuSecondActivity.this, o.number);
                break;
            case "whatsapp":
                if ("0".equals(o.status)) {
                    NoticeHelper.showToast(KefuSecondActivity.this, "维护中...");
                    return;
                }
                AppInstallChecker.openWhatsapp(KefuSecondActivity.this, o.number);
                break;
            default:
                //其它扩展类型
                if ("0".equals(o.status) || EmptyChecks.isEmptyString(o.url)) {
                    if ("0".equals(o.status)) {
                        NoticeHelper.showToast(KefuSecondActivity.this, "维护中...");
                    } else {
                        NoticeHelper.showToast(KefuSecondActivity.this, "心舟客服信息错误");
                    }
                } else {
                    openWebKefu(o);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kefu_second);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Every later step dereferences kefuList, so a missing "kefuDomain" extra ends the
        // activity before the list is built.
        kefuList = (KefuDomain.KeFuList) getIntent().getSerializableExtra("kefuDomain");
        if (kefuList == null) {
            finish();
            return;
        }
        initKefuList();
        updateProtectTip();
    }
}
