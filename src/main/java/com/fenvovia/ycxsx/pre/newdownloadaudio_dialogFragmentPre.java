/*
 * Adds nothing to the newdownloadaudio_dialogFragmentCtr.Presenter it extends.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.newdownloadaudio_dialogFragmentCtr;

public class newdownloadaudio_dialogFragmentPre extends newdownloadaudio_dialogFragmentCtr.Presenter{
}
