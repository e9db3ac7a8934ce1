/*
 * Covers the app's entry: the splash handing over to Login, registration through Register, and
 * login outcomes. The splash test primes shared preferences and LiveDefs before building a second
 * splash so it fetches a saved logo, then checks that Login shows that same bitmap. Registration
 * tests fill the form through fillRegister and query the web service client from LiveDefs to see
 * what the server now holds; one points the base URL property at a local HTTP server for a single
 * registration and restores it in finally. Login tests use the AppTestBase helpers and read the
 * outcome from toasts and dialogs.
 */
package com.jalrizo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalrizo.model.LiveDefs;
import com.nornelia.csstracking.CssTrackingWS;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Splash, registration and login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void splashHandsOverToLoginAndFetchesTheSavedClientLogo() throws Exception {
        // Without the preferences set below, the splash hands over to Login after idling three
        // seconds.
        JalriZo first = Robolectric.buildActivity(JalriZo.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(Login.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // hasLogin and clientlogo make the splash download the logo; clearing the cached logo
        // first means the one asserted afterwards was fetched by this splash.
        RuntimeEnvironment.getApplication().getSharedPreferences("JalriZoPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("hasLogin", true).putString("clientlogo", service.baseUrl() + "images/bolt_logo.png").commit();
        LiveDefs.get().setImgLogo(null);
        JalriZo splash = Robolectric.buildActivity(JalriZo.class).setup().get();
        waitFor(() -> shadowOf(splash).getNextStartedActivity() != null);
        assertNotNull(LiveDefs.get().getImgLogo());
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The Login screen shows the very bitmap object LiveDefs holds.
        assertSame(LiveDefs.get().getImgLogo(),
                ((BitmapDrawable) ((ImageView) login.findViewById(R.id.login_applogo)).getDrawable()).getBitmap());
    }

    /**
     * Opens Register through the login screen's link, fills every field and submits; it returns at
     * once, so callers wait or check toasts themselves.
     */
    private static Register fillRegister(String email, String phone) {
        startAtLogin().findViewById(R.id.tv_register).performClick();
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        ((EditText) register.findViewById(R.id.et_registration_email)).setText(email);
        ((EditText) register.findViewById(R.id.et_registration_phone_number)).setText(phone);
        ((EditText) register.findViewById(R.id.et_registration_name)).setText("Nina New");
        ((EditText) register.findViewById(R.id.et_registration_pwd)).setText("nina123");
        register.findViewById(R.id.tv_registration_regbtn).performClick();
        return register;
    }

    @Test
    public void registerAddsTheUserAndReturnsToLogin() throws Exception {
        Register register = fillRegister("nina@new.example", "2125550999");
        waitFor(() -> register.isFinishing());
        CssTrackingWS ws = LiveDefs.get().getLoopWS();
        // The new user can log in, and registering the same address again returns error code 1.
        assertEquals(0, (int) ws.CTWS_Login("nina@new.example", "nina123").getlr_ErrorCode());
        assertEquals(1, (int) ws.CTWS_UserRegister("nina@new.example", "1", "x", "y").getrr_ErrorCode());

        // A too-short phone number is refused with a toast before any account is made, so logging
        // in with that address fails.
        Register badPhone = fillRegister("otto@new.example", "55501");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enter_valid_phoneno), ShadowToast.getTextOfLatestToast());
        assertFalse(badPhone.isFinishing());
        assertEquals(1, (int) ws.CTWS_Login("otto@new.example", "nina123").getlr_ErrorCode());

        // A reply that holds no answer is a failure.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path answers 200 with a SOAP body whose response element is empty.
        empty.createContext("/", ex -> {
            byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<CTWS_UserRegisterResponse/></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        empty.start();
        // Set before the form is sent, and restored in finally so later tests reach the tracking
        // service again.
        System.setProperty("jalrizo.baseUrl", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        try {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            Register noAnswer = fillRegister("rita@new.example", "2125550998");
            waitFor(() -> messageShownSince(before));
            assertFalse(noAnswer.isFinishing());
        } finally {
            System.setProperty("jalrizo.baseUrl", service.baseUrl());
            empty.stop(0);
        }
    }

    @Test
    public void staffLoginOpensTheOrderList() throws Exception {
        Intent next = login(startAtLogin(), "ops@bolt.example", "bolt123");
        assertEquals(OrderList.class.getName(), next.getComponent().getClassName());
        assertFalse(LiveDefs.isConsumer);
    }

    @Test
    public void wrongPasswordShowsLoginFailedWithTheReason() throws Exception {
        // A failed login starts no activity, so login returns null.
        assertNull(login(startAtLogin(), "ops@bolt.example", "nope"));
        assertEquals("Login failed: Wrong e-mail address or password",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void emptyOrMalformedEmailIsRefusedAndNoNetworkGivesTheNetworkDialog() throws Exception {
        Login login = startAtLogin();
        String refused = login.getString(R.string.enter_valid_address);
        // An empty address and one with no dot after the @ get the same toast; resetting toasts
        // makes each check see only its own.
        for (String email : new String[] { "", "ops@bolt" }) {
            ShadowToast.reset();
            ((EditText) login.findViewById(R.id.et_login_email)).setText(email);
            login.findViewById(R.id.tv_login_regbtn).performClick();
            assertEquals(refused, ShadowToast.getTextOfLatestToast());
        }

        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network a well-formed login shows the network error dialog and stays
        // open; idling one second lets the dialog appear.
        shadowOf(cm).setActiveNetworkInfo(null);
        ((EditText) login.findViewById(R.id.et_login_email)).setText("ops@bolt.example");
        login.findViewById(R.id.tv_login_regbtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(login.getString(R.string.network_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(login.isFinishing());
    }
}
