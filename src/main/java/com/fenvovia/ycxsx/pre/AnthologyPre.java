/*
 * Adds nothing to AnthologyCtr.Presenter; all of its behaviour comes from the parent class.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.AnthologyCtr;

public class AnthologyPre extends AnthologyCtr.Presenter {
}
