/*
 * Checks that Home fetches notifications from the server and shows their count in its badge. Two
 * notifications give a badge of 2; after a third is posted, a second Home start shows 3, and the
 * local store then holds exactly three, so the first two were not stored again.
 */
package com.belnofen.android.network;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.model.Notification;
import com.belnofen.android.view.Home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends ServerHarness {

    @Test
    public void homeFetchesOnlyNewNotificationsAndShowsTheirCount() throws Exception {
        post("tag", "addNotification", "message", "Clinic closed on Friday");
        post("tag", "addNotification", "message", "New products in the library");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView count = home.findViewById(R.id.textViewNotificationCount);
        // The badge text is trimmed because it is padded with spaces.
        await(() -> count.getText().toString().trim().equals("2"));

        // The next start asks only for what came after the last one fetched.
        post("tag", "addNotification", "message", "Flu vaccine available");
        // A second Home start fetches again from the same server.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView countAgain = again.findViewById(R.id.textViewNotificationCount);
        await(() -> countAgain.getText().toString().trim().equals("3"));
        // Three, not five: the second fetch added only the new notification.
        assertEquals(3, Notification.getAllNotifications().size());
    }
}
