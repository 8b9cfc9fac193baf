/*
 * Empty presenter subclass; all behaviour comes from NewVideoCacheDetail_AudioFraCtr.Presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.NewVideoCacheDetail_AudioFraCtr;

public class NewVideoCacheDetail_AudioFraPre extends NewVideoCacheDetail_AudioFraCtr.Presenter{
}
