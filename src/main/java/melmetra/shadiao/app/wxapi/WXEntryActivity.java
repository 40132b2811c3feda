/*
 * Adds no members; all behavior comes from AbsWXCallbackActivity.
 */
package melmetra.shadiao.app.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity{
}
