/*
 * Declares a buffer length query and operations to set or clear a segment; FloatBuffer extends it.
 */
package com.ixvano.ui.ogl;

public interface DirectBuffer
{
    int length();
    
    void clearSegment();
    
    void setSegment(int start, int end);
}
