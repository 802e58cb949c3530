/*
 * Holds a list of SingleLotterDomain entries as a ResultData subtype. The outer object owns only
 * that list, and each entry is a Serializable holder of seven string fields with plain accessors.
 * Callers read the list with getSingleLotterDomains and either add to it or replace it with
 * setSingleLotterDomains. The outer toString prints every entry through the nested toString.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.ArrayList;

public class AllLotterDomain extends ResultData {
    /**
     * Starts as an empty list, so the getter returns a non-null list unless a caller has passed
     * null to the setter.
     */
    ArrayList<SingleLotterDomain> mSingleLotterDomains = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so adding to the result changes this object.
     */
    public ArrayList<SingleLotterDomain> getSingleLotterDomains() {
        return mSingleLotterDomains;
    }

    /**
     * Keeps the passed list by reference; a null argument is stored as is and then makes the
     * getter return null.
     */
    public void setSingleLotterDomains(ArrayList<SingleLotterDomain> mSingleLotterDomains) {
        this.mSingleLotterDomains = mSingleLotterDomains;
    }

    @Override
    public String toString() {
        return "AllLotterDomain{" +
                "mSingleLotterDomains=" + mSingleLotterDomains +
                '}';
    }

    /**
     * Static nested class, so entries can be built without an outer AllLotterDomain; all seven
     * fields start as null.
     */
    public static class SingleLotterDomain implements Serializable {
        private String imgUrl;
        private String lid;
        private String lotterNumber;
        private String name;
        private String orderby;
        private String team;
        private String time;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLid() {
            return lid;
        }

        public String getLotterNumber() {
            return lotterNumber;
        }

        public String getName() {
            return name;
        }

        public String getOrderby() {
            return orderby;
        }

        public String getTeam() {
            return team;
        }

        public String getTime() {
            return time;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public void setLotterNumber(String lotterNumber) {
            this.lotterNumber = lotterNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderby(String orderby) {
            this.orderby = orderby;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String toString() {
            // Prints the fields in a different order from their declaration, and quotes each
            // value, so a null field appears as 'null'.
            return "SingleLotterDomain{" +
                    "name='" + name + '\'' +
                    ", team='" + team + '\'' +
                    ", lotterNumber='" + lotterNumber + '\'' +
                    ", lid='" + lid + '\'' +
                    ", orderby='" + orderby + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", time='" + time + '\'' +
                    '}';
        }
    }
}
