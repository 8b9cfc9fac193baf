/*
 * Holds a response as a status code plus one DataBean of seventeen fields: twelve Strings and five
 * ints. The accessors are plain reads and writes with no parsing, so each String is returned
 * exactly as stored and each int reads as 0 when never set.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getMyUserInfoDetail.
 */
public class UserInfoBean {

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
         * The fields ending in Str are Strings, so this bean holds text for them rather than any
         * numeric code; no lookup or conversion happens here.
         */
        private String dicProductNumStr;
        private String dicJobStr;
        private String dicCityStr;
        private String dicEmpNumStr;
        private String dicIndustryStr;
        private String wxHeadImg;
        /**
         * wxSex is an int, so an unset value reads as 0 and is indistinguishable from a sent 0.
         */
        private int wxSex;
        private String wxNickName;
        private String company;
        private String dicComptypeStr;
        /**
         * age is an int with no range check, so negative or zero values are stored unchanged.
         */
        private int age;
        private String marriageStr;
        private String educationStr;
        /**
         * phone is a String, which keeps leading zeros and any punctuation exactly as given.
         */
        private String phone;
        /**
         * promoterId, userType and parentId are three independent ints, all 0 by default; nothing
         * here links them to each other.
         */
        private int promoterId;
        private int userType;
        private int parentId;

        public String getDicProductNumStr() {
            return dicProductNumStr;
        }

        public void setDicProductNumStr(String dicProductNumStr) {
            this.dicProductNumStr = dicProductNumStr;
        }

        public String getDicJobStr() {
            return dicJobStr;
        }

        public void setDicJobStr(String dicJobStr) {
            this.dicJobStr = dicJobStr;
        }

        public String getDicCityStr() {
            return dicCityStr;
        }

        public void setDicCityStr(String dicCityStr) {
            this.dicCityStr = dicCityStr;
        }

        public String getDicEmpNumStr() {
            return dicEmpNumStr;
        }

        public void setDicEmpNumStr(String dicEmpNumStr) {
            this.dicEmpNumStr = dicEmpNumStr;
        }

        public String getDicIndustryStr() {
            return dicIndustryStr;
        }

        public void setDicIndustryStr(String dicIndustryStr) {
            this.dicIndustryStr = dicIndustryStr;
        }

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }

        public int getWxSex() {
            return wxSex;
        }

        public void setWxSex(int wxSex) {
            this.wxSex = wxSex;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getDicComptypeStr() {
            return dicComptypeStr;
        }

        public void setDicComptypeStr(String dicComptypeStr) {
            this.dicComptypeStr = dicComptypeStr;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getMarriageStr() {
            return marriageStr;
        }

        public void setMarriageStr(String marriageStr) {
            this.marriageStr = marriageStr;
        }

        public String getEducationStr() {
            return educationStr;
        }

        public void setEducationStr(String educationStr) {
            this.educationStr = educationStr;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getPromoterId() {
            return promoterId;
        }

        public void setPromoterId(int promoterId) {
            this.promoterId = promoterId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
    }
}
