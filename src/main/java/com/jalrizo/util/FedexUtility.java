/*
 * Static helpers for Android screens: screen-size class, network state, e-mail syntax, toasts, a
 * message dialog and one shared "please wait" dialog. The progress field is the only shared state.
 * showProgress always dismisses the previous dialog through dismissProgress before storing a new
 * one, so at most one is tracked. GettingImagefromUrl downloads and decodes a bitmap, turning
 * every failure into an IOException. It does blocking network I/O.
 */
package com.jalrizo.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.jalrizo.ui.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

public class FedexUtility {

    /**
     * Requires a name part, an @, one or more dot-separated labels and a final label of at least
     * two letters, so a domain with no dot fails.
     */
    private static final Pattern EMAIL = Pattern.compile(
            "[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    /** The "please wait" dialog on screen, or null. */
    private static ProgressDialog progress;

    public static boolean isTabletDevice(Context ctx) {
        // Masking keeps only the size class. Because the size constants rise with screen size,
        // both LARGE and XLARGE screens count as tablets.
        int size = ctx.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isConnectingToInternet(Context ctx) {
        // A missing connectivity service and a device with no active network both read as not
        // connected.
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isEmailValid(String email) {
        // Surrounding spaces are trimmed before matching; null reads as invalid.
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static void showToast(Context ctx, String text, int duration) {
        Toast.makeText(ctx, text, duration).show();
    }

    /** A message dialog with an OK button; the caller shows it. */
    public static AlertDialog CreateDialog(Context ctx, String message) {
        // A button with a null listener just closes the dialog.
        return new AlertDialog.Builder(ctx)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok, null)
                .create();
    }

    public static void showProgress(Context ctx) {
        // Dismissing first keeps an earlier dialog from staying on screen with no reference left
        // to close it.
        dismissProgress(ctx);
        // Indeterminate and not cancelable, so it stays until dismissProgress is called.
        progress = ProgressDialog.show(ctx, null, ctx.getString(R.string.please_wait), true, false);
    }

    /** Does nothing when no progress is showing or its activity has gone away. */
    public static void dismissProgress(Context ctx) {
        // The field is cleared before dismiss, so the dialog is forgotten even when dismissing it
        // throws.
        ProgressDialog shown = progress;
        progress = null;
        if (shown != null && shown.isShowing()) {
            try {
                shown.dismiss();
            } catch (IllegalArgumentException e) {
                // its window went away with its activity
            }
        }
    }

    /** Downloads and decodes the image at url; a URL that can't be read throws. */
    public Bitmap GettingImagefromUrl(Context ctx, String url) throws IOException {
        // Connect and read each time out after 30 seconds.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        try {
            // Any status but 200 throws, for example 204 or 404.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            InputStream in = conn.getInputStream();
            try {
                // decodeStream returns null for data it can't decode; that becomes an IOException
                // so callers handle one kind of failure.
                Bitmap image = BitmapFactory.decodeStream(in);
                if (image == null) {
                    throw new IOException("not an image: " + url);
                }
                return image;
            } finally {
                in.close();
            }
        } finally {
            // The stream and then the connection are closed on every path, including the throws
            // above.
            conn.disconnect();
        }
    }
}
