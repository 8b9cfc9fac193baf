/*
 * Presenter for the points detail screen that adds no behaviour.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.IntegralDetailActivityCtr;

public class IntegralDetailActivityPre extends IntegralDetailActivityCtr.Presenter {
}
