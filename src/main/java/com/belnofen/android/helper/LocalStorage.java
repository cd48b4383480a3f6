/*
 * Stores the user's language choice, profile fields, snooze state and product-sync values in one
 * private SharedPreferences file, behind typed setters and getters. Every setter writes through a
 * single Editor created in the constructor and calls commit, so each change is written
 * synchronously before the call returns. When a key is missing, getters return a default: an empty
 * string for profile text, English for language, false for flags, -1 for snooze type and 0 for the
 * long values. clean() wipes the whole file.
 */
package com.belnofen.android.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class LocalStorage {
	
	/**
	 * Name of the preferences file; every instance opens the same file, so values written through
	 * one instance can be read through any other.
	 */
	private String KEY_FILE_NAME = "user_data_for_renata";
	
	/**
	 * The stored key strings must not change, or values saved earlier can no longer be found.
	 */
	private static final String KEY_LANGUAGE = "language";
	private static final String KEY_IS_LANGUAGE_PICKED = "is_language_picked";
	private static final String KEY_NAME 		 	  = "name";
	private static final String KEY_SEX  			  = "sex";
	private static final String KEY_AGE 		 	  = "age";
	private static final String KEY_DATE_OF_BIRTH 	  = "date_of_birth";
	private static final String KEY_BLOOD_GROUP 	  = "blood_group";
	private static final String KEY_MOBILE 		 	  = "mobile";
	private static final String KEY_EMAIL 		 	  = "email";
	private static final String KEY_HEIGHT_FEET 	  = "height_feet";
	private static final String KEY_HEIGHT_INCHES 	  = "height_inches";
	private static final String KEY_WEIGHT_KG 	 	  = "weight_kg";
	private static final String KEY_ADDRESS 	 	  = "address";
	
	private static final String KEY_PRODUCTS_DB_VERSION			    = "products_db_version";
	private static final String KEY_LAST_PRODUCTS_DOWNLOADED 		= "last_prodcuts_downloaded";
	private static final String KEY_NOTIFICATION_SEEN_UPTO_ID 	    = "notification_seen_upto_id";
	
	private static final String KEY_SNOOZE_ON			 	  		= "snooze_on";
	private static final String KEY_SNOOZE_TYPE 				    = "snooze_type";
	private static final String KEY_SNOOZE_START_TIME 	 	  		= "snooze_start_time";
	
	/**
	 * Stored by setSnoozeOn and read back by getSnoozeType; a -1 from the getter means no type was
	 * ever stored.
	 */
	public static final int SNOOZE_TYPE_1_HOUR   = 0x01;
	public static final int SNOOZE_TYPE_3_HOUR   = 0x02;
	public static final int SNOOZE_TYPE_5_HOUR   = 0x03;
	public static final int SNOOZE_TYPE_FOREVER  = 0x04;
	
	public static final String LANGUAGE_ENGLISH = "en";
	public static final String LANGUAGE_BANGLA = "bn";
	
	private Context mContext;
	private SharedPreferences mPref;
	private SharedPreferences.Editor mEditor;
	
	public LocalStorage(Context context) {
		// Holding the application context means this object does not keep a short-lived context
		// such as an Activity alive.
		mContext = context.getApplicationContext();
		mPref = mContext.getSharedPreferences(KEY_FILE_NAME, Context.MODE_PRIVATE);
		// Every setter reuses this one Editor, and each commit() writes all puts pending on it in
		// one step.
		mEditor = mPref.edit();
	}
	
	//-------- Modifiers -------------//
	public void setLanguage( String language ) {
		mEditor.putString(KEY_LANGUAGE, language);
		// Records that a choice was made, which isLanguagePicked reads; getLanguage cannot tell on
		// its own, because it returns "en" both when English was picked and when nothing was.
		mEditor.putBoolean(KEY_IS_LANGUAGE_PICKED, true);
		mEditor.commit();
		
		// set this language globally
		AppUtil.setLanguage(mContext, language);
	}
	
	public void setName( String name ) {
		mEditor.putString(KEY_NAME, name);
		mEditor.commit();
	}
	
	public void setSex( String sex ) {
		mEditor.putString(KEY_SEX, sex);
		mEditor.commit();
	}
	
	public void setDateOfBirth( String dateOfBirth ) {
		mEditor.putString(KEY_DATE_OF_BIRTH, dateOfBirth);
		mEditor.commit();
	}

	public void setBloodGroup( String bloodGroup ) {
		mEditor.putString(KEY_BLOOD_GROUP, bloodGroup);
		mEditor.commit();
	}
	
	public void setMobile( String mobile ) {
		mEditor.putString(KEY_MOBILE, mobile);
		mEditor.commit();
	}
	
	public void setEmail( String email ) {
		mEditor.putString(KEY_EMAIL, email);
		mEditor.commit();
	}
	
	public void setAddress( String address ) {
		mEditor.putString(KEY_ADDRESS, address);
		mEditor.commit();
	}
	
	/**
	 * Profile values, age, height and weight included, are stored as text exactly as given;
	 * nothing here parses or checks them.
	 */
	public void setAge( String age ) {
		mEditor.putString(KEY_AGE, age);
		mEditor.commit();
	}
	
	public void setHeightFeet( String heightFeet ) {
		mEditor.putString(KEY_HEIGHT_FEET, heightFeet);
		mEditor.commit();
	}
	
	public void setHeightInches( String heightInches ) {
		mEditor.putString(KEY_HEIGHT_INCHES, heightInches);
		mEditor.commit();
	}
	
	public void setWeightKg( String weight ) {
		mEditor.putString(KEY_WEIGHT_KG, weight);
		mEditor.commit();
	}
	
	public void setIdUptoWhichNotificationsAreSeen( String id ) {
		mEditor.putString(KEY_NOTIFICATION_SEEN_UPTO_ID, id);
		mEditor.commit();
	}
	
	public void setSnoozeOn(int snoozeType) {
		mEditor.putBoolean(KEY_SNOOZE_ON, true);
		mEditor.putInt(KEY_SNOOZE_TYPE, snoozeType);
		
		Calendar c = Calendar.getInstance();
		// Records the current time as the snooze start, which getSnoozeStartTime reads back.
		mEditor.putLong(KEY_SNOOZE_START_TIME, c.getTimeInMillis());
		mEditor.commit();
	}
	
	public void setSnoozeOff() {
		// Only the flag is cleared; the stored type and start time stay until the next setSnoozeOn
		// or clean().
		mEditor.putBoolean(KEY_SNOOZE_ON, false);
		mEditor.commit();
	}
	
	public void setLastProductsDownloaded( long time ) {
		mEditor.putLong(KEY_LAST_PRODUCTS_DOWNLOADED, time);
		mEditor.commit();
	}
	
	public void setProductsDBVersion( long version ) {
		mEditor.putLong(KEY_PRODUCTS_DB_VERSION, version);
		mEditor.commit();
	}
	//---------------------------------//
	
	
	//------------ Getters -------------//
	public String getLanguage() {
		return mPref.getString(KEY_LANGUAGE, LANGUAGE_ENGLISH); // English by default
	}
	
	public boolean isLanguagePicked() {
		return mPref.getBoolean(KEY_IS_LANGUAGE_PICKED, false);
	}
	
	public String getName() {
		return mPref.getString(KEY_NAME, "");
	}
	
	public String getSex() {
		return mPref.getString(KEY_SEX, "");
	}
	
	public String getDateOfBirth() {
		return mPref.getString(KEY_DATE_OF_BIRTH, "");
	}
	
	public String getBloodGroup() {
		return mPref.getString(KEY_BLOOD_GROUP, "");
	}
	
	public String getMobile() {
		return mPref.getString(KEY_MOBILE, "");
	}
	
	public String getEmail() {
		return mPref.getString(KEY_EMAIL, "");
	}
	
	public String getAddress() {
		return mPref.getString(KEY_ADDRESS, "");
	}
	
	public String getAge() {
		return mPref.getString(KEY_AGE, "");
	}
	
	public String getHeightFeet() {
		return mPref.getString(KEY_HEIGHT_FEET, "");
	}
	
	public String getHeightInches() {
		return mPref.getString(KEY_HEIGHT_INCHES, "");
	}
	
	public String getWeightKg() {
		return mPref.getString(KEY_WEIGHT_KG, "");
	}
	
	public String getIdUptoWhichNotificationsAreSeen() {
		return mPref.getString(KEY_NOTIFICATION_SEEN_UPTO_ID, "");
	}
	
	public boolean isSnoozeOn() {
		return mPref.getBoolean(KEY_SNOOZE_ON, false);
	}
	
	public int getSnoozeType() {
		return mPref.getInt(KEY_SNOOZE_TYPE, -1);
	}
	
	public Calendar getSnoozeStartTime() {
		Calendar c = Calendar.getInstance();
		long time = mPref.getLong(KEY_SNOOZE_START_TIME, 0);
		// A 0 means no start time was stored, and the calendar is then left at the current moment,
		// so callers cannot tell a missing value from one set just now.
		if ( time != 0 )
			c.setTimeInMillis(time);
		return c;
	}
	
	public long getLastProductsDownloaded() {
		return mPref.getLong(KEY_LAST_PRODUCTS_DOWNLOADED, 0);
	}
	
	public long getProductsDBVersion() {
		return mPref.getLong(KEY_PRODUCTS_DB_VERSION, 0);
	}
	//----------------------------------//
	
	public void clean() {
		// On commit, clear() takes effect before any pending puts, so this empties the file,
		// language choice included; afterwards getLanguage gives "en" and isLanguagePicked gives
		// false.
		mEditor.clear();
		mEditor.commit();
	}
	

}
