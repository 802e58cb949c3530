/*
 * Paged response whose Data holds page and allpage as text plus a list of plain strings. A check
 * such as page < allpage needs both values parsed first. Data.toString prints all three, the list
 * in ArrayList's bracketed form.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class ABActionGetspreadHuiYuanList extends ResultData {

    private static final long serialVersionUID = -6115928598600765221L;

    public Data data;

    public class Data {

        public String page;
        public String allpage;
        public ArrayList<String> list;

        @Override
        public String toString() {
            return "Data{" +
                    "page='" + page + '\'' +
                    ", allpage='" + allpage + '\'' +
                    ", list=" + list +
                    '}';
        }
    }
}
