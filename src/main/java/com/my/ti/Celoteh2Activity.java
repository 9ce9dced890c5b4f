/*
 * Declares a screen that adds nothing to what AppCompatActivity already does.
 */
package com.my.ti;

import android.support.v7.app.AppCompatActivity;

public class Celoteh2Activity extends AppCompatActivity {
}
