/*
 * Child row for Level0Item in the same expandable list: getItemType returns 1, which separates it
 * from parent rows that return 0. It pairs a display name and an int position with one course
 * record typed from VideoCatelogBean's nested classes, held by reference and replaceable through
 * setCourseListBean, so edits to that record show wherever it is shared.
 */
package com.fenvovia.ycxsx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level1Item implements MultiItemEntity {
    public String name;
    public VideoCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean courseListBean;
    public int position;

    public Level1Item(String name, VideoCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean courseListBean, int position) {
        this.name = name;
        this.courseListBean = courseListBean;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public VideoCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean getCourseListBean() {
        return courseListBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCourseListBean(VideoCatelogBean.DataBean.SeriesDirectoryListBean.CourseListBean courseListBean) {
        this.courseListBean = courseListBean;
    }

    @Override
    public int getItemType() {
        return 1;
    }

}
