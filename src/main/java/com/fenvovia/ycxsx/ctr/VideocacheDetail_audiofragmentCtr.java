/*
 * An empty presenter and view pair; both rely wholly on their base types.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface VideocacheDetail_audiofragmentCtr {


     abstract class Presenter extends BasePresenter<View> {




     }

    interface View extends BaseView {

    }
}
