/*
 * Holds one row of the Doctor table as public fields with plain setters and getters, and offers
 * two static queries built with DBFlow's SQLite select builder: one row by id, or every row.
 * Saving and loading go through BaseModel and the Doctor_Table adapter.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

/**
 * DBFlow model stored in the Doctor table. avatar is 1 for male and 2 for female.
 */
public class Doctor extends BaseModel {

    /**
     * Has no setter here; it gets its value when DBFlow loads or saves the row, and getDoctor
     * matches against it.
     */
    long id;

    public String name;

    public int avatar;

    public String specialty;

    public String phone;

    public String email;

    // setters --------------------------------
    public void setName(String name){
        this.name = name;
    }

    public void setAvatar(int avatar){
        this.avatar = avatar;
    }

    public void setSpecialty(String specialty){
        this.specialty = specialty;
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    public void setEmail(String email){
        this.email = email;
    }
    // setters end ----------------------------

    // getters --------------------------------
    public long getId(){
        return id;
    }

    public String getName(){
        return name;
    }

    public int getAvatar(){
        return avatar;
    }

    public String getSpecialty(){
        return specialty;
    }

    public String getPhone(){
        return phone;
    }

    public String getEmail(){
        return email;
    }
    // getters end ----------------------------

    // database utilities -------------------------------------------------------------------------
    /**
     * Returns null when no row has this id.
     */
    public static Doctor getDoctor(long id){
        // querySingle gives the first matching row or null, so a caller passing an unknown id,
        // such as the -1 default in AddAppointmentActivity, must handle null.
        return SQLite.select()
                .from(Doctor.class)
                .where(Doctor_Table.id.eq(id))
                .querySingle();
    }

    /**
     * No order clause, so rows come back in whatever order SQLite returns them.
     */
    public static List<Doctor> getAllDoctors(){
        return SQLite.select()
                .from(Doctor.class)
                .queryList();
    }
    // database utilities end ---------------------------------------------------------------------
}
