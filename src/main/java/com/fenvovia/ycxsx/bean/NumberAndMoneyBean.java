/*
 * Lists priced options under a code envelope, each option an id with number, price and money
 * values held as Strings.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getNumberAndMoneyList.
 */
public class NumberAndMoneyBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only numeric field, so it is the only one that reads 0 rather than null when absent.
         */
        private int id;
        /**
         * All three amounts are Strings, so a caller must parse them before comparing options; as
         * text, "10" sorts before "9".
         */
        private String lessonCollageNumber;
        private String lessonCollagePrice;
        private String money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLessonCollageNumber() {
            return lessonCollageNumber;
        }

        public void setLessonCollageNumber(String lessonCollageNumber) {
            this.lessonCollageNumber = lessonCollageNumber;
        }

        public String getLessonCollagePrice() {
            return lessonCollagePrice;
        }

        public void setLessonCollagePrice(String lessonCollagePrice) {
            this.lessonCollagePrice = lessonCollagePrice;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
