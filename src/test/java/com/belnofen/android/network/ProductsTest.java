/*
 * Tests of the product list, search and details screens. Products are saved straight into the
 * local store with product(); the last-download time in LocalStorage decides whether the list
 * screen fetches the catalogue from the server, so tests set it to now to keep only their own
 * products, or 22 days back to force a fetch. rows() reads the name text of every row, letter
 * headers included, so headers and products are compared as one list.
 */
package com.belnofen.android.network;

import static com.belnofen.android.Ui.row;
import static com.belnofen.android.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.belnofen.android.R;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.RenataProduct;
import com.belnofen.android.view.MyMedicine.AddMedicineActivity;
import com.belnofen.android.view.RenataProducts.RenataProductsActivity;
import com.belnofen.android.view.RenataProducts.SearchProductActivity;
import com.belnofen.android.view.RenataProducts.ViewProductDetailsActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest extends ServerHarness {

    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Reads and writes the last-download time the list screen consults.
     */
    private final LocalStorage localStorage = new LocalStorage(RuntimeEnvironment.getApplication());

    @Test
    public void theListIsSortedUnderLetterHeaders() {
        // Marking the list as downloaded now keeps the screen from fetching, so it shows only the
        // products saved below.
        localStorage.setLastProductsDownloaded(System.currentTimeMillis());
        for (String name : new String[]{"Zinc 20", "Bisocor 2.5", "Azimax 500", "3-Day Cream", "Amlodin 5"}) {
            product(name, "", "", "");
        }

        RecyclerView list = Robolectric.buildActivity(RenataProductsActivity.class).setup().get()
                .findViewById(R.id.recyclerViewRenataProducts);

        // Names starting with a digit come under a "Numeric" header placed before the letters;
        // each other name sits under its first letter, sorted within it. Headers are rows too and
        // share the textViewName view.
        assertEquals(Arrays.asList("Numeric", "3-Day Cream", "A", "Amlodin 5", "Azimax 500", "B", "Bisocor 2.5", "Z", "Zinc 20"),
                rows(list));
        // Downloaded today: nothing is fetched.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void after21DaysTheListIsFetchedAgainFromTheServer() throws Exception {
        // 22 days ago is past the 21-day limit the test name gives, so opening the list starts a
        // fetch.
        long lastDownload = System.currentTimeMillis() - 22 * DAY;
        localStorage.setLastProductsDownloaded(lastDownload);
        // This local product is not in the served catalogue and should be gone after the fetch.
        product("Old Product", "", "", "");

        RecyclerView list = Robolectric.buildActivity(RenataProductsActivity.class).setup().get()
                .findViewById(R.id.recyclerViewRenataProducts);

        // The fetch is known to be done once the stored download time has changed.
        await(() -> localStorage.getLastProductsDownloaded() != lastDownload);
        // The test takes the app's products.json asset as the catalogue the server returns and
        // counts its entries.
        JSONArray served = new JSONArray(new String(Files.readAllBytes(Paths.get("src/main/assets/products.json")), "UTF-8"));
        assertEquals(served.length(), RenataProduct.getAllProductCount());
        // The old product is gone, so the fetch replaced the table instead of adding to it.
        assertTrue(RenataProduct.getSearchedProducts("Old Product", RenataProduct.SEARCH_BY_PRODUCT_NAME).isEmpty());
        assertTrue(rows(list).contains(served.getJSONObject(0).getString("product_name")));
        // The progress dialog shown during the fetch has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchFindsByEachOfTheFourFields() {
        // The two products are set up so each keyword hits one product in one field and the other
        // in another: "Para" matches Paramax by name but Fevrin by generic name, and "Fev" matches
        // Fevrin by name but Paramax by company.
        product("Fevrin 500", "Paracetamol", "Analgesic", "Meridian Labs");
        product("Paramax 250", "Naproxen", "Anti-inflammatory", "Fevrin Labs");
        SearchProductActivity search = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        Spinner field = search.findViewById(R.id.spinnerSearchType);
        EditText keyword = search.findViewById(R.id.editTextSearch);
        RecyclerView results = search.findViewById(R.id.recyclerViewRenataProducts);

        // Case i is run with spinner position i, so the result shows which field was searched; for
        // example, position 3 with "Fev" finds only Paramax 250 through its company.
        String[][] cases = {{"Para", "Paramax 250"}, {"Para", "Fevrin 500"}, {"Anal", "Fevrin 500"}, {"Fev", "Paramax 250"}};
        for (int i = 0; i < cases.length; i++) {
            field.setSelection(i);
            // Idling lets the spinner's selection listener run before the keyword is typed.
            shadowOf(Looper.getMainLooper()).idle();
            keyword.setText(cases[i][0]);
            // The looper clock is advanced a full second so any search posted with a delay after
            // the text change has run.
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            // The hint names the selected field, as "Type " plus the spinner item.
            assertEquals("Type " + field.getSelectedItem(), keyword.getHint().toString());
            assertEquals(Arrays.asList(cases[i][1]), rows(results));
        }
    }

    @Test
    public void aProductOpensItsDetailsAndCanBeAddedToMyMedicines() {
        // Marked as downloaded now, so no fetch replaces the product saved below.
        localStorage.setLastProductsDownloaded(System.currentTimeMillis());
        product("Fevrin 500", "Paracetamol", "Analgesic", "Meridian Labs");
        RenataProductsActivity products = Robolectric.buildActivity(RenataProductsActivity.class).setup().get();

        // Row 1 is taken because row 0 is the letter header above the product.
        row((RecyclerView) products.findViewById(R.id.recyclerViewRenataProducts), 1).performClick();
        ViewProductDetailsActivity details = Robolectric.buildActivity(ViewProductDetailsActivity.class,
                shadowOf(products).getNextStartedActivity()).setup().get();
        assertEquals("Fevrin 500", text(details.getWindow().getDecorView(), R.id.textViewProductName));
        assertEquals("Paracetamol", text(details.getWindow().getDecorView(), R.id.textViewGenericName));
        assertEquals("Analgesic", text(details.getWindow().getDecorView(), R.id.textViewTherapeuticName));
        // "Tablet" comes from product(), which gives every saved product that formulation.
        assertEquals("Tablet", text(details.getWindow().getDecorView(), R.id.textViewFormulation));
        assertEquals("Meridian Labs", text(details.getWindow().getDecorView(), R.id.textViewCompanyName));

        details.findViewById(R.id.linearLayoutAddMedicine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add button starts AddMedicineActivity with the product name already in the
        // medicine_name extra.
        Intent addMedicine = shadowOf(details).getNextStartedActivity();
        assertEquals(AddMedicineActivity.class.getName(), addMedicine.getComponent().getClassName());
        assertEquals("Fevrin 500", addMedicine.getStringExtra("medicine_name"));
    }

    @Test
    public void aMissingProductClosesTheDetailsWithAToast() {
        // No product is saved in this test, so id 999 finds nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewProductDetailsActivity.class)
                .putExtra(Page.KEY_ID, 999L);

        ViewProductDetailsActivity details = Robolectric.buildActivity(ViewProductDetailsActivity.class, intent).setup().get();

        // The screen finishes during its own setup when the lookup fails.
        assertTrue(details.isFinishing());
        assertEquals("No product found with the given credentials", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Saves a product with the given fields and a fixed "Tablet" formulation; unused fields are
     * passed as empty strings.
     */
    private static void product(String name, String generic, String therapeutic, String company) {
        RenataProduct product = new RenataProduct();
        product.setProductName(name);
        product.setGenericName(generic);
        product.setTherapeuticName(therapeutic);
        product.setFormulation("Tablet");
        product.setCompany(company);
        product.save();
    }

    /**
     * Collects the name text at every adapter position, headers included, in list order.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(text(row(list, i), R.id.textViewName));
        }
        return rows;
    }
}
