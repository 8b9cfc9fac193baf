/*
 * Presenter for the video downloading fragment, with no members of its own.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.DownloadingVideoFragmentCtr;

public class DownloadingVideoFragmentPre extends DownloadingVideoFragmentCtr.Presenter {
}
