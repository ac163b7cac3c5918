/*
 * Holds one path string for the game video to play, as its comment says.
 */
package com.lorriria.driverlibrary.bean;

/**
 * @des   播放游戏视频信息
 */
public class ModoPlayGameVideoBean {
    public String path;
}
