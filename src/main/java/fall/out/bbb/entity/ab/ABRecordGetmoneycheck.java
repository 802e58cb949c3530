/*
 * Response for the quota transfer check: data holds money bounds, fee settings and time values,
 * plus a list of check rows. Every value is a string, so bounds and percentages must be parsed
 * before they can be compared.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

/**
 * 额度转换检查
 */
public class ABRecordGetmoneycheck extends ResultData {
    private static final long serialVersionUID = 5311219699200856602L;
    public Data               data;

    /**
     * Because it is named List, this inner class hides java.util.List inside the outer class, so
     * ArrayList<List> below means a list of these rows; java.util.List would need its full name
     * here.
     */
    public class List {
        public String id;
        public String username;
        public String lotto_money;
        public String live_money;
        public String sports_money;
        public String game_money;
        public String save_money;
        public String sum_money;
        public String start_time;
        public String end_time;
        public String site_id;
        public String p_m_money;
        public String m_m_money;
        public String normal_check_status;
        public String promos_ye_check_limit;
        public String normal_free;
        public String normal_code;
        public String promos_money;
        public String billno;
        public String extend_code;
        public String promos_code;
        public String p_is_ok;
        public String m_is_ok;
        public String p_is_m_money;
        public String m_is_m_money;
        public String poroms_check_status;
    }

    public class Data {
        /**
         * Stays null when the reply has no rows, so check it before iterating.
         */
        public ArrayList<List> list;
        public String           take_money_min;
        public String           take_money_max;
        public String           allfree;
        public String           replyfree;
        public String           alldeleteporoms;
        public String all_free_proms_reply;

        public String replytime;
        public String check_time;
        public String fee_option;
        public String fee_option_type;
        public String reply_fee_status;
        public String reply_fee_bl;
        public String reply_fee_percent;
        public String reply_fee_num;
        public String reply_fee_hours;
        public String allmoney;
        public String replyhours;
    }
}
