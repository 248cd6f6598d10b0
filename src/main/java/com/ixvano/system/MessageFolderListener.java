/*
 * Declares an empty interface with no callback methods to implement.
 */
package com.ixvano.system;

public interface MessageFolderListener {
}
