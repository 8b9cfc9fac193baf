/*
 * Callback interface whose single method receives a screenshot path.
 */
package com.fenvovia.ycxsx;

public interface IScreenshotCallBack {
    void screenshotTaken(String path);
}
