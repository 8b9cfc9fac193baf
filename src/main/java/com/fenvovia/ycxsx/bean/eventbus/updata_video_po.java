/*
 * Holds one int position, readable through the public field or the accessors.
 */
package com.fenvovia.ycxsx.bean.eventbus;

/*
*
* 更新video的位置
* */
public class updata_video_po {
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int position;

    /**
     * There is no no-argument constructor, so every instance must be created with a position.
     */
    public updata_video_po(int video_position) {

        this.position = video_position;
    }
}
