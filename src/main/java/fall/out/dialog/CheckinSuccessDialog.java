/*
 * Shows a check-in success popup that fills its layout from five caller-supplied strings and
 * closes on its single button or on an outside touch.
 */
package fall.out.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.util.DialogUtil;

public class CheckinSuccessDialog extends Dialog implements View.OnClickListener {

    /**
     * Consecutive check-in count; onCreate writes it to both tv_num and tv_num2.
     */
    private String days;
    private String points;
    private String bonusPoints;
    private String nextDays;
    private String nextBonusPoints;

    public CheckinSuccessDialog(Context context, String days, String points, String bonusPoints, String nextDays, String nextBonusPoints) {
        super(context, R.style.ThemeDialogDefault);
        this.days = days;
        this.points = points;
        this.bonusPoints = bonusPoints;
        this.nextDays = nextDays;
        this.nextBonusPoints = nextBonusPoints;

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so the text is bound here rather than in the
        // constructor. The strings are shown as given, with no formatting.
        setContentView(R.layout.dialog_point_checkin_success);

        ((TextView) findViewById(R.id.tv_num)).setText(days);
        ((TextView) findViewById(R.id.tv_points)).setText(points);
        ((TextView) findViewById(R.id.tv_num2)).setText(days);
        ((TextView) findViewById(R.id.tv_s_points)).setText(bonusPoints);
        ((TextView) findViewById(R.id.tv_n_num)).setText(nextDays);
        ((TextView) findViewById(R.id.tv_n_s_points)).setText(nextBonusPoints);

        findViewById(R.id.imageButton1).setOnClickListener(this);

        // Window setup runs last, once the content view is in place.
        DialogUtil.setupWindow(this);
    }
}
