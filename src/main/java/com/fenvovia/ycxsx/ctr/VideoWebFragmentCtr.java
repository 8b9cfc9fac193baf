/*
 * Contracts for a course page with course info, comments and a zan state. The presenter loads info
 * by theme and course id, loads comments, and adds or checks a zan by id and a String juese. Each
 * result returns through its matching view callback, and setThemeCourseInfo carries an int error
 * beside the image and description.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.zhidingcommentBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface VideoWebFragmentCtr {


    abstract class Presenter extends BasePresenter<View> {

        public abstract void getThemeCourseInfo(int themeId,int courseId);

        public abstract void getComment(int relativeId, String juese);

        public abstract void addZan(int id, String juese);

        public abstract void isZan(int id, String juese);

    }

    interface View extends BaseView {

        void setThemeCourseInfo(String imageUrl, String desc, int error);

        void setcomment(CommonAdapter<zhidingcommentBean.DataBean> common);

        void showComment(Boolean show);

        void zan_Success();

        void isZan(boolean isZan);
    }
}
