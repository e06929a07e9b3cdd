/*
 * Four screen orientations, plus a mapping from integer codes to them.
 */
package com.uu.sdk.entity;

public enum UCOrientation {
    /**
     * 竖屏显示
     */
    Portrait,

    /**
     * 横屏显示
     */
    Landscape,

    /**
     * 竖屏显示,无需手动旋转,自动根据传感器判断显示,只能竖屏反屏
     */
    SensorPortrait,

    /**
     * 横屏显示,无需手动旋转,自动根据传感器判断显示,只能横屏反屏
     */
    SensorLandscape;


    /**
     * Maps 1 to Landscape, 2 to SensorLandscape and 3 to SensorPortrait; 0, negative numbers and
     * any other value fall back to Portrait.
     */
    public static UCOrientation valueOf(int index){
        switch (index){
            case 1:{
                return Landscape;
            }
            case 2:{
                return SensorLandscape;
            }
            case 3:{
                return SensorPortrait;
            }
            default:{
                return Portrait;
            }
        }
    }
}
