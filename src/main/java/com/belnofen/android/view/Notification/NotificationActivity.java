/*
 * Shows the stored notifications in a vertical list and switches to a no-notifications message
 * when there are none. setupUI reads every notification once and hands them to an adapter that
 * gets this activity as its operation listener. onAllNotificationCleaned swaps the list for the
 * message, both for an empty start and when called through that listener.
 */
package com.belnofen.android.view.Notification;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.android.R;
import com.belnofen.android.adapter.NotificationAdapter;
import com.belnofen.android.model.Notification;
import com.belnofen.android.view.BaseActivity;

import java.util.List;

/**
 * Lists the stored notifications; the cross on a row deletes it. Home recounts its badge when
 * this screen returns.
 */
public class NotificationActivity extends BaseActivity implements NotificationAdapter.NotificationOperationListener {

    /**
     * Filled by NotificationActivity_ViewBinding, which fails if either id is missing from the
     * layout.
     */
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.textViewNoNotifications) TextView textViewNoNotifications;

    @Override
    public void setupUI() {
        List<Notification> notifications = Notification.getAllNotifications();

        // The activity fills both arguments, as itself and as the NotificationOperationListener it
        // implements.
        NotificationAdapter notificationAdapter = new NotificationAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(notificationAdapter);
        notificationAdapter.addAll(notifications);

        // An empty result reuses the cleaned callback, so the screen opens already showing the
        // message.
        if (notifications.size() == 0) {
            onAllNotificationCleaned();
        }
    }

    @OnClick(R.id.imageViewBack)
    void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onAllNotificationCleaned() {
        // Nothing here shows the list again, so the screen stays empty until it is rebuilt.
        recyclerView.setVisibility(View.GONE);
        textViewNoNotifications.setVisibility(View.VISIBLE);
    }

    @Override
    public int setBaseLayoutResourceId() {
        return R.layout.activity_notification;
    }
}
