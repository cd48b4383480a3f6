/*
 * Stores a free-text note with its last update time and offers DBFlow queries that fetch one entry
 * by id or all entries.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Calendar;
import java.util.List;

/**
 * The Diary model.
 */
public class Diary extends BaseModel{
    long id;
    public String note;
    public Calendar updatedAt;

    public Diary(){}

    //region setters

    public void setId(final long id) {
        this.id = id;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setUpdatedAt(final Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    //endregion

    //region getters

    public long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }
    //endregion

    //region object methods

    @Override
    public String toString(){
        // Needs updatedAt to be set, since it is dereferenced here.
        return "Diary: " + id + " - " + note + " - " + updatedAt.getTime().toString();
    }

    //endregion

    //region static methods

    public static Diary getDiary(final long id){
        return SQLite.select().from(Diary.class).where(Diary_Table.id.eq(id)).querySingle();
    }

    public static List<Diary> getAllDiary() {
        // Sorted by updatedAt descending, so the most recently updated note comes first.
        return SQLite.select().from(Diary.class).orderBy(Diary_Table.updatedAt, false).queryList();
    }

    //endregion
}
