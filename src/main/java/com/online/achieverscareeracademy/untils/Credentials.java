package com.online.achieverscareeracademy.untils;

import android.content.Context;

/**
 * The signed-in student's details, kept in the app's stored preferences by the login.
 */
public class Credentials {

    public static final String PREFERENCES = "credentials";
    public static final String USER_NAME = "user_name";

    public static String getUserName(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(USER_NAME, "");
    }
}
