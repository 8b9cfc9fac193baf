package com.fenvovia.ycxsx;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The start: the launcher activity, the guide of a first run, then the main screen on the sample data. */
public class StartTest extends AppTest {
    @Test
    public void bootsThroughSplashAndGuideToMain() throws Exception {
        serveSample();
        app.launch();
        assertEquals("GuideActivity", app.current().getClass().getSimpleName());
        app.tap("tv_skip");
        assertEquals("MainActivity", app.current().getClass().getSimpleName());
        request("newMsgCount");
    }
}
