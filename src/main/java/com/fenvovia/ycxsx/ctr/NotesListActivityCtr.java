/*
 * Declares the view/presenter contract for a notes list: getlistNote takes no arguments, and the
 * View receives a listNoteBean and an empty-state flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.listNoteBean;

public interface NotesListActivityCtr {
    interface View extends BaseView {
        void setEmpty(Boolean isEmpty);
        void setlistNoteBean(listNoteBean listNoteBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getlistNote( );
    }
}
