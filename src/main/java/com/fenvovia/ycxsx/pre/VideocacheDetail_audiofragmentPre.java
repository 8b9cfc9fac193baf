/*
 * Fills VideocacheDetail_audiofragmentCtr.Presenter without adding any behaviour of its own.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.VideocacheDetail_audiofragmentCtr;

public class VideocacheDetail_audiofragmentPre extends VideocacheDetail_audiofragmentCtr.Presenter {
}
