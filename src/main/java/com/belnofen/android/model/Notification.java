package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * DBFlow model stored in the Notification table: a notice received from the server. createdAt is
 * kept as the server's text, "yyyy-MM-dd hh:mm:ss".
 */
public class Notification extends BaseModel {

    long id;

    public String serverId;

    public String message;

    public String createdAt;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public static List<Notification> getAllNotifications() {
        return SQLite.select()
                .from(Notification.class)
                .queryList();
    }

    /**
     * The server id of the newest stored notification, or "" when there is none.
     */
    public static String getLastNotificationId() {
        Notification notification = SQLite.select()
                .from(Notification.class)
                .orderBy(Notification_Table.id, false)
                .querySingle();
        return notification != null ? notification.serverId : "";
    }
}
