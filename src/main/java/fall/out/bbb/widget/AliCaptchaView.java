/*
 * Stand-in for the Aliyun slider captcha (阿里云验证码) button of the original app: the vendor SDK is not
 * available here and nothing remote is reached. Clicking it opens a local slide-to-verify dialog; sliding to
 * the end hands the dialog and the verification parameters to the listener, as the SDK callback did.
 */
package fall.out.bbb.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import fall.out.app.util.DensityUtil2;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 滑动验证按钮：点击弹出滑块，滑到最右边验证通过
 */
public class AliCaptchaView extends TextView implements View.OnClickListener {
    private OnAliyunCaptchaListener listener;

    public AliCaptchaView(Context context) {
        this(context, null);
    }

    public AliCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText().length() == 0) {
            setText("点击按钮进行验证");
        }
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void setOnAliyunCaptchaListener(OnAliyunCaptchaListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtil2.dpToPx(getContext(), 16);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil2.dpToPx(getContext(), 6));
        content.setBackground(background);

        final TextView tipText = new TextView(getContext());
        tipText.setText("请按住滑块，拖动到最右边");
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipText.setGravity(Gravity.CENTER);
        content.addView(tipText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        final SeekBar slider = new SeekBar(getContext());
        slider.setMax(100);
        LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(
                DensityUtil2.dpToPx(getContext(), 260), LinearLayout.LayoutParams.WRAP_CONTENT);
        sliderParams.topMargin = padding;
        content.addView(slider, sliderParams);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private long startTime;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() < seekBar.getMax()) {
                    seekBar.setProgress(0);
                    tipText.setText("验证失败，请重新拖动滑块");
                    return;
                }
                tipText.setText("验证通过");
                if (listener != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("certifyId", UUID.randomUUID().toString());
                    params.put("slideTime", System.currentTimeMillis() - startTime);
                    listener.onResult(dialog, params);
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public interface OnAliyunCaptchaListener {
        void onResult(Dialog dialog, Map<String, Object> params);
    }
}
