/*
 * Starts SMS, dialer and email activities from a given Activity through sms:, tel: and mailto:
 * intents, and formats dates as day labels and 12-hour times; fmtTW joins two times into a range
 * that defaults to the whole day. Both formatters are shared static objects.
 */
package com.jalrizo.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LiveTool {

    /**
     * SimpleDateFormat instances are not synchronized, so these shared formatters should be used
     * from one thread at a time.
     */
    private static SimpleDateFormat DAYFORMAT = new SimpleDateFormat(
            "EEEEEE, MMM d");

    private static SimpleDateFormat TIMEFORMAT = new SimpleDateFormat(
            "hh:mm aa");

    public static void sendMessage(Activity ctx, String phone, String message) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("sms:" + phone));
        // The sms_body extra is added only when a message is given.
        if (message != null) {
            sendIntent.putExtra("sms_body", message);
        }
        ctx.startActivity(sendIntent);
    }

    public static void phone(Activity ctx, String phone) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("tel:" + phone));
        ctx.startActivity(sendIntent);
    }

    public static void mailTo(Activity ctx, String email, String subject, String txt) {

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("mailto:" + email));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, txt);
        ctx.startActivity(sendIntent);

    }

    /**
     * Any formatting failure, including a null date, returns an empty string.
     */
    public static String fmtDay(Date date) {
        String sDate = "";
        try {
            sDate = DAYFORMAT.format(date);
        } catch (Exception e) {
        }

        return sDate;
    }

    public static String fmtTime(Date date, String none) {
        String sTime = none;
        if (date != null) {
            try {
                sTime = TIMEFORMAT.format(date);
            } catch (Exception e) {
            }
        }

        // Midnight formats as "12:00 AM" and is rewritten to "00:00 AM", matching fmtTW's start
        // default.
        if (sTime != null && sTime.equals("12:00 AM")) {
            sTime = "00:00 AM";
        }
        return sTime;
    }

    public static String fmtTW(Date from, Date to) {
        String sfrom = "00:00 AM";
        String sto = "11:59 PM";
        // For example, with from null and to at 17:30, the result is "00:00 AM - 05:30 PM".
        if (from != null) {
            sfrom = LiveTool.fmtTime(from, sfrom);
        }
        if (to != null) {
            sto = LiveTool.fmtTime(to, sto);
        }
        return sfrom + " - " + sto;
    }

}
