package com.pellatec.georocks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.pellatec.georocks.ui.dashboard.ActivityDashboard;
import com.pellatec.georocks.ui.login.ActivityLogin;

import io.paperdb.Paper;

public class MainActivity extends AppCompatActivity {

    String bhCode = null;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the splash inflates with light resources.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_main);

        //initializing paperdb
        Paper.init(this);

        //getting bhCode from paper to check user is logged In or not
        bhCode = Paper.book().read("bhCode");

        //Runnable to leave the splash screen
        Runnable runnable = () -> {
            // A null bhCode, read once in onCreate, means no stored login, so the login screen
            // opens.
            if (bhCode == null) {
                startActivity(new Intent(MainActivity.this, ActivityLogin.class));
                // Finishing keeps the splash off the back stack, so Back does not return here.
                finish();
            } else {
                startActivity(new Intent(MainActivity.this, ActivityDashboard.class));
                finish();
            }
        };

        //handler to display main screen for 3 sec
        handler.postDelayed(runnable, 3000L);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash (Back or rotation) drops the pending switch; a new splash posts its own.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
