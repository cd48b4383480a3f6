/*
 * Connects RenataProductsActivity to its layout. After DrawerActivity_ViewBinding binds the
 * inherited views, this binder looks up the header text and recycler view into the activity's
 * fields and routes clicks on the search icon to onClickedSearch. unbind clears the subclass
 * fields and listener before calling the parent's unbind.
 */
package com.belnofen.android.view.RenataProducts;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;
import com.belnofen.android.view.DrawerActivity_ViewBinding;

public class RenataProductsActivity_ViewBinding extends DrawerActivity_ViewBinding {
    private RenataProductsActivity target;

    private View view2131296458;

    @UiThread
    public RenataProductsActivity_ViewBinding(RenataProductsActivity target) {
        // The window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenataProductsActivity_ViewBinding(final RenataProductsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.headerRenataProducts = Utils.findRequiredViewAsType(source, R.id.headerRenataProducts, "field 'headerRenataProducts'", TextView.class);
        target.recyclerViewRenataProducts = Utils.findRequiredViewAsType(source, R.id.recyclerViewRenataProducts, "field 'recyclerViewRenataProducts'", RecyclerView.class);
        // Kept in a field so unbind can detach its listener; DebouncingOnClickListener drops rapid
        // repeat clicks.
        view2131296458 = Utils.findRequiredView(source, R.id.imageViewSearch, "method 'onClickedSearch'");
        view2131296458.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedSearch();
            }
        });
    }

    @Override
    public void unbind() {
        RenataProductsActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerRenataProducts = null;
        target.recyclerViewRenataProducts = null;

        view2131296458.setOnClickListener(null);
        view2131296458 = null;

        super.unbind();
    }
}
