/*
 * DBFlow model of a message thread holding its subject, latest message text and message counts.
 * Two static queries load either one thread by id or every thread.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.List;

public class MessageThread extends BaseModel {

    public String id;

    public Date lastUpdatedAt;

    public String subject;

    public String message;

    public int totalMessageCount;

    public int unreadMessageCount;

    @Override
    public String toString() {
        return "MedicineIntakeHistory{" +
                "id=" + id +
                ", subject='" + subject + '\'' +
                '}';
    }

    /**
     * Looks the thread up by id. querySingle gives null when no row matches.
     */
    public static MessageThread getMessageThread(String id) {
        return SQLite.select()
                .from(MessageThread.class)
                .where(MessageThread_Table.id.eq(id))
                .querySingle();
    }

    /**
     * Sorted by lastUpdatedAt descending, so the most recently updated thread comes first.
     */
    public static List<MessageThread> getAllMessageThreads() {
        return SQLite.select()
                .from(MessageThread.class)
                .orderBy(MessageThread_Table.lastUpdatedAt, false)
                .queryList();
    }
}
