/*
 * Contract for a search-result fragment. search takes a key and an int type, and searchHot takes
 * nothing. The View gets a searchSeriesBean, a hotSearchdBean and a boxed Boolean empty flag that,
 * unlike a primitive, can be null.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.hotSearchdBean;
import com.fenvovia.ycxsx.bean.searchSeriesBean;

public interface SearchResult_Fra1Ctr {
    interface View extends BaseView{
        void setResultBean(searchSeriesBean bean);

        void setEmpty(Boolean empty);

        void setData(hotSearchdBean bean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void search(String key, int type);

        public abstract void searchHot();
    }
}
