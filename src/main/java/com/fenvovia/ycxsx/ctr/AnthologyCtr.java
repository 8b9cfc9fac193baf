/*
 * Binds a View to an abstract Presenter through BasePresenter<View>. Neither type adds members, so
 * only the base types' methods apply.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface AnthologyCtr  {



    interface View extends BaseView {
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
    }
}
