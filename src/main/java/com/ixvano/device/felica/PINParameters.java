/*
 * An abstract subclass of OfflineParameters that adds only a public no-argument constructor and no
 * members.
 */
package com.ixvano.device.felica;

/**
 * PIN操作のパラメータ
 */
public abstract class PINParameters extends OfflineParameters {
	public PINParameters() {
	}
}
