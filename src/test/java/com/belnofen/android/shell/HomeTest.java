/*
 * Tests of the home screen that need no server: the greeting, the tiles that start other screens,
 * the emergency button, and the notification badge with the notifications screen. Notifications
 * and emergency contacts are saved to the local store before Home is built, and their counts show
 * on its first setup. The emergency test registers a handler for the dial and SMS intents so both
 * resolve, then reads back the order of the starts. The notifications test follows the full round
 * trip: Home starts the screen for a result, rows are deleted there, and handing Home a cancelled
 * result makes it recount its badge.
 */
package com.belnofen.android.shell;

import static com.belnofen.android.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnofen.android.R;
import com.belnofen.android.helper.DateFormatter;
import com.belnofen.android.helper.Page;
import com.belnofen.android.model.EmergencyContact;
import com.belnofen.android.model.Notification;
import com.belnofen.android.view.Appointments.MyAppointmentsActivity;
import com.belnofen.android.view.AskRenata.AskRenataActivity;
import com.belnofen.android.view.Diary.DiaryActivity;
import com.belnofen.android.view.EmergencyContacts.EmergencyContactsActivity;
import com.belnofen.android.view.HealthStats.HealthStatsActivity;
import com.belnofen.android.view.Home.HomeActivity;
import com.belnofen.android.view.MyMedicine.AddMedicineActivity;
import com.belnofen.android.view.Notification.NotificationActivity;
import com.belnofen.android.view.RenataProducts.RenataProductsActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class HomeTest extends ShellTestBase {

    private HomeActivity openHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Saves a notification with the given server id and message and a fixed timestamp written in
     * 24-hour form.
     */
    private static void notification(String serverId, String message) {
        Notification n = new Notification();
        n.setServerId(serverId);
        n.setMessage(message);
        n.setCreatedAt("2024-03-05 10:15:00");
        n.save();
    }

    @Test
    public void greetsByTheHourWhenNoMedicineIsDue() {
        HomeActivity home = openHome();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Before hour 12 is morning, hours 12 to 15 afternoon, and 16 onward evening; at 15:59 the
        // hour is 15, so afternoon.
        int greeting = hour < 12 ? R.string.home_greetings_morning
                : hour < 16 ? R.string.home_greetings_afternoon : R.string.home_greetings_evening;
        assertEquals(home.getString(greeting), text(home, R.id.textViewYourNextMedicineTime));
        // With no medicine due the next-medicine label stays hidden, and its time line shows the
        // greeting instead.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.textViewYourNextMedicine).getVisibility());
    }

    @Test
    public void eachTileOpensItsScreen() {
        HomeActivity home = openHome();
        // Each entry pairs a tile's view id with the activity it should start.
        Object[][] tiles = {
                {R.id.cardViewPillReminder, AddMedicineActivity.class},
                {R.id.cardViewMyAppointments, MyAppointmentsActivity.class},
                {R.id.cardViewRenataProducts, RenataProductsActivity.class},
                {R.id.cardViewHealthStats, HealthStatsActivity.class},
                {R.id.cardViewMyDiary, DiaryActivity.class},
                {R.id.cardViewAskRenata, AskRenataActivity.class},
                {R.id.relativeLayoutNotifications, NotificationActivity.class},
        };
        for (Object[] tile : tiles) {
            click(home.findViewById((Integer) tile[0]));
            // Each start is read right after its click, before the next tile is tapped.
            assertEquals(((Class<?>) tile[1]).getName(), nextStarted(home));
        }
    }

    @Test
    public void emergencyButtonOpensContactsWhenThereAreNone() {
        HomeActivity home = openHome();
        // With no contacts saved the button opens the contacts screen instead of calling anyone.
        click(home.findViewById(R.id.linearLayoutCallMsgEmContacts));
        assertEquals(EmergencyContactsActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void emergencyButtonTextsTheOthersAndDialsThePrimaryContactLast() {
        // One primary contact, to be dialled, and one other, to be texted.
        contact("01711000001", true);
        contact("01711000002", false);
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01711000001"));
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:01711000002"));
        // Each intent gets a resolving activity in the shadow package manager, so both resolve
        // when Home starts them.
        for (Intent intent : new Intent[]{dial, sms}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.example.phone";
            info.activityInfo.name = "Handler";
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
        }

        HomeActivity home = openHome();
        click(home.findViewById(R.id.linearLayoutCallMsgEmContacts));

        // The most recent start is the one on top: the dial screen, over the text message.
        ShadowActivity shadow = shadowOf(home);
        Intent top = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, top.getAction());
        assertEquals("tel:01711000001", top.getDataString());
        Intent under = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, under.getAction());
        assertEquals("smsto:01711000002", under.getDataString());
        // The text message carries a fixed body in the sms_body extra.
        assertEquals("Please check on/ contact with me as soon as possible.", under.getStringExtra("sms_body"));
        // Exactly two starts: the primary contact is dialled but not texted.
        assertNull(shadow.getNextStartedActivity());
    }

    private static void contact(String phone, boolean primary) {
        EmergencyContact contact = new EmergencyContact();
        contact.setName(primary ? "Karim" : "Salma");
        contact.setPhone(phone);
        contact.setPrimaryContact(primary);
        contact.save();
    }

    @Test
    public void notificationsScreenListsAndDeletesAndHomeRecountsTheBadgeOnReturn() {
        notification("7", "Clinic closed on Sunday");
        notification("8", "Remember your check-up");
        HomeActivity home = openHome();
        // The badge pads the count with two spaces on each side.
        assertEquals("  2  ", text(home, R.id.textViewNotificationCount));
        click(home.findViewById(R.id.relativeLayoutNotifications));
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // Home opens the notifications screen for a result with request code 1.
        assertEquals(1, request.requestCode);
        // -1 is expected for the list opened from the badge; the default of 0 makes a missing
        // extra fail the check.
        assertEquals(-1L, request.intent.getLongExtra(Page.KEY_ID, 0));

        ActivityController<NotificationActivity> controller =
                Robolectric.buildActivity(NotificationActivity.class, request.intent).setup();
        NotificationActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Clinic closed on Sunday", text(row, R.id.textViewMessage));
        // The list row shows only the date, as abbreviated month, day and year.
        assertEquals("Mar 05, 2024", text(row, R.id.textViewDate));
        // Stored timestamps keep a 24-hour clock: noon is read as noon
        assertEquals("Mar 05 2024 at 12:30 PM", DateFormatter.getFormattedDateTimeWithWeekDayWithAt("2024-03-05 12:30:00"));

        // A second quick tap on the same cross, before the list is laid out again, removes no other row
        row.findViewById(R.id.imageViewCross).performClick();
        click(row.findViewById(R.id.imageViewCross));
        // Only the first notification was removed; the second was not taken by the repeated tap.
        assertEquals(1, Notification.getAllNotifications().size());
        assertEquals("Remember your check-up", Notification.getAllNotifications().get(0).getMessage());
        // The adapter shrinks together with the store.
        assertEquals(1, list.getAdapter().getItemCount());

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewCross));
        assertEquals(0, Notification.getAllNotifications().size());
        // Deleting the last row shows the empty-list text.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewNoNotifications).getVisibility());

        click(screen.findViewById(R.id.imageViewBack));
        assertTrue(screen.isFinishing());
        // Handing Home the cancelled result makes it recount the badge, which it hides when the
        // count is zero.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.textViewNotificationCount).getVisibility());
    }

}
