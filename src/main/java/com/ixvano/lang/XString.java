/*
 * Wraps a String; concat returns a new XString and leaves both operands unchanged, and a null mStr
 * makes length throw.
 */
package com.ixvano.lang;

public final class XString extends XObject {
    public String mStr;
    
    public XString(String s) {
        mStr = s;
    }
        
    public int length() {
        return mStr.length();
    }
    
    public XString concat(XString s) {
        return new XString(mStr.concat(s.mStr));
    }

}
