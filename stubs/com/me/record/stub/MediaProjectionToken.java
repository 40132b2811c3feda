/*
 * Stand-in for the system's media-projection service, which Robolectric lacks: the token that a
 * screen-capture consent answer carries. Video capture is allowed, callbacks are kept, and stop
 * does nothing more.
 */
package com.me.record.stub;

import android.app.ActivityOptions;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;

import java.util.ArrayList;
import java.util.List;

public class MediaProjectionToken extends IMediaProjection.Stub {
    private final List<IMediaProjectionCallback> callbacks = new ArrayList<>();

    @Override
    public void start(IMediaProjectionCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Stopping calls none of the kept callbacks here, whereas the system's projection notifies its
     * registered callbacks through onStop when stopped.
     */
    @Override
    public void stop() {
    }

    @Override
    public boolean canProjectAudio() {
        return false;
    }

    @Override
    public boolean canProjectVideo() {
        return true;
    }

    @Override
    public boolean canProjectSecureVideo() {
        return false;
    }

    @Override
    public int applyVirtualDisplayFlags(int flags) {
        return flags;
    }

    @Override
    public void registerCallback(IMediaProjectionCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unregisterCallback(IMediaProjectionCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public ActivityOptions.LaunchCookie getLaunchCookie() {
        return null;
    }

    @Override
    public int getTaskId() {
        return -1;
    }

    @Override
    public void setLaunchCookie(ActivityOptions.LaunchCookie launchCookie) {
    }

    @Override
    public void setTaskId(int taskId) {
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void notifyVirtualDisplayCreated(int displayId) {
    }
}
