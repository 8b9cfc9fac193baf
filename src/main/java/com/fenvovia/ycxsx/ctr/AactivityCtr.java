/*
 * Groups a callback interface that takes a String with an abstract class that declares one
 * abstract method taking an int.
 */
package com.fenvovia.ycxsx.ctr;

public interface AactivityCtr {

   public interface  AactivityCtr3{
        void setDaTA(String data);
    }

    abstract class AactivityCtr4  {
        /**
         * This method is package-private, so only subclasses in this package can override it;
         * AactivityPre widens it to public.
         */
        abstract void getnetweokData(int id);
    }
}
