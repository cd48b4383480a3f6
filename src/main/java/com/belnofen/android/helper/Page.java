/*
 * Starts app activities by name. Each constant is a class name relative to BASE_PACKAGE; start and
 * startForResult append it to BASE_PACKAGE, resolve it by reflection and launch it with an
 * explicit Intent. If a name does not resolve to a class, the call only prints the stack trace and
 * nothing opens. startForResult also carries a long id under KEY_ID and casts the given Context to
 * Activity, so it needs an Activity caller.
 */
package com.belnofen.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Page {
    /*
    Activity names relative to BASE_PACKAGE, used to simplify Strings and minimize
    typos.
     */
    public static final String BASE_PACKAGE = "com.belnofen.android.view";
    /**
     * Each value starts with a dot and is appended to BASE_PACKAGE as is. For example,
     * HOME_ACTIVITY gives "com.belnofen.android.view.Home.HomeActivity". The result must match a
     * real package and class name exactly, since nothing checks these strings at compile time.
     */
    public static final String LANGUAGE_ACTIVITY                    = ".Language.LanguageSelectionActivity";
    /**
     * Each feature has a main page and, where present, add, edit, details or view-all pages in the
     * same subpackage, so the part before the class name must match that subpackage exactly.
     */
    public static final String HOME_ACTIVITY                        = ".Home.HomeActivity";
    public static final String RENATA_PRODUCTS_ACTIVITY             = ".RenataProducts.RenataProductsActivity";
    public static final String SEARCH_RENATA_PRODUCT_DETAILS_ACTIVITY = ".RenataProducts.SearchProductActivity";
    public static final String VIEW_RENATA_PRODUCT_DETAILS_ACTIVITY = ".RenataProducts.ViewProductDetailsActivity";
    public static final String ASK_RENATA_ACTIVITY                  = ".AskRenata.AskRenataActivity";
    public static final String VIEW_THREAD_ACTIVITY                 = ".AskRenata.ViewThreadActivity";
    public static final String PROFILE_ACTIVITY                     = ".Profile.ProfileActivity";
    public static final String NOTIFICATION_ACTIVITY                = ".Notification.NotificationActivity";
    public static final String MY_MEDICINES_ACTIVITY                = ".MyMedicine.MyMedicinesActivity";
    public static final String ADD_MEDICINE_ACTIVITY                = ".MyMedicine.AddMedicineActivity";
    public static final String EDIT_MEDICINE_ACTIVITY               = ".MyMedicine.EditMedicineActivity";
    public static final String FAQ_ACTIVITY                         = ".Faq.FaqActivity";
    public static final String MY_DOCTOR_ACTIVITY                   = ".Doctors.DoctorsActivity";
    public static final String ADD_DOCTOR_ACTIVITY                  = ".Doctors.AddDoctorActivity";
    public static final String VIEW_DOCTOR_DETAILS_ACTIVITY         = ".Doctors.DoctorDetailsActivity";
    public static final String EDIT_DOCTOR_ACTIVITY                 = ".Doctors.EditDoctorActivity";
    public static final String EMERGENCY_CONTACTS_ACTIVITY          = ".EmergencyContacts.EmergencyContactsActivity";
    public static final String ADD_EMERGENCY_CONTACTS_ACTIVITY      = ".EmergencyContacts.AddEmergencyContactActivity";
    public static final String EDIT_EMERGENCY_CONTACTS_ACTIVITY     = ".EmergencyContacts.EditEmergencyContactsActivity";
    public static final String BMI_CALCULATOR_ACTIVITY              = ".Bmi.BmiActivity";
    public static final String HEALTH_STATS_ACTIVITY                = ".HealthStats.HealthStatsActivity";
    public static final String MY_DIARY_ACTIVITY                    = ".Diary.DiaryActivity";
    public static final String ADD_DIARY_ACTIVITY                   = ".Diary.AddDiaryActivity";
    public static final String EDIT_DIARY_ACTIVITY                  = ".Diary.EditDiaryActivity";
    public static final String MY_APPOINTMENT_ACTIVITY              = ".Appointments.MyAppointmentsActivity";
    public static final String SELECT_DOCTOR_ACTIVITY               = ".Appointments.SelectDoctorActivity";
    public static final String ADD_APPOINTMENT_ACTIVITY             = ".Appointments.AddAppointmentActivity";
    public static final String EDIT_APPOINTMENT_ACTIVITY            = ".Appointments.EditAppointmentActivity";
    /**
     * The health measurement screens (pedometer, blood pressure, blood sugar, weight and
     * temperature) each have their own subpackage with the same main, add, view-all and edit
     * pattern.
     */
    public static final String PEDOMETER_ACTIVITY                   = ".Pedometer.PedometerActivity";
    public static final String SEND_STATUS_REPORT_ACTIVITY          = ".HealthStats.SendStatusReportActivity";
    public static final String BLOOD_PRESSURE_ACTIVITY              = ".BloodPressure.BloodPressureActivity";
    public static final String ADD_BLOOD_PRESSURE_ACTIVITY          = ".BloodPressure.AddBloodPressureActivity";
    public static final String VIEW_ALL_BLOOD_PRESSURE_ACTIVITY     = ".BloodPressure.ViewAllBloodPressureActivity";
    public static final String EDIT_BLOOD_PRESSURE_ACTIVITY         = ".BloodPressure.EditBloodPressureActivity";
    public static final String BLOOD_SUGAR_ACTIVITY                 = ".BloodSugar.BloodSugarActivity";
    public static final String ADD_BLOOD_SUGAR_ACTIVITY             = ".BloodSugar.AddBloodSugarActivity";
    public static final String VIEW_ALL_BLOOD_SUGAR_ACTIVITY        = ".BloodSugar.ViewAllBloodSugarActivity";
    public static final String EDIT_BLOOD_SUGAR_ACTIVITY            = ".BloodSugar.EditBloodSugarActivity";
    public static final String WEIGHT_ACTIVITY                      = ".Weight.WeightActivity";
    public static final String ADD_WEIGHT_ACTIVITY                  = ".Weight.AddWeightActivity";
    public static final String VIEW_ALL_WEIGHT_ACTIVITY             = ".Weight.ViewAllWeightActivity";
    public static final String EDIT_WEIGHT_ACTIVITY                 = ".Weight.EditWeightActivity";
    public static final String TEMPERATURE_ACTIVITY                 = ".Temperature.TemperatureActivity";
    public static final String ADD_TEMPERATURE_ACTIVITY             = ".Temperature.AddTemperatureActivity";
    public static final String VIEW_ALL_TEMPERATURE_ACTIVITY        = ".Temperature.ViewAllTemperatureActivity";
    public static final String EDIT_TEMPERATURE_ACTIVITY            = ".Temperature.EditTemperatureActivity";
    public static final String SETTINGS_ACTIVITY                    = ".Settings.SettingsActivity";

    /*
    Intent extra key for the id passed to an activity started for result
     */
    public static final String KEY_ID = "id_of_object_reference_passed";

    /*
    Starts the activity named by Page.start(Context, Page.<ACTIVITY_NAME>).

    String activityName: one of the String constants defined above, the class name
                         relative to BASE_PACKAGE.
     */
    public static void start(Context c, String activityName){
        // A raw Class is used so that any resolved name can be passed to the Intent. Nothing
        // checks that it is an Activity, and the class must also be declared in the manifest for
        // startActivity to launch it. Only ClassNotFoundException is caught here.
        Class C;
        try {
            // For example, FAQ_ACTIVITY resolves to com.belnofen.android.view.Faq.FaqActivity.
            C = Class.forName(BASE_PACKAGE + activityName);
            // Intent(Context, Class) builds an explicit intent, so the target is chosen by class
            // and no intent filter is consulted.
            c.startActivity(new Intent(c, C));
        } catch (ClassNotFoundException e) {
            // A bad name is only logged; the caller gets no return value or exception to detect
            // it.
            e.printStackTrace();
        }
    }


    /**
     * Works like start, but launches the target for a result. requestCode comes back to the
     * caller's onActivityResult, and id reaches the target as an extra under KEY_ID. c must be an
     * Activity, or the cast throws ClassCastException.
     */
    public static void startForResult(Context c, String activityName, int requestCode, long id){
        Class C;
        try {
            C = Class.forName(BASE_PACKAGE + activityName);
            Intent i = new Intent(c, C);
            // The id is stored as a long, so the target must read it with getLongExtra; reading it
            // as an int returns the default value instead.
            i.putExtra(KEY_ID, id);
            ((Activity)c).startActivityForResult(i, requestCode);
        } catch (ClassNotFoundException e) {
            // As in start, an unresolved name is only logged and no activity opens, so the
            // caller's onActivityResult is not called for this request.
            e.printStackTrace();
        }
    }
}
