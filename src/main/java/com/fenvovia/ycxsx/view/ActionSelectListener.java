/*
 * Callback interface that passes a selected key and value to a listener.
 */
package com.fenvovia.ycxsx.view;

public interface ActionSelectListener {
    void onClick(String key,String value);
}
