/*
 * Stand-in for the uni-app SDK's callback into JS, which no registry serves.
 */
package io.dcloud.feature.uniapp.bridge;

/**
 * Has only invoke; the SDK's interface also has invokeAndKeepAlive.
 */
public interface UniJSCallback {
    void invoke(Object data);
}
