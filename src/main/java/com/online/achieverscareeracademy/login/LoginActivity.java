/*
 * Empty AppCompatActivity; sign-up opens it after registration, back or sign-in.
 */
package com.online.achieverscareeracademy.login;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {
}
