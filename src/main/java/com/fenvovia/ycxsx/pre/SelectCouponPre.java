/*
 * Declares the coupon-selection presenter, adding nothing to what it inherits.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.SelectCouponCtr;

public class SelectCouponPre extends SelectCouponCtr.Presenter {
}
