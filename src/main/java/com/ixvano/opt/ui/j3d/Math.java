package com.ixvano.opt.ui.j3d;

public final class Math {
    /**
     * Results truncate toward zero: sqrt(10) gives 3, and a negative value gives 0.
     */
    public static int sqrt(int value)
    {
        return (int)java.lang.Math.sqrt(value);
    }

    /**
     * Angles are in units of 4096 to a full turn, and sin and cos are fixed point with 4096 for
     * 1.0: sin(1024) gives 4096.
     */
    public static int sin(int angle)
    {
        return (int)(java.lang.Math.sin(angle * java.lang.Math.PI / 2048) * 4096);
    }

    public static int cos(int angle)
    {
        return (int)(java.lang.Math.cos(angle * java.lang.Math.PI / 2048) * 4096);
    }

    /**
     * The angle of (x, y) in the same units, -2048 to 2048: atan2(1, 0) gives 1024.
     */
    public static int atan2(int y, int x)
    {
        return (int)(java.lang.Math.atan2(y, x) * 2048 / java.lang.Math.PI);
    }
}
