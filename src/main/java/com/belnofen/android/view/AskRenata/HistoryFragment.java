/*
 * Lists the stored message threads and refreshes them from the server. The list is first filled
 * from local storage when the view is created, and again on each resume. A pull to refresh, or
 * loadHistory on the host, calls getAllThreads; once the thread list arrives, it reloads the local
 * threads and requests every thread's messages. The refresh spinner is stopped by each
 * message-list reply and by any failure.
 */
package com.belnofen.android.view.AskRenata;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnofen.android.R;
import com.belnofen.android.adapter.ThreadAdapter;
import com.belnofen.android.listener.MessageDataListener;
import com.belnofen.android.listener.ThreadDataListener;
import com.belnofen.android.model.MessageThread;
import com.belnofen.android.restapi.DataReceiver;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment implements ThreadDataListener, MessageDataListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayoutMessageHistory)
    SwipeRefreshLayout swipeRefreshLayoutMessageHistory;

    /**
     * Replaced on each load with the full local list, and the whole list is handed to the adapter
     * through addAll every time.
     */
    private List<MessageThread> messageThreadList;
    private ThreadAdapter threadAdapter;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        // The adapter must exist before getAllThreadsFromDB hands it data.
        setupThreadAdapter();
        getAllThreadsFromDB();
        swipeRefreshLayoutMessageHistory.setOnRefreshListener(this);

        return view;
    }

    private void setupThreadAdapter() {
        messageThreadList = new ArrayList<>();
        threadAdapter = new ThreadAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(threadAdapter);
    }

    private void getAllThreadsFromDB() {
        messageThreadList = MessageThread.getAllMessageThreads();
        threadAdapter.addAll(messageThreadList);
    }

    /**
     * Entry point used by AskRenataActivity.loadHistory and by onRefresh. It identifies the device
     * by its ANDROID_ID and reports back to this fragment's listener methods.
     */
    void getAllThreads(Context context) {
        DataReceiver.getAllThreads(context, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), this);
    }

    /**
     * The callback carries no data, so the list shown is read again from local storage.
     */
    @Override
    public void onThreadListReceived() {
        messageThreadList = MessageThread.getAllMessageThreads();

        // threadAdapter is null until onCreateView has run, and loadHistory can reach this point
        // before the view exists.
        if (threadAdapter != null) {
            threadAdapter.addAll(messageThreadList);
        }

        // One request is made per thread, and each reply comes back to onMessageListReceived or
        // onMessageListReceiveFailure below.
        for (MessageThread messageThread : messageThreadList) {
            DataReceiver.getAllMessagesInThread(getContext(), messageThread.id, this);
        }
    }

    @Override
    public void onThreadListReceiveFailure(String error) {
        // Answers can come before onCreateView has run, or after the screen was left.
        if (getContext() != null)
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        if (swipeRefreshLayoutMessageHistory != null)
            swipeRefreshLayoutMessageHistory.setRefreshing(false);
    }

    /**
     * Only stops the spinner; the messages themselves are not shown on this page.
     */
    @Override
    public void onMessageListReceived() {
        if (swipeRefreshLayoutMessageHistory != null)
            swipeRefreshLayoutMessageHistory.setRefreshing(false);
    }

    @Override
    public void onMessageListReceiveFailure(String error) {
        if (swipeRefreshLayoutMessageHistory != null)
            swipeRefreshLayoutMessageHistory.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        getAllThreads(getContext());
    }

    /**
     * Reloads from local storage on every return to this page, for example after a thread view has
     * zeroed a thread's unread count.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAllThreadsFromDB();
    }

    public void updateLanguage() {
    }
}
