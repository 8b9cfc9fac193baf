/*
 * Binds its contract's Presenter to a concrete class that adds no members.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.YcxxsBookMemberItemFragmentCtr;

public class YcxxsBookMemberItemFragmentPre extends YcxxsBookMemberItemFragmentCtr.Presenter {

}
