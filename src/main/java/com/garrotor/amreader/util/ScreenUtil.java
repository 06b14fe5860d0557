/*
 * Converts dp to pixels with the display's density; measureScreen, though an instance method,
 * writes the static screenWidth.
 */
package com.garrotor.amreader.util;

import android.content.Context;

/**
 * Screen measures. measureScreen keeps the width in the shared screenWidth.
 */
public class ScreenUtil {
    public static int screenWidth;

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 15dp at density 1.5 is 22.5, giving 23.
        return Math.round(dp * getDensity(context));
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public void measureScreen(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
}
