/*
 * Checked exception that logs every construction and call but keeps none of the index or cause it
 * is given. Only the message string reaches Exception.
 */
package com.ixvano.lang;

import android.util.Log;

public class IterationAbortedException extends Exception {
	  
      public IterationAbortedException(int abortedIndex, Throwable reason) {
              // Delegating logs once inside the other constructor, and then this constructor logs
              // a second time.
              this(0, null, null);
              Log.v("DoAStub", "IterationAbortedException.IterationAbortedException");
      }
            
      
      public IterationAbortedException(int abortedIndex, Throwable reason, String reasonString) {
    	  super(reasonString);
              Log.v("DoAStub", "IterationAbortedException.IterationAbortedException");
      }

      
      /**
       * Returns 0 whatever index was passed in.
       */
      public int getAbortedIndex() {
              Log.v("DoAStub", "IterationAbortedException.getAbortedIndex");
              
              return 0;
      }

      
      /**
       * Returns null even when a cause was supplied.
       */
      @Override
      public Throwable getCause() {
              Log.v("DoAStub", "IterationAbortedException.getCause");
              
              return null;
      }
      

}
