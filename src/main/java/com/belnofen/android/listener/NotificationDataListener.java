/*
 * Callback pair that delivers a list of Notification objects on success, or a message string on
 * failure.
 */
package com.belnofen.android.listener;

import com.belnofen.android.model.Notification;

import java.util.List;

public interface NotificationDataListener {
    void onNotificationsReceived(List<Notification> notifications);
    void onNotificationsReceiveFailure(String message);
}
