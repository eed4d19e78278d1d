/*
 * Declares the callbacks a host-mode listener receives: ending a stream with or without a message,
 * publishing a stream, and setting a main-speaker flag.
 */
package com.bokecc.sdk.mobile.push.core.listener;

public interface OnHostModeListener {
    void endStream();

    void endStream(String message);

    void publishStream();

    void setMainSpeaker(boolean isMainSpeaker);
}
