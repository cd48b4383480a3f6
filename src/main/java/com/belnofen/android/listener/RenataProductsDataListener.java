/*
 * Callback pair that delivers a list of RenataProduct objects on success, or a message string on
 * failure.
 */
package com.belnofen.android.listener;

import com.belnofen.android.model.RenataProduct;

import java.util.List;

public interface RenataProductsDataListener {

    void onRenataProductsReceived(List<RenataProduct> renataProducts);
    void onRenataProductsReceiveFailure(String message);
}
