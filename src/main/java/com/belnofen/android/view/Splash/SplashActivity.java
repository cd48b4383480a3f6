/*
 * Startup screen that sends the device's Firebase token when one is available, then waits
 * WAITING_TIME_AT_SPLASH milliseconds before applying the stored language, loading the product
 * table from a bundled JSON asset if it is empty, and opening the home or language-selection page.
 * The product count read in setupVariables drives both the wait message and the decision to load
 * products. The activity finishes itself once the next page has started.
 */
package com.belnofen.android.view.Splash;

import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.belnofen.android.R;
import com.belnofen.android.database.AppDatabase;
import com.belnofen.android.helper.AppUtil;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.RenataProduct;
import com.belnofen.android.model.RenataProduct_Table;
import com.belnofen.android.restapi.DataReceiver;
import com.belnofen.android.view.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SplashActivity extends BaseActivity {

    /**
     * Saved to LocalStorage after each load attempt.
     */
    private static final long PRODUCTS_DB_VERSION = 1;

    /**
     * Delay in milliseconds before the delayed runnable runs.
     */
    private static final long WAITING_TIME_AT_SPLASH = 1200;

    private LocalStorage localStorage;

    /**
     * Zero means the table is empty: the wait message is shown and the JSON import runs.
     */
    private long productCount;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setupVariables() {
        localStorage = new LocalStorage(this);

        productCount = RenataProduct.getAllProductCount();
    }

    @Override
    public void setupUI() {
        if (productCount == 0) {
            findViewById(R.id.waitForMedicineSync).setVisibility(View.VISIBLE);
        }

        getFirebaseToken();

        openPageWithDelay();
    }

    private void openPageWithDelay() {
        // The Handler posts to the calling thread's looper, so the language setup and product
        // import run on that thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Applied before the next page starts, so that page opens in the stored language.
                setLanguage();

                setProductsDatabase();

                // Users who have not picked a language are sent to language selection first.
                Page.start(SplashActivity.this,
                        localStorage.isLanguagePicked() ?
                        ".Home.HomeActivity" :
                        ".Language.LanguageSelectionActivity");

                // Removes the splash screen so Back does not return to it.
                finish();
            }
        }, WAITING_TIME_AT_SPLASH);
    }

    private void getFirebaseToken() {
        // A null token skips registration on this launch.
        String token = FirebaseInstanceId.getInstance().getToken();

        if (token != null) {
            // The token is registered together with the device's ANDROID_ID.
            DataReceiver.createUserInstance(this,
                    Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                    token);
        }
    }

    private void setLanguage() {
        AppUtil.setLanguage(SplashActivity.this, localStorage.getLanguage());
    }

    private void setProductsDatabase() {
        if (productCount > 0) return;

        String json;

        try {
            InputStream is = getAssets().open("products.json");
            // The buffer is sized from available() and filled by a single read.
            int lengthOfJSON = is.available();
            byte[] buffer = new byte[lengthOfJSON];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
            return;
        }

        DatabaseDefinition definition = FlowManager.getDatabase(AppDatabase.class);
        DatabaseWrapper wrapper = definition.getWritableDatabase();
        RenataProduct_Table productTable = new RenataProduct_Table(definition);

        try {
            JSONArray array = new JSONArray(json);

            List<RenataProduct> products = new ArrayList<>(array.length());

            for (int i=0; i<array.length(); i++) {
                RenataProduct product = new RenataProduct();
                // A missing product_name falls back to "NAME", while the other fields use
                // optString's default.
                product.setProductName(array.getJSONObject(i).optString("product_name", "NAME"));
                product.setGenericName(array.getJSONObject(i).optString("generic_name"));
                product.setTherapeuticName(array.getJSONObject(i).optString("therapeutic_name"));
                product.setFormulation(array.getJSONObject(i).optString("formulation"));
                product.setCompany(array.getJSONObject(i).optString("company"));

                products.add(product);
            }

            // All products are inserted in one transaction, so the rows are written as one batch.
            wrapper.beginTransaction();
            productTable.insertAll(products);
            wrapper.setTransactionSuccessful();
            wrapper.endTransaction();

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs whether parsing succeeded or threw a JSONException.
            localStorage.setProductsDBVersion(PRODUCTS_DB_VERSION);
        }
    }

}
