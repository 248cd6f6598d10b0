/*
 * Plain holder for a virtual screen size, a scale factor and an x/y translation.
 */
package jp.co.pelvedex.doalib;

/**
 * ディスプレイ設定構造体
 *
 */
public class DoADisplayConfig {
    public int virtualHeight;
    public int virtualWidth;
    public float expansionRate;
    public int transX;
    public int transY;
}
