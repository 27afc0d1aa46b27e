package com.garlevel.util;

/**
 * Sine and cosine of whole degrees as integers scaled by 2^14 (16384 stands for 1).
 */
public final class FixedMath {

    private static final int[] SINES = new int[360];

    static {
        for (int i = 0; i < 360; i++) {
            // Adding 0.5 before floor rounds to nearest, so sin(30) is exactly 8192.
            SINES[i] = (int) Math.floor(Math.sin(Math.toRadians(i)) * 16384 + 0.5);
        }
    }

    public static int sin(int degrees) {
        // Adding 360 after % brings negative degrees into range: -30 gives 330.
        return SINES[(degrees % 360 + 360) % 360];
    }

    public static int cos(int degrees) {
        return sin(degrees + 90);
    }
}
