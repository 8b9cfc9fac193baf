/*
 * Declares nine int constants, 0 through 8, and carries one type int plus a collegeType boolean;
 * nothing checks that type matches a constant.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class VideoPlayEvent {
    //分享
    public static final int SHARE = 0;
    //缓存
    public static final int DOWNLOAD = 1;
    //转音频
    public static final int TOAUDIO = 2;
    //课程选集刷新
    public static final int COLLEGE = 3;
    //倍速播放
    public static final int SPEED = 4;
    //关闭
    public static final int CLOSE = 5;
    //进入全屏
    public static final int FULLSCREEN = 6;
    //退出全屏
    public static final int TO_NORMALL_SCREEN = 7;

    //首页不区分课堂
    public static final int HOME_TOAUDIO = 8;

    /**
     * Accepts any int; the constants above are the values defined alongside it.
     */
    private int type;
    /**
     * False unless the two-argument constructor or setCollegeType sets it.
     */
    private boolean collegeType;

    public VideoPlayEvent(int type) {
        this.type = type;
    }

    public VideoPlayEvent(int type,boolean collegeType) {
        this.type = type;
        this.collegeType = collegeType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCollegeType(boolean collegeType) {
        this.collegeType = collegeType;
    }

    public boolean getCollegeType() {
        return collegeType;
    }
}
