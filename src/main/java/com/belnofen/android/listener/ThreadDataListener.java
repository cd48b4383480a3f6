/*
 * Callback pair that reports whether a thread list arrived or failed, with a message string on
 * failure.
 */
package com.belnofen.android.listener;

public interface ThreadDataListener {
    void onThreadListReceived();
    void onThreadListReceiveFailure(String message);
}
