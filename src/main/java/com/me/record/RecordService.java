package com.me.record;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;
import java.io.IOException;

/**
 * Records the screen into the file named by the starting intent, using a MediaProjection built
 * from the consent result passed in. onStartCommand reads the extras into fields and builds the
 * projection. It then builds a prepared MediaRecorder and a virtual display that mirrors the
 * screen into the recorder's input surface, and starts recording. That order is required because
 * the display needs both the projection and the prepared recorder's surface. onDestroy releases
 * the display, recorder and projection and asks the media scanner to index the file.
 */
public class RecordService extends Service {
    private int frame;
    private boolean isAudio;
    private MediaProjection mMediaProjection;
    private MediaRecorder mMediaRecorder;
    private int mResultCode;
    private Intent mResultData;
    private int mScreenDensity;
    private int mScreenHeight;
    private int mScreenWidth;
    private VirtualDisplay mVirtualDisplay;
    private int ratio;
    private String recordPath;

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // The service is only started and stopped through startService and stopService; binding
        // throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The defaults apply only to extras the caller left out; the intent itself is assumed
        // non-null.
        this.ratio = intent.getIntExtra("ratio", 3);
        this.frame = intent.getIntExtra("frame", 30);
        this.isAudio = intent.getBooleanExtra("isAudio", false);
        this.mResultCode = intent.getIntExtra("resultCode", 1);
        this.recordPath = intent.getStringExtra("recordPath");
        this.mResultData = intent.getParcelableExtra("data");
        getScreenBaseInfo();
        this.mMediaProjection = createMediaProjection();
        this.mMediaRecorder = createMediaRecorder();
        this.mVirtualDisplay = createVirtualDisplay();
        this.mMediaRecorder.start();
        // The system does not recreate the service with a null intent after killing it.
        return START_NOT_STICKY;
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        // The display is released first so that nothing draws into the recorder's surface while
        // the recorder is reset.
        if (this.mVirtualDisplay != null) {
            this.mVirtualDisplay.release();
            this.mVirtualDisplay = null;
        }
        if (this.mMediaRecorder != null) {
            this.mMediaRecorder.setOnErrorListener(null);
            this.mMediaProjection.stop();
            this.mMediaRecorder.reset();
            this.mMediaRecorder.release();
        }
        if (this.mMediaProjection != null) {
            this.mMediaProjection.stop();
            this.mMediaProjection = null;
        }
        // Asks for a media-store scan of the finished file so gallery apps can list it; recordPath
        // must have been set by onStartCommand.
        File recordFile = new File(this.recordPath);
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(recordFile));
        sendBroadcast(scanIntent);
    }

    private void getScreenBaseInfo() {
        // The full pixel size and density dpi are reused as the video size, the bit-rate base and
        // the virtual display geometry.
        this.mScreenWidth = ScreenUtils.getScreenWidth(this);
        this.mScreenHeight = ScreenUtils.getScreenHeight(this);
        this.mScreenDensity = ScreenUtils.getScreenDensityDpi(this);
    }

    private MediaProjection createMediaProjection() {
        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // mResultCode and mResultData are the consent result forwarded from the module's
        // onActivityResult; the projection can only be obtained with that token.
        MediaProjection mediaProjection = projectionManager.getMediaProjection(this.mResultCode, this.mResultData);
        // Android 14 and later refuse a virtual display from a projection that has no callback.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
        }, null);
        return mediaProjection;
    }

    private MediaRecorder createMediaRecorder() {
        MediaRecorder mediaRecorder = new MediaRecorder();
        // MediaRecorder requires the sources to be set before the output format, and the encoders
        // after it.
        if (this.isAudio) {
            // When audio is requested it is mono AAC at 44.1 kHz and 96 kbit/s.
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(96000);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        }
        // With a SURFACE source the frames come from getSurface, which the virtual display feeds,
        // rather than from a camera.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setOutputFile(this.recordPath);
        mediaRecorder.setVideoSize(this.mScreenWidth, this.mScreenHeight);
        // The bit rate grows with pixel count: ratio 3 on a 1080 by 2340 screen gives 3 × 1080 ×
        // 2340 = 7,581,600 bit/s.
        mediaRecorder.setVideoEncodingBitRate(this.ratio * this.mScreenWidth * this.mScreenHeight);
        mediaRecorder.setVideoFrameRate(this.frame);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (this.isAudio) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        try {
            // createVirtualDisplay reads getSurface, which is usable only after prepare has
            // succeeded.
            mediaRecorder.prepare();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
        return mediaRecorder;
    }

    /**
     * AUTO_MIRROR, together with the screen's own width, height and density, makes the display a
     * copy of the default screen.
     */
    private VirtualDisplay createVirtualDisplay() {
        // The display draws straight into the recorder's input surface.
        return this.mMediaProjection.createVirtualDisplay("createVirtualDisplay", this.mScreenWidth, this.mScreenHeight, this.mScreenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, this.mMediaRecorder.getSurface(), null, null);
    }
}
