/*
 * Concrete Presenter for its contract, declaring no members of its own.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.YibeiActivityCtr;

public class YibeiActivityPre extends YibeiActivityCtr.Presenter {
}
