/*
 * Shows a titled screen from its layout and makes the ll_protect view visible; it has no other
 * behaviour.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.view.View;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;

public class Game3AGActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game3_ag);
        super.onCreate(savedInstanceState);
        showTitle("PA视讯");
        findViewById(R.id.ll_protect).setVisibility(View.VISIBLE);
    }
}
