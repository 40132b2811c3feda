/*
 * Drives RecordModule and RecordService under Robolectric as the uni-app runtime and Android
 * would, collecting every reply the module sends through its JS callback. Each test gets a fresh
 * Activity and module from setUp. The test then answers the permission request and the
 * capture-consent request by hand, in that order, before the started service Intent can be taken
 * from the shadow Activity. Service tests build RecordService from that Intent and inspect its
 * private MediaRecorder through a Robolectric shadow. Reply code 0 marks success, and 501 to 505
 * mark the failure cases that each test sets up.
 */
package com.me.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.me.record.stub.MediaProjectionToken;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    private Activity activity;
    private ShadowActivity host;
    private RecordModule module;
    /**
     * Replies in arrival order; lastCode reads the newest one and startRecordErrorReplies counts
     * them.
     */
    private final List<JSONObject> replies = new ArrayList<>();
    private final JSONObject options = new JSONObject();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = shadowOf(activity);
        module = new RecordModule();
        module.mUniSDKInstance = new UniSDKInstance(activity);
        // Shared by every startRecord call in a test, so the service Intent and recorder settings
        // are expected to show ratio 2, frame 25 and audio on.
        options.put("ratio", 2);
        options.put("frame", 25);
        options.put("isAudio", true);
    }

    private void startRecord() {
        module.startRecord(options, data -> replies.add((JSONObject) data));
    }

    // As the runtime does: a method declared uiThread = false runs on the script's thread.
    private void callFromScript(String name) throws Exception {
        // getMethod finds only public methods with no parameters, which suits noRecord and
        // allowRecord.
        Method method = RecordModule.class.getMethod(name);
        if (method.getAnnotation(UniJSMethod.class).uiThread()) {
            method.invoke(module);
        } else {
            // get() blocks until the script-thread call finishes and rethrows any failure wrapped
            // in an ExecutionException.
            Executors.newSingleThreadExecutor().submit(() -> method.invoke(module)).get();
        }
        // Runs whatever the method posted to the main thread, so that window-flag changes have
        // landed before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int lastCode() {
        // Throws if no reply has arrived yet; fastjson's getIntValue gives 0 when the reply has no
        // code.
        return replies.get(replies.size() - 1).getIntValue("code");
    }

    // The system's answer to the permission request: RECORD_AUDIO as given, the others granted.
    private void answerPermissions(int recordAudio) {
        ShadowActivity.PermissionsRequest asked = host.getLastRequestedPermission();
        if (recordAudio == 0) {
            // Only a granted answer is also recorded in the shadow application, so a later
            // checkSelfPermission sees RECORD_AUDIO as granted.
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        // The result array assumes exactly four requested permissions with RECORD_AUDIO first, and
        // marks the other three granted (0).
        module.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{recordAudio, 0, 0, 0});
    }

    // The system's answer to the capture request, carrying a projection token.
    private void answerConsent(int resultCode) {
        Bundle token = new Bundle();
        token.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new MediaProjectionToken());
        // The request code is taken from the last Activity started for a result, which is the
        // consent screen that startRecord opened.
        module.onActivityResult(host.getNextStartedActivityForResult().requestCode, resultCode, new Intent().putExtras(token));
    }

    private Intent recordAndGetServiceIntent() {
        // Read before startRecord, so a test that already granted RECORD_AUDIO earlier skips
        // answering a request.
        boolean asks = activity.checkSelfPermission("android.permission.RECORD_AUDIO") != 0;
        startRecord();
        if (asks) {
            answerPermissions(0);
        }
        answerConsent(Activity.RESULT_OK);
        return host.getNextStartedService();
    }

    @Test
    public void startRecordStartsServiceWithOptions() {
        Intent intent = recordAndGetServiceIntent();
        assertEquals(0, lastCode());
        assertEquals(RecordService.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("ratio", 0));
        assertEquals(25, intent.getIntExtra("frame", 0));
        assertTrue(intent.getBooleanExtra("isAudio", false));
        String path = intent.getStringExtra("recordPath");
        // The recording is expected under the public Movies directory.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), new File(path).getParentFile());
        assertTrue(path.endsWith(".mp4"));
    }

    @Test
    public void stopRecordReturnsPathAndStopsService() {
        // Stopping before any recording, and again after one stop, must both reply 501.
        assertEquals(501, module.stopRecord().getIntValue("code"));
        String path = recordAndGetServiceIntent().getStringExtra("recordPath");
        JSONObject result = module.stopRecord();
        assertEquals(0, result.getIntValue("code"));
        assertEquals(path, result.getString("path"));
        assertEquals(RecordService.class.getName(), host.getNextStoppedService().getComponent().getClassName());
        assertEquals(501, module.stopRecord().getIntValue("code"));
    }

    @Test
    public void noRecordBlocksCaptureUntilAllowRecord() throws Exception {
        callFromScript("noRecord");
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        startRecord();
        assertEquals(504, lastCode());
        // A blocked start asks for no permissions at all.
        assertNull(host.getLastRequestedPermission());
        callFromScript("allowRecord");
        // allowRecord must clear FLAG_SECURE before the next recording succeeds.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        recordAndGetServiceIntent();
        assertEquals(0, lastCode());
    }

    @Test
    public void startRecordErrorReplies() {
        startRecord();
        // -1 is a denied RECORD_AUDIO, so no grant is recorded and the reply is 502.
        answerPermissions(-1);
        assertEquals(502, lastCode());
        startRecord();
        answerPermissions(0);
        answerConsent(Activity.RESULT_CANCELED);
        assertEquals(503, lastCode());
        recordAndGetServiceIntent();
        assertEquals(0, lastCode());
        startRecord();
        // A start while the earlier recording still runs replies 505.
        assertEquals(505, lastCode());
        // A late system answer finds no callback left to reply to.
        module.onActivityResult(1, Activity.RESULT_CANCELED, null);
        // The four replies are 502, 503, 0 and 505; the late result added none.
        assertEquals(4, replies.size());
    }

    private ShadowMediaRecorder runService(ServiceController<RecordService> service) {
        // create then startCommand with flags 0 and start id 1, as the system would deliver the
        // Intent.
        service.create().startCommand(0, 1);
        // The recorder is the service's private mMediaRecorder field, so renaming that field
        // breaks these tests.
        return shadowOf((MediaRecorder) ReflectionHelpers.getField(service.get(), "mMediaRecorder"));
    }

    @Test
    public void recordServiceRecordsScreenAndScansFile() {
        Intent intent = recordAndGetServiceIntent();
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, intent);
        ShadowMediaRecorder recorder = runService(service);
        DisplayMetrics screen = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        // Guards against the size checks passing trivially with a zero-sized display.
        assertTrue(screen.widthPixels > 0);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(screen.widthPixels, recorder.getVideoWidth());
        assertEquals(screen.heightPixels, recorder.getVideoHeight());
        // The bit rate is ratio times width times height; at 320 by 470 pixels that is 2*320*470 =
        // 300800.
        assertEquals(2 * screen.widthPixels * screen.heightPixels, recorder.getVideoEncodingBitRate());
        assertEquals(25, recorder.getVideoFrameRate());
        // 3 is MediaRecorder.AudioEncoder.AAC.
        assertEquals(3, recorder.getAudioEncoder());
        assertEquals(intent.getStringExtra("recordPath"), recorder.getOutputPath());

        service.destroy();
        // Destroying the service must broadcast a media-scan request for the recorded file.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(new File(intent.getStringExtra("recordPath"))), scan.getData());

        // putExtra changes the same Intent and returns it, so this second service gets identical
        // extras except isAudio false.
        ShadowMediaRecorder silent = runService(Robolectric.buildService(RecordService.class, intent.putExtra("isAudio", false)));
        // 0 means no audio encoder was set on the silent recorder, yet it still records.
        assertEquals(0, silent.getAudioEncoder());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, silent.getState());
    }
}
