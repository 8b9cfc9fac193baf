/*
 * Declares a presenter with no members beyond those it inherits.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.HomeBookMemberItemFragmentCtr;

public class HomeBookMemberItemFragmentPre extends HomeBookMemberItemFragmentCtr.Presenter {
}
