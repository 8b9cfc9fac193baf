/*
 * Declares how a home screen and its presenter talk. HomeNewFragmentIV is the callback surface the
 * screen implements, and HomeNewFragmentIP is the abstract presenter, typed on that view through
 * BasePresenter. Every presenter method returns void, so loaded data can reach the screen only
 * through calls on the view. The list given to setPortalSort holds PortalSortBean.DataBean
 * entries, the same type that most section loaders take as configDataBean and most view setters
 * take back. A single entry can therefore be followed from loader to setter.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.DoubleVideoCourseBean;
import com.fenvovia.ycxsx.bean.NewBanner;
import com.fenvovia.ycxsx.bean.PortalSortBean;
import com.fenvovia.ycxsx.bean.productRecommendsBean;
import com.fenvovia.ycxsx.view.HomeAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public interface HomeNewFragmentCtr {
    interface HomeNewFragmentIV extends BaseView {
        void initFresh();

        void finishResh();

        /**
         * Each element has the type that the section loaders below take as configDataBean, so an
         * entry from this list can be passed straight back into a loader.
         */
        void setPortalSort(List<PortalSortBean.DataBean> portalSortBeans);

        void setAutoBanner(List<NewBanner.DataBean> dataBean, int position);

        void jumpToOtherPage(NewBanner.DataBean dataBean);

        /**
         * setBanner and setStaticView take a raw CommonAdapter, so the compiler does not check the
         * adapter's element type. Any adapter compiles here, with raw-type warnings.
         */
        void setBanner(CommonAdapter commonAdapter, int position);

        void setStaticView(CommonAdapter commonAdapter, int position, int productId);

        void setAudioSeries(HomeAdapter homeAdapter, PortalSortBean.DataBean configDataBean, int position);

        /**
         * This and setProductRecommendsBean2 have identical signatures, so calling the wrong one
         * still compiles.
         */
        void setProductRecommendsBean(productRecommendsBean productRecommendsBean, PortalSortBean.DataBean configDataBean, int position);
        void setProductRecommendsBean2(productRecommendsBean productRecommendsBean, PortalSortBean.DataBean configDataBean, int position);

        void setVideoSeries(HomeAdapter homeAdapter, PortalSortBean.DataBean configDataBean, int position);

        /**
         * The only HomeAdapter setter that also receives a DoubleVideoCourseBean, which comes
         * last.
         */
        void setVideoCourseDouble(HomeAdapter homeAdapter, PortalSortBean.DataBean configDataBean, int position, DoubleVideoCourseBean doubleVideoCourseBean);

        void setVideoSeriesDouble(HomeAdapter homeAdapter, PortalSortBean.DataBean configDataBean, int position);

        void setAudioSeriesDouble(HomeAdapter homeAdapter, PortalSortBean.DataBean configDataBean, int position);

        /**
         * The name type means a boolean here but an int in setVideoClass, where the boolean is
         * page instead. Mixing the two up can compile when the argument types still line up.
         */
        void setAudioClass(HomeAdapter homeAdapter, PortalSortBean.DataBean configDataBean, int position, int productId, boolean type);

        void setVideoClass(HomeAdapter homeAdapter, PortalSortBean.DataBean configDataBean, int position, int productId, boolean page, int type);

        void setxlybig(HomeAdapter homeAdapter, PortalSortBean.DataBean configDataBean, int position);

        void setxlysmall(HomeAdapter homeAdapter, PortalSortBean.DataBean configDataBean, int position);

        /**
         * int i comes before configDataBean here, unlike the other HomeAdapter setters, where
         * configDataBean follows the adapter directly. totalPage comes last.
         */
        void setDayAudio(HomeAdapter homeAdapter, int i , PortalSortBean.DataBean configDataBean, int position, int totalPage);
    }

    abstract class HomeNewFragmentIP extends BasePresenter<HomeNewFragmentIV> {
        public abstract void getPortalSort();

        /**
         * Every section loader takes int type first and configDataBean second. getHistory and
         * getCurrentSeriseAudios break this order.
         */
        public abstract void getBanner(int type, PortalSortBean.DataBean configDataBean);

        public abstract void getAutoBanner(int type, PortalSortBean.DataBean configDataBean);

        public abstract void getStaticData(int type, PortalSortBean.DataBean configDataBean);

        public abstract void getAudioSeries(int type, PortalSortBean.DataBean configDataBean);

        public abstract void getProductRecommends(int type, PortalSortBean.DataBean configDataBean);
        public abstract void getProductRecommends2(int type, PortalSortBean.DataBean configDataBean);

        public abstract void getVideoSeries(int type, PortalSortBean.DataBean configDataBean);

        public abstract void getVideoDouble(int type, PortalSortBean.DataBean configDataBean);

        public abstract void getVideoSeriesDouble(int type, PortalSortBean.DataBean configDataBean);

        public abstract void getAudioSeriesDouble(int type, PortalSortBean.DataBean configDataBean);

        public abstract void getAudioClass(int type, PortalSortBean.DataBean configDataBean);

        public abstract void getVideoClass(int type, PortalSortBean.DataBean configDataBean);

        public abstract void getxlybigSeries(int type, PortalSortBean.DataBean configDataBean);

        public abstract void getxlysmallSeries(int type, PortalSortBean.DataBean configDataBean);

        /**
         * Takes configDataBean first and two unnamed-purpose ints, size then size1, with no type
         * argument.
         */
        public abstract void getHistory(PortalSortBean.DataBean configDataBean,int size,int size1);

        /**
         * Five ints follow configDataBean in the order i, type, pageSize, positionId,
         * productPortalCode. Any two can be swapped without a compile error.
         */
        public abstract void getCurrentSeriseAudios(PortalSortBean.DataBean configDataBean, int i, int type,int pageSize, int positionId,int productPortalCode);

        public abstract void getDayAudio(int type,PortalSortBean.DataBean configDataBean,int totalPage);

        /**
         * Along with getPortalSort, the only loader that takes no arguments.
         */
        public abstract void getLastAudios();
    }
}
