/*
 * Models a ranking response in which data holds a list of entries and a separate myRanking record.
 * The entries and that record share a head image, a double bonus and a recommended-people count,
 * and only myRanking adds an int ranking. The list keeps whatever order the setter received;
 * nothing here sorts by bonus or count.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class rankingBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setRankingBeanList runs; the getter returns that same list object, not a
         * copy.
         */
        private List<RankingBeanListBean> rankingBeanList;
        /**
         * Held apart from the list, so it may or may not also appear among its entries; nothing
         * here links the two.
         */
        private MyRankingBean myRanking;

        public List<RankingBeanListBean> getRankingBeanList() {
            return rankingBeanList;
        }

        public void setRankingBeanList(List<RankingBeanListBean> rankingBeanList) {
            this.rankingBeanList = rankingBeanList;
        }

        public MyRankingBean getMyRanking() {
            return myRanking;
        }

        public void setMyRanking(MyRankingBean myRanking) {
            this.myRanking = myRanking;
        }

        public static class RankingBeanListBean {

            private String wxHeadImg;
            /**
             * A double amount, 0.0 when unset, stored without rounding.
             */
            private double bonus;
            private String wxNickName;
            /**
             * An int count with no range check; it reads 0 when never set.
             */
            private int recommendPeopleNumber;

            public String getWxHeadImg() {
                return wxHeadImg;
            }

            public void setWxHeadImg(String wxHeadImg) {
                this.wxHeadImg = wxHeadImg;
            }

            public double getBonus() {
                return bonus;
            }

            public void setBonus(double bonus) {
                this.bonus = bonus;
            }

            public String getWxNickName() {
                return wxNickName;
            }

            public void setWxNickName(String wxNickName) {
                this.wxNickName = wxNickName;
            }

            public int getRecommendPeopleNumber() {
                return recommendPeopleNumber;
            }

            public void setRecommendPeopleNumber(int recommendPeopleNumber) {
                this.recommendPeopleNumber = recommendPeopleNumber;
            }
        }

        /**
         * Has the same shape as a list entry, minus the nickname and plus a ranking field.
         */
        public static class MyRankingBean {

            private String wxHeadImg;
            /**
             * An int position stored as given; when unset it reads 0, which callers cannot tell
             * apart from a set 0.
             */
            private int ranking;
            private int recommendPeopleNumber;
            private double bonus;

            public String getWxHeadImg() {
                return wxHeadImg;
            }

            public void setWxHeadImg(String wxHeadImg) {
                this.wxHeadImg = wxHeadImg;
            }

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public int getRecommendPeopleNumber() {
                return recommendPeopleNumber;
            }

            public void setRecommendPeopleNumber(int recommendPeopleNumber) {
                this.recommendPeopleNumber = recommendPeopleNumber;
            }

            public double getBonus() {
                return bonus;
            }

            public void setBonus(double bonus) {
                this.bonus = bonus;
            }
        }
    }
}
