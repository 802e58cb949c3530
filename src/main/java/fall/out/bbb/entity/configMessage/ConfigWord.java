/*
 * Holds configurable display text. That text is a list of per-room prompt sets, a list of reply
 * strings, and a label for each payment channel, with the channels named in the field comments. A
 * success flag records whether the configuration was obtained. Only the two lists are created in
 * the constructor. The payment labels stay null until their setters run. RoomMessage is a
 * non-static inner class, so each room prompt set belongs to an enclosing ConfigWord.
 */
package fall.out.bbb.entity.configMessage;

import java.util.ArrayList;

/**
 * @Description 配置 提示 走势图等
 */
public class ConfigWord {
    /**
     * Defaults to false and changes only through setSuccess.
     */
    private boolean isSuccess=false;
    /**
     * Created empty in the constructor, so getRoomMessages returns a list rather than null unless
     * setRoomMessages is passed null.
     */
    private ArrayList<RoomMessage> mRoomMessages;
    /**
     * Created empty in the constructor, so getReplayMessage returns a list rather than null unless
     * setReplayMessage is passed null.
     */
    private ArrayList<String> mReplayMessage;
    /**
     * The eight payment-channel labels below have no initial value, so their getters return null
     * until the matching setter is called.
     */
    private String WeChatCode ;//微信扫一扫
    private String ZhiFuCode  ;//支付宝扫一扫
    private String WeChatAPP  ;//微信app
    private String OnlineBank  ;//网关银行
    private String WeChatTransfer ;//微信转账
    private String QQCode ;//QQ扫一扫
    private String ZhiFuTransfer ;//支付宝转账
    private String BankTransfer  ;//转账银行

    public ConfigWord(){
        mRoomMessages=new ArrayList<>();
        mReplayMessage=new ArrayList<>();
    }
    public String getBankTransfer() {
        return BankTransfer;
    }

    public String getOnlineBank() {
        return OnlineBank;
    }

    public String getQQCode() {
        return QQCode;
    }

    /**
     * Returns the stored list itself, so changes the caller makes affect this object.
     */
    public ArrayList<String> getReplayMessage() {
        return mReplayMessage;
    }

    public ArrayList<RoomMessage> getRoomMessages() {
        return mRoomMessages;
    }

    public String getWeChatAPP() {
        return WeChatAPP;
    }

    public String getWeChatCode() {
        return WeChatCode;
    }

    public String getWeChatTransfer() {
        return WeChatTransfer;
    }

    public String getZhiFuCode() {
        return ZhiFuCode;
    }

    public String getZhiFuTransfer() {
        return ZhiFuTransfer;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setBankTransfer(String bankTransfer) {
        BankTransfer = bankTransfer;
    }

    public void setOnlineBank(String onlineBank) {
        OnlineBank = onlineBank;
    }

    public void setQQCode(String QQCode) {
        this.QQCode = QQCode;
    }

    /**
     * Replaces the list reference and does not copy it. Passing null makes getReplayMessage return
     * null.
     */
    public void setReplayMessage(ArrayList<String> replayMessage) {
        mReplayMessage = replayMessage;
    }

    /**
     * Replaces the list reference and does not copy it. Passing null makes getRoomMessages return
     * null.
     */
    public void setRoomMessages(ArrayList<RoomMessage> roomMessages) {
        mRoomMessages = roomMessages;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setWeChatAPP(String weChatAPP) {
        WeChatAPP = weChatAPP;
    }

    public void setWeChatCode(String weChatCode) {
        WeChatCode = weChatCode;
    }

    public void setWeChatTransfer(String weChatTransfer) {
        WeChatTransfer = weChatTransfer;
    }

    public void setZhiFuCode(String zhiFuCode) {
        ZhiFuCode = zhiFuCode;
    }

    public void setZhiFuTransfer(String zhiFuTransfer) {
        ZhiFuTransfer = zhiFuTransfer;
    }

    /**
     * Prints both lists through ArrayList.toString, so each room entry appears in RoomMessage's
     * own format.
     */
    @Override
    public String toString() {
        return "ConfigWord{" +
                "isSuccess=" + isSuccess +
                ", mRoomMessages=" + mRoomMessages +
                ", mReplayMessage=" + mReplayMessage +
                ", WeChatCode='" + WeChatCode + '\'' +
                ", ZhiFuCode='" + ZhiFuCode + '\'' +
                ", WeChatAPP='" + WeChatAPP + '\'' +
                ", OnlineBank='" + OnlineBank + '\'' +
                ", WeChatTransfer='" + WeChatTransfer + '\'' +
                ", QQCode='" + QQCode + '\'' +
                ", ZhiFuTransfer='" + ZhiFuTransfer + '\'' +
                ", BankTransfer='" + BankTransfer + '\'' +
                '}';
    }

    /**
     * Holds one room's prompt texts: a tag that identifies the room, an entry message, three
     * countdown warnings, and the open, close, begin-bet and result messages. As a non-static
     * inner class, it must be created from an existing ConfigWord instance.
     */
    public class RoomMessage{
        /**
         * All nine fields start as null and are filled only through the setters below.
         */
        private String  roomTag,//房间
                InertRoom,//入场消息
                CountDown60,//还有1分钟 停止下注
                CountDown30,//还有30秒 停止下注
                CountDown10,//还有10秒钟停止下注
                OpenPlate,//即将开盘  温馨提示
                ClosePlate,//停止下注 温馨提示
                BeginBet,//开始下注  温馨提示
                LotteryResults;//开奖结果

        public String getBeginBet() {
            return BeginBet;
        }

        public String getClosePlate() {
            return ClosePlate;
        }

        public String getCountDown10() {
            return CountDown10;
        }

        public String getCountDown30() {
            return CountDown30;
        }

        public String getCountDown60() {
            return CountDown60;
        }

        public String getInertRoom() {
            return InertRoom;
        }

        public String getLotteryResults() {
            return LotteryResults;
        }

        public String getOpenPlate() {
            return OpenPlate;
        }

        public String getRoomTag() {
            return roomTag;
        }

        public void setBeginBet(String beginBet) {
            BeginBet = beginBet;
        }

        public void setClosePlate(String closePlate) {
            ClosePlate = closePlate;
        }

        public void setCountDown10(String countDown10) {
            CountDown10 = countDown10;
        }

        public void setCountDown30(String countDown30) {
            CountDown30 = countDown30;
        }

        public void setCountDown60(String countDown60) {
            CountDown60 = countDown60;
        }

        public void setInertRoom(String inertRoom) {
            InertRoom = inertRoom;
        }

        public void setLotteryResults(String lotteryResults) {
            LotteryResults = lotteryResults;
        }

        public void setOpenPlate(String openPlate) {
            OpenPlate = openPlate;
        }

        public void setRoomTag(String roomTag) {
            this.roomTag = roomTag;
        }

        /**
         * Prints every field, including null ones as "null".
         */
        @Override
        public String toString() {
            return "RoomMessage{" +
                    "roomTag='" + roomTag + '\'' +
                    ", InertRoom='" + InertRoom + '\'' +
                    ", CountDown60='" + CountDown60 + '\'' +
                    ", CountDown30='" + CountDown30 + '\'' +
                    ", CountDown10='" + CountDown10 + '\'' +
                    ", OpenPlate='" + OpenPlate + '\'' +
                    ", ClosePlate='" + ClosePlate + '\'' +
                    ", BeginBet='" + BeginBet + '\'' +
                    ", LotteryResults='" + LotteryResults + '\'' +
                    '}';
        }
    }
}
