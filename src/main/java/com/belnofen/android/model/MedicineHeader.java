package com.belnofen.android.model;

/**
 * Section title shown above a group of medicines in the medicine list. Plain holder, not a table
 * model.
 */
public class MedicineHeader implements MedicineListItem {

    private String headerTitle;

    public MedicineHeader(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    @Override
    public boolean isHeader() {
        return true;
    }
}
