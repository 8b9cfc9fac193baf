/*
 * Adds no members; everything comes from CollegeActivityCtr.Presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.CollegeActivityCtr;

public class CollegeActivityPre extends CollegeActivityCtr.Presenter {
}
