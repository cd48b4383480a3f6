package com.belnofen.android.model;

/**
 * A section title ("Upcoming" or "Past") placed between appointments in one list. It is not
 * stored.
 */
public class AppointmentHeader implements AppointmentListItem {
    private String headerTitle;

    public AppointmentHeader(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    @Override
    public boolean isHeader() {
        // Headers always answer true, so the adapter casts them to AppointmentHeader.
        return true;
    }
}
