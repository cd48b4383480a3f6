/*
 * Connects AddEmergencyContactActivity to its views. The constructor finds the four EditText
 * fields and four clickable views by id, writes the fields into the activity and attaches
 * listeners that forward clicks to the activity's handlers. unbind undoes this: it clears the
 * activity's fields and detaches every listener, and it may succeed only once per binding. Every
 * lookup is required, so a layout that lacks any of these ids fails here during construction. Each
 * listener is a DebouncingOnClickListener, so rapid repeated taps collapse into one handler call.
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

public class AddEmergencyContactActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can clear the activity's fields. Null means the binding was already
     * cleared.
     */
    private AddEmergencyContactActivity target;

    /**
     * Each clickable view is stored only so that unbind can remove its listener.
     */
    private View view2131296440;
    private View view2131296460;
    private View view2131296685;
    private View view2131296477;

    @UiThread
    public AddEmergencyContactActivity_ViewBinding(AddEmergencyContactActivity target) {
        // The window's decor view is the search root, so ids are found anywhere in the activity's
        // view tree. The activity's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddEmergencyContactActivity_ViewBinding(final AddEmergencyContactActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an EditText. The quoted text names the
        // field in that error.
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
        view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnAddEmergencyContact'");
        view2131296460 = view;
        // Both this listener and the done listener end in addEmergencyContact, so either control
        // saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedOnAddEmergencyContact();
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
        view = Utils.findRequiredView(source, R.id.linearLayoutAddContact, "method 'onClickedOnAddFromContact'");
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedOnAddFromContact();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddEmergencyContactActivity target = this.target;
        // A second call throws instead of doing nothing, because target is nulled below on the
        // first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the other steps marks the binding as used even if a later step
        // throws.
        this.target = null;

        target.editTextName = null;
        target.editTextRelation = null;
        target.editTextPhone = null;
        target.editTextEmail = null;

        // Each listener is removed before its reference is dropped, so the view stops holding a
        // callback into the activity.
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
        view2131296460.setOnClickListener(null);
        view2131296460 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
    }
}
