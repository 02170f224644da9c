/*
 * Empty AppCompatActivity; the result screen's back and up actions open it.
 */
package com.online.achieverscareeracademy.drawer;

import androidx.appcompat.app.AppCompatActivity;

public class DrawerActivity extends AppCompatActivity {
}
