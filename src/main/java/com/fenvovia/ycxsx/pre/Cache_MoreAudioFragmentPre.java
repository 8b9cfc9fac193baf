/*
 * Has no fields or methods of its own; it only extends the Presenter base.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.Cache_MoreAudioFragmentCtr;

public class Cache_MoreAudioFragmentPre extends Cache_MoreAudioFragmentCtr.Presenter{

}
