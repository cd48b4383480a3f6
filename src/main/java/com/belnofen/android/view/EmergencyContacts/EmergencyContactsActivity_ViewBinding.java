/*
 * Extends DrawerActivity's binding, so the super constructor binds the drawer's views first from
 * the same source. This class then binds four views of its own and forwards clicks on the add
 * control to its handler. unbind clears this class's references and listener before calling
 * super.unbind, so teardown runs in the reverse order of setup.
 */
package com.belnofen.android.view.EmergencyContacts;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;
import com.belnofen.android.view.DrawerActivity_ViewBinding;

public class EmergencyContactsActivity_ViewBinding extends DrawerActivity_ViewBinding {
    /**
     * A typed reference kept apart from the parent's. unbind nulls it to detect a second call.
     */
    private EmergencyContactsActivity target;

    private View view2131296480;

    @UiThread
    public EmergencyContactsActivity_ViewBinding(EmergencyContactsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmergencyContactsActivity_ViewBinding(final EmergencyContactsActivity target, View source) {
        // The parent's lookups run before this class's, and a missing drawer id fails there first.
        super(target, source);

        this.target = target;

        View view;
        target.recyclerViewEmergencyContacts = Utils.findRequiredViewAsType(source, R.id.recyclerViewEmergencyContacts, "field 'recyclerViewEmergencyContacts'", RecyclerView.class);
        target.linearLayoutNoEmergencyContacts = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoEmergencyContacts, "field 'linearLayoutNoEmergencyContacts'", LinearLayout.class);
        target.headerEmergencyContacts = Utils.findRequiredViewAsType(source, R.id.headerEmergencyContacts, "field 'headerEmergencyContacts'", TextView.class);
        target.textViewAddEmergencyContacts = Utils.findRequiredViewAsType(source, R.id.textViewAddEmergencyContacts, "field 'textViewAddEmergencyContacts'", TextView.class);
        // Clicks are forwarded to the three-contact limit check, not directly to the add screen.
        view = Utils.findRequiredView(source, R.id.linearLayoutAddEmergencyContact, "method 'onClickedOnAddEmergencyContact'");
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedOnAddEmergencyContact();
            }
        });
    }

    @Override
    public void unbind() {
        EmergencyContactsActivity target = this.target;
        if (target == null) {
            // A second unbind throws here, before super.unbind is reached.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerViewEmergencyContacts = null;
        target.linearLayoutNoEmergencyContacts = null;
        target.headerEmergencyContacts = null;
        target.textViewAddEmergencyContacts = null;

        view2131296480.setOnClickListener(null);
        view2131296480 = null;

        // The parent is torn down last, after this class has released its own views and listener.
        super.unbind();
    }
}
