/*
 * Robolectric tests that drive the question, thread and home screens against the local HTTP server
 * that ServerHarness starts for each test, checking both what the app shows and what the server
 * then holds. Threads are made on the server through post(), pulled into the app's local
 * MessageThread store by calling History's refresh, and opened through the intent that History's
 * first row starts. Replies from the network reach the app on the main looper, so every step that
 * waits on the server goes through await. The server address is a system property, so one test
 * points it elsewhere to make a delete fail and then back.
 */
package com.belnofen.android.network;

import static com.belnofen.android.Ui.row;
import static com.belnofen.android.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnofen.android.R;
import com.belnofen.android.model.MessageThread;
import com.belnofen.android.restapi.RestClient;
import com.belnofen.android.view.AskRenata.AskRenataActivity;
import com.belnofen.android.view.AskRenata.HistoryFragment;
import com.belnofen.android.view.AskRenata.ViewThreadActivity;
import com.belnofen.android.view.Home.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AskTest extends ServerHarness {

    /**
     * Covers a successful send and, after it, sends whose answer arrives once the screen is gone.
     */
    @Test
    public void aQuestionFromContactUsBecomesAThreadInHistory() throws Exception {
        ActivityController<AskRenataActivity> controller = Robolectric.buildActivity(AskRenataActivity.class).setup();
        AskRenataActivity ask = controller.get();
        // The email carries a trailing space, yet the send below succeeds, so such a space does
        // not fail validation.
        fill(ask, "me@example.com ", "Dosage", "How often may I take it?");
        ask.findViewById(R.id.cardViewCreateThread).performClick();

        RecyclerView history = ask.findViewById(R.id.recyclerView);
        // The send is a network round trip, so the test idles the looper until History holds the
        // new thread as its one row.
        await(() -> history.getAdapter().getItemCount() == 1);
        assertEquals("Message successfully sent!", ShadowToast.getTextOfLatestToast());
        // Only the subject field is checked as cleared after a successful send.
        assertEquals("", ((EditText) ask.findViewById(R.id.editTextSubject)).getText().toString());
        assertEquals("Dosage", text(row(history, 0), R.id.textViewSubject));
        assertEquals("How often may I take it?", text(row(history, 0), R.id.textViewMessage));

        // Answers that come after the screen was left, or before History has a view, are taken quietly
        fill(ask, "me@example.com", "Refill", "Can I get more?");
        // This second send is still in flight when the activity is torn down below.
        ask.findViewById(R.id.cardViewCreateThread).performClick();
        // The count is taken before the teardown so the await below waits for a toast raised after
        // the screen was destroyed.
        int toasts = ShadowToast.shownToastCount();
        controller.pause().stop().destroy();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Message successfully sent!", ShadowToast.getTextOfLatestToast());
        // A HistoryFragment that was never attached has no view; the test passes only if both
        // callbacks return without throwing.
        HistoryFragment notShown = new HistoryFragment();
        notShown.onThreadListReceiveFailure("No threads found");
        notShown.onMessageListReceived();
    }

    /**
     * Each invalid input is refused on the device, and none of them reaches the server.
     */
    @Test
    public void anEmptyOrInvalidFieldIsRefusedWithItsToast() throws Exception {
        AskRenataActivity ask = Robolectric.buildActivity(AskRenataActivity.class).setup().get();
        // Each row holds email, subject, message and the expected toast. A subject of one space
        // counts as empty, and an address with no dot after the at sign is invalid.
        String[][] cases = {
                {"", "Dosage", "Question", "Please enter an email address"},
                {"me@example", "Dosage", "Question", "Email address not valid"},
                {"me@example.com", " ", "Question", "Please enter a subject"},
                {"me@example.com", "Dosage", "", "Please enter a message"}};
        for (String[] c : cases) {
            fill(ask, c[0], c[1], c[2]);
            ask.findViewById(R.id.cardViewCreateThread).performClick();
            // The looper is idled so the click handler and its toast have run before the toast is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The server still has no threads, so none of the four refused sends was posted.
        assertTrue(post("tag", "getAllThreads").contains("No threads found"));
    }

    @Test
    public void aThreadShowsTheSupportRepliesApartAndTakesAReply() throws Exception {
        // The thread starts with two messages: the question and one staff reply.
        String threadId = threadFetchedByTheApp("How often may I take it?", "Twice a day.");

        ViewThreadActivity thread = Robolectric.buildActivity(ViewThreadActivity.class, openedFromHistory()).setup().get();
        RecyclerView messages = thread.findViewById(R.id.recyclerView);
        assertEquals(2, messages.getAdapter().getItemCount());
        // The question row has imageViewImage and the reply row does not, which is how the test
        // tells the two row kinds apart.
        assertNotNull(row(messages, 0).findViewById(R.id.imageViewImage));
        assertEquals("How often may I take it?", text(row(messages, 0), R.id.textViewMessage));
        assertNull(row(messages, 1).findViewById(R.id.imageViewImage));
        assertEquals("Twice a day.", text(row(messages, 1), R.id.textViewMessage));

        ((EditText) thread.findViewById(R.id.editTextReply)).setText("Thank you");
        thread.findViewById(R.id.imageViewSend).performClick();
        // The reply is appended as a third row only after the server answers.
        await(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals("Thank you", text(row(messages, 2), R.id.textViewMessage));
        assertEquals("", ((EditText) thread.findViewById(R.id.editTextReply)).getText().toString());
        // The server's message list for this thread now holds the reply as well.
        assertTrue(post("tag", "getMessagesByThread", "thread_id", threadId).contains("Thank you"));
    }

    @Test
    public void aDeletedThreadLeavesTheAppAndTheServer() throws Exception {
        String threadId = threadFetchedByTheApp("How often may I take it?", null);

        ViewThreadActivity thread = Robolectric.buildActivity(ViewThreadActivity.class, openedFromHistory()).setup().get();
        // With the server out of reach the delete fails, and says so
        System.setProperty(RestClient.KEY_SERVER_URL, "http://127.0.0.1:9/api/json.php");
        // Pointed at an address where no server answers, the delete fails.
        deleteThread(thread);
        await(() -> "Error in deleting thread".equals(ShadowToast.getTextOfLatestToast()));
        // A failed delete keeps the thread in the local store.
        assertNotNull(MessageThread.getMessageThread(threadId));

        // With the address restored, the same delete goes through.
        System.setProperty(RestClient.KEY_SERVER_URL, server.url());
        deleteThread(thread);
        // The local copy is removed only after the server confirms.
        await(() -> MessageThread.getMessageThread(threadId) == null);
        assertEquals("The thread has been deleted", ShadowToast.getTextOfLatestToast());
        // A successful delete closes the thread screen.
        assertTrue(thread.isFinishing());
        assertTrue(post("tag", "getAllThreads").contains("No threads found"));
    }

    @Test
    public void unreadRepliesAreCountedOnHomeAndInHistory() throws Exception {
        String threadId = threadFetchedByTheApp("How often may I take it?", null);
        // The staff reply is added after the app already fetched the thread, so the app learns of
        // it only through Home's own fetch.
        post("tag", "addStaffReply", "thread_id", threadId, "message", "Twice a day.");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView unread = home.findViewById(R.id.unreadThreadCountTextView);
        // Home fetches threads on start and shows one unread reply in its badge.
        await(() -> unread.getText().toString().trim().equals("1"));
        assertEquals(View.VISIBLE, unread.getVisibility());

        AskRenataActivity ask = Robolectric.buildActivity(AskRenataActivity.class).setup().get();
        // A fresh question screen lists the thread stored by Home's fetch.
        View row = row((RecyclerView) ask.findViewById(R.id.recyclerView), 0);
        assertEquals("1", text(row, R.id.unreadMessageCountTextView).trim());
        // The row previews the newest message, the staff reply, not the question.
        assertEquals("Twice a day.", text(row, R.id.textViewMessage));

        // Opening the thread marks its messages read, which sets the stored unread count to zero.
        Robolectric.buildActivity(ViewThreadActivity.class, openedFromHistory()).setup();
        assertEquals(0, MessageThread.getMessageThread(threadId).unreadMessageCount);
    }

    /**
     * Taps delete, idles the looper so the confirmation dialog is shown, then presses its positive
     * button; the delete request itself is left for the caller to await.
     */
    private static void deleteThread(ViewThreadActivity thread) {
        thread.findViewById(R.id.imageViewDeleteThread).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Fills the three fields of the question form; callers click send afterwards.
     */
    private static void fill(AskRenataActivity ask, String email, String subject, String message) {
        ((EditText) ask.findViewById(R.id.editTextEmail)).setText(email);
        ((EditText) ask.findViewById(R.id.editTextSubject)).setText(subject);
        ((EditText) ask.findViewById(R.id.editTextMessage)).setText(message);
    }

    /**
     * A thread on the server (with a support reply if given), fetched by History's pull-to-refresh.
     */
    private String threadFetchedByTheApp(String question, String reply) throws Exception {
        // The question is posted straight to the server, bypassing the app's form.
        post("tag", "addThread", "email", "me@example.com", "subject", "Dosage", "message", question);
        // The first entry of the server's thread list is taken as the thread just added; each test
        // has its own server.
        String threadId = new JSONObject(post("tag", "getAllThreads")).getJSONArray("data").getJSONObject(0).getString("thread_id");
        if (reply != null) post("tag", "addStaffReply", "thread_id", threadId, "message", reply);

        AskRenataActivity ask = Robolectric.buildActivity(AskRenataActivity.class).setup().get();
        // onRefresh is called on the History fragment directly, doing what a pull-to-refresh
        // would.
        for (Fragment fragment : ask.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HistoryFragment) ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
        }
        // One message for the question alone, two with a reply; waiting on this count makes sure
        // the reply is stored too before returning.
        int messages = reply == null ? 1 : 2;
        await(() -> MessageThread.getMessageThread(threadId) != null
                && MessageThread.getMessageThread(threadId).totalMessageCount == messages);
        return threadId;
    }

    /**
     * The intent that a tap on History's first row starts.
     */
    private static Intent openedFromHistory() {
        // A fresh screen lists the threads already in the local store, so row 0 is the thread
        // fetched before.
        AskRenataActivity ask = Robolectric.buildActivity(AskRenataActivity.class).setup().get();
        row((RecyclerView) ask.findViewById(R.id.recyclerView), 0).performClick();
        // The intent is returned, not run, so the caller can build ViewThreadActivity with it.
        return shadowOf(ask).getNextStartedActivity();
    }
}
