/*
 * Declares a presenter that adds nothing to NewAudioCacheDetailCtr.Presenter and relies entirely
 * on what it inherits.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.NewAudioCacheDetailCtr;

public class NewAudioCacheDetailPre extends NewAudioCacheDetailCtr.Presenter {
}
