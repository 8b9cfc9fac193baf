/*
 * Declares no members, so it behaves exactly like NewAudioCatalog_contentfragmentCtr.Presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.NewAudioCatalog_contentfragmentCtr;

public class NewAudioCatalog_contentfragmentPre extends NewAudioCatalog_contentfragmentCtr.Presenter{

}
