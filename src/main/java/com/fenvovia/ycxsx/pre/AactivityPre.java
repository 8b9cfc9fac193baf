/*
 * Declares an empty class with only a no-argument constructor, and no fields or behavior.
 */
package com.fenvovia.ycxsx.pre;

public class AactivityPre {

    public AactivityPre(){}
}
