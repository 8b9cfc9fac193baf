/*
 * selectUserNum takes no arguments, and its result reaches the View as a selectUserNumBean through
 * setselectUserNum. Both types are bound through BasePresenter<View>.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.selectUserNumBean;

/**
 * 选择绑定用户的界面
 */
public interface BindUserActivityCtr {
    interface View extends BaseView {
        void setselectUserNum(selectUserNumBean data);
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void selectUserNum();
    }
}
