/*
 * Shows notices and messages on two pager pages, with notices at index 0 and messages at index 1.
 * onCreate finds the shared views, initPages inflates both pages with their adapters, and loadData
 * fetches content. Notices load for everyone. Messages load only for a logged-in user; otherwise a
 * cover is shown and a successful login, returned as request 1, loads them. A message counts as
 * read when mstatus is "1". VerifyCodeTask marks one id or "all" as read, after which the local
 * list, the mark-all button and the tab bar message count are refreshed. Item clicks index
 * straight into the notices and messages fields, so these must stay the same lists the adapters
 * show.
 */
package fall.out.bbb.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.MessageAdapter;
import fall.out.app.adapter.NoticeAdapter;
import fall.out.app.adapter.ViewListPagerAdapter;
import fall.out.bbb.task.GetMessageTask;
import fall.out.bbb.task.NoticeTask;
import fall.out.bbb.task.VerifyCodeTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.ActivityStack;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionGetmessage;
import fall.out.bbb.entity.ab.ABActionGetnotice;
import fall.out.app.util.EmptyChecks;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticeActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {
    private ListView noticeListView, messageListView;
    private TextView noticeEmptyText, messageEmptyText, markAllReadText;
    private RadioGroup tabRadioGroup;
    private ViewPager contentPager;

    private TabLayout tabLayout;

    private LinearLayout loginCover;

    private NoticeAdapter noticeAdapter;
    private MessageAdapter messageAdapter;

    private ArrayList<ABActionGetnotice.Notice> notices;
    private ArrayList<ABActionGetmessage.Message> messages;

    /**
     * Returns without a request when no message is unread, which includes an empty list. On
     * success every local status is set to "1" instead of reloading from the server.
     */
    private void markAllMessagesRead() {
        boolean hasUnread = false;
        // The emptiness check sits in the loop condition, so an empty list ends the loop before
        // any get is made.
        for (int i = 0; !EmptyChecks.isEmptyList(messages) && i < messages.size(); i++) {
            if (!messages.get(i).mstatus.equals("1")) {
                hasUnread = true;
            }
        }
        if (!hasUnread) {
            return;
        }
        new VerifyCodeTask(this, "all", new VerifyCodeTask.VerifyCodeListener() {
            @Override
            public void onSuccess() {
                for (int i = 0; !EmptyChecks.isEmptyList(messages) && i < messages.size(); i++) {
                    ABActionGetmessage.Message msg1 = messages.get(i);
                    if (!msg1.mstatus.equals("1")) {
                        msg1.mstatus = "1";
                    }
                }
                messageAdapter.notifyDataSetChanged();
                updateMarkAllVisibility();

                // The tab bar count is only refreshed when that activity is on the stack, and the
                // success toast is shown only in that case.
                TabBarActivity activity = ActivityStack.getInstance().getTabBarActivity();
                if (activity != null) {
                    activity.refreshMessageCount();
                    NoticeHelper.showToast(MessageNoticeActivity.this, "设置成功");
                }
            }
        }).execute(new Void[0]);
    }

    /**
     * Both fields are reset to empty lists before the requests start, so item clicks index into
     * fresh lists until the responses replace them.
     */
    private void loadData() {
        messages = new ArrayList<ABActionGetmessage.Message>();
        notices = new ArrayList<ABActionGetnotice.Notice>();

        new NoticeTask(this, "99", new NoticeTask.NoticeListener() {
            @Override
            public void onNoticeLoaded(ABActionGetnotice response) {
                // 公告信息
                if (EmptyChecks.isEmptyList(response.data.notice)) {
                    noticeEmptyText.setVisibility(View.VISIBLE);
                    noticeListView.setVisibility(View.GONE);
                } else {
                    noticeEmptyText.setVisibility(View.GONE);
                    noticeListView.setVisibility(View.VISIBLE);
                    // The field and the adapter get the same list, so positions in onItemClick
                    // match what is shown.
                    notices = response.data.notice;
                    noticeAdapter.setNotices(notices);
                }
            }
        }).execute(new Void[0]);

        // 消息通知
        if (userSession.isLoggedIn() == false) {
            // A logged-out user gets no message request, and the message page keeps the empty
            // state set in initPages.
            return;
        }
        new GetMessageTask(this, new GetMessageTask.MessageListener() {
            @Override
            public void onResult(ABActionGetmessage response) {
                if (EmptyChecks.isEmptyList(response.data.message)) {
                    messageEmptyText.setVisibility(View.VISIBLE);
                    messageListView.setVisibility(View.GONE);
                    markAllReadText.setVisibility(View.GONE);
                } else {
                    messageEmptyText.setVisibility(View.GONE);
                    messageListView.setVisibility(View.VISIBLE);
                    markAllReadText.setVisibility(View.VISIBLE);
                    messages = response.data.message;
                    messageAdapter.setMessages(messages);
                    // Runs after the button was made visible, so it is hidden again when every
                    // message is already read.
                    updateMarkAllVisibility();
                }
            }
        }).execute(new Void[0]);
    }

    /**
     * Must run after onCreate has found contentPager, tabLayout and loginCover. The order pages
     * are added in fixes notices at index 0 and messages at index 1, which onClick and
     * onPageSelected rely on.
     */
    @SuppressLint({"InflateParams", "CutPasteId"})
    private void initPages() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        ArrayList<View> pageViews = new ArrayList<View>();

        List<String> titleList = new ArrayList<>();

        // 公告
        View noticeView = mInflater.inflate(R.layout.layout_lv_notice, null);
        noticeListView = (ListView) noticeView
                .findViewById(R.id.listView_notice);
        noticeListView.setOnItemClickListener(this);
        // Both adapters start without data and are filled by the load callbacks.
        noticeAdapter = new NoticeAdapter(this, null);
        noticeListView.setAdapter(noticeAdapter);
        noticeEmptyText = (TextView) noticeView.findViewById(R.id.tv_null);
        pageViews.add(noticeView);

        titleList.add("公告");

        // 添加消息内容布局
        View messageView = mInflater
                .inflate(R.layout.layout_lv_message, null);
        markAllReadText = (TextView) messageView
                .findViewById(R.id.tv_all_unread);
        markAllReadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markAllMessagesRead();
            }
        });
        messageListView = (ListView) messageView
                .findViewById(R.id.listView_message);
        messageAdapter = new MessageAdapter(this, null);
        messageListView.setAdapter(messageAdapter);
        messageListView.setOnItemClickListener(this);
        messageEmptyText = (TextView) messageView.findViewById(R.id.tv_null);
        pageViews.add(messageView);

        titleList.add("消息");

        ViewListPagerAdapter tabAdapter = new ViewListPagerAdapter(pageViews, titleList);
        contentPager.setAdapter(tabAdapter);
        // The tab titles come from titleList through the pager adapter.
        tabLayout.setupWithViewPager(contentPager);

        // The message page starts empty until a message load succeeds.
        messageEmptyText.setVisibility(View.VISIBLE);
        messageListView.setVisibility(View.GONE);

        // The cover is shown only to logged-out users.
        if (userSession.isLoggedIn()) {
            loginCover.setVisibility(View.GONE);
        } else {
            loginCover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request 1 is the login started from tv_login. After it succeeds, the cover is removed and
     * messages are loaded with the same handling as in loadData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    loginCover.setVisibility(View.GONE);
                    new GetMessageTask(this, new GetMessageTask.MessageListener() {
                        @Override
                        public void onResult(ABActionGetmessage response) {
                            if (EmptyChecks.isEmptyList(response.data.message)) {
                                messageEmptyText.setVisibility(View.VISIBLE);
                                messageListView.setVisibility(View.GONE);
                                markAllReadText.setVisibility(View.GONE);
                            } else {
                                messageEmptyText.setVisibility(View.GONE);
                                messageListView.setVisibility(View.VISIBLE);
                                markAllReadText.setVisibility(View.VISIBLE);
                                messages = response.data.message;
                                messageAdapter.setMessages(messages);
                                updateMarkAllVisibility();
                            }
                        }
                    }).execute(new Void[0]);
                    break;
            }
        }
    }

    /**
     * The radio buttons select pager pages 0 and 1. tv_login starts login for result 1 when needed
     * and otherwise just removes the cover.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radio0:
                contentPager.setCurrentItem(0);
                break;
            case R.id.radio1:
                contentPager.setCurrentItem(1);
                break;
            case R.id.tv_login:
                if (userSession.isLoggedIn() == false) {
                    startActivityForResult(new Intent(this, UserLoginActivity.class), 1);
                } else {
                    loginCover.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_notice);
        super.onCreate(savedInstanceState);
        showTitle("公告消息");
        tabRadioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        contentPager = (ViewPager) findViewById(R.id.viewPager1);
        loginCover = (LinearLayout) findViewById(R.id.ll_cover);
        contentPager.setOnPageChangeListener(this);

        initPages();
        loadData();
    }

    /**
     * Shows the button only while at least one message has an mstatus other than "1". For example,
     * statuses "1" and "0" show it, while all "1" or an empty list hide it.
     */
    private void updateMarkAllVisibility() {
        boolean hasUnread = false;
        for (int i = 0; !EmptyChecks.isEmptyList(messages) && i < messages.size(); i++) {
            if (!messages.get(i).mstatus.equals("1")) {
                hasUnread = true;
            }
        }
        markAllReadText.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
    }

    /**
     * The two lists are told apart by view id. For messages, an unread one gets a mark-read
     * request and the detail opens right away, without waiting for that request.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (parent.getId() == R.id.listView_message) {
            final ABActionGetmessage.Message msg = (ABActionGetmessage.Message) messageAdapter.getItem(position);
            if (msg != null) {
                boolean readed = msg.mstatus == "1";
                String logText = "---- msg.mstatus" + " " + readed;
                if (!msg.mstatus.equals("1")) {
                    new VerifyCodeTask(this, msg.id, new VerifyCodeTask.VerifyCodeListener() {
                        @Override
                        public void onSuccess() {
                            // Only the tapped message is updated locally. The button check and the
                            // tab bar count then pick up the change.
                            msg.mstatus = "1";
                            messageAdapter.notifyDataSetChanged();
                            updateMarkAllVisibility();

                            TabBarActivity activity = ActivityStack.getInstance().getTabBarActivity();
                            if (activity != null) {
                                activity.refreshMessageCount();
                            }
                        }
                    }).execute(new Void[0]);
                }
                Intent intent = new Intent(this, MessageNotice2Activity.class);
                // Reads from the messages field at the clicked position, which matches the adapter
                // because both hold the same list.
                intent.putExtra("content", messages.get(position).message_cn);
                intent.putExtra("time", messages.get(position).add_time);
                intent.putExtra("title_activity", "消息详情");
                startActivity(intent);
            }
        } else if (parent.getId() == R.id.listView_notice) {
            Intent intent = new Intent(this, MessageNotice2Activity.class);
            intent.putExtra("title", notices.get(position).note_title);
            intent.putExtra("content", notices.get(position).note_content);
            intent.putExtra("time", notices.get(position).add_time);
            intent.putExtra("title_activity", "公告详情");
            startActivity(intent);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    /**
     * Keeps the radio group in step with swipes. Together with onClick this keeps the radio
     * selection and the page in sync in both directions.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                tabRadioGroup.check(R.id.radio0);
                break;
            case 1:
                tabRadioGroup.check(R.id.radio1);
                break;
        }
    }
}
