/*
 * Callback pair that carries a raw response string on success, or a message string on failure.
 */
package com.belnofen.android.listener;

public interface ResponseListener {
    void onSuccess(String response);
    void onFailure(String message);
}
