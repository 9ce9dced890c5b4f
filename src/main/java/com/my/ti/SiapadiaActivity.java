/*
 * An activity declared without any code beyond what AppCompatActivity provides.
 */
package com.my.ti;

import android.support.v7.app.AppCompatActivity;

public class SiapadiaActivity extends AppCompatActivity {
}
