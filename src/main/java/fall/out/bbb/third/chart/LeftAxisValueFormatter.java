package fall.out.bbb.third.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 左侧Y轴的刻度文字：取整显示；showTopLine 为 false 时最顶上的刻度不显示
 */
public class LeftAxisValueFormatter implements IAxisValueFormatter {
    private final boolean showTopLine;

    public LeftAxisValueFormatter(boolean showTopLine) {
        this.showTopLine = showTopLine;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (!showTopLine && axis != null && value >= axis.getAxisMaximum()) {
            return "";
        }
        return String.valueOf(Math.round(value));
    }
}
