/*
 * Checks where the splash screen leads, and what it seeds, on a first and a later launch under
 * Robolectric. launch builds and starts a SplashActivity, advances the main looper past its delay,
 * and returns the intent it started. The tests compare that intent's target class and the stored
 * product count.
 */
package com.belnofen.android;

import android.content.Intent;
import android.os.Looper;

import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.model.RenataProduct;
import com.belnofen.android.view.Home.HomeActivity;
import com.belnofen.android.view.Language.LanguageSelectionActivity;
import com.belnofen.android.view.Splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing 1200 ms runs every task posted with a delay up to that, including the splash's
        // hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchSeedsProductsAndAsksForTheLanguage() {
        Intent next = launch();

        // With no language stored, the first launch asks for one.
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(22, RenataProduct.getAllProductCount());
        assertEquals("Amlodin 5", RenataProduct.getAllProducts().get(0).getProductName());
    }

    @Test
    public void laterLaunchOpensHomeWithoutSeedingAgain() {
        launch();
        // Storing a language is what sends the next launch to home instead.
        new LocalStorage(RuntimeEnvironment.getApplication()).setLanguage(LocalStorage.LANGUAGE_BANGLA);

        // The second launch in the same test sees the same database, so a count still at 22 shows
        // nothing was seeded twice.
        Intent next = launch();

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(22, RenataProduct.getAllProductCount());
    }
}
