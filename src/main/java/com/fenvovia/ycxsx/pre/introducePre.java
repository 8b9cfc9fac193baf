/*
 * Adds nothing to the introduceCtr.Presenter it extends and relies only on inherited behaviour.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.introduceCtr;

public class introducePre extends introduceCtr.Presenter{

}
