/*
 * Concrete Presenter for its contract, declaring no members of its own.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.YibeiDetailActivityCtr;

public class YibeiDetailActivityPre extends YibeiDetailActivityCtr.Presenter {
}
