package com.me.record;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaRecorder;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.me.record.stub.MediaProjectionToken;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start of the app's native side: does the uni-app runtime's part and the system's answers
 * under Robolectric, printing each reply. Run it with {@code mvn test -Dtest=RecordExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordExample {
    @Test
    public void run() throws Exception {
        // 1. The runtime creates the module and hands it the host Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity host = shadowOf(activity);
        RecordModule module = new RecordModule();
        module.mUniSDKInstance = new UniSDKInstance(activity);
        UniJSCallback print = data -> System.out.println("startRecord replied " + data);

        // 2. JS starts a recording.
        JSONObject options = new JSONObject();
        options.put("ratio", 3);
        options.put("frame", 30);
        options.put("isAudio", true);
        module.startRecord(options, print);

        // 3. The system grants the permissions and the capture consent, then runs the service.
        ShadowActivity.PermissionsRequest asked = host.getLastRequestedPermission();
        // Granting on the application makes later checkSelfPermission calls report these
        // permissions as granted; the result array below only informs the module.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zero-filled array: 0 is PERMISSION_GRANTED, so every requested permission reads as
        // granted.
        module.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Bundle token = new Bundle();
        // The consent answer carries the projection binder under this extra; the stub token stands
        // in for the system's projection service.
        token.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new MediaProjectionToken());
        module.onActivityResult(host.getNextStartedActivityForResult().requestCode, Activity.RESULT_OK, new Intent().putExtras(token));
        // The service gets exactly the Intent the module started, and is created before its start
        // command, as the system does.
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, host.getNextStartedService()).create().startCommand(0, 1);
        // The recorder is read by field name, so renaming mMediaRecorder in RecordService breaks
        // this line.
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) ReflectionHelpers.getField(service.get(), "mMediaRecorder"));
        System.out.println("recorder: " + recorder.getVideoWidth() + "x" + recorder.getVideoHeight()
                + ", bitrate " + recorder.getVideoEncodingBitRate() + ", " + recorder.getVideoFrameRate() + " fps"
                + ", audio source " + recorder.getAudioSource() + ", file " + recorder.getOutputPath()
                + ", recording " + (recorder.getState() == ShadowMediaRecorder.STATE_RECORDING));

        // 4. JS stops it; the system stops the service.
        System.out.println("stopRecord returned " + module.stopRecord());
        // This only takes the stop request that stopRecord made; Robolectric does not destroy the
        // service itself, so destroy below runs the shutdown that sends the scan broadcast.
        host.getNextStoppedService();
        service.destroy();
        // get(0) assumes the scan is the application's first broadcast in this run.
        System.out.println("scan broadcast: " + shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getData());

        // 5. JS blocks capture, tries to record, and allows it again.
        module.noRecord();
        // With capture blocked, this replies through print with an error code instead of asking
        // for permissions.
        module.startRecord(options, print);
        module.allowRecord();

        // 6. WeChat starts its callback entry by name.
        Intent wx = new Intent().setClassName(activity, "melmetra.shadiao.app.wxapi.WXEntryActivity");
        // Resolves only if the manifest declares the activity; a null entry would fail on the next
        // line.
        ResolveInfo entry = activity.getPackageManager().resolveActivity(wx, 0);
        System.out.println("WeChat entry resolved: " + entry.activityInfo.name);
        Class<? extends Activity> entryClass = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        System.out.println("WeChat entry finished: " + Robolectric.buildActivity(entryClass, wx).setup().get().isFinishing());
    }
}
