/*
 * Shows an about screen with the installed version name and three clickable rows. One row starts
 * an update check, one opens the version history and one opens the help screen. Every row click
 * reaches onClick, which dispatches on the view id.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.update.UpdateCheckTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.util.AppInfo;

public class CheackVersionActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_check_new)
    LinearLayout ll_check_new;
    @Bind(R.id.ll_version_word)
    LinearLayout ll_version_word;
    @Bind(R.id.ll_help)
    LinearLayout ll_help;
    @Bind(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and ButterKnife.bind follows. This way the
        // bound fields exist before the listeners and the version text are set on them.
        setContentView(R.layout.activity_cheack_version);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showTitle("关于");
        ll_check_new.setOnClickListener(this);
        ll_version_word.setOnClickListener(this);
        ll_help.setOnClickListener(this);
        tv_version.setText(AppInfo.getVersionName(this));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_check_new:
                // 检查更新
                new UpdateCheckTask(this, true, true).execute(new Void[0]);
                break;
            case R.id.ll_version_word:
                // 版本历史
                startActivity(new Intent(this,AboutDetailActivity.class).putExtra("Tag","banbenjilu").putExtra("Game_Rules","Game_Rules"));
                break;
            case R.id.ll_help:
                // 帮助中心
                startActivity(new Intent(this, AboutActivity.class));
                break;
            default:
                break;
        }
    }

}
