/*
 * Checks that picking Bangla on the language screen stores "bn" and the picked flag in
 * LocalStorage and then opens the home screen. It also checks that the home screen, a settings
 * screen built later and that screen recreated after a configuration change all show Bangla
 * labels.
 */
package com.belnofen.android.shell;

import static com.belnofen.android.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belnofen.android.R;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.view.Home.HomeActivity;
import com.belnofen.android.view.Language.LanguageSelectionActivity;
import com.belnofen.android.view.Settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LanguageTest extends ShellTestBase {

    @Test
    public void banglaIsStoredAndShownOnEveryLaterScreen() {
        LanguageSelectionActivity language = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        click(language.findViewById(R.id.textViewLanguageBangla));

        LocalStorage storage = new LocalStorage(context);
        assertEquals("bn", storage.getLanguage());
        assertTrue(storage.isLanguagePicked());
        // Robolectric records the started activity instead of launching it, so the home screen is
        // built from this intent.
        Intent home = shadowOf(language).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals("ওষুধের রিমাইন্ডার", text(homeActivity, R.id.textViewHomePillReminder));

        // A screen opened later shows Bangla too, down to the labels its layout gives.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertEquals("সেটিংস", text(settings.get(), R.id.headerSettings));
        assertEquals("নোটিফিকেশন", text(settings.get(), R.id.textViewNotificationTitle));

        // Turning the phone resets the configuration; the screen made again keeps Bangla.
        RuntimeEnvironment.setQualifiers("+land");
        // recreate builds a new activity under the "+land" qualifier, and settings.get() then
        // returns that new instance.
        settings.recreate();
        assertEquals("নোটিফিকেশন", text(settings.get(), R.id.textViewNotificationTitle));
    }
}
