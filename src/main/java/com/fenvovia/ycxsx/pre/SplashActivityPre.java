/*
 * Presenter for the splash screen; it adds nothing to its base presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.SplashActivityCtr;

public class SplashActivityPre extends SplashActivityCtr.Presenter {
}
