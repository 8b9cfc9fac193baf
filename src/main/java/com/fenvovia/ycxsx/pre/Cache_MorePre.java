/*
 * Defines no members, so its behavior is exactly that of the inherited Presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.Cache_MoreCtr;

public class Cache_MorePre extends Cache_MoreCtr.Presenter{

}
