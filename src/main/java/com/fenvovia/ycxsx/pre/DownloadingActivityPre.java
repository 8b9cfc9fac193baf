/*
 * Presenter for the downloading screen, adding nothing to the inherited presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.DownloadingActivityCtr;

public class DownloadingActivityPre extends DownloadingActivityCtr.Presenter {
}
