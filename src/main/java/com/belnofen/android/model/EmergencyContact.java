/*
 * Holds one row of the EmergencyContact table as public fields with plain setters and getters, and
 * offers two static DBFlow queries: one contact by id, or every contact. Writing and loading go
 * through BaseModel and the EmergencyContact_Table adapter.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * DBFlow model stored in the EmergencyContact table.
 */
public class EmergencyContact extends BaseModel {

    /**
     * Has no setter here; it is filled in by DBFlow and used as the key in getEmergencyContact.
     */
    long id;

    public String name;

    public String phone;

    public String relation;

    public String email;

    /**
     * The setter is named setPrimaryContact and the getter isPrimaryContact, while the field keeps
     * the is prefix.
     */
    public boolean isPrimaryContact;

    // setters --------------------------------
    public void setName(String name){
        this.name = name;
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    public void setRelation(String relation){
        this.relation = relation;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public void setPrimaryContact(boolean isPrimaryContact){
        this.isPrimaryContact = isPrimaryContact;
    }
    // setters end ----------------------------

    // getters --------------------------------
    public long getId(){
        return id;
    }

    public String getName(){
        return name;
    }

    public String getPhone(){
        return phone;
    }

    public String getRelation(){
        return relation;
    }

    public String getEmail(){
        return email;
    }

    public boolean isPrimaryContact(){
        return isPrimaryContact;
    }
    // getters end ----------------------------

    // database utilities -------------------------------------------------------------------------
    /**
     * Returns null when no row has this id.
     */
    public static EmergencyContact getEmergencyContact(long id){
        // Gives the first row with this id, or null, through querySingle.
        return SQLite.select()
                .from(EmergencyContact.class)
                .where(EmergencyContact_Table.id.eq(id))
                .querySingle();
    }

    /**
     * Without an order clause the list follows SQLite's return order, and the primary contact is
     * not moved to the front.
     */
    public static List<EmergencyContact> getAllEmergencyContacts(){
        return SQLite.select()
                .from(EmergencyContact.class)
                .queryList();
    }
    // database utilities end ---------------------------------------------------------------------
}
