/*
 * An empty interface extending DirectBuffer, adding no methods of its own.
 */
package com.ixvano.ui.ogl;

public interface ByteBuffer extends DirectBuffer
{
}
