/*
 * Points prize wheel: one single draw and four multi-draw buttons each spin the wheel while a task
 * asks the server for the result. The result id is matched against the prize list loaded at
 * start-up; its position becomes targetIndex, which the endless spin's repeat callback polls, and
 * a second animation then lands on that prize's slice and opens the award dialog. When no match is
 * found, or data is missing, a fail spin and toast follow. Buttons stay disabled from the click
 * until one of the end paths re-enables them.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.dialog.AwardResultDialog;
import fall.out.bbb.entity.am.AMGetResult;
import fall.out.bbb.entity.am.AMInitdata;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.task.AccountInfoTask;
import fall.out.bbb.task.InitDataTask;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.EmptyChecks;

import java.util.ArrayList;

public class PointWheelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Degrees per slice, static and so shared by every instance; it stays at its last value, 0 at
     * first, unless the prize list has more than one entry.
     */
    private static double sliceAngle;
    LinearLayout time05Layout, time10Layout, time15Layout, time20Layout;
    private TextView pointsText;
    private ImageView wheelImage;
    private ImageView startButton;
    ScrollView contentScroll;

    private RotateAnimation spinAnimation;
    private AMInitdata initData;
    /**
     * Collects prize ids while results are matched, and is checked to decide whether a result is
     * unknown.
     */
    private ArrayList<String> playedIds;
    /**
     * -1 means no result yet; once set, it is an index into the prize list, and animateToResult
     * briefly reuses it for the angle.
     */
    private double targetIndex = -1;
    /**
     * Landing angle of the chosen slice before the extra turns are added.
     */
    private double targetAngle = 0;
    /**
     * Result shown by the award dialog when the landing animation ends.
     */
    private AMGetResult lastResult;

    @Override
    protected void onCreate(Bundle arg0) {
        setContentView(R.layout.activity_point_wheel);
        super.onCreate(arg0);

        this.showTitle("积分摇奖");

        pointsText = (TextView) findViewById(R.id.tv_points);
        wheelImage = (ImageView) findViewById(R.id.iv_wheel);
        startButton = (ImageView) findViewById(R.id.imageView_start);
        time05Layout = (LinearLayout) findViewById(R.id.ll_05_time);
        time10Layout = (LinearLayout) findViewById(R.id.ll_10_time);
        time15Layout = (LinearLayout) findViewById(R.id.ll_15_time);
        time20Layout = (LinearLayout) findViewById(R.id.ll_20_time);
        contentScroll = (ScrollView) findViewById(R.id.sv_content);

        startButton.setOnClickListener(this);
        time05Layout.setOnClickListener(this);
        time10Layout.setOnClickListener(this);
        time15Layout.setOnClickListener(this);
        time20Layout.setOnClickListener(this);

        playedIds = new ArrayList<>();

        loadInitData();

        // Posting waits until layout has run, so the scroll view has measured its content before
        // scrolling to the bottom.
        contentScroll.post(new Runnable() {
            @Override
            public void run() {
                contentScroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Loads the prize list and score; the start button calls this again instead of drawing while
     * initData is still null.
     */
    private void loadInitData() {
        new InitDataTask(this, new InitDataTask.InitDataListener() {
            @Override
            public void onInitDataLoaded(AMInitdata result) {
                initData = result;
                showPoints(result.score);
                if (result.play != null && result.play.size() > 1) {
                    // Integer division happens before widening to double: 8 prizes give 45, but 7
                    // give 51 rather than 51.43.
                    sliceAngle = 360 / result.play.size();
                }
            }
        }).execute(new Void[0]);
    }

    /**
     * Needs spinAnimation to be non-null; onClick always starts the spin before drawPrize, so that
     * holds on click paths.
     */
    private void playFailAnimation() {
        spinAnimation.cancel();
        Animation animation = AnimationHelper.createFullSpinAnimation(0, 360, wheelImage, 3000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                NoticeHelper.showToast(PointWheelActivity.this, "摇奖失败");
                setButtonsEnabled(true);
            }
        });
        wheelImage.startAnimation(animation);
    }

    /**
     * Type "1" is a single draw that reads resultNum directly; the counts "5" to "20" read the
     * last entry of awardList for the result and score.
     */
    private void drawPrize(final String type) {
        new AccountInfoTask(this, type, new AccountInfoTask.AccountInfoListener() {
            @Override
            public void onInfoLoaded(AMGetResult result) {

                // A null result stops the spin and re-enables the buttons without a fail toast.
                if (result == null) {
                    if (spinAnimation != null) {
                        spinAnimation.cancel();
                    }
                    setButtonsEnabled(true);
                    return;
                }

                lastResult = result;

                if (type.equals("1")) {

                    if (initData != null && !EmptyChecks.isEmptyList(initData.play) && !EmptyChecks.isEmptyString(result.resultNum)) {
                        showPoints(result.score);
                        for (int i = 0; i < initData.play.size(); i++) {
                            playedIds.add(initData.play.get(i).id);
                            if (result.resultNum.equals(initData.play.get(i).id)) {
                                // Setting the index and returning hands off to the spin's repeat
                                // callback, which starts the landing animation at its next full
                                // turn.
                                targetIndex = i; // map results to index
                                return;
                            }
                        }

                        // Only reached when no prize id matched; the fail spin runs if a spin is
                        // active, otherwise just the toast.
                        if (targetIndex == -1 && !playedIds.contains(result.resultNum)) { //无中奖下标
                            if (spinAnimation != null) {
                                playFailAnimation();
                            } else {
                                NoticeHelper.showToast(PointWheelActivity.this, "摇奖失败");
                            }
                        }
                    } else {
                        // Missing prize list or empty result id ends the draw with the fail spin.
                        playFailAnimation();
                    }
                } else {

                    if (initData != null && !EmptyChecks.isEmptyList(initData.play) && !EmptyChecks.isEmptyList(result.awardList)) {
                        if (result.awardList.size() > 0) {
                            // The last award is copied into resultNum so the same id matching as
                            // the single draw can be used.
                            result.resultNum = result.awardList.get(result.awardList.size() - 1).getResultNum();
                            showPoints(result.awardList.get(result.awardList.size() - 1).getScore());
                            for (int i = 0; i < initData.play.size(); i++) {
                                playedIds.add(initData.play.get(i).id);
                                if (result.resultNum.equals(initData.play.get(i).id)) {
                                    targetIndex = i; // map results to index
                                    return;
                                }
                            }
                            if (targetIndex == -1 && !playedIds.contains(result.resultNum)) { //无中奖下标
                                if (spinAnimation != null) {
                                    playFailAnimation();
                                } else {
                                    NoticeHelper.showToast(PointWheelActivity.this, "摇奖失败");
                                }
                            }
                        }
                    } else {
                        playFailAnimation();
                    }
                }
            }
        }).execute(new Void[0]);
    }

    /**
     * For 8 slices and index 2, the angle is 360 - (90 + 22.5) = 247.5; five extra turns make
     * 2047.5, minus 45 gives 2047.5 - 45 = 2002.5, truncated to 2002 degrees.
     */
    private void animateToResult() {
        String indexLog = "中奖下标：" + targetIndex;
        targetIndex = 360 - (targetIndex * sliceAngle + sliceAngle / 2);
        targetAngle = targetIndex;
        String angleLog = "中奖角度：" + targetIndex;
        targetIndex += 360 * 5;
        targetIndex -= 45; // 多转五圈, 再减去45度
        RotateAnimation anim = new RotateAnimation(0, (int) targetIndex, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Resetting to -1 stops the spin's repeat callback from starting this animation again.
        targetIndex = -1;
        anim.setRepeatCount(0);
        anim.setInterpolator(new DecelerateInterpolator(1.5f));
        // fillAfter keeps the wheel on the landed slice after the animation ends.
        anim.setFillAfter(true);
        anim.setDuration(5000);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                new AwardResultDialog(getSelf(), lastResult).show();
                setButtonsEnabled(true);
            }
        });
        // The endless spin is cancelled just before the landing animation replaces it on the wheel
        // image.
        if (spinAnimation != null)
            spinAnimation.cancel();
        wheelImage.startAnimation(anim);
    }

    /**
     * Each 600 ms turn fires onAnimationRepeat, so a result is picked up within one turn of
     * targetIndex being set.
     */
    private void startSpinning() {// 持续旋转, 直到拿到中奖下标

        spinAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // -1 is Animation.INFINITE; the spin only ends when it is cancelled or replaced.
        spinAnimation.setRepeatCount(-1);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setFillAfter(true);
        spinAnimation.setDuration(600);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
                if (targetIndex != -1) {
                    animateToResult();
                }
            }

            @Override
            public void onAnimationEnd(Animation arg0) {

            }
        });
        wheelImage.startAnimation(spinAnimation);
    }

    /**
     * An empty value leaves the current text; otherwise the points are put into a string resource
     * and rendered as HTML.
     */
    private void showPoints(String points) {
        if (EmptyChecks.isEmptyString(points)) {
            return;
        }
        pointsText.setText(Html.fromHtml(getResources().getString(R.string.point_wheel_integral, points)));
    }

    @Override
    public void onClick(View button) {
        switch (button.getId()) {
            case R.id.btn_prize:
                startActivity(new Intent(this, ListPrizeActivity.class));
                break;
            case R.id.btn_rule:

                startActivity(new Intent(this, AboutDetailActivity.class).putExtra("Tag", "yjgz"));
                break;
            case R.id.ll_05_time:
                setButtonsEnabled(false);
                startSpinning();
                drawPrize("5");
                break;
            case R.id.ll_10_time:
                setButtonsEnabled(false);
                startSpinning();
                drawPrize("10");
                break;
            case R.id.ll_15_time:
                setButtonsEnabled(false);
                startSpinning();
                drawPrize("15");
                break;
            case R.id.ll_20_time:
                setButtonsEnabled(false);
                startSpinning();
                drawPrize("20");
                break;
            case R.id.imageView_start:
                // Without the prize list a result could not be mapped to a slice, so the first tap
                // only reloads the data.
                if (initData == null) {
                    loadInitData();
                } else {
                    setButtonsEnabled(false);
                    startSpinning();
                    drawPrize("1");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 0 is View.VISIBLE; the marquee frame animation starts only while the image is hidden, so
        // later focus changes do not restart it.
        ImageView imageMarquee = (ImageView) findViewById(R.id.iv_marquee);
        if (0 != imageMarquee.getVisibility()) {
            imageMarquee.setVisibility(View.VISIBLE);
            AnimationDrawable anim = (AnimationDrawable) imageMarquee.getDrawable();
            anim.start();
        }
    }

    /**
     * Toggles the start button and the four multi-draw layouts together; the layouts also switch
     * between the normal and the disabled background.
     */
    public void setButtonsEnabled(boolean flag) {
        if (flag) {
            startButton.setEnabled(true);
            time05Layout.setEnabled(true);
            time05Layout.setBackgroundResource(R.drawable.icon_award_n);
            time10Layout.setEnabled(true);
            time10Layout.setBackgroundResource(R.drawable.icon_award_n);
            time15Layout.setEnabled(true);
            time15Layout.setBackgroundResource(R.drawable.icon_award_n);
            time20Layout.setEnabled(true);
            time20Layout.setBackgroundResource(R.drawable.icon_award_n);
        } else {
            startButton.setEnabled(false);
            time05Layout.setEnabled(false);
            time05Layout.setBackgroundResource(R.drawable.icon_award_e);
            time10Layout.setEnabled(false);
            time10Layout.setBackgroundResource(R.drawable.icon_award_e);
            time15Layout.setEnabled(false);
            time15Layout.setBackgroundResource(R.drawable.icon_award_e);
            time20Layout.setEnabled(false);
            time20Layout.setBackgroundResource(R.drawable.icon_award_e);
        }
    }
}
