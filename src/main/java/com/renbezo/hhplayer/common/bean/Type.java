/*
 * Holds the two state enums; NONE is the starting value of both HHPlayerCore fields.
 */
package com.renbezo.hhplayer.common.bean;

public class Type {
    //播放状态
    public enum PlayerState {
        NONE, IDLE, PREPARED, PLAYING, PAUSE, PLAY_COMPLETED, ERROR
    }

    //加载状态
    public enum PlayerPrePareState {
        NONE, PREPARING, PREPARED, ERROR
    }
}
