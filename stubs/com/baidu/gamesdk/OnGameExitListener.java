/*
 * Stand-in for the Baidu game SDK: told when the player confirms leaving on the exit page.
 */
package com.baidu.gamesdk;

public interface OnGameExitListener {
    void onGameExit();
}
