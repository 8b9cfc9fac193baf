/*
 * Two constants choosing how a background is drawn: bitmap or background.
 */
package com.fenvovia.ycxsx.view.drawtype;

public enum DrawBgType {

    DrawBitmap,
    DrawBackground,

}
