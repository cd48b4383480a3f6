/*
 * Lets list entries report whether they are headers or ordinary items.
 */
package com.belnofen.android.model;

public interface RenataProductListItem {
    boolean isHeader();
}
