/*
 * Mutable record for one tracking entry, holding twelve string fields passed to the constructor
 * plus type, studyTime and campClassStudentId. Every value is a String, numeric ones included:
 * MaiDianHelper.Add_data parses studyTime as an int and compares token and user_id with "0". The
 * first constructor sets the last three fields to "0", and the second takes them as arguments. The
 * getters and setters read and write public fields, which callers can also change directly.
 */
package com.mibeto.download.bean;

public class Maidian_Info {
      /**
       * Each of these defaults spells its own field name, but both constructors assign every
       * field, so these initial values are overwritten before any instance is returned.
       */
      public String serial_num = "serial_num";
      public String level = "level";
      public String name = "name";
      public String device_type = "device_type";
      public String device_id = "device_id";
      public String user_id = "user_id";
      public String series_id = "series_id";
      public String course_id = "course_id";
      public String is_pay = "is_pay";
      public String token = "token";
      public String is_download = "is_download";
      public String create_time = "create_time";

      /**
       * 默认为0
       */
      public String type = "0";

      /**
       * 学习时长，默认为0
       */
      public String studyTime = "0";

      /**
       * 默认为0
       */
      public String campClassStudentId = "0";

      public String getType() {
            return type;
      }

      public void setType(String type) {
            this.type = type;
      }

      /**
       * Returned as text, and Add_data calls Integer.valueOf on it, so it must hold a whole number
       * in int range. Values above 1,800,000 or below 0 cause the record to be discarded.
       */
      public String getStudyTime() {
            return studyTime;
      }

      public void setStudyTime(String studyTime) {
            this.studyTime = studyTime;
      }

      public String getCampClassStudentId() {
            return campClassStudentId;
      }

      public void setCampClassStudentId(String campClassStudentId) {
            this.campClassStudentId = campClassStudentId;
      }


      /**
       * Sets type, studyTime and campClassStudentId to "0", so the record passes Add_data's
       * duration checks even when user_id is "0".
       */
      public Maidian_Info(String serial_num, String level, String name, String device_type, String device_id, String user_id, String series_id, String course_id, String is_pay, String token, String is_download, String create_time) {
            this.serial_num = serial_num;
            this.level = level;
            this.name = name;
            this.device_type = device_type;
            this.device_id = device_id;
            this.user_id = user_id;
            this.series_id = series_id;
            this.course_id = course_id;
            this.is_pay = is_pay;
            this.token = token;
            this.is_download = is_download;
            this.create_time = create_time;
            this.type = "0";
            this.studyTime = "0";
            this.campClassStudentId = "0";
      }

      /**
       * Stores all fifteen values as given without checking them, so a studyTime of "abc" is
       * accepted here and only fails when Add_data parses it.
       */
      public Maidian_Info(String serial_num, String level, String name, String device_type, String device_id, String user_id, String series_id, String course_id, String is_pay, String token, String is_download, String create_time, String type, String studyTime, String campClassStudentId) {
            this.serial_num = serial_num;
            this.level = level;
            this.name = name;
            this.device_type = device_type;
            this.device_id = device_id;
            this.user_id = user_id;
            this.series_id = series_id;
            this.course_id = course_id;
            this.is_pay = is_pay;
            this.token = token;
            this.is_download = is_download;
            this.create_time = create_time;
            this.type = type;
            this.studyTime = studyTime;
            this.campClassStudentId = campClassStudentId;
      }

      /**
       * addTMD compares this with exact, case-sensitive equals to choose which statistics event,
       * if any, to send.
       */
      public String getSerial_num() {
            return serial_num;
      }

      public void setSerial_num(String serial_num) {
            this.serial_num = serial_num;
      }

      public String getLevel() {
            return level;
      }

      public void setLevel(String level) {
            this.level = level;
      }

      public String getName() {
            return name;
      }

      public void setName(String name) {
            this.name = name;
      }

      public String getDevice_type() {
            return device_type;
      }

      public void setDevice_type(String device_type) {
            this.device_type = device_type;
      }

      public String getDevice_id() {
            return device_id;
      }

      public void setDevice_id(String device_id) {
            this.device_id = device_id;
      }

      /**
       * Add_data treats user_id "0" specially: such a record is kept only when its studyTime is 0.
       */
      public String getUser_id() {
            return user_id;
      }

      public void setUser_id(String user_id) {
            this.user_id = user_id;
      }

      /**
       * addTMD sends this as the seriesId property for three serial numbers, and a null value
       * there throws NullPointerException because Properties rejects nulls.
       */
      public String getSeries_id() {
            return series_id;
      }

      public void setSeries_id(String series_id) {
            this.series_id = series_id;
      }

      public String getCourse_id() {
            return course_id;
      }

      public void setCourse_id(String course_id) {
            this.course_id = course_id;
      }

      public String getIs_pay() {
            return is_pay;
      }

      public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
      }

      /**
       * Add_data discards any record whose token equals "0", and a null token makes that
       * comparison throw NullPointerException.
       */
      public String getToken() {
            return token;
      }

      public void setToken(String token) {
            this.token = token;
      }

      public String getIs_download() {
            return is_download;
      }

      public void setIs_download(String is_download) {
            this.is_download = is_download;
      }

      public String getCreate_time() {
            return create_time;
      }

      public void setCreate_time(String create_time) {
            this.create_time = create_time;
      }

      /**
       * Includes all fifteen fields, with each string in single quotes, so a null field prints as
       * 'null'.
       */
      @Override
      public String toString() {
            return "Maidian_Info{" +
                "serial_num='" + serial_num + '\'' +
                ", level='" + level + '\'' +
                ", name='" + name + '\'' +
                ", device_type='" + device_type + '\'' +
                ", device_id='" + device_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", series_id='" + series_id + '\'' +
                ", course_id='" + course_id + '\'' +
                ", is_pay='" + is_pay + '\'' +
                ", token='" + token + '\'' +
                ", is_download='" + is_download + '\'' +
                ", create_time='" + create_time + '\'' +
                ", type='" + type + '\'' +
                ", studyTime='" + studyTime + '\'' +
                ", campClassStudentId='" + campClassStudentId + '\'' +
                '}';
      }
}
