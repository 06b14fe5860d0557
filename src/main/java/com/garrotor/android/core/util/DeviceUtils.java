package com.garrotor.android.core.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device facts read from the current configuration.
 */
public class DeviceUtils {

    /** A device whose smallest width is at least 600dp counts as a tablet. */
    public static boolean isTablet(Context context) {
        // Example: a 411dp-wide phone gives false, and sw600dp gives true.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape(Context context) {
        // Portrait and undefined orientation both give false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
