/*
 * A bare activity subclass that overrides nothing in AppCompatActivity.
 */
package com.my.ti;

import android.support.v7.app.AppCompatActivity;

public class PengembangActivity extends AppCompatActivity {
}
