/*
 * Plain holder of chat settings as public fields, with level as a list of strings; nothing is
 * initialized, so every field is null until assigned.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

import java.util.List;

public class WSMsgChatConfig extends ResultData {
    public String statue;
    public String site_id;
    public String type;
    public String grade;
    public String grade_name;
    public List<String> level;
    public String betCount;
    public String money;
    public String date_money;
    public String show_date_start;
    public String show_date_end;
}
