/*
 * Mutable data holder for one audio item and its playback and listing context: URL, name, images,
 * duration, speed, progress, paging, payment, unlock and camp values. All of these are read and
 * written through plain getters and setters. The only derived value is getType, which sorts the
 * item into one of two types using campPeriodId alone. Several ids and positions start at -1 and
 * paging starts at 1, so a fresh instance does not hold all-zero defaults.
 */
package com.fenvovia.ycxsx.base;

/**
 * There is no constructor, so every instance starts from the field initializers below and is then
 * filled in through setters.
 */
public class AudioInfoBean {
    /**
     * 类型
     * 系列课  : 0
     * 训练营: 1
     */
    public int getType() {
        // Any positive period id gives type 1: campPeriodId 3 returns 1, while the default 0 or
        // any negative value returns 0.
        if (campPeriodId > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public int getCampTestState() {
        return campTestState;
    }

    public void setCampTestState(int campTestState) {
        this.campTestState = campTestState;
    }

    public int getCampClassStudentId() {
        return campClassStudentId;
    }

    public void setCampClassStudentId(int campClassStudentId) {
        this.campClassStudentId = campClassStudentId;
    }

    public int getDrag() {
        return drag;
    }

    public void setDrag(int drag) {
        this.drag = drag;
    }

    public int getLearingprogress() {
        return learingprogress;
    }

    public void setLearingprogress(int learingprogress) {
        this.learingprogress = learingprogress;
    }

    public int getCampPeriodId() {
        return campPeriodId;
    }

    public void setCampPeriodId(int campPeriodId) {
        this.campPeriodId = campPeriodId;
    }

    public int getUnlockState() {
        return unlockState;
    }

    public void setUnlockState(int unlockState) {
        this.unlockState = unlockState;
    }

    public long getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }

    public int getPlay_type() {
        return play_type;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public int getLeaningProgress() {
        return leaningProgress;
    }

    public void setLeaningProgress(int leaningProgress) {
        this.leaningProgress = leaningProgress;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getGratis() {
        return gratis;
    }

    public void setGratis(int gratis) {
        this.gratis = gratis;
    }

    public int getIsObtainFreeInterest() {
        return isObtainFreeInterest;
    }

    public void setIsObtainFreeInterest(int isObtainFreeInterest) {
        this.isObtainFreeInterest = isObtainFreeInterest;
    }

    public int getShowLookNum() {
        return showLookNum;
    }

    public void setShowLookNum(int showLookNum) {
        this.showLookNum = showLookNum;
    }

    public int getShowLookTime() {
        return showLookTime;
    }

    public void setShowLookTime(int showLookTime) {
        this.showLookTime = showLookTime;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getShowlook() {
        return showlook;
    }

    public void setShowlook(int showlook) {
        this.showlook = showlook;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * seriesId, id, portalId, totalCount and itemPosition all default to -1 rather than 0, so an
     * unset value can be told apart from a real 0.
     */
    private int seriesId = -1;
    private int id = -1;
    private int isCollection;
    private String audioUrl = "";
    private String playSmallImg = "";
    private String playBigImg = "";
    private String audioName = "";
    private String remark = "";
    /**
     * playStatus starts at 1, not 0, on a fresh instance.
     */
    private int playStatus = 1;
    private int audioDuration;
    /**
     * leaningProgress is a separate field from learingprogress below; each has its own getter and
     * setter, and nothing keeps the two in step.
     */
    private int leaningProgress;
    /**
     * Float speed factor that starts at 1.
     */
    private float speed = 1;
    /**
     * isPay and showlook both start at 1, so a fresh instance reports 1 for each until a setter
     * changes it.
     */
    private int isPay = 1;
    private int showlook = 1;
    private int showLookNum;
    private int showLookTime;
    private String size;
    private int portalId = -1;
    private int portalType;
    /**
     * pageNum and totalPages both start at 1, so on a fresh instance pageNum equals totalPages.
     */
    private int pageNum = 1;
    private int totalPages = 1;
    private int pageType;
    private int gratis;
    private int themeId;//专题id
    private int totalCount = -1;
    private int itemPosition = -1;
    private int isObtainFreeInterest = 0;
    /**
     * play_type starts at 100 rather than 0.
     */
    private int play_type = 100;
    private int campClassStudentId = 0;//学员id
    /**
     * With the default 0, getType returns 0 until a positive period id is set.
     */
    private int campPeriodId = 0;//第几期
    /**
     * Distinct from leaningProgress above; it is read and written only through getLearingprogress
     * and setLearingprogress.
     */
    private int learingprogress;

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public int getId() {
        return id;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAudioName() {
        return audioName;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public float getSpeed() {
        return speed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getPlaySmallImg() {
        return playSmallImg;
    }

    public String getPlayBigImg() {
        return playBigImg;
    }

    public void setPlaySmallImg(String playSmallImg) {
        this.playSmallImg = playSmallImg;
    }

    public void setPlayBigImg(String playBigImg) {
        this.playBigImg = playBigImg;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPortalId(int portalId) {
        this.portalId = portalId;
    }

    public int getPortalId() {
        return portalId;
    }

    public int getPortalType() {
        return portalType;
    }

    public void setPortalType(int portalType) {
        this.portalType = portalType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    private int unlockState;
    private long unlockTime;
    private int drag = 1;  //1 可拖动     0  不可拖动
    /**
     * campTestState starts at 0 and changes only through setCampTestState.
     */
    private int  campTestState = 0;


}
