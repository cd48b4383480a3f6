/*
 * Wires an EditDiaryActivity to its layout views and routes their events back to it, then undoes
 * that wiring on unbind. The constructor looks up each required view under source, stores the note
 * field and letter-count label on the target, attaches a text watcher to the note field and
 * debounced click listeners to the back, tick, done and delete views, and keeps each of those
 * views and the watcher in a field. unbind may run only once after construction; it clears the
 * target's fields and detaches every listener attached here.
 */
package com.belnofen.android.view.Diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class EditDiaryActivity_ViewBinding implements Unbinder {
  private EditDiaryActivity target;

  private View view2131296378;

  private TextWatcher view2131296378TextWatcher;

  private View view2131296440;

  private View view2131296460;

  private View view2131296685;

  private View view2131296442;

  @UiThread
  public EditDiaryActivity_ViewBinding(EditDiaryActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDiaryActivity_ViewBinding(final EditDiaryActivity target, View source) {
    this.target = target;

    View view;
    // The note view is both a field and a watcher host, so it is looked up once and the same
    // reference is cast, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.editTextNote, "field 'editTextNote' and method 'onTextChangedOnNote'");
    target.editTextNote = Utils.castView(view, R.id.editTextNote, "field 'editTextNote'", EditText.class);
    view2131296378 = view;
    // Only onTextChanged forwards to the activity; the other two callbacks stay empty. The watcher
    // is kept in a field so unbind can remove this exact instance.
    view2131296378TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedOnNote(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296378TextWatcher);
    // The letter-count label is only a field with no listener, so no separate view reference is
    // kept for it.
    target.textViewLetterCount = Utils.findRequiredViewAsType(source, R.id.textViewLetterCount, "field 'textViewLetterCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    view2131296440 = view;
    // Debouncing collapses rapid repeat taps, so a quick double tap calls onClickedBack once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnTick'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnTick();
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
    EditDiaryActivity target = this.target;
    // A second unbind throws here instead of touching view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so the guard above catches every later call.
    this.target = null;

    target.editTextNote = null;
    target.textViewLetterCount = null;

    ((TextView) view2131296378).removeTextChangedListener(view2131296378TextWatcher);
    view2131296378TextWatcher = null;
    view2131296378 = null;

    // Each listener is set to null before its view reference is dropped, which detaches the
    // anonymous listener that holds the target.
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
