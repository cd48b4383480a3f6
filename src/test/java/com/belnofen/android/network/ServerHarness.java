package com.belnofen.android.network;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.belnofen.android.restapi.RestClient;
import com.belnofen.server.StandInServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the server stand-in on a free port for each test and points the app at it.
 */
public abstract class ServerHarness {

    protected StandInServer server;
    private String previousUrl;

    @Before
    public void startServer() throws Exception {
        // ButterKnife turns clicks back on through a post to the main looper; a test that ended
        // before that ran would leave them off for the next one in the same sandbox.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        server = StandInServer.start(0);
        previousUrl = System.setProperty(RestClient.KEY_SERVER_URL, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        if (previousUrl == null) System.clearProperty(RestClient.KEY_SERVER_URL);
        else System.setProperty(RestClient.KEY_SERVER_URL, previousUrl);
    }

    /**
     * Posts a form to the stand-in as the app would (key, value, key, value...) and returns the reply.
     */
    protected String post(String... keyValues) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url()).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.next();
        }
    }

    /**
     * loopj answers on the main looper: runs it until the condition holds (at most ~30 s).
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("The app did not get there in time");
    }
}
