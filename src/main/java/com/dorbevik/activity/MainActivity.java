/*
 * Activity that only shows the activity_main layout.
 */
package com.dorbevik.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorbevik.R;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
