/*
 * Declares no members of its own and relies entirely on the inherited presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.voucher_mxCtr;

public class voucher_mxPre extends voucher_mxCtr.Presenter {
}
