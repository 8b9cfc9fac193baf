/*
 * Presenter for the downloaded screen, adding nothing to the inherited presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.DownloadedActivityCtr;

public class DownloadedActivityPre extends DownloadedActivityCtr.Presenter
{
}
