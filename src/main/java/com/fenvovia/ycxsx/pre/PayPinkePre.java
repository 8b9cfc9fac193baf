/*
 * Presenter for the PayPinke contract, adding no behaviour of its own.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.PayPinkeCtr;

public class PayPinkePre extends PayPinkeCtr.Presenter {


}
