/*
 * Lets a uni-app page record the device screen to a video file, while RecordService does the
 * capture itself. A start request must pass the window-block and already-recording checks, then
 * asks for runtime permissions if any are missing, then asks the system for screen-capture
 * consent. onActivityResult receives that consent and starts the service with the token, an output
 * path and the page's options. The latest start's JS callback is kept in a field and cleared by
 * its first reply, so each start is answered at most once.
 */
package com.me.record;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class RecordModule extends UniModule {
    private static final int CODE_PERMISSION_RECORD = 2;
    private static final int CODE_REQUEST_RECORD = 1;
    private MediaProjectionManager mMediaProjectionManager;
    private JSONObject optionRecord;
    private UniJSCallback startRecordCallback;
    private String recordPath;
    /**
     * Cleared by noRecord and set by allowRecord; while false, startRecord answers 504 without
     * asking for permissions or consent.
     */
    private boolean isAllowRecord = true;
    /**
     * True from a granted consent until stopRecord; it makes a second start answer 505, and
     * stopRecord answers 501 while it is false.
     */
    private boolean isRecording = false;

    public Context getContext() {
        return this.mUniSDKInstance.getContext();
    }

    /**
     * Assumes the instance context is an Activity, or the cast throws ClassCastException; the
     * permission, consent, service and window calls all go through it.
     */
    public Activity getActivity() {
        return (Activity) getContext();
    }

    @UniJSMethod(uiThread = true)
    public void startRecord(JSONObject options, UniJSCallback callback) {
        // Stored before the checks so that even a refusal reaches this call's callback; a later
        // start replaces a callback that is still pending.
        this.startRecordCallback = callback;
        if (!this.isAllowRecord) {
            startRecordCallback(504, "当前窗口禁止录屏");
        } else if (this.isRecording) {
            startRecordCallback(505, "已在录屏中");
        } else {
            this.optionRecord = options;
            // When permissions are missing, the request is sent and this call returns;
            // onRequestPermissionsResult then calls requestRecord once they are granted.
            if (checkRecordPermission()) {
                requestRecord();
            }
        }
    }

    private void startRecordCallback(int code, String msg) {
        if (this.startRecordCallback != null) {
            JSONObject res = new JSONObject();
            res.put("code", code);
            res.put("msg", msg);
            this.startRecordCallback.invoke(res);
            // Cleared so that any later reply for the same start, such as a second consent or
            // permission result, does nothing.
            this.startRecordCallback = null;
        }
    }

    private void requestRecord() {
        if (this.mMediaProjectionManager == null) {
            this.mMediaProjectionManager = (MediaProjectionManager) getActivity().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        Intent screenCaptureIntent = this.mMediaProjectionManager.createScreenCaptureIntent();
        getActivity().startActivityForResult(screenCaptureIntent, CODE_REQUEST_RECORD);
    }

    @Override // io.dcloud.feature.uniapp.common.UniModule
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other request code ends in the 503 reply.
        if (requestCode == CODE_REQUEST_RECORD && resultCode == Activity.RESULT_OK) {
            // Output goes to the shared Movies directory, named by the current epoch milliseconds,
            // so successive recordings normally get distinct files.
            this.recordPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/" + System.currentTimeMillis() + ".mp4";
            Intent intent = new Intent(getActivity(), RecordService.class);
            intent.putExtra("resultCode", resultCode);
            intent.putExtra("data", data);
            intent.putExtra("recordPath", this.recordPath);
            // When no options were stored these extras are absent, and the service falls back to
            // its defaults of ratio 3, 30 frames and no audio.
            if (this.optionRecord != null) {
                intent.putExtra("ratio", this.optionRecord.getIntValue("ratio"));
                intent.putExtra("frame", this.optionRecord.getIntValue("frame"));
                intent.putExtra("isAudio", this.optionRecord.getBooleanValue("isAudio"));
            }
            getActivity().startService(intent);
            startRecordCallback(0, "开始录屏");
            this.isRecording = true;
            return;
        }
        startRecordCallback(503, "您已拒绝录屏操作");
    }

    private boolean checkRecordPermission() {
        Activity activity = getActivity();
        // Below Android 6 permissions are granted at install time. Each check is 0 when granted
        // and -1 when denied, so the sum is 0 only if all four are granted; one denial gives -1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) + ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) + ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == 0) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_PERMISSION_RECORD);
        return false;
    }

    @Override // io.dcloud.feature.uniapp.common.UniModule
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_PERMISSION_RECORD) {
            // Only grantResults[0] decides, which is the RECORD_AUDIO entry in the order requested
            // above; an empty array counts as refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestRecord();
            } else {
                startRecordCallback(502, "您已拒绝录屏权限");
            }
        }
    }

    @UniJSMethod(uiThread = false)
    public JSONObject stopRecord() {
        JSONObject res = new JSONObject();
        if (!this.isRecording) {
            res.put("code", 501);
            res.put("msg", "您还未开始录屏");
            return res;
        }
        // Cleared before the service stops so that a repeated stop answers 501; the returned path
        // is the one chosen at consent time.
        this.isRecording = false;
        Intent intent = new Intent(getActivity(), RecordService.class);
        getActivity().stopService(intent);
        res.put("code", 0);
        res.put("msg", "录制成功");
        res.put("path", this.recordPath);
        return res;
    }

    @UniJSMethod(uiThread = true)
    public void noRecord() {
        this.isAllowRecord = false;
        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays such
        // as a recording, and startRecord refuses with 504 until allowRecord.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @UniJSMethod(uiThread = true)
    public void allowRecord() {
        this.isAllowRecord = true;
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
