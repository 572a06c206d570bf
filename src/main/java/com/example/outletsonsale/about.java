/*
 * Only shows the activity_about layout; the tests reach it from MainActivity's about menu item.
 */
package com.example.outletsonsale;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Says what the app is.
 */
public class about extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
