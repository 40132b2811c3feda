/*
 * Reads the default display's real width, height and density, each getter building fresh metrics
 * through one private helper, so nothing is cached and every call reflects the display at that
 * moment.
 */
package com.me.record;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    public static int getScreenDensityDpi(Context context) {
        return getRealMetrics(context).densityDpi;
    }

    // The real metrics of the default display, system bars included, as the recording covers them.
    private static DisplayMetrics getRealMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics fills the passed object in place rather than returning a new one.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
