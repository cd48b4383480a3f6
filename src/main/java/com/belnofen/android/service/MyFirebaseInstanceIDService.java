package com.belnofen.android.service;

import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.belnofen.android.restapi.DataReceiver;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

  /**
   * Sends the refreshed token to the server, the same registration the splash screen makes.
   */
  @Override
  public void onTokenRefresh() {
    DataReceiver.createUserInstance(this,
            Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
            FirebaseInstanceId.getInstance().getToken());
  }
}
