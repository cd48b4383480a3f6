/*
 * Tests of the navigation drawer shared by the app's pages. Rows are built straight from the
 * drawer's ListView adapter, not taken from laid-out views, so each check sees the row as the
 * adapter would draw it at that moment. Row 0 is the header with the stored name, row 5 Doctors,
 * row 13 the FAQ page and row 14 Settings. A tap on the open page's own row starts nothing; any
 * other row starts its page, after which Home stays open while the FAQ page finishes.
 */
package com.belnofen.android.shell;

import static com.belnofen.android.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.view.Doctors.DoctorsActivity;
import com.belnofen.android.view.Faq.FaqActivity;
import com.belnofen.android.view.Home.HomeActivity;
import com.belnofen.android.view.Settings.SettingsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class DrawerTest extends ShellTestBase {

    private static View row(Activity page, int position) {
        ListView list = page.findViewById(R.id.left_drawer);
        // A null convertView makes the adapter build a new row on each call, so a name stored
        // after the drawer opened still shows in the header.
        return list.getAdapter().getView(position, null, list);
    }

    /** A tap on a drawer row; the page changes once the drawer has had 250 ms to close. */
    private static void tap(Activity page, int position) {
        ListView list = page.findViewById(R.id.left_drawer);
        // Position is passed as the row id as well.
        list.performItemClick(row(page, position), position, position);
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
    }

    @Test
    public void headerShowsTheStoredNameAndRowsOpenTheirPages() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no name stored the header reads "Guest".
        assertEquals("Guest", ((TextView) row(home, 0).findViewById(R.id.textViewNavItemTitle)).getText().toString());
        assertEquals("Doctors", ((TextView) row(home, 5).findViewById(R.id.textViewNavItemTitle)).getText().toString());

        click(home.findViewById(R.id.imageViewHamburger));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // 40 frames of 16 ms, about 640 ms of clock, with computeScroll advancing the drawer's
        // slide after each one.
        for (int frame = 0; frame < 40; frame++) { // the slide runs frame by frame
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The name is stored while the drawer is already open.
        new LocalStorage(context).setName("Rahima");
        assertEquals("Rahima", ((TextView) row(home, 0).findViewById(R.id.textViewNavItemTitle)).getText().toString());

        tap(home, 5);
        assertEquals(DoctorsActivity.class.getName(), nextStarted(home));
        // Home stays open when another page is started from its drawer.
        assertFalse(home.isFinishing());
    }

    @Test
    public void theOpenPageIsHighlightedAndItsOwnRowKeepsIt() {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        // The FAQ page highlights its own row and leaves the others, such as Settings, unmarked.
        assertEquals(View.VISIBLE, row(faq, 13).findViewById(R.id.viewSelectedHighlight).getVisibility());
        assertEquals(View.INVISIBLE, row(faq, 14).findViewById(R.id.viewSelectedHighlight).getVisibility());

        tap(faq, 13);
        assertFalse(faq.isFinishing());
        // Tapping the open page's row neither starts a page nor closes this one.
        assertNull(nextStarted(faq));

        tap(faq, 14);
        // Leaving the FAQ page for Settings finishes the FAQ page.
        assertTrue(faq.isFinishing());
        assertEquals(SettingsActivity.class.getName(), nextStarted(faq));
    }
}
