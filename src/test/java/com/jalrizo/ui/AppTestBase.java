package com.jalrizo.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.jalrizo.stub.TrackingService;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the stand-in tracking service for a test class, with the app's base URL pointed at it. */
public abstract class AppTestBase {
    protected static TrackingService service;

    @BeforeClass
    public static void startService() throws Exception {
        // The app reads its base URL from this property, so it is set before any test builds an
        // activity.
        service = TrackingService.start(0, new File("stubs/service"));
        System.setProperty("jalrizo.baseUrl", service.baseUrl());
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    /** Runs the main looper, while background tasks go on, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is 30 seconds. The condition is still checked once after the deadline, and
        // fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Idling first delivers results that background tasks have posted, so the condition
            // sees them.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // A short sleep lets background threads progress between checks without a busy spin.
            Thread.sleep(10);
        }
    }

    /** Starts the app at its splash and follows it to Login. */
    static Login startAtLogin() {
        JalriZo splash = Robolectric.buildActivity(JalriZo.class).setup().get();
        // Three seconds of looper time lets the splash's delayed handover run, and its next
        // started activity is Login's intent.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return Robolectric.buildActivity(Login.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Fills in and sends the login form; returns the Intent of the screen it starts, or null. */
    static Intent login(final Login login, String email, String password) throws Exception {
        // This is captured before the click so that a dialog left by an earlier step is not taken
        // as this login's answer.
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) login.findViewById(R.id.et_login_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.tv_login_regbtn).performClick();
        // The wait ends on success, when Login finishes, or when a message dialog appears. After a
        // failure no activity was started, so the result is null.
        waitFor(() -> login.isFinishing() || messageShownSince(before));
        return shadowOf(login).getNextStartedActivity();
    }

    /** Whether a message dialog, not the progress, came up after the given one. */
    static boolean messageShownSince(AlertDialog before) {
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog extends AlertDialog, so the progress shown during a request is excluded.
        // With a null baseline, any other dialog counts.
        return latest != before && !(latest instanceof ProgressDialog);
    }

    /** Logs in from the splash and opens the order list once it holds that many orders. */
    static OrderList openOrderList(String email, String password, int orders) throws Exception {
        OrderList list = Robolectric.buildActivity(OrderList.class, login(startAtLogin(), email, password))
                .setup().get();
        // The adapter may still be null or partly filled when setup returns.
        waitFor(() -> rows(list) == orders);
        return list;
    }

    static ListView listView(OrderList list) {
        return (ListView) list.findViewById(android.R.id.list);
    }

    static int rows(OrderList list) {
        ListView view = listView(list);
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }
}
