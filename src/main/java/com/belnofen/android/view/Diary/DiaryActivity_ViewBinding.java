/*
 * Binds DiaryActivity's header, entries label, list and empty-state views, plus the add-note
 * click, after the superclass has bound the drawer views. unbind clears those four fields, removes
 * the one click listener it set and then hands over to the superclass.
 */
package com.belnofen.android.view.Diary;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;
import com.belnofen.android.view.DrawerActivity_ViewBinding;

public class DiaryActivity_ViewBinding extends DrawerActivity_ViewBinding {
  private DiaryActivity target;

  /**
   * The add-note layout, kept so unbind can take its listener off.
   */
  private View viewSource;

  @UiThread
  public DiaryActivity_ViewBinding(DiaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryActivity_ViewBinding(final DiaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.headerMyDiary = Utils.findRequiredViewAsType(source, R.id.headerMyDiary, "field 'headerMyDiary'", TextView.class);
    target.textViewDiaryEntries = Utils.findRequiredViewAsType(source, R.id.textViewDiaryEntries, "field 'textViewDiaryEntries'", TextView.class);
    target.recyclerViewDiary = Utils.findRequiredViewAsType(source, R.id.recyclerViewDiary, "field 'recyclerViewDiary'", RecyclerView.class);
    target.linearLayoutNoDiary = Utils.findRequiredViewAsType(source, R.id.linearLayoutNoDiary, "field 'linearLayoutNoDiary'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutAddDiary, "method 'onClickedOnAddDiary'");
    viewSource = view;
    // The debouncing listener ignores repeat taps until the first has been handled, so a quick
    // double tap starts one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedOnAddDiary();
      }
    });
  }

  @Override
  public void unbind() {
    DiaryActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerMyDiary = null;
    target.textViewDiaryEntries = null;
    target.recyclerViewDiary = null;
    target.linearLayoutNoDiary = null;

    viewSource.setOnClickListener(null);
    viewSource = null;

    super.unbind();
  }
}
