/*
 * Contract for editing a note. The Presenter fetches a token bean, uploads a note with a
 * pic_keyBean2 list and loads an existing note. The View receives the token, dialog show and
 * cancel hooks, an addTaskBean and a selectByNoteBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.addTaskBean;
import com.fenvovia.ycxsx.bean.pic_keyBean2;
import com.fenvovia.ycxsx.bean.selectByNoteBean;
import com.fenvovia.ycxsx.bean.simpleUpTokenBean;

import java.util.List;

public interface EditNotesActivityCtr {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getToken();

        /**
         * The four leading ids are all int, so the compiler does not check their order.
         */
        public abstract void upload(int noteId, int createId, int highlyId, int industryId, String content, List<pic_keyBean2> keyBeans);

        public abstract void getnote(int noteId, int userId, int type);
    }

    interface View extends BaseView {

        void setToken(simpleUpTokenBean bean);

        void cancleDia();

        void showDia();

        void setTaskBean(addTaskBean taskBean);

        void setselectByNoteBean(selectByNoteBean selectByNoteBean);
    }
}
