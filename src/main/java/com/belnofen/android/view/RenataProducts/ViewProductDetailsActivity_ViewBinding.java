/*
 * Binds ViewProductDetailsActivity to its layout. The five text views are looked up into the
 * activity's fields. The add-medicine row and back icon get click listeners that call
 * onClickedAddToMedicine and onClickedBack. Both clickable views are kept in fields so unbind can
 * detach their listeners. unbind also nulls every text view field and the target, so the activity
 * holds no views afterwards.
 */
package com.belnofen.android.view.RenataProducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class ViewProductDetailsActivity_ViewBinding implements Unbinder {
    private ViewProductDetailsActivity target;

    private View view2131296481;
    private View view2131296440;

    @UiThread
    public ViewProductDetailsActivity_ViewBinding(ViewProductDetailsActivity target) {
        // The window's decor view is the root, so every id is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewProductDetailsActivity_ViewBinding(final ViewProductDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not a TextView, so a layout change
        // shows up at bind time instead of as a null field later.
        target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.textViewProductName, "field 'textViewProductName'", TextView.class);
        target.textViewGenericName = Utils.findRequiredViewAsType(source, R.id.textViewGenericName, "field 'textViewGenericName'", TextView.class);
        target.textViewTherapeuticName = Utils.findRequiredViewAsType(source, R.id.textViewTherapeuticName, "field 'textViewTherapeuticName'", TextView.class);
        target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textViewCompanyName, "field 'textViewCompanyName'", TextView.class);
        target.textViewFormulation = Utils.findRequiredViewAsType(source, R.id.textViewFormulation, "field 'textViewFormulation'", TextView.class);
        view2131296481 = Utils.findRequiredView(source, R.id.linearLayoutAddMedicine, "method 'onClickedAddToMedicine'");
        // Clicks are debounced, so rapid repeat taps on the row are dropped.
        view2131296481.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedAddToMedicine();
            }
        });
        view2131296440 = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
        view2131296440.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewProductDetailsActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewProductName = null;
        target.textViewGenericName = null;
        target.textViewTherapeuticName = null;
        target.textViewCompanyName = null;
        target.textViewFormulation = null;

        view2131296481.setOnClickListener(null);
        view2131296481 = null;
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
    }
}
