/*
 * Binds a View to an abstract Presenter through BasePresenter<View>. Both bodies are empty, so
 * only the inherited members apply.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

/**
 * 已下载课程
 */
public interface CacheManagement_haveCtr {
    interface View extends BaseView {

    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {

    }
}
