/*
 * Builds the red packet rules page from the redPackBean held by the RedChats singleton: the
 * activity time window and a numbered list of the conditions that are set, plus a button that
 * opens customer-service chat. When the bean or its condition object is null, the matching views
 * keep their layout text.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.RedChats;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.service.CustomerServiceHelper;
import fall.out.app.util.NumberUtils;

/**
 * 功能 ：红包规则
 */
public class RedPackRuleActivity extends BaseActivity {
	@Bind(R.id.tv_activity_start_time)
	TextView tv_activity_start_time;
	@Bind(R.id.tv_condition)
	TextView tv_condition;
	@Bind(R.id.tb_kefu)
	ImageButton tb_kefu;
	DateFormatter dateFormatter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_red_pack);
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		showTitle("红包规则");
		dateFormatter = new DateFormatter();
		if (RedChats.getInstatnce().redPackBean != null) {
			// The window is shown only when both bounds are positive. Each long is turned into a
			// string before DateFormatter.formatTimeString formats it.
			if (RedChats.getInstatnce().redPackBean.getActive_time_start() > 0 && RedChats.getInstatnce().redPackBean.getActive_time_end() > 0) {
				String starttime = "北京时间 " + dateFormatter.formatTimeString(RedChats.getInstatnce().redPackBean.getActive_time_start() + "");
				String endtime = dateFormatter.formatTimeString(RedChats.getInstatnce().redPackBean.getActive_time_end() + "");
				tv_activity_start_time.setText(starttime + "\n" + "至" + endtime);
			}
			if (RedChats.getInstatnce().redPackBean.getGet_condition() != null) {
				StringBuilder sBuilder = new StringBuilder();
				// start counts only the conditions that are present, so the numbers have no gaps.
				// For example, with only bet count and total assets set, the lines become "1." for
				// bet count and "2." for assets.
				int start = 0;
				if (!TextUtils.isEmpty(RedChats.getInstatnce().redPackBean.getGet_condition().getBetCount())) {
					start++;
					sBuilder.append(start + ".当日打码量达到" + NumberUtils.formatDecimal(RedChats.getInstatnce().redPackBean.getGet_condition().getBetCount(),2) + "\n");
				}
				if (!TextUtils.isEmpty(RedChats.getInstatnce().redPackBean.getGet_condition().getDate_money())) {
					start++;
					sBuilder.append(start + ".当日充值达到￥" + NumberUtils.formatDecimal(RedChats.getInstatnce().redPackBean.getGet_condition().getDate_money() ,2)  + "\n");
				}
				if (!TextUtils.isEmpty(RedChats.getInstatnce().redPackBean.getGet_condition().getGrade_name())) {
					start++;
					sBuilder.append(start + ".等级达到" + RedChats.getInstatnce().redPackBean.getGet_condition().getGrade_name() + "或以上" + "\n");
				}
				if (!TextUtils.isEmpty(RedChats.getInstatnce().redPackBean.getGet_condition().getMoney())) {
					start++;
					// The assets line is the only one without a trailing newline, so nothing
					// follows it except the member-only line, which cannot appear together with
					// it.
					sBuilder.append(start + ".账户总资产达到￥" + NumberUtils.formatDecimal(RedChats.getInstatnce().redPackBean.getGet_condition().getMoney(),2) );
				}
				// The "specified members" line appears only when all four numeric or grade
				// conditions are empty and a level is set. In that case it is always item 1.
				if (TextUtils.isEmpty(RedChats.getInstatnce().redPackBean.getGet_condition().getGrade_name())
						&& TextUtils.isEmpty(RedChats.getInstatnce().redPackBean.getGet_condition().getBetCount())
						&& TextUtils.isEmpty(RedChats.getInstatnce().redPackBean.getGet_condition().getMoney())
						&& TextUtils.isEmpty(RedChats.getInstatnce().redPackBean.getGet_condition().getDate_money())
						&& !TextUtils.isEmpty(RedChats.getInstatnce().redPackBean.getGet_condition().getLevel())) {
					start++;
					sBuilder.append(start + ".部分指定会员");
				}
				// When no condition field is set, the builder is empty and the condition view is
				// cleared.
				tv_condition.setText(sBuilder);
			}
		}
		tb_kefu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomerServiceHelper.startChat(RedPackRuleActivity.this);
			}
		});
	}
}
