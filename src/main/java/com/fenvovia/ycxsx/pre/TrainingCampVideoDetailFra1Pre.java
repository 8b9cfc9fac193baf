/*
 * Presenter with no behaviour of its own beyond the inherited
 * TrainingCampVideoDetailFra2Ctr.Presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.TrainingCampVideoDetailFra1Ctr;

public class TrainingCampVideoDetailFra1Pre extends TrainingCampVideoDetailFra1Ctr.Presenter{

}
