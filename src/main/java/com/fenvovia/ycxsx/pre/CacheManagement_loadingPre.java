/*
 * An empty subclass that relies entirely on the inherited Presenter behavior.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.CacheManagement_loadingCtr;

public class CacheManagement_loadingPre extends CacheManagement_loadingCtr.Presenter{

}
