/*
 * Offers a static accessor plus allocation methods for byte, short, int and float buffers, each
 * built from a length, a primitive array or another buffer of the same kind. Every method only
 * logs a verbose "DoAStub" entry and returns null, getFactory included. Dereferencing getFactory's
 * result, as in getFactory().allocateFloatBuffer(n), therefore throws NullPointerException before
 * any allocation method runs.
 */
package com.ixvano.ui.ogl;

import android.util.Log;

public final class DirectBufferFactory
{
    /**
     * Returns null, not an instance, and the class holds no field for a shared factory.
     */
    public static DirectBufferFactory getFactory()
    {
    	Log.v("DoAStub", "DirectBufferFactory.getFactory");
    	return null;
    }
    
    /**
     * The length is never checked, so zero, negative or very large values all just log and return
     * null.
     */
    public ByteBuffer allocateByteBuffer(int length)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateByteBuffer");
    	return null;
    }
    
    /**
     * The input array is never read or copied, so passing null raises no exception here.
     */
    public ByteBuffer allocateByteBuffer(byte[] byts)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateByteBuffer");
    	return null;
    }
    
    public ByteBuffer allocateByteBuffer(short[] srts)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateByteBuffer");
    	return null;
    }
    
    /**
     * The source buffer is not read, so its contents and length have no effect on the null result.
     */
    public ByteBuffer allocateByteBuffer(ByteBuffer btbf)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateByteBuffer");
    	return null;
    }
    
    public ShortBuffer allocateShortBuffer(int length)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateShortBuffer");
    	return null;
    }
    
    /**
     * Raw bytes are offered as the source for a short buffer, but they are not read, and the
     * result is null whatever they hold.
     */
    public ShortBuffer allocateShortBuffer(byte[] byts)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateShortBuffer");
    	return null;
    }
    
    public ShortBuffer allocateShortBuffer(ShortBuffer shbf)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateShortBuffer");
    	return null;
    }
    
    public ShortBuffer allocateShortBuffer(short[] srts)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateShortBuffer");
    	return null;
    }
    
    public IntBuffer allocateIntBuffer(int length)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateIntBuffer");
    	return null;
    }
    
    public IntBuffer allocateIntBuffer(byte[] byts)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateIntBuffer");
    	return null;
    }
    
    public IntBuffer allocateIntBuffer(IntBuffer intBuff)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateIntBuffer");
    	return null;
    }
    
    public IntBuffer allocateIntBuffer(int[] ints)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateIntBuffer");
    	return null;
    }
    
    /**
     * The size parameter is named capacity here instead of length, and it is ignored the same way.
     */
    public FloatBuffer allocateFloatBuffer(int capacity)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateFloatBuffer");
    	return null;
    }
    
    public FloatBuffer allocateFloatBuffer(byte[] byts)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateFloatBuffer");
    	return null;
    }
    
    public FloatBuffer allocateFloatBuffer(FloatBuffer flBf)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateFloatBuffer");
    	return null;
    }
    
    public FloatBuffer allocateFloatBuffer(float[] flts)
    {
    	Log.v("DoAStub", "DirectBufferFactory.allocateFloatBuffer");
    	return null;
    }

}
