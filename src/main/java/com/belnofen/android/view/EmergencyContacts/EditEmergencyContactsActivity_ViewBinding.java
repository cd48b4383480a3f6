/*
 * Connects EditEmergencyContactsActivity to its views. The constructor finds the four EditText
 * fields and four clickable views by id, stores the fields in the activity and attaches listeners
 * that forward to back, save, done and delete. unbind clears the activity's fields, detaches every
 * listener and throws on a second call. Each lookup is required, so a layout missing any of these
 * ids fails during construction. Each listener is a DebouncingOnClickListener, so rapid repeated
 * taps collapse into one handler call.
 */
package com.belnofen.android.view.EmergencyContacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class EditEmergencyContactsActivity_ViewBinding implements Unbinder {
    /**
     * Set here and nulled by unbind. Null is how a repeated unbind is detected.
     */
    private EditEmergencyContactsActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners.
     */
    private View view2131296440;
    private View view2131296460;
    private View view2131296685;
    private View view2131296442;

    @UiThread
    public EditEmergencyContactsActivity_ViewBinding(EditEmergencyContactsActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditEmergencyContactsActivity_ViewBinding(final EditEmergencyContactsActivity target, View source) {
        this.target = target;

        View view;
        // Throws at once if the id is missing or the view is not an EditText, naming the field in
        // the message.
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
        target.editTextRelation = Utils.findRequiredViewAsType(source, R.id.editTextRelation, "field 'editTextRelation'", EditText.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
        view2131296440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnSaveContact'");
        view2131296460 = view;
        // Tick and done both forward to saveEmergencyContact, so they behave the same.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedOnSaveContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewDone, "method 'onClickedOnDone'");
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedOnDone();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageViewDelete, "method 'onClickedOnDelete'");
        view2131296442 = view;
        // Forwards to onClickedOnDelete, which only opens the confirmation dialog. Deletion waits
        // for the dialog's positive button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedOnDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditEmergencyContactsActivity target = this.target;
        // Throws on a second call, because the first call nulls target just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editTextName = null;
        target.editTextRelation = null;
        target.editTextPhone = null;
        target.editTextEmail = null;

        // Listeners are detached before the references are cleared, so the views no longer call
        // into the finished activity.
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
        view2131296460.setOnClickListener(null);
        view2131296460 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
    }
}
