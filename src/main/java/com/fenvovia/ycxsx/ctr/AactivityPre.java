/*
 * A concrete subclass of AactivityCtr.AactivityCtr4 that must stay in this package, because the
 * inherited abstract method is package-private.
 */
package com.fenvovia.ycxsx.ctr;

public class AactivityPre extends AactivityCtr.AactivityCtr4 {

    @Override
    public void getnetweokData(int id) {
    }
}
