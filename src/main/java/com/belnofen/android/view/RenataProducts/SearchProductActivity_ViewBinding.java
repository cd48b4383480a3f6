/*
 * Wires SearchProductActivity to its layout. It fills the activity's four view fields and attaches
 * three listeners that forward spinner selections, text edits and close clicks to the activity's
 * handler methods. The views that carry listeners are kept in fields, so unbind can detach each
 * listener and then drop every reference. It has no parent binder and implements Unbinder
 * directly.
 */
package com.belnofen.android.view.RenataProducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class SearchProductActivity_ViewBinding implements Unbinder {
    private SearchProductActivity target;

    private View view2131296385;
    private View view2131296633;
    /**
     * The same watcher instance has to be kept, because removeTextChangedListener needs the exact
     * object that was added.
     */
    private TextWatcher view2131296385TextWatcher;
    private View view2131296441;

    @UiThread
    public SearchProductActivity_ViewBinding(SearchProductActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
        this.target = target;

        target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'progressBarLoading'", ProgressBar.class);
        target.recyclerViewRenataProducts = Utils.findRequiredViewAsType(source, R.id.recyclerViewRenataProducts, "field 'recyclerViewRenataProducts'", RecyclerView.class);
        // Looked up once as a plain View for the listener, then cast to Spinner for the field; the
        // lookup fails if the id is absent from the layout.
        view2131296633 = Utils.findRequiredView(source, R.id.spinnerSearchType, "field 'spinnerSearchType' and method 'onSpinnerItemSelected'");
        target.spinnerSearchType = Utils.castView(view2131296633, R.id.spinnerSearchType, "field 'spinnerSearchType'", Spinner.class);
        ((AdapterView<?>) view2131296633).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> p0,
                    View p1,
                    int p2,
                    long p3
            ) {
                // Only the adapter view, cast to Spinner, and the selected position reach the
                // activity; the row view and row id are dropped.
                target.onSpinnerItemSelected(Utils.<Spinner>castParam(p0, "onItemSelected", 0, "onSpinnerItemSelected", 0), p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {

            }
        });
        view2131296385 = Utils.findRequiredView(source, R.id.editTextSearch, "field 'editTextSearch' and method 'onTextChangedSearch'");
        target.editTextSearch = Utils.castView(view2131296385, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
        view2131296385TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence p0,
                    int p1,
                    int p2,
                    int p3
            ) {

            }

            @Override
            public void onTextChanged(
                    CharSequence p0,
                    int p1,
                    int p2,
                    int p3
            ) {
                // Only this callback forwards, passing the full current text on every edit; the
                // before and after callbacks are empty.
                target.onTextChangedSearch(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view2131296385).addTextChangedListener(view2131296385TextWatcher);
        view2131296441 = Utils.findRequiredView(source, R.id.imageViewCross, "method 'onClickedClose'");
        // Clicks are debounced, so rapid repeat taps on the cross are dropped.
        view2131296441.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchProductActivity target = this.target;
        // A second unbind throws, because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBarLoading = null;
        target.recyclerViewRenataProducts = null;
        target.spinnerSearchType = null;
        target.editTextSearch = null;

        ((AdapterView<?>) view2131296633).setOnItemSelectedListener(null);
        // Listeners are detached before the view fields are nulled; removing the text watcher
        // needs the stored instance.
        view2131296633 = null;
        ((TextView) view2131296385).removeTextChangedListener(view2131296385TextWatcher);
        view2131296385TextWatcher = null;
        view2131296385 = null;

        view2131296441.setOnClickListener(null);
        view2131296441 = null;
    }
}
