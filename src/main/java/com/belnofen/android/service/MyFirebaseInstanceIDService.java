package com.belnofen.android.service;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

  /**
   * The refreshed token is not stored or sent anywhere, since this callback is empty.
   */
  @Override
  public void onTokenRefresh() {
  }
}
