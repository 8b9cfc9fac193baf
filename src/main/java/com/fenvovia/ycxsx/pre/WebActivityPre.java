/*
 * Adds nothing of its own; all behaviour comes from WebActivityCtr.Presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.WebActivityCtr;

public class WebActivityPre extends WebActivityCtr.Presenter {
}
