/*
 * Acts as a single-holder flag: getKnockDeed takes it and returns false while it is held, and
 * returnKnockDeed releases it; both synchronize on the instance, so taking it is atomic.
 */
package jp.co.pelvedex.doalib;

public class DoAKnock
{
    private boolean mInUse = false;

    /**
     * ノックの取得を試みる
     * @return  true:ノックの取得に成功、false:失敗
     */
    public synchronized boolean getKnockDeed()
    {
        boolean ok = true;
        if (mInUse)
        {
            ok = false;
        }
        else
        {
            mInUse = true;
        }
        return ok;
    }
    
    /**
     * ノックを返す
     */
    public synchronized void returnKnockDeed()
    {
        mInUse = false;
    }
}
