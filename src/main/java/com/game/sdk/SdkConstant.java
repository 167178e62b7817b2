package com.game.sdk;

/**
 * Fixed values of the SDK: this app's id on the game platform and the ad resource numbers that
 * the splash (PARAM01) and the task header (PARAM02) ask for.
 */
public class SdkConstant {
    public static final String HS_APPID = "100";
    public static final String PARAM01 = "A001";
    public static final String PARAM02 = "A002";
}
