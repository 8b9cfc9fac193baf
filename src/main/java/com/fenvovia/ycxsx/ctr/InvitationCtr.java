/*
 * One round trip: inviteFriendsList takes a String source and returns nothing. The View receives
 * the whole inviteFriendsListBean through setInviteFriendsList.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.inviteFriendsListBean;

public interface InvitationCtr {
    interface View extends BaseView{
        void setInviteFriendsList(inviteFriendsListBean bean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void inviteFriendsList(String source);
    }
}
