/*
 * Declares no members, so all of its behavior is inherited from the Presenter base.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.CacheManagementActivityCtr;

public class CacheManagementActivityPre extends CacheManagementActivityCtr.Presenter{
}
