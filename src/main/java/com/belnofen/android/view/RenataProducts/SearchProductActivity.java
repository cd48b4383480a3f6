/*
 * Lets the user search the stored products by typing, with a spinner choosing which kind of search
 * runs. Each text change shows the progress bar and restarts a one-second timer on a Handler. Only
 * when typing pauses does the Handler's message run the database query and fill the adapter, or
 * empty the adapter when the text is blank. The spinner itself only changes the hint; its selected
 * position is read when the query runs.
 */
package com.belnofen.android.view.RenataProducts;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.belnofen.android.R;
import com.belnofen.android.adapter.RenataProductAdapter;
import com.belnofen.android.model.RenataProduct;
import com.belnofen.android.model.RenataProductListItem;
import com.belnofen.android.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchProductActivity extends BaseActivity {
    /**
     * Milliseconds between the last keystroke and the query.
     */
    private static final int DEFAULT_AUTOCOMPLETE_DELAY = 1000;
    /**
     * The what code of the pending search message, used to find and cancel it.
     */
    private static final int MESSAGE_TEXT_CHANGED = 100;
    private RenataProductAdapter renataProductAdapter;
    @BindView(R.id.progressBarLoading)
    ProgressBar progressBarLoading;
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.recyclerViewRenataProducts)
    RecyclerView recyclerViewRenataProducts;
    @BindView(R.id.spinnerSearchType)
    Spinner spinnerSearchType;

    @OnClick(R.id.imageViewCross)
    void onClickedClose() {
        finish();
    }

    @OnTextChanged(value = R.id.editTextSearch, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangedSearch(CharSequence searchQuery) {
        progressBarLoading.setVisibility(View.VISIBLE);
        // Any pending message is removed first. So typing "abc" quickly queues a message per key,
        // but only the one carrying "abc" survives, and it runs 1000 ms after the last key.
        handlerDelayedLoading.removeMessages(MESSAGE_TEXT_CHANGED);
        handlerDelayedLoading.sendMessageDelayed(handlerDelayedLoading.obtainMessage
                (MESSAGE_TEXT_CHANGED, searchQuery.toString()), DEFAULT_AUTOCOMPLETE_DELAY);
    }

    @OnItemSelected(R.id.spinnerSearchType)
    void onSpinnerItemSelected(Spinner spinner, int position) {
        editTextSearch.setHint("Type " + spinner.getSelectedItem());
    }

    /**
     * Built with the no-argument constructor while the activity is being created, so it uses the
     * main thread's looper and handleMessage runs on the main thread.
     */
    private final Handler handlerDelayedLoading = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressBarLoading.setVisibility(View.INVISIBLE);
            // msg.obj is the String put in by onTextChangedSearch, so empty text clears the
            // results instead of running a query.
            if (msg.obj.equals("")) {
                renataProductAdapter.removeAll();
            } else {
                // The spinner position is passed as the search mode. The results are copied into a
                // list of the adapter's item type, with no header rows.
                List<RenataProduct> products = RenataProduct.getSearchedProducts(msg.obj.toString(),
                        spinnerSearchType.getSelectedItemPosition());
                List<RenataProductListItem> renataProductListItems = new ArrayList<>();
                for (RenataProduct renataProduct : products) {
                    renataProductListItems.add(renataProduct);
                }
                renataProductAdapter.addAll(renataProductListItems);
            }
        }
    };

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_search_product;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        renataProductAdapter = new RenataProductAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewRenataProducts.setLayoutManager(linearLayoutManager);
        recyclerViewRenataProducts.setAdapter(renataProductAdapter);
    }
}
