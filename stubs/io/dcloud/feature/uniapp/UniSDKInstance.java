/*
 * Stand-in for the uni-app runtime's page instance, which no registry serves: it holds the
 * Context that the runtime hands in and gives it back to the module.
 */
package io.dcloud.feature.uniapp;

import android.content.Context;

public class UniSDKInstance {
    private final Context mContext;

    public UniSDKInstance(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return this.mContext;
    }
}
