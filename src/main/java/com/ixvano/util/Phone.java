/*
 * Places phone calls through Android intents and reads device identifiers from the
 * TelephonyManager service, reaching both through the DoAActivity instance.
 */
package com.ixvano.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.ixvano.lang.XString;

import jp.co.pelvedex.doalib.DoAActivity;

public class Phone
{
    /**
     * The three key strings are public and not final, so assigning them elsewhere changes which
     * keys getProperty matches.
     */
    public static String TERMINAL_ID = "terminal-id";
    public static String UIM_VERSION = "uim-version";
    public static String USER_ID     = "user-id";

    public static final void call(String phoneNumber)
    {
        if (phoneNumber == null) {
            throw new NullPointerException();
        }

        // ACTION_CALL dials at once rather than opening the dialer, which on Android needs the
        // CALL_PHONE permission. The number is appended to tel: as given.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        DoAActivity.getInstance().startActivity(intent);
    }

    /**
     * The XString overloads have empty bodies, so they neither check for null nor place a call.
     */
    public static final void call(XString phoneNumber)
    {
    }

    public static final void call(String telType, XString phoneNumber)
    {
    }

    public static final String getProperty(String key)
    {
        if (key == null) {
            throw new NullPointerException();
        }

        if (key == "") {
            throw new IllegalArgumentException();
        }

        TelephonyManager manager = (TelephonyManager) DoAActivity.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // Only the UNKNOWN SIM state is rejected; other states go on to the lookups.
        if (manager.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN)
            throw new IllegalStateException();

        // Unmatched keys return null, and uim-version returns "1" without consulting the device.
        String value = null;
        if (key.equals(TERMINAL_ID)) {
            value = manager.getDeviceId();
        } else if (key.equals(UIM_VERSION)) {
            value = "1";
        } else if (key.equals(USER_ID)) {
            value = manager.getSimSerialNumber();
        }

        return value;
    }
}
