/*
 * The presenter posts either a comment, given its text and theme and relative ids, or a reply,
 * given user, comment, reply and theme ids and the text. The view learns the outcome through one
 * boxed Boolean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface newupload_commentCtr {


     abstract class Presenter extends BasePresenter<View> {

         public abstract void upload_comment(String text, String themeId, String relativeId);

         /**
          * All seven parameters are Strings, so their order is not compiler-checked.
          */
         public abstract void upload_reply(String userId,String commentUserId, String commentId, String text, String themeId, String replyId, String replyUserId);
     }

    interface View extends BaseView {

        void uploadResult(Boolean flag);
    }

}
