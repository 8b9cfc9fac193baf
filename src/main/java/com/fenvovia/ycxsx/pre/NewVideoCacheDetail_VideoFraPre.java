/*
 * Empty presenter subclass; all behaviour comes from NewVideoCacheDetail_VideoFraCtr.Presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.NewVideoCacheDetail_VideoFraCtr;

public class NewVideoCacheDetail_VideoFraPre extends NewVideoCacheDetail_VideoFraCtr.Presenter{
}
