/*
 * Holds one countdown status: an int status code, a countdown number, a close time as a long, a
 * game type, and the last and current team strings. All fields are plain getter/setter pairs with
 * no checks, so any value, including null strings, is accepted.
 */
package fall.out.bbb.entity.ws;

public class CountDownStatusDomain {
    /**
     * Read only through the static getSerialVersionUID method at the end of the class.
     */
    private static final long serialVersionUID = -4536434195443621976L;

    /**
     * Defaults to 0, and closeTime below also defaults to 0, until the setters run.
     */
    private int countdownStatus;
    private String countdownNumber;
    private long closeTime;
    private String gametype;
    private String lastTeam;
    private String curTeam;

    public long getCloseTime() {
        return closeTime;
    }

    public String getCountdownNumber() {
        return countdownNumber;
    }

    public int getCountdownStatus() {
        return countdownStatus;
    }

    public String getCurTeam() {
        return curTeam;
    }

    public String getGametype() {
        return gametype;
    }

    public String getLastTeam() {
        return lastTeam;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public void setCountdownNumber(String countdownNumber) {
        this.countdownNumber = countdownNumber;
    }

    public void setCountdownStatus(int countdownStatus) {
        this.countdownStatus = countdownStatus;
    }

    public void setCurTeam(String curTeam) {
        this.curTeam = curTeam;
    }

    public void setGametype(String gametype) {
        this.gametype = gametype;
    }

    public void setLastTeam(String lastTeam) {
        this.lastTeam = lastTeam;
    }

    /**
     * Quotes countdownNumber and gametype but prints lastTeam and curTeam without quotes.
     */
    @Override
    public String toString() {
        return "CountDownStatusDomain{" +
                "countdownStatus=" + countdownStatus +
                ", countdownNumber='" + countdownNumber + '\'' +
                ", closeTime=" + closeTime +
                ", gametype='" + gametype + '\'' +
                ", lastTeam=" + lastTeam +
                ", curTeam=" + curTeam +
                '}';
    }

    /**
     * Static accessor that returns the constant declared at the top of the class.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
