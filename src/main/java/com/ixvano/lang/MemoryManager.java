/*
 * Reports fixed memory figures. Each call logs its name and returns constants instead of measuring
 * the heap, and getMemoryManager builds a new instance on every call.
 */
package com.ixvano.lang;

import android.util.Log;

public final class MemoryManager {
	
    public static final int JAVA_HEAP = 0;

    static public MemoryManager getMemoryManager(){
        Log.v("DoAStub", "MemoryManager.getMemoryManager");
        
        return (new MemoryManager());
    }
    
    public long[] totalMemory(){
        Log.v("DoAStub", "MemoryManager.totalMemory");
        
        // Returns a one-element array; total and free memory are equal, so total minus free gives
        // 0 used.
        return  new long[] {1000000};
    }
    
    public long[] freeMemory(){
        Log.v("DoAStub", "MemoryManager.freeMemory");
        
        return new long[] {1000000};
    }
    
    public long[] maxContiguousMemory(){
        Log.v("DoAStub", "MemoryManager.maxContiguousMemory");
        
        // Returns null, so indexing the result throws NullPointerException.
        return null;
    }
    
    public int getNumPartitions(){
        Log.v("DoAStub", "MemoryManager.getNumPartitions");
        
        return 1;
    }

}
