/*
 * Shows the detail of a single notice or message from the intent extras "time", "title", "content"
 * and "title_activity". The time is formatted by DateFormatter, and the title view is hidden when
 * no title is given.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.DateFormatter;

public class MessageNotice2Activity extends BaseActivity {
    private TextView titleText, timeText, contentText, lineText;

    private DateFormatter dateFormatter = new DateFormatter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_notice2);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String time = intent.getStringExtra("time");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String title_acvitity = intent.getStringExtra("title_activity");
        // The screen title is only set when the caller provides one.
        if (title_acvitity != null) {
            showTitle(title_acvitity);
        }
        titleText = (TextView) findViewById(R.id.tv_title);
        timeText = (TextView) findViewById(R.id.tv_time);
        contentText = (TextView) findViewById(R.id.tv_content);
        lineText = (TextView) findViewById(R.id.tv_line);
        timeText.setText(dateFormatter.formatTime(time));
        contentText.setText(content);
        // Messages opened from MessageNoticeActivity carry no "title" extra, so only notices show
        // this view.
        if (title != null) {
            titleText.setText(title);
        } else {
            titleText.setVisibility(View.GONE);
        }

    }
}
