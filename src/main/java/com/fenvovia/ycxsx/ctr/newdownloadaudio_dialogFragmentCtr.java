/*
 * Declares an empty presenter and view pair; neither adds any members to its own base type.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface newdownloadaudio_dialogFragmentCtr {


     abstract class Presenter extends BasePresenter<newdownloadaudio_dialogFragmentCtr.View> {


     }

    interface View extends BaseView {

    }
}
