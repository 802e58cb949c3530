/*
 * Response whose Data holds profile fields: nickname, nickname_edit, birth date, address, bank
 * account, mobile, qq, email, u_points, username, wechat, zip code, real name, avatar and superAB.
 * Every value, including the date and points, is a String. Data is a non-static inner class, so
 * building one needs an enclosing instance.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionGetuserdetail extends ResultData {

    private static final long serialVersionUID = -7744603907460197271L;
    public Data data;

    public class Data {

        public String nickname;
        public String nickname_edit;
        public String date_of_birth;
        public String register_address;
        public String bank_account;
        public String mobile;
        public String qq;
        public String email;
        public String u_points;
        public String username;
        public String wechat;
        public String zip_code;
        public String realname;
        public String avatar;
        public String superAB;
    }
}
