/*
 * Stand-in for the uni-app SDK's module base, which no registry serves. Only what RecordModule
 * uses: the runtime sets mUniSDKInstance and forwards the Activity's results to the module.
 */
package io.dcloud.feature.uniapp.common;

import android.content.Intent;

import io.dcloud.feature.uniapp.UniSDKInstance;

public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
