/*
 * Shows the outcome held in an AMGetResult: either a list of awards, or a single message whose
 * wording depends on whether resultName parses to a positive number. The constructor only stores
 * the result, and onCreate inflates the views and fills them. For a positive result,
 * onWindowFocusChanged adds a repeating effect once the window has focus and its views have been
 * measured. Both the commit button and the close card cancel the dialog through onClick.
 */
package fall.out.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.AwardAdapter;
import fall.out.app.util.DialogUtil;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.entity.am.AMGetResult;

import java.util.Random;

public class AwardResultDialog extends Dialog implements View.OnClickListener {


    TextView titleView;

    TextView contentView;
    RelativeLayout contentLayout;
    RecyclerView awardRecycler;

    CardView closeCard;

    private AwardAdapter adapter;
    FrameLayout awardFrame;


    private AMGetResult result;
    private Context context;

    /**
     * The back key cancels the dialog but a touch outside it does not, so the user has to press a
     * button or go back.
     */
    public AwardResultDialog(Context context, AMGetResult result) {
        super(context, R.style.ThemeDialogDefault);
        this.result = result;
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }



    @Override
    public void onClick(View view) {
        this.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_fire);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        contentLayout = findViewById(R.id.ll_content);
        awardRecycler = findViewById(R.id.rv_content);
        awardFrame = findViewById(R.id.frameLayout);
        awardRecycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AwardAdapter();
        awardRecycler.setAdapter(adapter);
        closeCard = findViewById(R.id.cv_close);


        // A non-empty award list takes priority over resultName: the list area is shown and the
        // single-message frame is hidden. A null or empty list uses the frame with a title and
        // content instead.
        if(result.awardList != null && result.awardList.size()>0){
            contentLayout.setVisibility(View.VISIBLE);
            awardFrame.setVisibility(View.GONE);
            adapter.setNewData(result.awardList);

        }else{
            contentLayout.setVisibility(View.GONE);
            awardFrame.setVisibility(View.VISIBLE);
            // Example: a resultName of "5" gives the congratulation title with the name appended
            // to the content text; "0", or anything not parsed as positive, gives the
            // encouragement texts.
            if(NumberUtils.parseDoubleSafe(result.resultName) > 0){
                titleView.setText("恭喜您");
                contentView.setText("中奖："+result.resultName);
            }else{
                titleView.setText("祝您下次中大奖");
                contentView.setText("奖金丰富 抢到赚到");
            }
        }
        findViewById(R.id.btn_commit).setOnClickListener(this);
        closeCard.setOnClickListener(this);
        DialogUtil.setupWindow(this);

    }

    private Handler handler;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);


        // This runs on every focus change, so the visibility check below makes the setup happen
        // once: after the first pass the image is VISIBLE and later calls skip it.
        if(NumberUtils.parseDoubleSafe(result.resultName) > 0){
            ImageView imageView = findViewById(R.id.iv_fire);
            if(imageView.getVisibility() != View.VISIBLE) {
                imageView.setVisibility(View.VISIBLE);
                // The image's drawable must be an AnimationDrawable, or this cast throws.
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.start();
                handler = new Handler();
                FrameLayout frameLayout = findViewById(R.id.frameLayout);
                // Measured once, after focus, when widths are known; e.g. a 1080 px frame and a
                // 300 px image give a bound of 780, so margins fall between 0 and 779.
                int maxMargin = frameLayout.getWidth() - imageView.getWidth();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable reposts itself every 2300 ms only while the dialog is
                        // showing, so the loop ends after it closes; nextInt needs a positive
                        // bound, hence the fallback to 0.
                        if (isShowing()) {

                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            Random random = new Random();
                            lp.leftMargin = maxMargin > 0 ? random.nextInt(maxMargin) : 0;
                            imageView.setLayoutParams(lp);


                            handler.postDelayed(this, 2300);
                        }
                    }
                },2300);
            }
        }
    }


}
