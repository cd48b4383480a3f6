/*
 * Declares five hooks: two return layout resource ids, one injects a view stub, and two set up the
 * UI and the variables.
 */
package com.belnofen.android.listener;

public interface BaseActivityMethodInterface {
    int setBaseLayoutResourceId();
    int setLayoutResourceId();
    void injectViewStub();
    void setupUI();
    void setupVariables();
}
