/*
 * Wraps one Boolean flag, set by the constructor; the boxed type lets it hold null.
 */
package com.fenvovia.ycxsx.bean.eventbus;

public class AudioFocusLossBus {
    //获得/失去焦点
    public Boolean Loss;

    public Boolean getLoss() {
        return Loss;
    }

    public void setLoss(Boolean loss) {
        Loss = loss;
    }

    public AudioFocusLossBus(Boolean loss) {
        Loss = loss;
    }
}
