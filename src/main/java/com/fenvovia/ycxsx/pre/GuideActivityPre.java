/*
 * Declares a presenter with no members beyond those it inherits.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.GuideActivityCtr;

public class GuideActivityPre extends GuideActivityCtr.Presenter {
}
