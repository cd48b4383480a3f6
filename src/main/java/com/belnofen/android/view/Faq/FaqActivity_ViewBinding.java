/*
 * Binds FaqActivity's recyclerView as a required RecyclerView found in the activity's decor view,
 * and clears that field on unbind. target is nulled on the first unbind, so a second call throws.
 * This class's field is released before the parent binding's fields.
 */
package com.belnofen.android.view.Faq;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.belnofen.android.R;
import com.belnofen.android.view.DrawerActivity_ViewBinding;

public class FaqActivity_ViewBinding extends DrawerActivity_ViewBinding {
  private FaqActivity target;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
