/*
 * Fills VideocacheDetail_videofragmentCtr.Presenter without adding any behaviour of its own.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.VideocacheDetail_videofragmentCtr;

public class VideocacheDetail_videofragmentPre extends VideocacheDetail_videofragmentCtr.Presenter {
}
