/*
 * Connects DoctorDetailsActivity's annotated fields and handler methods to the views in its
 * layout. The constructor finds each required view under the source view, assigns it to the
 * activity, and attaches listeners that forward page selection and clicks to the activity's
 * methods. It keeps the view and listener references so that unbind can detach them later. unbind
 * clears the activity's fields and listeners, and a second call throws.
 */
package com.belnofen.android.view.Doctors;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnofen.android.R;

public class DoctorDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  private DoctorDetailsActivity target;

  /**
   * The view fields hold only the views that got listeners, so unbind can remove them.
   */
  private View view2131296444;

  private View view2131296792;

  private ViewPager.OnPageChangeListener view2131296792OnPageChangeListener;

  private View view2131296474;

  private View view2131296482;

  private View view2131296440;

  @UiThread
  public DoctorDetailsActivity_ViewBinding(DoctorDetailsActivity target) {
    // Uses the window's decor view as the root so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailsActivity_ViewBinding(final DoctorDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view cannot be
    // found.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewSpecialty = Utils.findRequiredViewAsType(source, R.id.textViewSpecialty, "field 'textViewSpecialty'", TextView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textViewMobile, "field 'textViewMobile'", TextView.class);
    target.textViewMail = Utils.findRequiredViewAsType(source, R.id.textViewMail, "field 'textViewMail'", TextView.class);
    // The pager is looked up once as a plain View and serves both the field and the page listener.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onTabChanged'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view2131296792 = view;
    // Only page selection is forwarded, to onTabChanged; the scroll callbacks are left empty.
    view2131296792OnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onTabChanged(p0);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(view2131296792OnPageChangeListener);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutAddAppointment, "field 'linearLayoutAddAppointment' and method 'onClickOnAddAppointment'");
    target.linearLayoutAddAppointment = Utils.castView(view, R.id.linearLayoutAddAppointment, "field 'linearLayoutAddAppointment'", LinearLayout.class);
    view2131296474 = view;
    // The debouncing listener filters rapid repeated clicks before doClick calls the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnAddAppointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutAddPrescription, "field 'linearLayoutAddPrescription' and method 'onClickOnAddPrescription'");
    target.linearLayoutAddPrescription = Utils.castView(view, R.id.linearLayoutAddPrescription, "field 'linearLayoutAddPrescription'", LinearLayout.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnAddPrescription();
      }
    });
    // The back and edit views have no activity field; they are only wired to click methods.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onClickedBack'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewEdit, "method 'onClickedEdit'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailsActivity target = this.target;
    // Stops a second unbind from running on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewSpecialty = null;
    target.textViewMobile = null;
    target.textViewMail = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.linearLayoutAddAppointment = null;
    target.linearLayoutAddPrescription = null;

    ((ViewPager) view2131296792).removeOnPageChangeListener(view2131296792OnPageChangeListener);
    view2131296792OnPageChangeListener = null;
    view2131296792 = null;
    // Detaching the click listeners means these views no longer call back into the activity.
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
  }
}
