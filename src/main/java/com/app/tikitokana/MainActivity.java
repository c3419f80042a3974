/*
 * Splash screen: it starts the Mobile Ads SDK, fills a progress bar in quarter steps during a
 * five-second countdown, then opens MenuPg and closes itself. The timer is held in a field so that
 * onDestroy can stop it.
 */
package com.app.tikitokana;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {
    private CountDownTimer mCountDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The completion callback is empty, so nothing here waits for the SDK and the countdown
        // starts right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        Intent intentHome = new Intent(this, MenuPg.class);

        // This is a one-element array because the anonymous timer can only capture final locals,
        // yet it must change the count on every tick.
        final int[] i = {0};

        final ProgressBar mProgressBar = findViewById(R.id.progressBar);
        mProgressBar.setProgress(i[0]);


        // 5 seconds, ticking once per second
        mCountDownTimer = new CountDownTimer(5000, 1000) {


            // Each tick adds one to the count and sets progress to count*100/4, so counts 1, 2, 3
            // and 4 give 25, 50, 75 and 100.
            @Override
            public void onTick(long millisUntilFinished) {
                // counter to increase (25%, 50%, 75%, 100%)
                i[0]++;
                // Fill progress-bar with count i (i/4)


                mProgressBar.setProgress(i[0] * 100 / 4);

            }


            @Override
            public void onFinish() {


                i[0]++;

                // progress bar 100%
                mProgressBar.setProgress(100);

                // start the activity
                startActivity(intentHome);
                // Finishing removes the splash from the back stack, so pressing back in the menu
                // does not return here.
                finish();


            }
        }.start();
    }

    // Leaving the splash early cancels the countdown, so the menu does not open afterwards.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownTimer.cancel();
    }





}
