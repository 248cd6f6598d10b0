package com.ixvano.opt.ui.j3d;

public final class Math {
    /**
     * Results truncate toward zero: sqrt(10) gives 3, and a negative value gives 0.
     */
    public static int sqrt(int value)
    {
        return (int)java.lang.Math.sqrt(value);
    }

    public static int sin(int angle)
    {
        return (int)java.lang.Math.sin(angle);
    }

    public static int cos(int angle)
    {
        return (int)java.lang.Math.cos(angle);
    }

    public static int atan2(int y, int x)
    {
        return (int)java.lang.Math.atan2(y, x);
    }
}
