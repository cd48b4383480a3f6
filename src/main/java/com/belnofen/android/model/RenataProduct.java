/*
 * DBFlow model for a product with its product, generic, therapeutic and company names, plus static
 * helpers that query the RenataProduct table through the column properties of RenataProduct_Table.
 * localId is the autoincrement key that the adapter writes after insert, while serverId is an
 * ordinary stored column. Each instance answers false to isHeader, which sets it apart from header
 * entries of RenataProductListItem.
 */
package com.belnofen.android.model;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class RenataProduct extends BaseModel implements RenataProductListItem {
    /**
     * Package-private so RenataProduct_Table can write the generated key; it is 0 until the
     * product is first saved.
     */
    long localId;
    public long serverId;
    public String productName;
    public String genericName;
    public String therapeuticName;
    public String formulation;
    public String company;

    /**
     * Accepted values of selectedSearchIndex in getSearchedProducts; each one picks the column the
     * keyword is matched against.
     */
    public static final int SEARCH_BY_PRODUCT_NAME = 0;
    public static final int SEARCH_BY_GENERIC_NAME = 1;
    public static final int SEARCH_BY_THERAPEUTIC_CLASS = 2;
    public static final int SEARCH_BY_COMPANY = 3;

    public RenataProduct() {
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public void setTherapeuticName(String therapeuticName) {
        this.therapeuticName = therapeuticName;
    }

    public void setFormulation(String formulation) {
        this.formulation = formulation;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public long getLocalId() {
        return localId;
    }

    public long getServerId() {
        return serverId;
    }

    public String getProductName() {
        return productName;
    }

    public String getGenericName() {
        return genericName;
    }

    public String getTherapeuticName() {
        return therapeuticName;
    }

    public String getFormulation() {
        return formulation;
    }

    public String getCompany() {
        return company;
    }

    @Override
    public String toString() {
        return "RenataProduct: " + localId + " - " + serverId + " - " + productName + ", " + genericName + ", " + therapeuticName + ", " + formulation;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    public static RenataProduct getProduct(long id) {
        // Looks up by localId, not serverId; querySingle yields null when no row matches.
        return SQLite.select().from(RenataProduct.class).where(RenataProduct_Table.localId.eq(id)).querySingle();
    }

    public static List<RenataProduct> getAllProducts() {
        return SQLite.select().from(RenataProduct.class)
                .orderBy(RenataProduct_Table.productName, true).queryList();
    }

    /**
     * Only localId and productName are selected, sorted by name. All other fields stay at their
     * defaults.
     */
    public static List<RenataProduct> getAllProductsIdName() {
        return SQLite.select(RenataProduct_Table.localId, RenataProduct_Table.productName)
                .from(RenataProduct.class)
                .orderBy(RenataProduct_Table.productName, true).queryList();
    }

    public static List<RenataProduct> getAllProductNames() {
        // Only productName is filled in each returned object, and no order is requested.
        return SQLite.select(RenataProduct_Table.productName)
                .from(RenataProduct.class).queryList();
    }


    public static long getAllProductCount() {
        // Counts all rows of the table.
        return SQLite.selectCountOf(Property.ALL_PROPERTY).from(RenataProduct.class).count();
    }

    /**
     * Prefix search. For example, keyword para with SEARCH_BY_GENERIC_NAME becomes genericName
     * LIKE para% and is sorted ascending by that column. The company search is not sorted, and an
     * index outside 0 to 3 returns the empty list created here. The characters % and _ in the
     * keyword act as LIKE wildcards.
     */
    public static List<RenataProduct> getSearchedProducts(String keyword, int selectedSearchIndex) {
        List<RenataProduct> productList = new ArrayList<>();
        switch (selectedSearchIndex) {
            case SEARCH_BY_PRODUCT_NAME:
                productList = SQLite.select()
                        .from(RenataProduct.class)
                        .where(RenataProduct_Table.productName.like(keyword + "%"))
                        .orderBy(RenataProduct_Table.productName, true)
                        .queryList();
                break;
            case SEARCH_BY_GENERIC_NAME:
                productList = SQLite.select()
                        .from(RenataProduct.class)
                        .where(RenataProduct_Table.genericName.like(keyword + "%"))
                        .orderBy(RenataProduct_Table.genericName, true)
                        .queryList();
                break;
            case SEARCH_BY_THERAPEUTIC_CLASS:
                productList = SQLite.select()
                        .from(RenataProduct.class)
                        .where(RenataProduct_Table.therapeuticName.like(keyword + "%"))
                        .orderBy(RenataProduct_Table.therapeuticName, true)
                        .queryList();
                break;
            case SEARCH_BY_COMPANY:
                productList = SQLite.select()
                        .from(RenataProduct.class)
                        .where(RenataProduct_Table.company.like(keyword + "%"))
                        .queryList();
                break;
        }

        return productList;
    }

    public static void clearTable() {
        // Removes every row of the table.
        Delete.table(RenataProduct.class);
    }
}
