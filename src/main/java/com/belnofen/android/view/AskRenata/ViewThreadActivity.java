/*
 * Shows one thread's messages, taking the thread id and title from the starting intent, and lets
 * the user reply to the thread or delete it. Messages are first shown from local storage. A pull
 * to refresh or a successful reply asks DataReceiver for the thread's messages, and each arrival
 * reloads them locally, scrolls to the newest one and sets the thread's unread count to zero. The
 * activity is the response listener for both reply and delete, and onSuccess tells them apart by
 * the server's message text.
 */
package com.belnofen.android.view.AskRenata;

import android.content.DialogInterface;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.adapter.MessageAdapter;
import com.belnofen.android.listener.MessageDataListener;
import com.belnofen.android.listener.ResponseListener;
import com.belnofen.android.model.Message;
import com.belnofen.android.model.MessageThread;
import com.belnofen.android.restapi.DataReceiver;
import com.belnofen.android.view.BaseActivity;

import java.util.Date;

public class ViewThreadActivity extends BaseActivity implements MessageDataListener, ResponseListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra keys that the starter sets; the id is read again from the intent before each
     * use.
     */
    public static final String KEY_THREAD_ID = "thread_id";
    public static final String KEY_THREAD_TITLE = "thread_title";

    @BindView(R.id.textViewThreadTitle)
    TextView textViewThreadTitle;
    @BindView(R.id.swipeRefreshLayoutThreadMessages)
    SwipeRefreshLayout swipeRefreshLayoutThreadMessages;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editTextReply)
    EditText editTextReply;

    private MessageAdapter messageAdapter;
    /**
     * lastReplyText holds the sent text until onSuccess, which copies it into the thread's stored
     * preview.
     */
    private String threadId, threadTitle, lastReplyText;

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_view_thread;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        swipeRefreshLayoutThreadMessages.setOnRefreshListener(this);
        setupToolbar();
        setupAdapter();
        getAllMessagesInThreadFromDB();
    }

    @Override
    public void onRefresh() {
        getAllMessagesInThread();
    }

    private void setupToolbar() {
        threadTitle = getIntent().getStringExtra(KEY_THREAD_TITLE);
        textViewThreadTitle.setText(threadTitle);
    }

    private void setupAdapter() {
        messageAdapter = new MessageAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(messageAdapter);
    }

    /**
     * Shows the stored messages without a network call by invoking the arrival callback directly.
     * The id must be set first, because onMessageListReceived reads it.
     */
    public void getAllMessagesInThreadFromDB() {
        threadId = getIntent().getStringExtra(KEY_THREAD_ID);
        onMessageListReceived();
    }

    /**
     * Refetches from the server; the result comes back to onMessageListReceived or
     * onMessageListReceiveFailure.
     */
    public void getAllMessagesInThread() {
        threadId = getIntent().getStringExtra(KEY_THREAD_ID);
        DataReceiver.getAllMessagesInThread(this, threadId, this);
    }

    @OnClick(R.id.imageViewBack)
    void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.imageViewDeleteThread)
    void onDeleteClicked() {
        // Nothing is sent until the user confirms, and Cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Delete Thread")
                .setMessage("Are you sure you want to delete this thread? This operation can not be undone.")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String androidId = Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID);

                        threadId = getIntent().getStringExtra(KEY_THREAD_ID);

                        DataReceiver.deleteThread(ViewThreadActivity.this, androidId, threadId, ViewThreadActivity.this);
                    }
                }).setNegativeButton("Cancel", null).show();
    }

    /**
     * Reads the thread's messages from local storage instead of from the callback, so the same
     * method serves both the startup path and server replies.
     */
    @Override
    public void onMessageListReceived() {
        messageAdapter.addAll(Message.getAllMessageOfThread(threadId));
        // Scrolls to the last item so the newest message is visible; with 5 messages that is index
        // 4.
        recyclerView.scrollToPosition(messageAdapter.getItemCount()-1);
        swipeRefreshLayoutThreadMessages.setRefreshing(false);

        // Viewing the thread marks it as read by saving unreadMessageCount as 0.
        MessageThread messageThread = MessageThread.getMessageThread(threadId);
        messageThread.unreadMessageCount = 0;
        messageThread.save();
    }

    @Override
    public void onMessageListReceiveFailure(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        swipeRefreshLayoutThreadMessages.setRefreshing(false);
    }

    @OnClick(R.id.imageViewSend)
    void onClickReply() {
        // The text is trimmed, so a reply made only of spaces counts as empty.
        lastReplyText = editTextReply.getText().toString().trim();

        if (lastReplyText.equals("")) {
            Toast.makeText(this, "Please type something to reply", Toast.LENGTH_SHORT).show();
        } else {
            DataReceiver.addMessageToThread(ViewThreadActivity.this, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), threadId, lastReplyText, ViewThreadActivity.this);
        }
    }

    /**
     * Serves both delete and reply: the exact text "Thread deleted" means a deletion, and any
     * other success message means a reply went through.
     */
    @Override
    public void onSuccess(String message) {
        if (message.equals("Thread deleted")) {
            // The local record is removed before leaving the screen, so the history no longer
            // lists it.
            MessageThread.getMessageThread(threadId).delete();
            Toast.makeText(ViewThreadActivity.this, "The thread has been deleted", Toast.LENGTH_SHORT).show();
            onBackPressed();
        } else {
            editTextReply.setText("");
            // Refetches so that the sent reply appears in the list.
            DataReceiver.getAllMessagesInThread(this, threadId, this);

            //Update that thread's info
            MessageThread messageThread = MessageThread.getMessageThread(threadId);
            // The local summary is updated without waiting for the refetch; for example, a count
            // of 3 becomes 4, the preview becomes the reply and the time becomes now.
            messageThread.totalMessageCount = messageThread.totalMessageCount + 1;
            messageThread.message = lastReplyText;
            messageThread.lastUpdatedAt = new Date();
            messageThread.save();
        }
    }

    /**
     * A failed reply or delete only shows a toast, and the typed reply stays in the field.
     */
    @Override
    public void onFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
