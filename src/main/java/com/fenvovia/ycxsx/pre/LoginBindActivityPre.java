/*
 * Presenter for the bind screen; it adds nothing to its base class.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.LoginBindActivityCtr;

public class LoginBindActivityPre extends LoginBindActivityCtr.Presenter {

}
