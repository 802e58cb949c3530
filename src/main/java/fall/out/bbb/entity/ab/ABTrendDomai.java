/*
 * Holds trend statistics: lists of LongDragon, lucky number counts and team messages, plus four
 * GameTypeSum totals, each with a getter and a setter. The list fields start as empty ArrayLists,
 * so their getters return an empty list rather than null until a setter replaces them; the four
 * GameTypeSum fields start null. Setters store the passed reference and getters hand back the
 * internal list, so caller and object share one list and a change on either side shows up in the
 * other. toString renders the whole structure through the nested toString methods.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.ArrayList;

public class ABTrendDomai extends ResultData {
    private static final long serialVersionUID = -4534602915373089682L;
    //长龙

    ArrayList<LongDragon>       mLongDragons        = new ArrayList<>();
    //幸运连号
    ArrayList<LuckyNumCount>    mLuckyNumCounts     = new ArrayList<>();
    //    冠 亚 季军 的
    ArrayList<LuckyNumCount>    mOneNumCounts       = new ArrayList<>();
    /**
     * The list fields have no access modifier, so code in the same package can read or replace
     * them directly, without the getters and setters.
     */
    ArrayList<LuckyNumCount>    mTwoNumCounts       = new ArrayList<>();
    ArrayList<LuckyNumCount>    mThreeNumCounts     = new ArrayList<>();
    //总和数据
    private GameTypeSum         OneBall, TwoBall, ThreeBall, TypeBall;

    /**
     * Four message lists whose names match the Type, One, Two and Three GameTypeSum fields; no
     * code links a list to its sum field.
     */
    ArrayList<GameTeamMessage> mGameTeamTypeMessages  = new ArrayList<>();
    ArrayList<GameTeamMessage> mGameTeamOneMessages   = new ArrayList<>();
    ArrayList<GameTeamMessage> mGameTeamTwoMessages   = new ArrayList<>();
    ArrayList<GameTeamMessage> mGameTeamThreeMessages = new ArrayList<>();



    /**
     * Returns the live list, not a copy; adding to it changes this object.
     */
    public ArrayList<GameTeamMessage> getGameTeamOneMessages() {
        return mGameTeamOneMessages;
    }

    public ArrayList<GameTeamMessage> getGameTeamThreeMessages() {
        return mGameTeamThreeMessages;
    }

    public ArrayList<GameTeamMessage> getGameTeamTwoMessages() {
        return mGameTeamTwoMessages;
    }

    public ArrayList<GameTeamMessage> getGameTeamTypeMessages() {
        return mGameTeamTypeMessages;
    }


    public ArrayList<LongDragon> getLongDragons() {
        return mLongDragons;
    }

    public ArrayList<LuckyNumCount> getLuckyNumCounts() {
        return mLuckyNumCounts;
    }

    /**
     * Null until setOneBall is called, since the GameTypeSum fields have no initializer.
     */
    public GameTypeSum getOneBall() {
        return OneBall;
    }

    public ArrayList<LuckyNumCount> getOneNumCounts() {
        return mOneNumCounts;
    }

    public GameTypeSum getThreeBall() {
        return ThreeBall;
    }

    public ArrayList<LuckyNumCount> getThreeNumCounts() {
        return mThreeNumCounts;
    }

    public GameTypeSum getTwoBall() {
        return TwoBall;
    }

    public ArrayList<LuckyNumCount> getTwoNumCounts() {
        return mTwoNumCounts;
    }

    public GameTypeSum getTypeBall() {
        return TypeBall;
    }


    /**
     * Stores the reference as given; passing null makes the matching getter return null instead of
     * an empty list.
     */
    public void setGameTeamOneMessages(ArrayList<GameTeamMessage> gameTeamOneMessages) {
        mGameTeamOneMessages = gameTeamOneMessages;
    }

    public void setGameTeamThreeMessages(ArrayList<GameTeamMessage> gameTeamThreeMessages) {
        mGameTeamThreeMessages = gameTeamThreeMessages;
    }

    public void setGameTeamTwoMessages(ArrayList<GameTeamMessage> gameTeamTwoMessages) {
        mGameTeamTwoMessages = gameTeamTwoMessages;
    }

    public void setGameTeamTypeMessages(ArrayList<GameTeamMessage> gameTeamTypeMessages) {
        mGameTeamTypeMessages = gameTeamTypeMessages;
    }

    public void setLongDragons(ArrayList<LongDragon> longDragons) {
        mLongDragons = longDragons;
    }

    public void setLuckyNumCounts(ArrayList<LuckyNumCount> luckyNumCounts) {
        mLuckyNumCounts = luckyNumCounts;
    }

    public void setOneBall(GameTypeSum oneBall) {
        OneBall = oneBall;
    }

    public void setOneNumCounts(ArrayList<LuckyNumCount> oneNumCounts) {
        mOneNumCounts = oneNumCounts;
    }

    public void setThreeBall(GameTypeSum threeBall) {
        ThreeBall = threeBall;
    }

    public void setThreeNumCounts(ArrayList<LuckyNumCount> threeNumCounts) {
        mThreeNumCounts = threeNumCounts;
    }

    public void setTwoBall(GameTypeSum twoBall) {
        TwoBall = twoBall;
    }

    public void setTwoNumCounts(ArrayList<LuckyNumCount> twoNumCounts) {
        mTwoNumCounts = twoNumCounts;
    }

    public void setTypeBall(GameTypeSum typeBall) {
        TypeBall = typeBall;
    }

    /**
     * Exposes the class's serialization version constant; the value must stay fixed for instances
     * serialized earlier to deserialize.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        return "ABTrendDomai{" +
                "mLongDragons=" + mLongDragons +
                ", mLuckyNumCounts=" + mLuckyNumCounts +
                ", mOneNumCounts=" + mOneNumCounts +
                ", mTwoNumCounts=" + mTwoNumCounts +
                ", mThreeNumCounts=" + mThreeNumCounts +
                ", OneBall=" + OneBall +
                ", TwoBall=" + TwoBall +
                ", ThreeBall=" + ThreeBall +
                ", TypeBall=" + TypeBall +
                ", mGameTeamTypeMessages=" + mGameTeamTypeMessages +
                ", mGameTeamOneMessages=" + mGameTeamOneMessages +
                ", mGameTeamTwoMessages=" + mGameTeamTwoMessages +
                ", mGameTeamThreeMessages=" + mGameTeamThreeMessages +
                '}';
    }

    /**
     * A non-static inner class: creating one needs an enclosing ABTrendDomai (outer.new
     * LuckyNumCount()), and serializing it also writes the hidden outer reference, so
     * serialization succeeds only if the outer instance can be serialized too.
     */
    public class LuckyNumCount implements Serializable {

        /**
         * Package-private fields with plain accessors; all three default to null.
         */
        String gameNum;
        String nextTeam;
        String todayTeam;

        /**
         * Getters and setters do no conversion, so numeric values stay as strings.
         */
        public String getGameNum() {
            return gameNum;
        }

        public String getNextTeam() {
            return nextTeam;
        }

        public String getTodayTeam() {
            return todayTeam;
        }

        public void setGameNum(String gameNum) {
            this.gameNum = gameNum;
        }

        public void setNextTeam(String nextTeam) {
            this.nextTeam = nextTeam;
        }

        public void setTodayTeam(String todayTeam) {
            this.todayTeam = todayTeam;
        }

        @Override
        public String toString() {
            return "LuckyNumCount{" +
                    "gameNum='" + gameNum + '\'' +
                    ", nextTeam='" + nextTeam + '\'' +
                    ", todayTeam='" + todayTeam + '\'' +
                    '}';
        }
    }

    /**
     * Four string totals with plain accessors; all start null, so a fresh GameTypeSum prints every
     * field as 'null'.
     */
    public class GameTypeSum implements Serializable {
        String gameBig, gameSmall, gameSingle, gameDouble;

        /**
         * Plain getter; returns null until setGameBig runs.
         */
        public String getGameBig() {
            return gameBig;
        }

        public String getGameDouble() {
            return gameDouble;
        }

        public String getGameSingle() {
            return gameSingle;
        }

        public String getGameSmall() {
            return gameSmall;
        }

        public void setGameBig(String gameBig) {
            this.gameBig = gameBig;
        }

        public void setGameDouble(String gameDouble) {
            this.gameDouble = gameDouble;
        }

        public void setGameSingle(String gameSingle) {
            this.gameSingle = gameSingle;
        }

        public void setGameSmall(String gameSmall) {
            this.gameSmall = gameSmall;
        }

        @Override
        public String toString() {
            return "GameTypeSum{" +
                    "gameBig='" + gameBig + '\'' +
                    ", gameSmall='" + gameSmall + '\'' +
                    ", gameSingle='" + gameSingle + '\'' +
                    ", gameDouble='" + gameDouble + '\'' +
                    '}';
        }
    }

    /**
     * Pairs team_team with teamNumber; like the other inner classes, it needs an enclosing
     * ABTrendDomai to be created.
     */
    public class GameTeamMessage implements Serializable {
        String team_team, teamNumber;

        public String getTeamNumber() {
            return teamNumber;
        }

        public String getTeam_team() {
            return team_team;
        }

        /**
         * Stores the value without checks, so any string, including null, is accepted.
         */
        public void setTeamNumber(String teamNumber) {
            this.teamNumber = teamNumber;
        }

        public void setTeam_team(String team_team) {
            this.team_team = team_team;
        }

        @Override
        public String toString() {
            return "GameTeamMessage{" +
                    "team_team='" + team_team + '\'' +
                    ", teamNumber='" + teamNumber + '\'' +
                    '}';
        }
    }

    /**
     * Unlike the other inner classes, its fields are initialized at declaration, so the getters
     * never return null unless a setter passes null.
     */
    public class LongDragon  implements Serializable {

        String gameType="", gameTeam="";

        public String getGameTeam() {
            return gameTeam;
        }

        public String getGameType() {
            return gameType;
        }

        /**
         * Accepts null, which replaces the initial value and makes toString print 'null'.
         */
        public void setGameTeam(String gameTeam) {
            this.gameTeam = gameTeam;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        @Override
        public String toString() {
            return "LongDragon{" +
                    "gameType='" + gameType + '\'' +
                    ", gameTeam='" + gameTeam + '\'' +
                    '}';
        }
    }
}
