/*
 * Shows a balance string in a TextView by parsing it with NumberUtils.parseDoubleSafe and
 * formatting it with MoneyFormatUtils.formatMoney2.
 */
package fall.out.app.util;

import android.widget.TextView;

public final class BalanceTextUtils {

    /**
     * 显示余额，保留2位小数点
     */
    public static void setBalanceText(TextView textView, String balance) {
        textView.setText(MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(balance)));
    }
}
