package com.belnofen.android.model;

/**
 * Header row of the product list, titled with the first letter of the products under it, or
 * "Numeric".
 */
public class RenataProductHeader implements RenataProductListItem {
    private String title;

    public RenataProductHeader(String title) {
        this.title = title;
    }

    public String getHeaderTitle() {
        return title;
    }

    @Override
    public boolean isHeader() {
        return true;
    }
}
