/*
 * Checks that an Intent naming WXEntryActivity by class name resolves through the package manager
 * to that exported Activity, and that launching it finishes at once.
 */
package melmetra.shadiao.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void wechatStartsEntryByName() {
        Intent callback = new Intent().setClassName("melmetra.shadiao.app", "melmetra.shadiao.app.wxapi.WXEntryActivity");
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(callback, 0);
        assertEquals(WXEntryActivity.class.getName(), entry.activityInfo.name);
        // It must be exported because the Intent naming it comes from another app.
        assertTrue(entry.activityInfo.exported);
        // The Activity finishes during creation, so isFinishing is already true after setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get().isFinishing());
    }
}
