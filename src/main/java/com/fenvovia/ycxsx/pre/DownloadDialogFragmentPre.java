/*
 * Presenter for the download dialog fragment, with no members of its own.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.DownloadDialogFragmentCtr;

public class DownloadDialogFragmentPre extends DownloadDialogFragmentCtr.Presenter
{
}
