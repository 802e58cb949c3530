/*
 * Shows the draw rules screen: the layout is set before the base onCreate runs, then the title is
 * set.
 */
package fall.out.bbb.activity;

import android.os.Bundle;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;

/**
 * 摇奖规则
 *
 */
public class PointWheelRuleActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle arg0) {
        setContentView(R.layout.activity_point_wheel_rule);
        super.onCreate(arg0);

        this.showTitle("摇奖规则");

    }

}
