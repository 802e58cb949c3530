/*
 * The electronic game list response. It holds totals and an image string, plus game types that
 * each hold their own list of game models. Both lists start empty rather than null, and neither
 * class has a setter that replaces them.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

/**
 * 电子游戏列表
 */
public class ABAactionGetAGGameList extends ResultData {

    /**
     * totalNumber and total have setters but no getters here.
     */
    private String totalNumber;
    private String total;
    private String imgurl;
    private ArrayList<AGGameTypes> agGameTypes = new ArrayList<>();

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public ArrayList<AGGameTypes> getAGGameTypes() {
        return agGameTypes;
    }

    /**
     * An inner class, not a static one, so each instance is tied to an enclosing
     * ABAactionGetAGGameList and must be created from one.
     */
    public class AGGameTypes {
        private String gametype;
        private ArrayList<AgGameModel> agGameModels = new ArrayList<>();

        public String getGametype() {
            return gametype;
        }

        public void setGametype(String gametype) {
            this.gametype = gametype;
        }

        public ArrayList<AgGameModel> getAgGameModels() {
            return agGameModels;
        }

        /**
         * Also an inner class, so each model holds a reference to its AGGameTypes. gametype is
         * stored both here and on the enclosing type.
         */
        public class AgGameModel {
            private String id;
            private String gametype;
            private String platform;
            private String gamename;
            private String gamepic;
            private String gameidstr;
            private String gamestatus;
            private String orderby;
            private String collection;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGametype() {
                return gametype;
            }

            public void setGametype(String gametype) {
                this.gametype = gametype;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getGamename() {
                return gamename;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public String getGamepic() {
                return gamepic;
            }

            public void setGamepic(String gamepic) {
                this.gamepic = gamepic;
            }

            public String getGameidstr() {
                return gameidstr;
            }

            public void setGameidstr(String gameidstr) {
                this.gameidstr = gameidstr;
            }

            /**
             * gamestatus has a setter but no getter.
             */
            public void setGamestatus(String gamestatus) {
                this.gamestatus = gamestatus;
            }

            public String getOrderby() {
                return orderby;
            }

            public void setOrderby(String orderby) {
                this.orderby = orderby;
            }

            public String getCollection() {
                return collection;
            }

            public void setCollection(String collection) {
                this.collection = collection;
            }
        }
    }
}
