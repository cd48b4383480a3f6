/*
 * Shows the locally stored products as a vertically scrolling list grouped under letter headers,
 * and downloads the products again from the server when the last download is too old. setupUI
 * fills the adapter from the database straight away. If a refresh is due, it then shows a progress
 * dialog and asks DataReceiver for all products, with this activity as the listener. On success
 * the table is replaced inside one transaction, the list is rebuilt and handed to the adapter, and
 * the download time is saved. On failure only the dialog is closed. formatProductList does the
 * grouping for both paths.
 */
package com.belnofen.android.view.RenataProducts;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.belnofen.android.R;
import com.belnofen.android.adapter.RenataProductAdapter;
import com.belnofen.android.database.AppDatabase;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.helper.Page;
import com.belnofen.android.listener.RenataProductsDataListener;
import com.belnofen.android.model.RenataProduct;
import com.belnofen.android.model.RenataProductHeader;
import com.belnofen.android.model.RenataProductListItem;
import com.belnofen.android.model.RenataProduct_Table;
import com.belnofen.android.restapi.DataReceiver;
import com.belnofen.android.view.DrawerActivity;

import java.util.ArrayList;
import java.util.List;

public class RenataProductsActivity extends DrawerActivity implements RenataProductsDataListener {
    // 21 days in milliseconds
    private static final long PRODUCT_REFRESH_TIMEOUT = 1814400000L;
    @BindView(R.id.headerRenataProducts)
    TextView headerRenataProducts;
    @BindView(R.id.recyclerViewRenataProducts)
    RecyclerView recyclerViewRenataProducts;

    private RenataProductAdapter renataProductAdapter;
    /**
     * Created only when a refresh starts in setupUI; both receive callbacks dismiss it.
     */
    private ProgressDialog loadingProgressbar;
    private LocalStorage localStorage;
    /**
     * The last list built by formatProductList and handed to the adapter, with header rows and
     * product rows interleaved.
     */
    private List<RenataProductListItem> productList;

    @OnClick(R.id.imageViewSearch)
    void onClickedSearch() {
        // The search screen is opened by a name string through Page.start, and the default
        // transition is replaced with a fade.
        Page.start(this, ".RenataProducts.SearchProductActivity");
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_renata_products;
    }

    @Override
    public void setupUI() {
        super.setupUI();

        // Built from the id-and-name query, so the screen has content before any network call
        // returns.
        productList = formatProductList(RenataProduct.getAllProductsIdName());

        renataProductAdapter = new RenataProductAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewRenataProducts.setLayoutManager(linearLayoutManager);
        recyclerViewRenataProducts.setAdapter(renataProductAdapter);
        renataProductAdapter.addAll(productList);
        localStorage = new LocalStorage(this);
        // Read as a millisecond timestamp, comparable with System.currentTimeMillis below.
        long lastProductsDownloaded = localStorage.getLastProductsDownloaded();
        long currentTime = System.currentTimeMillis();
        // The stored list is fetched again from the server once the last download is older than
        // PRODUCT_REFRESH_TIMEOUT (or never happened).
        if (currentTime - lastProductsDownloaded > PRODUCT_REFRESH_TIMEOUT) {
            loadingProgressbar = new ProgressDialog(this);
            loadingProgressbar.setMessage("Loading products...");
            loadingProgressbar.show();
            // This activity is both the Context and the listener, so the result arrives in
            // onRenataProductsReceived or onRenataProductsReceiveFailure.
            DataReceiver.getAllRenataProducts(this, this);
        }
    }

    @Override
    public void updateLanguage() {
        super.updateLanguage();

        headerRenataProducts.setText(R.string.renata_prod);
    }

    @Override
    public void onRenataProductsReceived(List<RenataProduct> renataProducts) {
        // Old rows are cleared first, so the table ends up holding only the downloaded list. The
        // insert runs in one transaction, and setTransactionSuccessful before endTransaction is
        // what makes it commit rather than roll back.
        RenataProduct.clearTable();
        DatabaseDefinition databaseDefinition = FlowManager.getDatabase(AppDatabase.class);
        DatabaseWrapper databaseWrapper = databaseDefinition.getWritableDatabase();
        RenataProduct_Table renataProduct_table = new RenataProduct_Table(databaseDefinition);
        databaseWrapper.beginTransaction();
        renataProduct_table.insertAll(renataProducts);
        databaseWrapper.setTransactionSuccessful();
        databaseWrapper.endTransaction();
        // Rebuilt from getAllProducts rather than the id-and-name query used in setupUI.
        productList = formatProductList(RenataProduct.getAllProducts());
        renataProductAdapter.addAll(productList);
        loadingProgressbar.dismiss();
        // Written only after the data is saved, so a failed download leaves the refresh due on the
        // next visit.
        localStorage.setLastProductsDownloaded(System.currentTimeMillis());
    }

    @Override
    public void onRenataProductsReceiveFailure(String error) {
        // The error text is not used; the current list stays on screen and the stored timestamp is
        // unchanged.
        loadingProgressbar.dismiss();
    }

    /**
     * Turns products into list rows. A letter header goes before each run of names with the same
     * first letter, ignoring case. One "Numeric" header goes before the first name that starts
     * with a non-letter. Example: Alpha, amine, 3X, Beta becomes [A, Alpha, amine, Numeric, 3X, B,
     * Beta]. A letter that appears again after a different letter gets a second header.
     */
    private List<RenataProductListItem> formatProductList(List<RenataProduct> renataProducts) {
        List<RenataProductListItem> renataProductListItems = new ArrayList<>();
        String lastCharacter = "";
        boolean isNumberHeaderAdded = false;
        for (RenataProduct renataProduct : renataProducts) {
            // substring(0, 1) throws on an empty name, so names must be non-empty. The regex
            // matches any single character that is not an ASCII letter, including digits, spaces
            // and accented letters.
            if (renataProduct.getProductName().substring(0, 1).matches("[^A-Za-z]")) {
                if (!isNumberHeaderAdded) {
                    isNumberHeaderAdded = true;
                    renataProductListItems.add(new RenataProductHeader("Numeric"));
                }
                renataProductListItems.add(renataProduct);
            } else if (renataProduct.getProductName().substring(0, 1).toLowerCase().equals(lastCharacter.toLowerCase())) {
                renataProductListItems.add(renataProduct);
            } else {
                renataProductListItems.add(new RenataProductHeader(renataProduct.getProductName().substring(0, 1).toUpperCase()));
                renataProductListItems.add(renataProduct);
                // Stored in lowercase so the comparison above ignores case, while the header text
                // is uppercased.
                lastCharacter = renataProduct.getProductName().substring(0, 1).toLowerCase();
            }
        }
        return renataProductListItems;
    }
}
