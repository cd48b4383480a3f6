/*
 * Runs the app under Robolectric against a local server from StandInServer and walks the first
 * screens a new user sees. start points RestClient at the server through a system property, builds
 * SplashActivity, then hands each screen to next, which waits on the main looper until that screen
 * starts another activity, builds that one from its intent, prints its visible texts and saves a
 * PNG of it under target. The calls must follow the screens in order, because next only looks at
 * activities started by the screen it is given. The screens counter numbers the screenshot files
 * across those calls.
 */
package com.belnofen.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnofen.android.restapi.RestClient;
import com.belnofen.android.view.Splash.SplashActivity;
import com.belnofen.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: the server stand-in on this machine, then the app from its launcher activity,
 * as a new user meets it. Run: mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    /**
     * Counts the screens shown so far; it is raised before use, so the first file is
     * start-1-<ActivityName>.png.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        // Set before the first activity is built, so the app started below can find the server's
        // address under RestClient's key.
        System.setProperty(RestClient.KEY_SERVER_URL, server.url());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the next screen by itself, so next only has to wait for it.
        Activity language = next(splash);

        // The click is what starts the following screen; next(language) then waits for that start.
        language.findViewById(R.id.textViewLanguageEnglish).performClick();
        next(language);
        server.stop();
    }

    /** Lets the main looper run until the given screen opens the next one, and shows that one. */
    private Activity next(Activity from) throws IOException {
        Intent intent;
        // Each pass moves the main looper's clock 100 ms, so posted and delayed tasks, such as a
        // timed move off the splash, get to run.
        while ((intent = shadowOf(from).getNextStartedActivity()) == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Activity activity;
        try {
            // The class is loaded from the intent's component name and the intent itself is passed
            // on, so the new activity sees the same extras.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Runs tasks posted during setup, so the views hold their final texts before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);

        // The bitmap takes the decor view's laid-out size, and native graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/start-" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
        return activity;
    }

    /**
     * Walks the view tree depth first and prints each non-empty text in layout order.
     */
    private void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
