package fall.out.bbb.third.LockTableView.locktableview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 锁定表头的表格（LockTableView）
 * 第一行为表头、第一列为首列，可分别锁定；表格内容左右滑动时表头跟随，上下滑动时首列跟随
 * 用法：new LockTableView(context, 容器, 数据).setXxx(...)...show()
 */
public class LockTableView {
    private Context context;
    private ViewGroup contentView;
    private ArrayList<ArrayList<String>> tableDatas;

    /**
     * Both are true by default, so row 0 is pinned above and column 0 pinned left.
     */
    private boolean lockFristColumn = true;
    private boolean lockFristRow = true;
    /**
     * Size limits are in dp and become px in measureTable. The color fields hold resource ids, not
     * ARGB values.
     */
    private int maxColumnWidth = 100;
    private int minColumnWidth = 60;
    private int maxRowHeight = 60;
    private int minRowHeight = 20;
    private int textViewSize = 16;
    private boolean needFixWidth = false;
    private int fristRowBackGroudColor = android.R.color.white;
    private int tableHeadTextColor = android.R.color.black;
    private int tableContentTextColor = android.R.color.black;
    /**
     * Shown and also measured for null rows, missing columns and null or empty cells. If this is
     * null, such cells show blank.
     */
    private String nullableString = "N/A";
    /**
     * 0 means no pressed highlight.
     */
    private int onItemSeletor = 0;
    private OnTableViewListener tableViewListener;
    private OnTableViewRangeListener tableViewRangeListener;

    private int cellPadding;
    /**
     * Refilled by measureTable on every build and indexed by the data's column and row.
     */
    private int[] columnWidths;
    private int[] rowHeights;

    private LinearLayout tableLayout;
    private LinearLayout headRow;
    private LinearLayout columnLayout;
    private LinearLayout bodyLayout;
    private SyncHorizontalScrollView headScrollView;
    private SyncHorizontalScrollView bodyScrollView;

    public LockTableView(Context context, ViewGroup contentView, ArrayList<ArrayList<String>> tableDatas) {
        this.context = context;
        this.contentView = contentView;
        this.tableDatas = tableDatas;
        this.cellPadding = dp2px(5);
    }

    public LockTableView setLockFristColumn(boolean lockFristColumn) {
        this.lockFristColumn = lockFristColumn;
        return this;
    }

    public LockTableView setLockFristRow(boolean lockFristRow) {
        this.lockFristRow = lockFristRow;
        return this;
    }

    /** 列最大宽度（dp） */
    public LockTableView setMaxColumnWidth(int maxColumnWidth) {
        this.maxColumnWidth = maxColumnWidth;
        return this;
    }

    /** 行最大高度（dp） */
    public LockTableView setMaxRowHeight(int maxRowHeight) {
        this.maxRowHeight = maxRowHeight;
        return this;
    }

    /** 列最小宽度（dp） */
    public LockTableView setMinColumnWidth(int minColumnWidth) {
        this.minColumnWidth = minColumnWidth;
        return this;
    }

    /** 行最小高度（dp） */
    public LockTableView setMinRowHeight(int minRowHeight) {
        this.minRowHeight = minRowHeight;
        return this;
    }

    /** 是否所有列统一为最宽列的宽度 */
    public LockTableView setNeedFixWidth(boolean needFixWidth) {
        this.needFixWidth = needFixWidth;
        return this;
    }

    /** 单元格字号（sp） */
    public LockTableView setTextViewSize(int textViewSize) {
        this.textViewSize = textViewSize;
        return this;
    }

    /** 表头背景色（颜色资源） */
    public LockTableView setFristRowBackGroudColor(int fristRowBackGroudColor) {
        this.fristRowBackGroudColor = fristRowBackGroudColor;
        return this;
    }

    /** 表头文字颜色（颜色资源） */
    public LockTableView setTableHeadTextColor(int tableHeadTextColor) {
        this.tableHeadTextColor = tableHeadTextColor;
        return this;
    }

    /** 内容文字颜色（颜色资源） */
    public LockTableView setTableContentTextColor(int tableContentTextColor) {
        this.tableContentTextColor = tableContentTextColor;
        return this;
    }

    /** 空单元格显示的文字 */
    public LockTableView setNullableString(String nullableString) {
        this.nullableString = nullableString;
        return this;
    }

    public LockTableView setTableViewListener(OnTableViewListener tableViewListener) {
        this.tableViewListener = tableViewListener;
        return this;
    }

    public LockTableView setTableViewRangeListener(OnTableViewRangeListener tableViewRangeListener) {
        this.tableViewRangeListener = tableViewRangeListener;
        return this;
    }

    /** 按下某一行时的背景色（颜色资源） */
    public LockTableView setOnItemSeletor(int onItemSeletor) {
        this.onItemSeletor = onItemSeletor;
        return this;
    }

    /**
     * 按设置生成表格并放进容器
     */
    public void show() {
        // The container is cleared, so it must hold nothing but this table.
        contentView.removeAllViews();
        tableLayout = new LinearLayout(context);
        tableLayout.setOrientation(LinearLayout.VERTICAL);
        contentView.addView(tableLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        buildTable();
    }

    /**
     * 换成新的数据并重新生成表格
     */
    public void setTableDatas(ArrayList<ArrayList<String>> tableDatas) {
        this.tableDatas = tableDatas;
        // Before the first show() there is no layout yet, so the build goes through show().
        if (tableLayout == null) {
            show();
        } else {
            buildTable();
        }
    }

    private void buildTable() {
        tableLayout.removeAllViews();
        // Null or empty data leaves an empty layout with no scroll views.
        if (tableDatas == null || tableDatas.isEmpty()) {
            return;
        }
        measureTable();
        int headColor = color(fristRowBackGroudColor);
        int rowCount = tableDatas.size();
        // A part that is not locked has its cells moved into the scrolling body.
        int firstBodyRow = lockFristRow ? 1 : 0;
        int firstBodyColumn = lockFristColumn ? 1 : 0;

        headScrollView = null;
        if (lockFristRow) {
            LinearLayout headLine = new LinearLayout(context);
            headLine.setOrientation(LinearLayout.HORIZONTAL);
            headLine.setBackgroundColor(headColor);
            if (lockFristColumn) {
                // The corner cell is column 0's width, so the scrolling header starts exactly
                // where the scrolling body does.
                headLine.addView(createCell(0, 0, true));
            }
            headScrollView = new SyncHorizontalScrollView(context);
            headScrollView.setHorizontalScrollBarEnabled(false);
            headRow = createRow(0, firstBodyColumn, true);
            headScrollView.addView(headRow);
            // Width 0 with weight 1 fills whatever the corner cell leaves.
            headLine.addView(headScrollView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tableLayout.addView(headLine);
        }

        // One vertical ScrollView holds both the first column and the body, so they scroll up and
        // down together while the header stays above.
        ScrollView verticalScrollView = new ScrollView(context);
        verticalScrollView.setVerticalScrollBarEnabled(false);
        LinearLayout bodyLine = new LinearLayout(context);
        bodyLine.setOrientation(LinearLayout.HORIZONTAL);
        columnLayout = null;
        if (lockFristColumn) {
            columnLayout = new LinearLayout(context);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            for (int row = firstBodyRow; row < rowCount; row++) {
                // Row 0 only reaches this loop when the first row is not locked, and it is then
                // styled as a header.
                View cell = createCell(row, 0, row == 0);
                if (row == 0) {
                    cell.setBackgroundColor(headColor);
                }
                columnLayout.addView(cell);
            }
            bodyLine.addView(columnLayout);
        }
        bodyScrollView = new SyncHorizontalScrollView(context);
        bodyScrollView.setHorizontalScrollBarEnabled(false);
        bodyLayout = new LinearLayout(context);
        bodyLayout.setOrientation(LinearLayout.VERTICAL);
        for (int row = firstBodyRow; row < rowCount; row++) {
            LinearLayout rowView = createRow(row, firstBodyColumn, row == 0);
            if (row == 0) {
                rowView.setBackgroundColor(headColor);
            }
            bodyLayout.addView(rowView);
        }
        bodyScrollView.addView(bodyLayout);
        bodyLine.addView(bodyScrollView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        verticalScrollView.addView(bodyLine);
        tableLayout.addView(verticalScrollView);

        // Linked only after both views exist. Without a locked header, the body scrolls alone.
        if (headScrollView != null) {
            headScrollView.partner = bodyScrollView;
            bodyScrollView.partner = headScrollView;
        }
    }

    private void measureTable() {
        int columnCount = 0;
        for (ArrayList<String> row : tableDatas) {
            // The column count is the longest row's size; shorter rows get nullableString in the
            // missing cells.
            columnCount = Math.max(columnCount, row == null ? 0 : row.size());
        }
        columnWidths = new int[columnCount];
        rowHeights = new int[tableDatas.size()];
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textViewSize,
                context.getResources().getDisplayMetrics()));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        int minWidth = dp2px(minColumnWidth);
        int maxWidth = dp2px(maxColumnWidth);
        int widest = 0;
        for (int column = 0; column < columnCount; column++) {
            // Example at 1x density with default limits: text of 41.2px gives 42 + 10 padding =
            // 52, raised to the minimum of 60. Text of 130px gives 140, cut to the maximum of 100.
            // If max is below min, min wins.
            int width = minWidth;
            for (ArrayList<String> row : tableDatas) {
                width = Math.max(width, (int) Math.ceil(paint.measureText(cellText(row, column))) + cellPadding * 2);
            }
            columnWidths[column] = Math.min(width, Math.max(maxWidth, minWidth));
            widest = Math.max(widest, columnWidths[column]);
        }
        // Every column then takes the widest of the clamped widths.
        if (needFixWidth) {
            for (int column = 0; column < columnCount; column++) {
                columnWidths[column] = widest;
            }
        }
        // All rows share one height: the min/max row height clamped around the text height, never
        // below the text, plus padding. Example at 1x: text 19, min 20, max 60 gives 20 + 10 = 30.
        int rowHeight = Math.max(textHeight, Math.min(Math.max(textHeight, dp2px(minRowHeight)), dp2px(maxRowHeight)))
                + cellPadding * 2;
        for (int row = 0; row < rowHeights.length; row++) {
            rowHeights[row] = rowHeight;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private LinearLayout createRow(int row, int fromColumn, boolean head) {
        final LinearLayout rowView = new LinearLayout(context);
        rowView.setOrientation(LinearLayout.HORIZONTAL);
        for (int column = fromColumn; column < columnWidths.length; column++) {
            rowView.addView(createCell(row, column, head));
        }
        // Header rows, and a color left at 0, get no touch feedback.
        if (!head && onItemSeletor != 0) {
            final int pressedColor = color(onItemSeletor);
            rowView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            // Returning true on down keeps UP and CANCEL arriving, so the color
                            // gets cleared.
                            v.setBackgroundColor(pressedColor);
                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Resets to transparent, not to any earlier background.
                            v.setBackgroundColor(Color.TRANSPARENT);
                            break;
                    }
                    return false;
                }
            });
        }
        return rowView;
    }

    private TextView createCell(int row, int column, boolean head) {
        TextView cell = new TextView(context);
        // The column may be past this row's end; cellText fills it in.
        cell.setText(cellText(tableDatas.get(row), column));
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine(true);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textViewSize);
        cell.setTextColor(color(head ? tableHeadTextColor : tableContentTextColor));
        cell.setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
        // Fixed sizes from measureTable keep cells lined up across the separately scrolling parts.
        cell.setLayoutParams(new LinearLayout.LayoutParams(columnWidths[column], rowHeights[row]));
        return cell;
    }

    private String cellText(ArrayList<String> row, int column) {
        if (row == null || column >= row.size() || row.get(column) == null || row.get(column).length() == 0) {
            return nullableString == null ? "" : nullableString;
        }
        return row.get(column);
    }

    private int color(int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    private int dp2px(float dp) {
        // Rounds to nearest: 5dp at 1.5x density is 7.5 + 0.5, which gives 8px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * 表头和内容两个横向滚动条互相跟随
     */
    private class SyncHorizontalScrollView extends HorizontalScrollView {
        SyncHorizontalScrollView partner;

        SyncHorizontalScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // The scroll-x check stops the two views from echoing each other's scrollTo endlessly.
            if (partner != null && partner.getScrollX() != l) {
                partner.scrollTo(l, 0);
            }
            // Listeners are fed only from the body. Dragging the header still reports once,
            // through the body's echoed scroll.
            if (this != bodyScrollView) {
                return;
            }
            if (tableViewListener != null) {
                tableViewListener.onTableViewScrollChange(l, t);
            }
            if (tableViewRangeListener != null) {
                // At most one edge is reported per change. The right edge counts once the visible
                // end reaches the content's measured width.
                if (l == 0) {
                    tableViewRangeListener.onLeft(this);
                } else if (getChildCount() > 0 && l + getWidth() >= getChildAt(0).getMeasuredWidth()) {
                    tableViewRangeListener.onRight(this);
                }
            }
        }
    }

    /**
     * 表格滚动
     */
    public interface OnTableViewListener {
        void onTableViewScrollChange(int x, int y);
    }

    /**
     * 表格左右滑到边界
     */
    public interface OnTableViewRangeListener {
        void onLeft(HorizontalScrollView view);

        void onRight(HorizontalScrollView view);
    }
}
