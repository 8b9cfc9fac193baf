/*
 * Two constants choosing whether connecting lines are drawn solid or dotted.
 */
package com.fenvovia.ycxsx.view.drawtype;

public enum DrawConnectLineType {
    DrawFullLine,
    DrawDottedLine
}
