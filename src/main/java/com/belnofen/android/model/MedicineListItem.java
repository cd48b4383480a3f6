/*
 * Lets list entries report whether they are headers or ordinary rows.
 */
package com.belnofen.android.model;

public interface MedicineListItem {
    boolean isHeader();
}
