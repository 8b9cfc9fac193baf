/*
 * Adds nothing to the offlinecoursesdetailCtr.Presenter it extends.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.offlinecoursesdetailCtr;

public class offlinecoursesdetailPre extends offlinecoursesdetailCtr.Presenter{

}
