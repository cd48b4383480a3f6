/*
 * Drives the home screen. It shows the hours until the next medicine alarm or a greeting, badge
 * counts of notifications and unread messages, and tiles that open other screens. setupVariables
 * creates LocalStorage and draws the notification badge from data already held. It then asks
 * DataReceiver for notifications and for the message threads of this device's ANDROID_ID. A
 * notification reply stores the last id and redraws the badge. Each received thread triggers a
 * message fetch, whose reply recounts unread messages and stamps lastMessageUpdated. onResume
 * refetches threads once that stamp is older than five minutes; otherwise it only recounts from
 * local data.
 */
package com.belnofen.android.view.Home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.helper.LocalStorage;
import com.belnofen.android.helper.Page;
import com.belnofen.android.listener.MessageDataListener;
import com.belnofen.android.listener.ResponseListener;
import com.belnofen.android.listener.ThreadDataListener;
import com.belnofen.android.model.EmergencyContact;
import com.belnofen.android.model.MedicineAlarm;
import com.belnofen.android.model.MessageThread;
import com.belnofen.android.model.Notification;
import com.belnofen.android.restapi.DataReceiver;
import com.belnofen.android.view.DrawerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements three listener interfaces so that DataReceiver can call back into this activity with
 * notifications, thread lists and per-thread messages.
 */
public class HomeActivity extends DrawerActivity
        implements ResponseListener, ThreadDataListener, MessageDataListener {
    @BindView(R.id.textViewYourNextMedicine)
    TextView textViewYourNextMedicine;

    @BindView(R.id.textViewYourNextMedicineTime)
    TextView textViewYourNextMedicineTime;

    @BindView(R.id.imageViewNotification)
    ImageView imageViewNotification;

    @BindView(R.id.textViewNotificationCount)
    TextView textViewNotificationCount;

    @BindView(R.id.textViewHomePillReminder)
    TextView textViewHomePillReminder;

    @BindView(R.id.textViewHomeMyAppointment)
    TextView textViewHomeMyAppointment;

    @BindView(R.id.textViewHomeRenataProducts)
    TextView textViewHomeRenataProducts;

    @BindView(R.id.textViewHomeHealthStats)
    TextView textViewHomeHealthStats;

    @BindView(R.id.textViewHomeMyDiary)
    TextView textViewHomeMyDiary;

    @BindView(R.id.textViewHomeAskRenata)
    TextView textViewHomeAskRenata;

    @BindView(R.id.textViewHomeEmergencyContact)
    TextView textViewHomeEmergencyContact;

    @BindView(R.id.unreadThreadCountTextView)
    TextView unreadThreadCountTextView;

    //ThreadDataListener
    private List<MessageThread> allMessageThreads;
    /**
     * While this is still zero, the elapsed time in onResume always exceeds REFRESH_TIMEOUT, so
     * threads are refetched.
     */
    private long lastMessageUpdated;

    private LocalStorage localStorage;

    /**
     * Matched in onActivityResult to redraw the badge after the notification screen returns,
     * whatever its result code.
     */
    private static final int REQ_CODE_VIEW_NOTIFICATIONS = 1;

    /**
     * Five minutes in milliseconds (5 × 60 × 1000 = 300,000). Message data younger than this is
     * reused on resume.
     */
    private static final long REFRESH_TIMEOUT = 300_000;

    @Override
    public int setLayoutResourceId() {
        return R.layout.activity_home;
    }

    @Override
    public void setupVariables() {
        super.setupVariables();
        // Must exist before the notification request below reads the seen-up-to id from it.
        localStorage = new LocalStorage(this);

        // Draws the badge from notifications already held by Notification before any reply
        // arrives.
        handleNotifications();

        // The reply comes back through onSuccess or onFailure on this activity.
        DataReceiver.getAllNotifications(this, localStorage.getIdUptoWhichNotificationsAreSeen(), this);

        // Threads are requested using the secure ANDROID_ID. The list comes back through
        // onThreadListReceived.
        DataReceiver.getAllThreads(this, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), this);
    }

    @Override
    public void updateLanguage() {
        super.updateLanguage();
        // Only a value from 1 to 6 shows the next-medicine label with a matching hour string. Any
        // other value, including zero or a negative one, hides the label and shows a time-of-day
        // greeting instead. INVISIBLE keeps the label's space in the layout.
        switch (getHourLeftToNextAlarm()) {
            case 1:
                textViewYourNextMedicine.setVisibility(View.VISIBLE);
                textViewYourNextMedicineTime.setText(R.string.home_next_medicine_1_hour);
                break;
            case 2:
                textViewYourNextMedicine.setVisibility(View.VISIBLE);
                textViewYourNextMedicineTime.setText(R.string.home_next_medicine_2_hour);
                break;
            case 3:
                textViewYourNextMedicine.setVisibility(View.VISIBLE);
                textViewYourNextMedicineTime.setText(R.string.home_next_medicine_3_hour);
                break;
            case 4:
                textViewYourNextMedicine.setVisibility(View.VISIBLE);
                textViewYourNextMedicineTime.setText(R.string.home_next_medicine_4_hour);
                break;
            case 5:
                textViewYourNextMedicine.setVisibility(View.VISIBLE);
                textViewYourNextMedicineTime.setText(R.string.home_next_medicine_5_hour);
                break;
            case 6:
                textViewYourNextMedicine.setVisibility(View.VISIBLE);
                textViewYourNextMedicineTime.setText(R.string.home_next_medicine_6_hour);
                break;
            default:
                textViewYourNextMedicine.setVisibility(View.INVISIBLE);
                textViewYourNextMedicineTime.setText(getGreetingsBasedOnTime());
                break;
        }
        // Re-reads every label from resources, so a language change shows up here. This also
        // covers the next-medicine label while it is hidden.
        textViewYourNextMedicine.setText(R.string.home_next_medicine);
        textViewHomePillReminder.setText(R.string.home_pill_reminder);
        textViewHomeMyAppointment.setText(R.string.home_my_appointment);
        textViewHomeRenataProducts.setText(R.string.home_renata_products);
        textViewHomeHealthStats.setText(R.string.home_health_stats);
        textViewHomeMyDiary.setText(R.string.home_my_diary);
        textViewHomeAskRenata.setText(R.string.home_ask_renata);
        textViewHomeEmergencyContact.setText(R.string.home_emergency_contact);
    }

    @OnClick(R.id.relativeLayoutNotifications)
    void onClickedOnNotifications() {
        // Started for a result so that onActivityResult can redraw the badge when this screen
        // closes.
        Page.startForResult(this, ".Notification.NotificationActivity", REQ_CODE_VIEW_NOTIFICATIONS, -1L);
    }

    @OnClick(R.id.cardViewPillReminder)
    void onClickedOnPillReminder() {
        Page.start(this, ".MyMedicine.AddMedicineActivity");
    }

    @OnClick(R.id.cardViewMyAppointments)
    void onClickedOnMyAppointments() {
        Page.start(this, ".Appointments.MyAppointmentsActivity");
    }

    @OnClick(R.id.cardViewRenataProducts)
    void onClickedOnRenataProducts() {
        Page.start(this, ".RenataProducts.RenataProductsActivity");
    }

    @OnClick(R.id.cardViewHealthStats)
    void onClickedOnHealthStats() {
        Page.start(this, ".HealthStats.HealthStatsActivity");
    }

    @OnClick(R.id.cardViewMyDiary)
    void onClickedOnMyDiary() {
        Page.start(this, ".Diary.DiaryActivity");
    }

    @OnClick(R.id.cardViewAskRenata)
    void onClickedOnAskRenata() {
        Page.start(this, ".AskRenata.AskRenataActivity");
    }

    @OnClick(R.id.linearLayoutCallMsgEmContacts)
    void onClickedOnEmergencyContacts() {
        callAndMessage();
    }

    // Services Listener
    @Override
    public void onSuccess(String successData) {
        // Stores Notification's last id as the seen-up-to value, so the next request in
        // setupVariables sends it, then redraws the badge.
        localStorage.setIdUptoWhichNotificationsAreSeen(Notification.getLastNotificationId());
        handleNotifications();
    }

    /**
     * Failures are ignored, and the badge keeps whatever handleNotifications last drew.
     */
    @Override
    public void onFailure(String errorMessage) {
    }

    private void handleNotifications() {
        int notificationCount = Notification.getAllNotifications().size();
        // The padding keeps the badge about the same width. A one-digit count gets two spaces on
        // each side, so 3 becomes "  3  ". A count above 9 gets one space, so 12 becomes " 12 ".
        if (notificationCount > 0) {
            String addition = "  ";
            if (notificationCount > 9) {
                addition = " ";
            }
            textViewNotificationCount.setText(addition + notificationCount + addition);
            textViewNotificationCount.setVisibility(View.VISIBLE);
            imageViewNotification.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_notification));
        } else {
            // INVISIBLE keeps the badge's layout space, unlike the GONE used for the message
            // badge.
            textViewNotificationCount.setVisibility(View.INVISIBLE);
            imageViewNotification.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_notification_disabled));
        }
    }

    private void handleUnreadMessages() {
        // Sums the unread counts over all threads. For example, threads with 2, 0 and 9 unread
        // give 11, shown as " 11 ".
        allMessageThreads = MessageThread.getAllMessageThreads();
        int unreadMessageCount = 0;
        for (MessageThread messageThread : allMessageThreads) {
            unreadMessageCount += messageThread.unreadMessageCount;
        }
        if (unreadMessageCount > 0) {
            String addition = "  ";
            if (unreadMessageCount > 9) {
                addition = " ";
            }
            unreadThreadCountTextView.setText(addition + unreadMessageCount + addition);
            unreadThreadCountTextView.setVisibility(View.VISIBLE);
        } else {
            unreadThreadCountTextView.setText("");
            unreadThreadCountTextView.setVisibility(View.GONE);
        }
    }

    private int getHourLeftToNextAlarm() {
        return MedicineAlarm.getHoursLeftToImmediateNextAlarm();
    }

    /**
     * Splits the day at local hours 12 and 16: hours 0–11 give morning, 12–15 afternoon and 16–23
     * evening. For example, 15:30 gives afternoon.
     */
    private int getGreetingsBasedOnTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 12) {
            return R.string.home_greetings_morning;
        } else if (hour >= 12 && hour < 16) {
            return R.string.home_greetings_afternoon;
        } else if (hour >= 16 && hour < 24) {
            return R.string.home_greetings_evening;
        }
        return R.string.home_greetings_afternoon;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws from local data only; no new request is made.
        if (requestCode == REQ_CODE_VIEW_NOTIFICATIONS) {
            handleNotifications();
        }
    }

    private void callAndMessage() {
        List<EmergencyContact> emergencyContactList = EmergencyContact.getAllEmergencyContacts();
        // With no saved contacts, the user is sent to the contacts screen instead of to the
        // dialer.
        if (emergencyContactList.size() == 0)
            Page.start(this, ".EmergencyContacts.EmergencyContactsActivity");
        else {
            // If several contacts are primary, only the last one's dial intent is kept.
            Intent callIntent = null;
            // 3 is only the initial capacity; the list grows when there are more contacts.
            List<Intent> smsIntentList = new ArrayList<>(3);
            for (EmergencyContact emergencyContact : emergencyContactList) {
                if (emergencyContact.isPrimaryContact()) {
                    callIntent = call(emergencyContact.getPhone());
                } else {
                    Intent smsIntent = sms(emergencyContact.getPhone());
                    if (smsIntent != null)
                        smsIntentList.add(smsIntent);
                }
            }
            // The dial intent is appended last. startActivities puts the last intent on top, so
            // the dialer shows first and the SMS screens appear as it is closed.
            if (callIntent != null)
                smsIntentList.add(callIntent);

            startActivities(smsIntentList.toArray(new Intent[0]));
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Returns
     * null when no app handles it, and callAndMessage then leaves it out.
     */
    private Intent call(String phone) {
        final Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));
        if (callIntent.resolveActivity(getPackageManager()) != null)
            return callIntent;
        return null;
    }

    /**
     * The smsto: URI with an sms_body extra pre-fills a message to the number. Returns null when
     * no app handles it, and the caller skips it.
     */
    private Intent sms(String phone) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:" + phone));
        smsIntent.putExtra("sms_body", "Please check on/ contact with me as soon as possible.");
        if (smsIntent.resolveActivity(getPackageManager()) != null)
            return smsIntent;
        return null;
    }

    @Override
    public void onThreadListReceived() {
        // Makes one message request per thread. Each reply calls onMessageListReceived, so the
        // badge is recounted once per thread as replies arrive.
        allMessageThreads = MessageThread.getAllMessageThreads();
        for (MessageThread messageThread : allMessageThreads) {
            DataReceiver.getAllMessagesInThread(this, messageThread.id, this);
        }
    }

    @Override
    public void onThreadListReceiveFailure(String errorMessage) {

    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving. Only Yes calls the inherited onBackPressed; No
        // just closes the dialog.
        new AlertDialog.Builder(HomeActivity.this)
                .setMessage(R.string.close_app_confirmation)
                .setPositiveButton(R.string.confirmation_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        HomeActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton(R.string.confirmation_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onMessageListReceived() {
        handleUnreadMessages();
        // Stamped on every reply, so the five-minute window starts from the latest thread's
        // messages.
        lastMessageUpdated = System.currentTimeMillis();
    }

    @Override
    public void onMessageListReceiveFailure(String errorMessage) {

    }

    @Override
    public void onResume() {
        // A refetch goes through the thread list and ends in onMessageListReceived, which redraws
        // the badge. The else path redraws from what MessageThread already holds.
        if ((System.currentTimeMillis() - lastMessageUpdated) > REFRESH_TIMEOUT) {
            DataReceiver.getAllThreads(this, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), this);
        } else {
            handleUnreadMessages();
        }
        super.onResume();
    }
}
