/*
 * Presenter for the audio downloading fragment, with no members of its own.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.DownloadingAudioFragmentCtr;

public class DownloadingAudioFragmentPre extends DownloadingAudioFragmentCtr.Presenter {
}
