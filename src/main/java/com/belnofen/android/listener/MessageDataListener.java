/*
 * Callback pair that reports whether a message list arrived or failed, with a message string on
 * failure.
 */
package com.belnofen.android.listener;

public interface MessageDataListener {
    void onMessageListReceived();
    void onMessageListReceiveFailure(String message);
}
