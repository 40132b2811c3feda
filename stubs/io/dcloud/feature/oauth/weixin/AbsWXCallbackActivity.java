/*
 * Plain stand-in for the uni-app SDK's WeChat sign-in callback base, which no registry serves.
 * No sign-in is rebuilt: it takes WeChat's callback Intent and finishes.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

public abstract class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
