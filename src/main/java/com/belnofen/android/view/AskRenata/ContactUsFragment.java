/*
 * Shows the form for opening a new message thread, with email, subject and message fields and a
 * live character counter. On submit the inputs are trimmed and checked in order, and the first
 * failing check shows a toast. Only when every check passes is the thread sent through
 * DataReceiver.addThread, together with the device's ANDROID_ID. On success the form is cleared
 * and the hosting activity is asked to reload the history.
 */
package com.belnofen.android.view.AskRenata;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belnofen.android.R;
import com.belnofen.android.listener.ResponseListener;
import com.belnofen.android.restapi.DataReceiver;

public class ContactUsFragment extends Fragment {

    @BindView(R.id.textViewAskRenataEmail)
    TextView textViewAskRenataEmail;
    @BindView(R.id.textViewAskRenataSubject)
    TextView textViewAskRenataSubject;
    @BindView(R.id.textViewAskRenataMsg)
    TextView textViewAskRenataMsg;
    @BindView(R.id.textViewAskRenataSubmit)
    TextView textViewAskRenataSubmit;

    @BindView(R.id.editTextEmail)
    EditText editTextEmail;
    @BindView(R.id.editTextSubject)
    EditText editTextSubject;
    @BindView(R.id.editTextMessage)
    EditText editTextMessage;

    @BindView(R.id.textViewLetterCount)
    TextView textViewLetterCount;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        ButterKnife.bind(this, view);

        updateLanguage();

        return view;
    }

    /**
     * Fires on each change of the message text; for example, 42 characters shows "42/500". The 500
     * is only displayed here, and nothing in this method caps the length.
     */
    @OnTextChanged(R.id.editTextMessage)
    void onTextChangedOnMessage(CharSequence sequence) {
        textViewLetterCount.setText(String.valueOf(sequence.length()) + "/500");
    }

    @OnClick(R.id.cardViewCreateThread)
    void onClickOnCreateThread() {
        // The context is captured once, so the response callbacks below keep using the same one.
        Context context = getContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // The checks run in the order email empty, email format, subject, message, so one click
        // shows at most one toast.
        if (editTextEmail.getText().toString().trim().equals("")) {
            Toast.makeText(context, "Please enter an email address", Toast.LENGTH_SHORT).show();
        } else if (!isValidEmail(editTextEmail.getText().toString().trim())) {
            Toast.makeText(context, "Email address not valid", Toast.LENGTH_SHORT).show();
        } else if (editTextSubject.getText().toString().trim().equals("")) {
            Toast.makeText(context, "Please enter a subject", Toast.LENGTH_SHORT).show();
        } else if (editTextMessage.getText().toString().trim().equals("")) {
            Toast.makeText(context, "Please enter a message", Toast.LENGTH_SHORT).show();
        } else {
            // Trimmed values are sent, so leading and trailing spaces never reach the request.
            DataReceiver.addThread(context, androidId, editTextEmail.getText().toString().trim(), editTextSubject.getText().toString().trim(), editTextMessage.getText().toString().trim(), new ResponseListener() {
                @Override
                public void onSuccess(String message) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    // Clearing the message field also resets the counter through the text watcher.
                    // The cast below requires the host to be AskRenataActivity; a screen left meanwhile
                    // has none.
                    editTextEmail.setText("");
                    editTextSubject.setText("");
                    editTextMessage.setText("");
                    if (getActivity() != null)
                        ((AskRenataActivity)getActivity()).loadHistory();
                }

                @Override
                public void onFailure(String message) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Sets the four label texts from resources. onCreateView calls it after binding, so the label
     * views exist by then.
     */
    public void updateLanguage() {
        textViewAskRenataEmail.setText(R.string.ask_renata_email);
        textViewAskRenataSubject.setText(R.string.ask_renata_subject);
        textViewAskRenataMsg.setText(R.string.ask_renata_message);
        textViewAskRenataSubmit.setText(R.string.ask_renata_submit);
    }

    private boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
