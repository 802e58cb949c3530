/*
 * Builds and runs Android view animations for rotation, bouncing, color fades, size changes and
 * fades. Two kinds are mixed: legacy view Animations, which only change how the view is drawn and
 * leave its real bounds alone, and property animators, which change real rotation, translation,
 * scale, text color or layout size on every frame. The create methods return a configured
 * Animation that the caller must start, while the other methods start their animation at once. Dp
 * values go through DensityUtil2, using the application instance where no context is passed.
 */
package fall.out.app.util;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.app.FOBApplication;
import fall.out.bbb.widget.ViewWrapper;

public class AnimationHelper {

    /**
     * Turns the view a full circle, 0 to 360 degrees, around its own center and slows toward the
     * end; fillAfter keeps the last frame drawn after it finishes.
     */
    public static Animation createFullSpinAnimation(float fromDegrees, float toDegrees, View icon, int sec) {
        RotateAnimation spin = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setRepeatCount(0);
        spin.setInterpolator(new DecelerateInterpolator(1.5f));
        spin.setFillAfter(true);
        spin.setDuration(sec);
        return spin;
    }

    /**
     * Same setup between the given angles, so 90 to 180 leaves the view drawn turned 180 degrees
     * once it ends.
     */
    public static Animation createRotateAnimation(float fromDegrees, float toDegrees, View icon, int sec) {
        RotateAnimation spin = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setRepeatCount(0);
        spin.setInterpolator(new DecelerateInterpolator(1.5f));
        spin.setFillAfter(true);
        spin.setDuration(sec);
        return spin;
    }


        public static Animation createDecelerateRotateAnimation(final float fromDegrees, float toDegrees, View icon, int sec) {
            RotateAnimation spin = new RotateAnimation(fromDegrees, toDegrees,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setRepeatCount(0);
            spin.setInterpolator(new DecelerateInterpolator(1.5f));
            spin.setFillAfter(true);
            spin.setDuration(sec);
            return spin;
        }


    /**
     * Sets the real rotation property from 0 to 180, always starting at 0 whatever the current
     * angle; animateRotationBack runs the same path in reverse.
     */
    public static void animateRotationHalfTurn(View view, int duration) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0, 180);
        rotation.setDuration(duration);
        rotation.start();
    }


    public static void animateRotationQuarterTurn(View view, int duration) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0, 90);
        rotation.setDuration(duration);
        rotation.start();
    }



    public static void animateRotationBack(View view, int duration) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 180, 0);
        rotation.setDuration(duration);
        rotation.start();
    }

    public static void animateFlipY(View view) {
        // With three values the view reaches -180 degrees around its vertical axis at the halfway
        // point, about 600 ms in, and is back at 0 by 1200 ms.
        ObjectAnimator translator = ObjectAnimator.ofFloat(view, "rotationY", 0f, -180f, 0f);
        translator.setDuration(1200);
        translator.start();
    }

    /**
     * 上下弹跳动画，无限重复
     * @param duration 单次动画时间
     */
    public static TranslateAnimation wobble(View view, int duration) {
        // Starts 6 dp above its place, since negative y is up, and falls back with a bounce.
        TranslateAnimation wobble = new TranslateAnimation(0, 0, -DensityUtil2.dpToPx(FOBApplication.getInstance(), 6), 0);
        // Integer.MAX_VALUE repeats keep it going until the returned animation is cancelled or the
        // view's animation is cleared.
        wobble.setRepeatCount(Integer.MAX_VALUE);
        wobble.setInterpolator(new BounceInterpolator());
        wobble.setFillAfter(false);
        wobble.setDuration(duration);
        view.startAnimation(wobble);
        return wobble;
    }

    /**
     * 轻微上下移动
     */
    public static ObjectAnimator animateTranslateY(View view, float dpA, float to) {
        // Keyframes 0, dpA, 0, dpA, to split the animation fraction into four equal parts; dpA is
        // converted from dp but to is used as raw pixels, so dpA 4 at density 2 moves 8 px down,
        // back, down again, then to the to value.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f,
                DensityUtil2.dpToPx(FOBApplication.getInstance(), dpA), 0f, DensityUtil2.dpToPx(FOBApplication.getInstance(), dpA), to);
        scaleAnimator.setDuration(5000);
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        // The 10000 repeats run for a long time, so the returned animator is the handle for
        // stopping it.
        scaleAnimator.setRepeatCount(10000);

        scaleAnimator.start();

        return scaleAnimator;
    }


    /**
     * 文字颜色变化动画
     */
    public static void animateTextColor(final EditText textView) {
        Integer colorFrom = textView.getContext().getResources().getColor(R.color.red);
        Integer colorTo = textView.getContext().getResources().getColor(R.color.et_text_color);
        // ArgbEvaluator blends each color channel separately, so the text passes through
        // in-between shades from red to the normal text color.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                textView.setTextColor((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.setDuration(1000);
        colorAnimation.start();
    }


    /**
     * 宽高放大到1.25倍的动画
     * @param duration  动画总时间
     */
    public static void animateScaleUp(final View view, int duration) {
        // Fresh LinearLayout params replace the view's own, so margins, weight and gravity set
        // before are dropped and the parent must accept LinearLayout params.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (view.getWidth(), view.getHeight());

        // Size is read once at call time, so the view must already be laid out; with 0 width and
        // height every frame sets 0.
        final int height = view.getHeight() ;
        final int width = view.getWidth() ;

        ValueAnimator va = ValueAnimator.ofFloat(1,1.25f);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Example: a 100 x 40 px view ends at 125 x 50 px; the int cast truncates each
                // frame's size.
                params.width = (int) (width * value);
                params.height =(int) ( height * value);
                view.setLayoutParams(params);
            }
        });
        va.setDuration(duration);
        va.start();
    }


    /**
     * 宽高缩小到0.8倍的动画
     * @param duration  动画总时间
     */
    public static void animateScaleDown(final View view, int duration) {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (view.getWidth(), view.getHeight());

        final int height = view.getHeight() ;
        final int width = view.getWidth() ;

        // Same approach shrinking instead: a 100 x 40 px view ends at 80 x 32 px.
        ValueAnimator va = ValueAnimator.ofFloat(1,0.8f);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                params.width = (int) (width * value);
                params.height =(int) ( height * value);
                view.setLayoutParams(params);
            }
        });
        va.setDuration(duration);
        va.start();
    }


    /**
     * 以靠近右上角为中心从0展开
     */
    public static void animateScaleIn(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        scaleX.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
        scaleY.setInterpolator(new LinearInterpolator());

        // The pivot sits 50 px left of the right edge on the top edge and uses the current width,
        // so the view must be measured first.
        view.setPivotX(view.getWidth() - 50);
        view.setPivotY(0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        // The set's duration overrides each child's, so both axes grow together in 300 ms.
        animatorSet.setDuration(300);
        animatorSet.start();
    }


    /**
     * 高度变化动画：高度小于10时从0展开到目标高度，否则从目标高度收起到0，
     * 每一帧都把列表滚动到最后一项
     *
     * @param height 目标高度（dp）
     * @param rvList 需要滚动到底部的列表，可为null
     */
    public static void animateHeightAndScrollToBottom(final View view, final int height, final RecyclerView rvList) {
        // Converted to pixels once, e.g. 200 dp at density 2 gives 400 px.
        final int padding = DensityUtil2.dpToPx(view.getContext(), height);
        // The height is read in a runnable posted to the view, so it is taken when the main
        // message queue reaches it rather than at call time.
        view.post(new Runnable() {
            @Override
            public void run() {
                // -1 is MATCH_PARENT for the width; these params replace the view's existing ones.
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (-1, view.getHeight());

                int from = 0;
                int to = 0;
                // Under 10 px counts as collapsed and expands from 0 to the target; anything
                // taller collapses from the target to 0, whatever its actual height.
                if (view.getHeight() < 10) {
                    from = 0;
                    to = padding;
                } else {
                    from = padding;
                    to = 0;
                }
                ValueAnimator va = ValueAnimator.ofInt(from, to);
                va.setInterpolator(new LinearInterpolator());

                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        params.height = value;
                        view.setLayoutParams(params);
                        // Scrolling on every frame keeps the last item in sight while the height
                        // changes; a null list, no adapter or zero items skip the scroll.
                        if (null != rvList) {
                            if (null == rvList.getAdapter() || rvList.getAdapter().getItemCount() == 0) {

                            } else {
                                rvList.smoothScrollToPosition(rvList.getAdapter().getItemCount() - 1);
                            }
                        }
                    }
                });
                va.setDuration(120);
                va.start();
            }
        });
    }

    /**
     * 通过ViewWrapper对int类型的属性做动画
     * @param fadeInDuration 动画时间
     * @param propertyName   属性名
     * @return 已启动的动画
     */
    public static ObjectAnimator animateIntProperty(View view, int fadeInDuration, String propertyName,  int  from , int to ) {
        // ObjectAnimator finds a setter on the ViewWrapper by name, so propertyName "width" needs
        // a public setWidth(int) there.
        final ObjectAnimator animator = ObjectAnimator.ofInt(new ViewWrapper(view), propertyName,from,to);
        animator.setDuration(fadeInDuration);
        animator.start();
        return animator;
    }


    /**
     * 淡入动画
     */
    public static void fadeIn(View view, int duration) {
        // Starts at 20% opacity rather than fully transparent; without fillAfter the view is drawn
        // at full alpha afterwards.
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1.0f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void pulse(View v) {
        // The pivot is absolute pixels at half the current width and height, so it is centered
        // only on a measured view; it grows to 110% in 200 ms.
        final ScaleAnimation growAnim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                ScaleAnimation.ABSOLUTE, v.getWidth() / 2.0f,
                ScaleAnimation.ABSOLUTE, v.getHeight() / 2.0f);
        growAnim.setDuration(200);
        growAnim.setFillBefore(true);
        growAnim.setRepeatMode(Animation.REVERSE);
        v.startAnimation(growAnim);
    }

}
