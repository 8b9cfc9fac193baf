/*
 * Declares no members, so it behaves exactly like NewAudioCatalog_audiofragmentCtr.Presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.NewAudioCatalog_audiofragmentCtr;

public class NewAudioCatalog_audiofragmentPre extends NewAudioCatalog_audiofragmentCtr.Presenter{

}
