/*
 * Empty presenter subclass; all behaviour comes from NewVideoCacheDetailCtr.Presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.NewVideoCacheDetailCtr;

public class NewVideoCacheDetailPre extends NewVideoCacheDetailCtr.Presenter{
}
