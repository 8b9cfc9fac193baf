/*
 * Presenter for the PhotoDetail contract, adding no behaviour of its own.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.PhotoDetailCtr;

public class PhotoDetailPre extends PhotoDetailCtr.Presenter {

}
