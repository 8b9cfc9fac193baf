/*
 * Fills Videobf_fullscreenCtr.Presenter without adding any behaviour of its own.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.Videobf_fullscreenCtr;

public class Videobf_fullscreenPre extends Videobf_fullscreenCtr.Presenter {
}
