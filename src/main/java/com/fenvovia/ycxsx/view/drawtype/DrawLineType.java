/*
 * Two constants choosing whether a line is drawn straight or curved.
 */
package com.fenvovia.ycxsx.view.drawtype;

public enum DrawLineType {
    Draw_Line,
    Draw_Curve
}
