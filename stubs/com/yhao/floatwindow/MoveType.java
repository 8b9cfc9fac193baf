// Stand-in for the unpublished yhao FloatWindow (com.yhao.floatwindow): how a floating window may be dragged, written from this app's calls.
package com.yhao.floatwindow;

public class MoveType {
    /** Cannot be dragged. */
    public static final int inactive = 2;
    /** Can be dragged and slides back to the nearest screen edge on release. */
    public static final int slide = 3;

    private MoveType() {
    }
}
