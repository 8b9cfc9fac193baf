/*
 * Row entry for a sticky-header list, holding one catalog course, its category key and top and
 * bottom flags. All of these are public fields and can also be reached through the accessors.
 */
package com.fenvovia.ycxsx.bean;

public class RecyclerView_StickyHead_entity {
    public AudioCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean DataBean;//当前数据源
    public String zimu;//分类的key（最顶层为字母时的key）
    public boolean top;//是否是置顶
    /**
     * No constructor sets this flag, so it stays false until setBottom is called.
     */
    public boolean bottom;

    public boolean isBottom() {
        return bottom;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public AudioCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean getDataBean() {
        return DataBean;
    }

    public void setDataBean(AudioCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean dataBean) {
        DataBean = dataBean;
    }

    public String getZimu() {
        return zimu;
    }

    public void setZimu(String zimu) {
        this.zimu = zimu;
    }

    /**
     * The only constructor that sets top; the bottom flag still starts as false.
     */
    public RecyclerView_StickyHead_entity(AudioCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean DataBean, String zimu, boolean top) {
        this.DataBean = DataBean;
        this.zimu = zimu;
        this.top = top;
    }

    public RecyclerView_StickyHead_entity(AudioCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean DataBean, String zimu) {
        this.DataBean = DataBean;
        this.zimu = zimu;
        this.top = top;
    }
}
