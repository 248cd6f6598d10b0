/*
 * Declares an empty interface with no methods, so implementers owe nothing beyond the type.
 */
package com.ixvano.device.felica;

public interface OnlineListener {
}
