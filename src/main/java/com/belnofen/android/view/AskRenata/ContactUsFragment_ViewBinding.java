/*
 * Connects ContactUsFragment to its inflated view: each field gets its view by id, a text watcher
 * on the message field forwards every change to onTextChangedOnMessage, and clicks on the
 * create-thread card go to onClickOnCreateThread. The message view and the card are kept in
 * fields, so unbind can detach the watcher and the click listener after nulling the fragment's
 * fields. Unbind may run only once.
 */
package com.belnofen.android.view.AskRenata;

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

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * The message field view, held so unbind can reach it.
   */
  private View view2131296376;

  /**
   * The exact watcher instance is kept because removeTextChangedListener must be given the same
   * object that was added.
   */
  private TextWatcher view2131296376TextWatcher;

  private View view2131296305;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    target.textViewAskRenataEmail = Utils.findRequiredViewAsType(source, R.id.textViewAskRenataEmail, "field 'textViewAskRenataEmail'", TextView.class);
    target.textViewAskRenataSubject = Utils.findRequiredViewAsType(source, R.id.textViewAskRenataSubject, "field 'textViewAskRenataSubject'", TextView.class);
    target.textViewAskRenataMsg = Utils.findRequiredViewAsType(source, R.id.textViewAskRenataMsg, "field 'textViewAskRenataMsg'", TextView.class);
    target.textViewAskRenataSubmit = Utils.findRequiredViewAsType(source, R.id.textViewAskRenataSubmit, "field 'textViewAskRenataSubmit'", TextView.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.editTextSubject = Utils.findRequiredViewAsType(source, R.id.editTextSubject, "field 'editTextSubject'", EditText.class);
    // Found as a plain View first, so one reference serves both the field cast and the watcher.
    view = Utils.findRequiredView(source, R.id.editTextMessage, "field 'editTextMessage' and method 'onTextChangedOnMessage'");
    target.editTextMessage = Utils.castView(view, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
    view2131296376 = view;
    // Only onTextChanged forwards anything; the before and after hooks are empty. The counter
    // receives the new text p0 and ignores the start and count arguments.
    view2131296376TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedOnMessage(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296376TextWatcher);
    target.textViewLetterCount = Utils.findRequiredViewAsType(source, R.id.textViewLetterCount, "field 'textViewLetterCount'", TextView.class);
    // The card is bound only for clicks and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.cardViewCreateThread, "method 'onClickOnCreateThread'");
    view2131296305 = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap calls onClickOnCreateThread once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnCreateThread();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAskRenataEmail = null;
    target.textViewAskRenataSubject = null;
    target.textViewAskRenataMsg = null;
    target.textViewAskRenataSubmit = null;
    target.editTextEmail = null;
    target.editTextSubject = null;
    target.editTextMessage = null;
    target.textViewLetterCount = null;

    ((TextView) view2131296376).removeTextChangedListener(view2131296376TextWatcher);
    view2131296376TextWatcher = null;
    view2131296376 = null;

    view2131296305.setOnClickListener(null);
    view2131296305 = null;
  }
}
