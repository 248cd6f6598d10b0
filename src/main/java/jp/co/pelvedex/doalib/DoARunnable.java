/*
 * Callback type whose run receives the DoAActivity and returns any result object.
 */
package jp.co.pelvedex.doalib;

public abstract class DoARunnable {
    public abstract Object run(DoAActivity doaActivity);
}
