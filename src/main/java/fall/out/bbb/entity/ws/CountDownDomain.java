/*
 * Carries countdown data on top of ResultData: a timestamp, a refresh time and a list of
 * WSNumberOfOpeningPlans entries. The constructor creates the list empty, so getOpenCloseLists
 * returns a list rather than null unless a setter stores null.
 */
package fall.out.bbb.entity.ws;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class CountDownDomain extends ResultData {
    private static final long serialVersionUID = -4546434195443621976L;
    /**
     * Both long fields default to 0 until set.
     */
    private long timestamp;
    private long refreshTime;
    private ArrayList<WSNumberOfOpeningPlans> openCloseLists;

    public CountDownDomain() {
        openCloseLists = new ArrayList<>();
    }

    public ArrayList<WSNumberOfOpeningPlans> getOpenCloseLists() {
        return openCloseLists;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setOpenCloseLists(ArrayList<WSNumberOfOpeningPlans> openCloseLists) {
        this.openCloseLists = openCloseLists;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Wraps the numeric timestamp and refreshTime in quotes in the printed text.
     */
    @Override
    public String toString() {
        return "CountDownDomain{" +
                "timestamp='" + timestamp + '\'' +
                ", refreshTime='" + refreshTime + '\'' +
                ", openCloseLists=" + openCloseLists +
                '}';
    }
}
