/*
 * Contract for posting comments and replies, with every argument a String, star and ids included;
 * both requests share one View callback, uploadResult, whose boxed Boolean can be null.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface UploadCommentCtr {

    interface View extends BaseView {
        void uploadResult(Boolean isSeccess);
    }

    abstract class Presenter extends BasePresenter<UploadCommentCtr.View> {

        public abstract void upload_comment(String sys, String content, String star);

        public abstract void upload_reply(String sys, String content, String targetId, String targetUserId, String targetUserName, String reply);
    }
}
