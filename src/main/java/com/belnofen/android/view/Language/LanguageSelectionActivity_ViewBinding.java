/*
 * Connects the language screen's three clickable views to their handlers with ButterKnife. The
 * constructor finds each view under the source view, keeps it in a field and attaches a debouncing
 * click listener. unbind later detaches those listeners and clears every reference. unbind may
 * succeed only once per instance.
 */
package com.belnofen.android.view.Language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class LanguageSelectionActivity_ViewBinding implements Unbinder {
  private LanguageSelectionActivity target;

  private View view7f0801c1;

  private View view7f0801bf;

  private View view7f080140;

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target) {
    // The activity's window decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSelectionActivity_ViewBinding(final LanguageSelectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // handler so the error points to it.
    view = Utils.findRequiredView(source, R.id.textViewLanguageEnglish, "method 'onPickedEnglishLanguage'");
    view7f0801c1 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickedEnglishLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewLanguageBangla, "method 'onPickedBanglaLanguage'");
    view7f0801bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickedBanglaLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewLanguageNext, "method 'onClickedNext'");
    view7f080140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the binding as already cleared, so a second call fails at once instead
    // of dereferencing fields that are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer lead back to it.
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f0801bf.setOnClickListener(null);
    view7f0801bf = null;
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
  }
}
