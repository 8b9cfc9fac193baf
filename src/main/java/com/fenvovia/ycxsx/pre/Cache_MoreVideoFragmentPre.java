/*
 * An empty Presenter subclass with no overrides and no added state.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.Cache_MoreVideoFragmentCtr;

public class Cache_MoreVideoFragmentPre extends Cache_MoreVideoFragmentCtr.Presenter{
}
