/*
 * Holds a VIP-level response. data carries the level, an experience block, and two bonus lists,
 * each entry with an id and an int status. The experience block pairs current and total values for
 * vgod and deposit. One list ties bonuses to a level and the other to a type. Every nested class
 * is Serializable with plain getters and setters, so the data tree can be Java-serialized.
 */
package fall.out.bbb.entity;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.List;

/**
 * Vip等级信息
 */
public class ABAactionVipLevel extends ResultData {

    /**
     * A public field that is read directly. It is null until filled.
     */
    public Data data;

    /**
     * Static nested, so instances can be created and deserialized without an outer
     * ABAactionVipLevel.
     */
    public static class Data implements Serializable {
        /**
         * Int fields stay 0 when never set, so a 0 here cannot be told apart from a missing value.
         */
        private int vipLevel;
        private ExperDTO exper;
        /**
         * The lists are null, not empty, when never set, so check them before iterating.
         */
        private List<TopBounsDTO> topBouns;
        private List<FlBounsDTO> flBouns;

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public ExperDTO getExper() {
            return exper;
        }

        public void setExper(ExperDTO exper) {
            this.exper = exper;
        }

        public List<TopBounsDTO> getTopBouns() {
            return topBouns;
        }

        public void setTopBouns(List<TopBounsDTO> topBouns) {
            this.topBouns = topBouns;
        }

        public List<FlBounsDTO> getFlBouns() {
            return flBouns;
        }

        public void setFlBouns(List<FlBounsDTO> flBouns) {
            this.flBouns = flBouns;
        }

        /**
         * Each current value, vgod and deposit, sits beside its total counterpart.
         */
        public static class ExperDTO implements Serializable {
            private int vgod;
            private int totalVgod;
            private int deposit;
            private int totalDeposit;

            public int getVgod() {
                return vgod;
            }

            public void setVgod(int vgod) {
                this.vgod = vgod;
            }

            public int getTotalVgod() {
                return totalVgod;
            }

            public void setTotalVgod(int totalVgod) {
                this.totalVgod = totalVgod;
            }

            public int getDeposit() {
                return deposit;
            }

            public void setDeposit(int deposit) {
                this.deposit = deposit;
            }

            public int getTotalDeposit() {
                return totalDeposit;
            }

            public void setTotalDeposit(int totalDeposit) {
                this.totalDeposit = totalDeposit;
            }
        }

        /**
         * 等级奖金
         */
        public static class TopBounsDTO implements Serializable {
            /**
             * level links the bonus to a VIP level. bounsStatus is an int code whose values are
             * not defined in this class.
             */
            private int bounsId;
            private int level;
            private int bounsStatus;

            public int getBounsId() {
                return bounsId;
            }

            public void setBounsId(int bounsId) {
                this.bounsId = bounsId;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getBounsStatus() {
                return bounsStatus;
            }

            public void setBounsStatus(int bounsStatus) {
                this.bounsStatus = bounsStatus;
            }
        }

        /**
         * 直属好友奖励
         */
        public static class FlBounsDTO implements Serializable {
            private int bounsId;
            /**
             * bounsType groups the reward, and like bounsStatus it is a plain int code that is not
             * interpreted here.
             */
            private int bounsType;
            private int bounsStatus;

            public int getBounsId() {
                return bounsId;
            }

            public void setBounsId(int bounsId) {
                this.bounsId = bounsId;
            }

            public int getBounsType() {
                return bounsType;
            }

            public void setBounsType(int bounsType) {
                this.bounsType = bounsType;
            }

            public int getBounsStatus() {
                return bounsStatus;
            }

            public void setBounsStatus(int bounsStatus) {
                this.bounsStatus = bounsStatus;
            }
        }
    }
}
