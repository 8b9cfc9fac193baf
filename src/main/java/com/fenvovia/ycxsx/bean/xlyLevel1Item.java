/*
 * Child row of the expandable list under xlyLevel0Item, wrapping one course entry from
 * TrainingCampHomepageBean together with a display name and an int position passed to the
 * constructor.
 */
package com.fenvovia.ycxsx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class xlyLevel1Item implements MultiItemEntity {
    public String name;
    public TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean courseListBean;
    public int position;

    public xlyLevel1Item(String name, TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean courseListBean, int position) {
        this.name = name;
        this.courseListBean = courseListBean;
        this.position=position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean getCourseListBean() {
        return courseListBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Despite its type-like name this is an ordinary void method: it replaces courseListBean and
     * is the only method that changes it after construction.
     */
    public void TrainingCampHomepageBean(TrainingCampHomepageBean.DataBean.SeriesDirectoryListBean.CourseListBean courseListBean) {
        this.courseListBean = courseListBean;
    }

    /**
     * Always 1, the child row type, distinct from the 0 returned by xlyLevel0Item.
     */
    @Override
    public int getItemType() {
    return 1;    }
}
