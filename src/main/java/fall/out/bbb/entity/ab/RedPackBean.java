/*
 * Describes one red_id entry as a ResultData subtype, holding a title, a list of table ids, four
 * image strings and a set of condition strings. Timing is held in seven long fields, each
 * defaulting to 0: active start and end, show start and end, limit_time, nextTime and time. The
 * static nested classes GetConditionBean and ImgUrlBean carry the condition and image strings,
 * reached through get_condition and img_url. No method here compares times or checks conditions;
 * all behavior is plain field access.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.List;

public class RedPackBean extends ResultData {
    /**
     * Zero when unset; this class does not fix the unit of these long values, so callers must
     * agree on it before comparing them with a clock.
     */
    private long active_time_end;
    private long active_time_start;
    /**
     * Null until set; the getter returns the nested object itself, so changes made to it show
     * through this bean.
     */
    private GetConditionBean get_condition;
    private ImgUrlBean img_url;
    private long limit_time;
    private long nextTime;
    private String red_id;
    private long show_time_end;
    private long show_time_start;
    /**
     * Kept by reference and null until set, so callers must check for null before iterating.
     */
    private List<String> table_id;
    private long time;
    private String title;

    public long getActive_time_end() {
        return this.active_time_end;
    }

    public long getActive_time_start() {
        return this.active_time_start;
    }

    public GetConditionBean getGet_condition() {
        return this.get_condition;
    }

    public ImgUrlBean getImg_url() {
        return this.img_url;
    }

    public long getLimit_time() {
        return this.limit_time;
    }

    public long getNextTime() {
        return this.nextTime;
    }

    public String getRed_id() {
        return this.red_id;
    }

    public long getShow_time_end() {
        return this.show_time_end;
    }

    public long getShow_time_start() {
        return this.show_time_start;
    }

    public List<String> getTable_id() {
        return this.table_id;
    }

    public long getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setActive_time_end(long active_time_end) {
        this.active_time_end = active_time_end;
    }

    public void setActive_time_start(long active_time_start) {
        this.active_time_start = active_time_start;
    }

    public void setGet_condition(GetConditionBean get_condition) {
        this.get_condition = get_condition;
    }

    public void setImg_url(ImgUrlBean img_url) {
        this.img_url = img_url;
    }

    public void setLimit_time(long limit_time) {
        this.limit_time = limit_time;
    }

    public void setNextTime(long nextTime) {
        this.nextTime = nextTime;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

    public void setShow_time_end(long show_time_end) {
        this.show_time_end = show_time_end;
    }

    public void setShow_time_start(long show_time_start) {
        this.show_time_start = show_time_start;
    }

    public void setTable_id(List<String> table_id) {
        this.table_id = table_id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested class, so it can be built without a RedPackBean; all six of its fields are
     * strings that start as null.
     */
    public static class GetConditionBean {
        private String betCount;
        private String date_money;
        private String grade;
        private String grade_name;
        private String level;
        private String money;

        public String getBetCount() {
            return this.betCount;
        }

        public String getDate_money() {
            return this.date_money;
        }

        public String getGrade() {
            return this.grade;
        }

        public String getGrade_name() {
            return this.grade_name;
        }

        public String getLevel() {
            return this.level;
        }

        public String getMoney() {
            return this.money;
        }

        public void setBetCount(String betCount) {
            this.betCount = betCount;
        }

        public void setDate_money(String date_money) {
            this.date_money = date_money;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * Static nested class holding four image strings, split by pc and wap prefix and by big and
     * small; each starts as null.
     */
    public static class ImgUrlBean {
        private String pcBig;
        private String pcSmall;
        private String wapBig;
        private String wapSmall;

        public String getPcBig() {
            return this.pcBig;
        }

        public String getPcSmall() {
            return this.pcSmall;
        }

        public String getWapBig() {
            return this.wapBig;
        }

        public String getWapSmall() {
            return this.wapSmall;
        }

        public void setPcBig(String pcBig) {
            this.pcBig = pcBig;
        }

        public void setPcSmall(String pcSmall) {
            this.pcSmall = pcSmall;
        }

        public void setWapBig(String wapBig) {
            this.wapBig = wapBig;
        }

        public void setWapSmall(String wapSmall) {
            this.wapSmall = wapSmall;
        }
    }
}
