/*
 * Declares no members of its own and relies entirely on the inherited presenter.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.ctr.photo_fraCtr;

public class photo_fraPre extends photo_fraCtr.Presenter {
}
