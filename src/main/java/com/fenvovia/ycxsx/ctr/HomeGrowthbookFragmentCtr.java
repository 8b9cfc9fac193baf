/*
 * Contract for a book screen: the Presenter requests top and last product data, history,
 * member-center data and adding to a book list. The View receives one bean for each.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.add_booklistBean;
import com.fenvovia.ycxsx.bean.memberCenterBean;
import com.fenvovia.ycxsx.bean.productLastBean;
import com.fenvovia.ycxsx.bean.productTopBean;

public interface HomeGrowthbookFragmentCtr {
    abstract class Presenter extends BasePresenter<View> {

        /**
         * userid comes before type here, while getmemberCenter takes type before userid; all are
         * int, so a swapped order compiles silently.
         */
        public abstract void getproductTop(int userid, int type);

        public abstract void getproductLast(int userId, int productId);

        public abstract void getHistory(int productId);

        public abstract void getmemberCenter(int type, int userid);

        public abstract void add_booklist(int productId);
    }

    interface View extends BaseView {
        void setproductTop(productTopBean bean);

        void setproductLast(productLastBean bean);

        void setmemberCenter(memberCenterBean bean);

        void setAddbooklistBeanResult(add_booklistBean addbooklistBean);
    }
}
