/*
 * DBFlow model of one chat message that belongs to a thread by threadID, with a flag marking
 * messages sent by the user. Its static query loads a thread's messages in creation order.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;
import java.util.List;

public class Message extends BaseModel {

    public String id;

    public int serial;

    public String threadID;

    public String body;

    public Date createdAt;

    public Date updatedAt;

    public boolean isMyMessage;

    @Override
    public String toString() {
        return "MedicineIntakeHistory{" +
                "id=" + id +
                ", threadId=" + threadID +
                "', body='" + body + '\'' +
                '}';
    }

    /**
     * Selects every row whose threadID equals the argument, sorted by createdAt ascending (oldest
     * first). No match gives an empty list.
     */
    public static List<Message> getAllMessageOfThread(String threadID) {
        return SQLite.select()
                .from(Message.class)
                .where(Message_Table.threadID.eq(threadID))
                .orderBy(Message_Table.createdAt, true)
                .queryList();
    }
}
