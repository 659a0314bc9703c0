package org.cocos2dx.lib;

/**
 * Stand-in for the cocos2d-x engine's renderer: only the flag that the game's Java side sets
 * while a screen of its own covers the GL view.
 */
public class Cocos2dxRenderer {
    public static boolean nativeOnPauseDisabled = false;
}
