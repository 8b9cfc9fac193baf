/*
 * Concrete presenter that adds nothing to TrainingCampMuluFragmentCtr.Presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.TrainingCampMuluFragmentCtr;

public class TrainingCampMuluFragmentPre extends TrainingCampMuluFragmentCtr.Presenter {
}
