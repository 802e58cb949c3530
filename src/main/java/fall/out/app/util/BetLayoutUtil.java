/*
 * Lays a sequence of results into a six-row grid, streak-chart style: a run of equal results goes
 * down a column, and a change of result starts at the leftmost column whose top cell is empty.
 * Each entry equal to "1" is stored as "1" and anything else as "2". The grid becomes six row
 * lists with "" for empty cells, then each row is cut to a column count taken from the data but
 * never below keepColumnCount. Row 0 of the result is the top of the grid.
 */
package fall.out.app.util;

import java.util.ArrayList;
import java.util.List;

public class BetLayoutUtil {
    private static final int ROW_COUNT = 6;
    private static final int COLUMN_COUNT = 400;

    public static ArrayList<ArrayList<String>> buildGridColumns(List<String> dataList, int keepColumnCount) {
        System.currentTimeMillis();
        ArrayList<ArrayList<String>> mDatas = new ArrayList<ArrayList<String>>();
        // Fixed capacity of 6 by 400; input whose layout needs a column past 399 throws
        // ArrayIndexOutOfBoundsException.
        String[][] numbers = new String[ROW_COUNT][COLUMN_COUNT];

        int currentRowIndex = 0;
        int currentColumnIndex = 0;
        String lastResult = "";
        for (int i = 0; i < dataList.size(); i++) {
            String result = "";
            if (dataList.get(i).equals("1")) {
                result = "1";
            } else {
                result = "2";
            }

            if (i == 0) {
                numbers[currentRowIndex][currentColumnIndex] = result;
            } else {
                // A run moves down while the cell below is free and the column's top cell is
                // filled; when it reaches the bottom row or an occupied cell it turns right along
                // the same row, and once turned it keeps going right because the top of each new
                // column is empty.
                if (lastResult.equals(result)) {//连续
                    if (currentRowIndex + 1 < numbers.length) {//没到最后一行
                        if (numbers[currentRowIndex + 1][currentColumnIndex] == null) {//下行为空
                            if (numbers[0][currentColumnIndex] == null) {//第一行为空
                                currentColumnIndex++;
                                numbers[currentRowIndex][currentColumnIndex] = result;
                            } else {
                                currentRowIndex++;
                                numbers[currentRowIndex][currentColumnIndex] = result;
                            }
                        } else {
                            currentColumnIndex++;
                            numbers[currentRowIndex][currentColumnIndex] = result;
                        }
                    } else {//到最后一行
                        currentColumnIndex++;
                        numbers[currentRowIndex][currentColumnIndex] = result;
                    }
                } else {
                    // On a change of result the new run starts in row 0 of the first column whose
                    // top cell is still empty; e.g. 1,1,2,2,1 puts "1" in column 0 rows 0-1, "2"
                    // in column 1 rows 0-1, and "1" in column 2 row 0.
                    for (int u = 0; u < numbers[0].length; u++) {
                        if (numbers[0][u] == null) {
                            currentColumnIndex = u;
                            break;
                        }
                    }
                    currentRowIndex = 0;
                    numbers[currentRowIndex][currentColumnIndex] = result;
                }
            }
            lastResult = result;
        }

        // Every row list gets all 400 positions, with "" wherever no result was placed.
        for (int x = 0; x < numbers.length; x++) {
            mDatas.add(new ArrayList<String>());
            for (int y = 0; y < numbers[x].length; y++) {
                if (numbers[x][y] != null) {    //存在元素
                    mDatas.get(x).add(numbers[x][y]);
                } else {
                    mDatas.get(x).add("");
                }
            }
        }

        // Row 0 is the top row and the others are rows 5 down to 1; since all five are tested
        // together below, their order here has no effect.
        ArrayList<String> data1 = mDatas.get(0);
        ArrayList<String> data2 = mDatas.get(5);
        ArrayList<String> data3 = mDatas.get(4);
        ArrayList<String> data4 = mDatas.get(3);
        ArrayList<String> data5 = mDatas.get(2);
        ArrayList<String> data6 = mDatas.get(1);
        int lastCol = 0;

        //找到最后一列的下标
        //从第一行的首个空位开始，找到其余各行都为空的一列
        for (int col = data1.indexOf(""); col < data1.size(); col++) {
            if (EmptyChecks.isEmptyString(data2.get(col))
                    && EmptyChecks.isEmptyString(data3.get(col))
                    && EmptyChecks.isEmptyString(data4.get(col))
                    && EmptyChecks.isEmptyString(data5.get(col))
                    && EmptyChecks.isEmptyString(data6.get(col))) {
                lastCol = col + 1;
                if (lastCol < keepColumnCount) {
                    lastCol = keepColumnCount;
                }
                break;
            }
        }


        ArrayList<ArrayList<String>> mNewDatas = new ArrayList<ArrayList<String>>();

        for (int row = 0; row < mDatas.size(); row++) {
            ArrayList<String> mRowNewDatas = new ArrayList<String>();
            for (int col = 0; col < mDatas.get(row).size(); col++) {

                // Keeps column indices 0 to lastCol inclusive; e.g. results filling columns 0-2
                // make column 3 the first empty one, lastCol 4, and each row 5 entries, while
                // keepColumnCount 10 raises it to 11 entries.
                if (col <= lastCol) {
                    mRowNewDatas.add(mDatas.get(row).get(col));
                }
            }
            mNewDatas.add(mRowNewDatas);
        }

        return mNewDatas;
    }
}
