/*
 * Pairs a question bank id with a question stem id, set together by the sole constructor and
 * changeable afterwards through the setters.
 */
package com.fenvovia.ycxsx.bean;

public class campQuestionStemListBean {

    int questionBankId;
    int questionStemId;

    public int getQuestionBankId() {
        return questionBankId;
    }

    public void setQuestionBankId(int questionBankId) {
        this.questionBankId = questionBankId;
    }

    public int getQuestionStemId() {
        return questionStemId;
    }

    public void setQuestionStemId(int questionStemId) {
        this.questionStemId = questionStemId;
    }

    /**
     * Both parameters are int, so swapping the bank and stem arguments compiles without error.
     */
    public campQuestionStemListBean(int questionBankId, int questionStemId) {
        this.questionBankId = questionBankId;
        this.questionStemId = questionStemId;
    }
}
