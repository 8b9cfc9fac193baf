/*
 * Presenter for the bought screen that adds nothing to BoughtFragmentCtr.Presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.BoughtFragmentCtr;

public class BoughtFragmentPre extends BoughtFragmentCtr.Presenter {

}
