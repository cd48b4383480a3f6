/*
 * Shows a scrolling list of FAQ entries read from the app's faq.json asset. When setupUI runs,
 * setupAdapter builds a vertical LinearLayoutManager, turns off change animations and gives
 * FaqAdapter the list that readFAQ parses. readFAQ makes one FaqTitle per JSON object, holding its
 * header and a single FaqDetails with its text. setupAdapter dereferences recyclerView, so
 * FaqActivity_ViewBinding must have filled that field before setupUI is called.
 */
package com.belnofen.android.view.Faq;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belnofen.android.R;
import com.belnofen.android.adapter.FaqAdapter;
import com.belnofen.android.model.FaqDetails;
import com.belnofen.android.model.FaqTitle;
import com.belnofen.android.view.DrawerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FaqActivity extends DrawerActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FaqAdapter faqAdapter;

    @Override
    public void setupVariables() {
        super.setupVariables();
    }

    @Override
    public void setupUI() {
        super.setupUI();

        setupAdapter();
    }

    private void setupAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();

        // Only the stock DefaultItemAnimator is reconfigured, and a custom animator is left as it
        // is. With change animations off, a changed row is redrawn in place instead of
        // cross-fading between its old and new views.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // readFAQ runs on the calling thread, so the asset is read and parsed before the adapter
        // exists. An unreadable asset gives an empty list and so an empty screen.
        faqAdapter = new FaqAdapter(readFAQ());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(faqAdapter);
    }

    private List<FaqTitle> generateFaqs() {
        List<FaqDetails> faqDetails = new ArrayList<>();

        faqDetails.add(
                new FaqDetails("Lorem ipsum dolor sit amet, consectetur adipiscing elit, " +
                        "sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. " +
                        "Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris " +
                        "nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor " +
                        "in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla " +
                        "pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa " +
                        "qui officia deserunt mollit anim id est laborum."
                )
        );

        List<FaqTitle> faqTitles = new ArrayList<>();
        faqTitles.add(new FaqTitle("1. How do I use Medication reminder?", faqDetails));
        faqTitles.add(new FaqTitle("2. How do I add a reminder?", faqDetails));
        faqTitles.add(new FaqTitle("3. How do I use Medication reminder?", faqDetails));
        faqTitles.add(new FaqTitle("4. How do I add a reminder?", faqDetails));
        faqTitles.add(new FaqTitle("5. How do I use Medication reminder?", faqDetails));
        faqTitles.add(new FaqTitle("6. How do I add a reminder?", faqDetails));

        return faqTitles;
    }

    /**
     * Returns one FaqTitle per array element. A read failure returns the empty list, and a parse
     * failure returns whatever was added before it. For example, with three objects where the
     * second lacks "text", getString throws at index 1 and only the first entry is returned.
     */
    private List<FaqTitle> readFAQ() {
        String json = null;
        List<FaqTitle> faqTitles = new ArrayList<>();
        try {
            // The whole asset goes into one buffer sized by available() and is decoded as UTF-8.
            InputStream is = getAssets().open("faq.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return faqTitles;
        }
        try {
            JSONArray jArray = new JSONArray(json);
            for (int i = 0; i < jArray.length(); i++) {
                // Both keys are required: getString throws JSONException when one is missing,
                // which ends the loop at that element.
                String header = jArray.getJSONObject(i).getString("header");
                String description = jArray.getJSONObject(i).getString("text");

                List<FaqDetails> faqDetails = new ArrayList<>();
                faqDetails.add(
                        new FaqDetails(description)
                );
                faqTitles.add(new FaqTitle(header, faqDetails));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return faqTitles;
    }

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_faq;
    }
}
