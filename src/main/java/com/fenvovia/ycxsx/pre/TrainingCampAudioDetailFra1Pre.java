/*
 * Presenter for the first audio-detail fragment; it adds nothing to its base presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.TrainingCampAudioDetailFra1Ctr;

public class TrainingCampAudioDetailFra1Pre extends TrainingCampAudioDetailFra1Ctr.Presenter {
}
