/*
 * Adds nothing to its Presenter base, so everything it does comes from that base.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.CacheManagement_haveCtr;

public class CacheManagement_havePre extends CacheManagement_haveCtr.Presenter{
}
