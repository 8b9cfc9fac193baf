/*
 * Adds nothing to the newdownloadvideo_dialogFragmentCtr.Presenter it extends.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.newdownloadvideo_dialogFragmentCtr;

public class newdownloadvideo_dialogFragmentPre extends newdownloadvideo_dialogFragmentCtr.Presenter{
}
