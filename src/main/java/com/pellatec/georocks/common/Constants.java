/*
 * Holds shared string keys naming project, user and form values, plus static helpers that check
 * for an active network, validate phone numbers and email addresses, and format the current time.
 */
package com.pellatec.georocks.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Constants {

    public static final String PROJECT_ID = "projectId";
    public static final String PROJECT_NAME = "projectName";
    public static final String BH_CODE = "bhCode";
    public static final String REG_ID = "regId";

    public static final String USER_ID = "userId";
    public static final String NAME = "name";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String EMAIL_ID = "emailId";
    public static final String EMP_CODE = "empCode";
    public static final String ADDRESS = "address";
    public static final String DESIGNATION = "designation";
    public static final String DEPARTMENT = "department";

    public static final String FORM_LIST_DATA = "form_list_data";

    /**
     * Returns false for a null context or a missing ConnectivityManager.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;

        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            // From Android Q the active network counts only if it uses cellular, Wi-Fi or Ethernet
            // transport; null capabilities fall through to false.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                NetworkCapabilities capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else
                        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                // Older releases rely on NetworkInfo.isConnected; any exception is logged and the
                // method returns false.
                try {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        Log.i("update_statut", "Network is available : true");
                        return true;
                    }
                } catch (Exception e) {
                    Log.i("update_statut", "" + e.getMessage());
                }
            }
        }

        return false;
    }

    /**
     * Digits only, 10 or 11 long: "0123456789" passes, while "12345" and "012-345-6789" fail.
     */
    public static boolean isValidPhoneNumber(String number) {
        return Pattern.matches("^[0-9]*$", number) && number.length() >= 10 && number.length() <= 11;
    }

    /**
     * Any run of digits passes, with no length limit, and the empty string passes too because the
     * pattern uses *.
     */
    public static boolean isValidLandline(String number) {
        return Pattern.matches("^[0-9]*$", number);
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Only the time of day is returned, in 12-hour form with an English AM/PM marker, so 14:05
     * gives "02:05 PM".
     */
    public static String getCurrentTimeStamp() {
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aaa", Locale.ENGLISH);
        String currentDate = formatter.format(new Date());
        Log.d("timestamp", currentDate);

        return currentDate;
    }
}
