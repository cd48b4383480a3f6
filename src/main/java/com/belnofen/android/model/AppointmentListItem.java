package com.belnofen.android.model;

/**
 * Lets one list mix section headers and appointments; Appointment always answers false.
 */
public interface AppointmentListItem {
    boolean isHeader();
}
