/*
 * Declares the submit-jobs contract: three Presenter requests and four View callbacks, among them
 * a paired showDia and cancleDia.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.addTaskBean;
import com.fenvovia.ycxsx.bean.pic_keyBean;
import com.fenvovia.ycxsx.bean.simpleUpTokenBean;

import java.util.List;

public interface SubmitJobsCtr  {


    interface View extends BaseView {
        void setToken(simpleUpTokenBean bean);
        void showDia();
        void cancleDia();
        void setTaskBean(addTaskBean taskBean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getToken();

        /**
         * All four ids are plain ints ahead of the text and the picture list, so swapped arguments
         * compile without error.
         */
        public abstract void upload(int academyId, int courseId, int taskId, int contentId, String contentTxt, List<pic_keyBean> picStringList);

        public abstract void del_pic(int courseId,int lessonId);
    }

}
