/*
 * Declares one String callback with the same signature as AactivityCtr.AactivityCtr3, yet the two
 * types are unrelated and cannot be assigned to each other.
 */
package com.fenvovia.ycxsx.ctr;

public interface AactivityCtr2 {

    void setDaTA(String data);

}
