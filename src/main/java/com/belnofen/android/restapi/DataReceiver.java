/*
 * Wraps each server action the app uses in a static method that builds form parameters, posts them
 * through RestClient.post to one endpoint, and turns the JSON reply into listener callbacks or
 * locally saved model objects. Every request carries a "tag" field, taken from the constants
 * below, that selects the server action. Most methods first check for a non-null context and an
 * active network. The three methods that submit user content (addThread, deleteThread,
 * addMessageToThread) also show a progress dialog that both response callbacks dismiss. Thread
 * data flows in order: getAllThreads saves MessageThread rows, which getAllMessagesInThread then
 * looks up by id to update their counts.
 */
package com.belnofen.android.restapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.belnofen.android.listener.MessageDataListener;
import com.belnofen.android.listener.RenataProductsDataListener;
import com.belnofen.android.listener.ResponseListener;
import com.belnofen.android.listener.ThreadDataListener;
import com.belnofen.android.model.Message;
import com.belnofen.android.model.MessageThread;
import com.belnofen.android.model.Notification;
import com.belnofen.android.model.RenataProduct;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state, since every member is static; results reach callers only through listener
 * callbacks or model save() calls, after the calling method has already returned.
 */
public class DataReceiver {

    /**
     * Each TAG_ value is sent as the "tag" parameter, and the server picks its action from it, so
     * the text must match the server's name exactly, not the Java method name.
     */
    private static final String TAG_CREATE_INSTANCE = "addUser";

    private static final String TAG_ALL_NOTIFICATIONS = "getAllNotifications";

    private static final String TAG_ALL_RENATA_PRODUCTS = "getAllProducts";

    private static final String TAG_ADD_THREAD = "addThread";

    /**
     * Used by addMessageToThread; its text differs from the constant's name, so search by constant
     * rather than by string.
     */
    private static final String TAG_ADD_MESSAGE = "sendMessage";

    private static final String TAG_ALL_THREADS = "getAllThreads";

    private static final String TAG_ALL_MESSAGES_IN_THREAD = "getMessagesByThread";

    /**
     * Paired with a "thread_id" and "uuid" in deleteThread.
     */
    private static final String TAG_DELETE_THREAD = "deleteThread";

    /**
     * Gives false both when the system returns no ConnectivityManager and when there is no active
     * network; context must be non-null because getSystemService is called on it directly.
     */
    private static boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null
                : connectivityManager.getActiveNetworkInfo();
        // returns true if connected to Internet, no matter wifi or mobile data
        return networkInfo != null;
    }

    /**
     * Registers this device with the server. A null context or no network returns with no request
     * sent, and nothing is reported to the caller in any case.
     */
    public static void createUserInstance(final Context context, String uuid, String pushId) {

        if (context == null) {
            return;
        }

        if (!isConnectedToInternet(context)) {
            return;
        }

        final RequestParams requestParams = new RequestParams();
        requestParams.put("tag", TAG_CREATE_INSTANCE);
        requestParams.put("uuid", uuid);
        requestParams.put("push_id", pushId);
        requestParams.put("device_type", 1);

        // Both overrides only defer to JsonHttpResponseHandler, so the reply is never inspected
        // and success and failure end the same way.
        RestClient.post(context, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });

    }

    /**
     * Fetches notifications and saves each one as a Notification; the listener gets only a status
     * text, so callers read the saved rows afterwards. A null context reports failure at once, but
     * with no network the method returns without calling the listener.
     */
    public static void getAllNotifications(final Context context, final String offset, final ResponseListener listener) {

        if (context == null) {
            listener.onFailure("Notifications couldn't be fetched!");
            return;
        }

        // Unlike the methods that submit data, no toast is shown here, so an offline fetch is
        // silent.
        if (!isConnectedToInternet(context)) {
            return;
        }

        final RequestParams requestParams = new RequestParams();
        requestParams.put("tag", TAG_ALL_NOTIFICATIONS);
        // offset must be non-null; an empty offset omits the parameter so the server gets only the
        // tag, while any other text, e.g. "20", is sent as given.
        if (!offset.equals("")) {
            requestParams.put("offset", offset);
        }

        RestClient.post(context, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);

                try {

                    // A status of 0 means nothing to fetch; any other value, not only 1, falls
                    // through to reading "data".
                    if (json.getInt("status") == 0) {
                        listener.onFailure("No new notifications found");
                    } else {

                        JSONArray jsonArray = json.getJSONArray("data");
                        if (jsonArray.length() > 0) {

                            // Rows are saved one at a time, so a JSONException on a later row
                            // leaves the earlier rows saved while the listener still gets the
                            // failure text.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject instanceJson = jsonArray.getJSONObject(i);
                                Notification notification = new Notification();

                                notification.setServerId(instanceJson.getString("id"));

                                notification.setMessage(instanceJson.getString("message"));
                                notification.setCreatedAt(instanceJson.getString("created_at"));

                                notification.save();
                            }

                            listener.onSuccess("Notifications received");

                        } else {
                            listener.onFailure("No new notifications found");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure("Notifications couldn't be fetched!");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Prefers the server's own "message". A body without that key hits the first
                // catch; a null errorResponse makes getString throw a NullPointerException, which
                // the second catch turns into the same fixed text.
                try {
                    listener.onFailure(errorResponse.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure("Notifications couldn't be fetched!");
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailure("Notifications couldn't be fetched!");
                }
            }
        });

    }

    /**
     * Fetches the product list and hands it to the listener without saving anything. No "status"
     * field is read, so only the "data" array decides success; offline, it returns without a
     * callback.
     */
    public static void getAllRenataProducts(final Context context, final RenataProductsDataListener listener) {

        if (context == null) {
            listener.onRenataProductsReceiveFailure("Products couldn't be fetched!");
            return;
        }

        if (!isConnectedToInternet(context)) {
            return;
        }

        final RequestParams requestParams = new RequestParams();
        requestParams.put("tag", TAG_ALL_RENATA_PRODUCTS);

        RestClient.post(context, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);

                try {

                    // A reply without a "data" array throws JSONException and reports the fixed
                    // failure text.
                    JSONArray jsonArray = json.getJSONArray("data");
                    if (jsonArray.length() > 0) {

                        List<RenataProduct> renataProductList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject instanceJson = jsonArray.getJSONObject(i);
                            RenataProduct renataProduct = new RenataProduct();

                            renataProduct.setServerId(instanceJson.getLong("id"));

                            renataProduct.setProductName(instanceJson.getString("name"));
                            renataProduct.setGenericName(instanceJson.getString("generic_name"));
                            renataProduct.setTherapeuticName(instanceJson.getString("therapeutic_name"));
                            renataProduct.setFormulation(instanceJson.getString("formulation"));

                            // An empty company value is replaced by a fixed default name before it
                            // is set on the product.
                            String company = instanceJson.getString("company");
                            if (company == null || company.equals("")) {
                                company = "Example Pharma Co";
                            }

                            renataProduct.setCompany(company);

                            renataProductList.add(renataProduct);
                        }

                        // The listener gets the whole list once, only after every row has parsed;
                        // one bad row throws and discards the list, sending the failure text
                        // instead.
                        listener.onRenataProductsReceived(renataProductList);

                    } else {
                        listener.onRenataProductsReceiveFailure("No products found");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onRenataProductsReceiveFailure("Products couldn't be fetched!");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                try {
                    listener.onRenataProductsReceiveFailure(errorResponse.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onRenataProductsReceiveFailure("Products couldn't be fetched!");
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onRenataProductsReceiveFailure("Products couldn't be fetched!");
                }
            }
        });

    }

    /**
     * Starts a new message thread with a subject and first message. A null context reports failure
     * through the listener; with no network a long toast is shown instead and the listener is not
     * called.
     */
    public static void addThread(final Context context, String uuid, String email, String msgTitle, String msgBody, final ResponseListener listener) {

        if (context == null) {
            listener.onFailure("Error in submitting message");
            return;
        }

        if (!isConnectedToInternet(context)) {
            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_LONG).show();
            return;
        }

        // The dialog is shown before the request starts and only the callbacks hold it, so each
        // callback dismisses it first, before any parsing that could throw.
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Submitting...");
        pDialog.show();

        final RequestParams requestParams = new RequestParams();
        requestParams.put("tag", TAG_ADD_THREAD);
        requestParams.put("uuid", uuid);
        requestParams.put("email", email);
        requestParams.put("subject", msgTitle);
        requestParams.put("message", msgBody);

        RestClient.post(context, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);

                pDialog.dismiss();

                try {

                    // Only status 1 counts as success, and then the listener gets a fixed text;
                    // any other status forwards the server's "message", and if that key is missing
                    // the JSONException path sends the generic text.
                    if (json.getInt("status") == 1) {

                        listener.onSuccess("Message successfully sent!");

                    } else {
                        listener.onFailure(json.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure("Error in submitting message");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                pDialog.dismiss();

                // One catch of Exception covers both a missing "message" key and a null
                // errorResponse.
                try {
                    listener.onFailure(errorResponse.getString("message"));
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailure("Error in submitting message");
                }
            }
        });

    }

    /**
     * Deletes a server thread for the given uuid, with the same guards, dialog and status handling
     * as addThread. No local MessageThread row is changed here.
     */
    public static void deleteThread(final Context context, String uuid, String threadID, final ResponseListener listener) {

        if (context == null) {
            listener.onFailure("Error in deleting thread");
            return;
        }

        if (!isConnectedToInternet(context)) {
            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_LONG).show();
            return;
        }

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Submitting...");
        pDialog.show();

        final RequestParams requestParams = new RequestParams();
        requestParams.put("tag", TAG_DELETE_THREAD);
        requestParams.put("thread_id", threadID);
        requestParams.put("uuid", uuid);

        RestClient.post(context, requestParams, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);

                pDialog.dismiss();

                try {

                    // Status 1 gives the fixed "Thread deleted" text; otherwise the server's
                    // "message" is forwarded.
                    if (json.getInt("status") == 1) {
                        listener.onSuccess("Thread deleted");
                    } else {
                        listener.onFailure(json.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure("Error in deleting thread");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                pDialog.dismiss();

                try {
                    listener.onFailure(errorResponse.getString("message"));
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailure("Error in deleting thread");
                }
            }
        });

    }

    /**
     * Fetches thread summaries for uuid and stores them as MessageThread rows, then signals the
     * listener without passing data. context must be non-null, since it reaches
     * isConnectedToInternet unchecked.
     */
    public static void getAllThreads(final Context context, String uuid, final ThreadDataListener listener) {

        if (!isConnectedToInternet(context)) {
            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_LONG).show();
            return;
        }

        final RequestParams requestParams = new RequestParams();
        requestParams.put("tag", TAG_ALL_THREADS);
        requestParams.put("uuid", uuid);

        RestClient.post(context, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);

                // The pattern is year-month-day then 24-hour time, parsed in the device's default
                // time zone; one formatter is made per reply and shared by all its rows.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    // Status 0 and an empty "data" array both report "No threads found".
                    if (json.getInt("status") == 0) {
                        listener.onThreadListReceiveFailure("No threads found");
                    } else {

                        JSONArray jsonArray = json.getJSONArray("data");

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String id = jsonObject.getString("thread_id");

                                // An existing row is reused by thread_id, so a repeated fetch
                                // updates the same object instead of creating a new one, and
                                // fields not set below, such as the message counts, keep their
                                // values.
                                MessageThread messageThread = MessageThread.getMessageThread(id);
                                if (messageThread == null) {
                                    messageThread = new MessageThread();
                                    messageThread.id = id;
                                }

                                messageThread.subject = jsonObject.getString("thread_subject");
                                messageThread.message = jsonObject.getString("latest_message");

                                String lastUpdate = jsonObject.getString("last_date");
                                // A date that does not match the pattern falls back to the time of
                                // this fetch, so one bad date never fails the whole list.
                                try {
                                    messageThread.lastUpdatedAt = simpleDateFormat.parse(lastUpdate);
                                } catch (ParseException e) {
                                    messageThread.lastUpdatedAt = new Date();
                                }

                                messageThread.save();
                            }
                            // Called only after every thread is saved; a JSONException partway
                            // leaves the earlier threads saved and reports the fetch failure
                            // instead.
                            listener.onThreadListReceived();
                        } else {
                            listener.onThreadListReceiveFailure("No threads found");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onThreadListReceiveFailure("Threads couldn't be fetched!");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                try {
                    listener.onThreadListReceiveFailure(errorResponse.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onThreadListReceiveFailure("Threads couldn't be fetched!");
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onThreadListReceiveFailure("Threads couldn't be fetched!");
                }
            }
        });

    }

    /**
     * Fetches all messages of one thread, updates that thread's unread and total counts, and saves
     * each Message. A null context fails at once; with no network a toast is shown and the
     * listener is not called.
     */
    public static void getAllMessagesInThread(final Context context, final String threadID, final MessageDataListener listener) {

        if (context == null) {
            listener.onMessageListReceiveFailure("Messages couldn't be fetched!");
            return;
        }

        if (!isConnectedToInternet(context)) {
            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_LONG).show();
            return;
        }

        final RequestParams requestParams = new RequestParams();
        requestParams.put("tag", TAG_ALL_MESSAGES_IN_THREAD);
        requestParams.put("thread_id", threadID);

        RestClient.post(context, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);

                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {

                    JSONArray jsonArray = json.getJSONArray("data");

                    // The result is used without a null check, so the thread must already be saved
                    // locally, as getAllThreads does, before this call.
                    final MessageThread messageThread = MessageThread.getMessageThread(threadID);

                    // Counts new messages since the last fetch: with 3 stored and 5 returned, diff
                    // is 2 and the unread count grows by 2; if the server returns fewer, diff is
                    // negative and the unread count is left as is.
                    int diff = jsonArray.length() - messageThread.totalMessageCount;

                    if (diff > 0) {
                        messageThread.unreadMessageCount += diff;
                    }
                    // A thread with exactly one message always ends with 0 unread, overriding the
                    // increment above; for example, a first fetch of a one-message thread gives
                    // diff 1, then 0.
                    if (jsonArray.length() == 1) {
                        messageThread.unreadMessageCount = 0;
                    }

                    // The counts are saved before any message is parsed, so a later parse error
                    // leaves the new counts stored while the listener reports failure.
                    messageThread.totalMessageCount = jsonArray.length();
                    messageThread.save();

                    if (messageThread.totalMessageCount > 0) {

                        // The loop bound is the array length just stored, so every returned row is
                        // read in server order.
                        for (int i = 0; i < messageThread.totalMessageCount; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            Message message = new Message();
                            message.id = jsonObject.getString("id");
                            message.threadID = threadID;
                            message.body = jsonObject.getString("body");
                            // Any uuid text other than "null", after trimming, sets isMyMessage to
                            // true; "null" or " null " sets it to false.
                            message.isMyMessage = !jsonObject.getString("uuid").trim().equals("null");

                            // Both dates share one try, so if created_at parses but updated_at
                            // does not, createdAt is kept, updatedAt is left unset, and the
                            // message is still saved.
                            try {
                                message.createdAt = simpleDateFormat.parse(jsonObject.getString("created_at"));
                                message.updatedAt = simpleDateFormat.parse(jsonObject.getString("updated_at"));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // serial arrives as text and must be a decimal integer, e.g. "4" gives
                            // 4.
                            message.serial = Integer.parseInt(jsonObject.getString("serial"));

                            message.save();
                        }

                        // Called once, after every message is saved; an empty array reports "No
                        // messages found" even though the zeroed counts were already saved.
                        listener.onMessageListReceived();

                    } else {
                        listener.onMessageListReceiveFailure("No messages found");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onMessageListReceiveFailure("Messages couldn't be fetched!");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                try {
                    listener.onMessageListReceiveFailure(errorResponse.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onMessageListReceiveFailure("Messages couldn't be fetched!");
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onMessageListReceiveFailure("Messages couldn't be fetched!");
                }
            }
        });

    }

    /**
     * Appends a message to an existing thread, with the same guards and dialog as addThread.
     */
    public static void addMessageToThread(final Context context, String uuid, final String threadID,
                                          String message, final ResponseListener listener) {

        if (context == null) {
            listener.onFailure("Error in submitting message");
            return;
        }

        if (!isConnectedToInternet(context)) {
            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_LONG).show();
            return;
        }

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Submitting...");
        pDialog.show();

        final RequestParams requestParams = new RequestParams();
        requestParams.put("tag", TAG_ADD_MESSAGE);
        requestParams.put("uuid", uuid);
        requestParams.put("thread_id", threadID);
        requestParams.put("message", message);

        RestClient.post(context, requestParams, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
                super.onSuccess(statusCode, headers, json);

                pDialog.dismiss();

                try {

                    // On status 1 the server's own "message" text is passed to onSuccess, unlike
                    // addThread's fixed text, so a success reply without that key ends in the
                    // generic failure text.
                    if (json.getInt("status") == 1) {

                        listener.onSuccess(json.getString("message"));

                    } else {

                        listener.onFailure(json.getString("message"));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure("Error in submitting message");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                // Dismissed before parsing, so the dialog closes even when the error body cannot
                // be read.
                pDialog.dismiss();

                try {
                    listener.onFailure(errorResponse.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure("Error in submitting message");
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFailure("Error in submitting message");
                }
            }
        });

    }

}
