/*
 * Binds AddDiaryActivity's note field and its three click methods to views found by id, through
 * ButterKnife. The constructor sets the field and puts a debouncing listener on the back icon, the
 * tick icon and the Done text. unbind clears the field and takes those listeners off again. Unlike
 * the drawer screens' bindings it has no parent binding, so there is no superclass to bind or
 * release.
 */
package com.belnofen.android.view.Diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class AddDiaryActivity_ViewBinding implements Unbinder {
  private AddDiaryActivity target;

  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  @UiThread
  public AddDiaryActivity_ViewBinding(AddDiaryActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDiaryActivity_ViewBinding(final AddDiaryActivity target, View source) {
    this.target = target;

    View view;
    target.editTextNote = Utils.findRequiredViewAsType(source, R.id.editTextNote, "field 'editTextNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewTick, "method 'onClickedOnAddDiary'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAddDiary();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewDone, "method 'onClickedOnDone'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDiaryActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextNote = null;

    // Removing the listeners drops the views' references to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
