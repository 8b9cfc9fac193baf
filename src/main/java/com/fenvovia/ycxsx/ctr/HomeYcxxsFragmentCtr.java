/*
 * Three paged loads, each taking pageNo then pageSize and returning nothing. Each is answered by a
 * View setter that takes the whole response bean: getcollegeCenter pairs with setmemberCenter, and
 * the other two pair by name.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.collegeCenterBean;
import com.fenvovia.ycxsx.bean.productLastBean;
import com.fenvovia.ycxsx.bean.productTopBean;

public interface HomeYcxxsFragmentCtr {
    interface View extends BaseView{
        void setmemberCenter(collegeCenterBean bean);
        void setproductLast(productLastBean bean);
        void setproductTop(productTopBean bean);

    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getcollegeCenter(int pageNo, int pageSize);
        public abstract void getproductLast(int pageNo, int pageSize);
        public abstract void getproductTop(int pageNo, int pageSize);

    }
}
