package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Calendar;
import java.util.List;

/**
 * DBFlow model stored in the Prescription table: a picture file of a doctor's prescription.
 */
public class Prescription extends BaseModel {

    long id;

    public String title;

    public String fileName;

    /**
     * Stored only as doctor_id. After a query this holds a Doctor with just its id.
     */
    public Doctor doctor;

    public Calendar createdAt;

    // setters --------------------------------
    public void setTitle(String title){
        this.title = title;
    }

    public void setFileName(String fileName){
        this.fileName = fileName;
    }

    public void setDoctor(Doctor doctor){
        this.doctor = doctor;
    }

    public void setCreatedAt(Calendar createdAt){
        this.createdAt = createdAt;
    }
    // setters end ----------------------------

    // getters --------------------------------
    public String getTitle(){
        return title;
    }

    public String getFileName(){
        return fileName;
    }

    public Calendar getCreatedAt(){
        return createdAt;
    }
    // getters end ----------------------------

    // database utilities -------------------------------------------------------------------------
    public static List<Prescription> getPrescriptionsOfDoctor(long doctorId){
        return SQLite.select()
                .from(Prescription.class)
                .where(Prescription_Table.doctor_id.eq(doctorId))
                .queryList();
    }
    // database utilities end ---------------------------------------------------------------------
}
