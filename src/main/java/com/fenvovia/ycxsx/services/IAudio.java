/*
 * Declares the contract of an audio player over a list of AudioInfoBean items. It covers loading a
 * list with a starting item, play, pause and stop, seeking and speed changes, moving between
 * tracks, and queries of position, buffering and the current item.
 */
package com.fenvovia.ycxsx.services;

import com.fenvovia.ycxsx.base.AudioInfoBean;

import java.util.List;

public interface IAudio {
    void setAudioResource(List<AudioInfoBean> currentAudioPlayList, boolean isPlay, int currentClickId, int bookclass_id);

    void setBreakPos(long pos);

    int getCurrentPos();

    int getBufferProgress();

    void pause();

    void play();

    void stop();

    void updatanotification();

    AudioInfoBean getCurrentAudioInfo();

    Boolean isPlaying();

    void nextAudio();

    void lastAudio();

    float getSpeed();

    void changeSpeed(float speed);

    void changeSeek(long seek);

    int getTheAudioId(int position);



    List<AudioInfoBean> getCurrentAudiolist();
    int getCurrentIndex();

}
