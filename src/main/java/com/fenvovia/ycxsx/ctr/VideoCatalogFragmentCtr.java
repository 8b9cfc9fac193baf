/*
 * Pairs a presenter contract with a view contract for a list of theme course entries. The
 * presenter receives that list and an int current, and the view is handed two adapters over the
 * same item type, plus load_videodetail taking a course id.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public interface VideoCatalogFragmentCtr {


     abstract class Presenter extends BasePresenter<VideoCatalogFragmentCtr.View> {

        public abstract void setRecyCourseData(List<VideoSetBean.DataBean.ThemeCourseInfoListBean> mlist, int current);
     }

    interface View extends BaseView {

        void setRecyCourse( CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean> common,CommonAdapter<VideoSetBean.DataBean.ThemeCourseInfoListBean> common2);

        void load_videodetail(int course_id);
    }
}
