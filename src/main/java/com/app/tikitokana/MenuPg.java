/*
 * Main menu: four buttons each open one content screen, and a rating dialog appears each time the
 * screen is created. An interstitial ad gets its unit id from a listener on the Firebase database
 * root. Pressing the first or third button requests an ad, and the ad listener shows it once it
 * has loaded. The database listener stays registered until onDestroy removes it.
 */
package com.app.tikitokana;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

public class MenuPg extends AppCompatActivity implements View.OnClickListener {
    AdRequest adRequest;
    private InterstitialAd interstitialAd;
    /**
     * The reference points at the database root, so each listener pass receives the whole tree.
     */
    private FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
    private DatabaseReference mGetReference = mDatabase.getReference();
    /**
     * The listener is kept so that onDestroy can unregister the same one.
     */
    private ValueEventListener mListener;

    CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_pg);


        Button b1 = findViewById(R.id.button);
        Button b2 = findViewById(R.id.button2);
        Button b3 = findViewById(R.id.button3);
        Button b4 = findViewById(R.id.button4);
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
        b3.setOnClickListener(this);
        b4.setOnClickListener(this);

        // This runs on every onCreate, so the dialog reappears whenever the activity is recreated,
        // for example after rotation.
        rateapp();




        genInter();


    }


    @Override
    public void onClick(View view) {
        // All four intents are built on each click, but only the one for the pressed button is
        // started.
        Intent etap1 = new Intent(this, com.app.tikitokana.etap1.class);
        Intent etape2 = new Intent(this, com.app.tikitokana.etape2.class);
        Intent etape3 = new Intent(this, com.app.tikitokana.etape3.class);
        Intent etape4 = new Intent(this, com.app.tikitokana.etape4.class);
        switch (view.getId()) {
            case R.id.button:

                // The screen starts first, then the ad request follows, and the ad appears over
                // that screen when it loads.
                startActivity(etap1);

                showInterstitial();
                break;

            // The second and fourth buttons open their screens without requesting an ad.
            case R.id.button2:

                startActivity(etape2);


                break;

            case R.id.button3:

                startActivity(etape3);
                showInterstitial();
                break;

            case R.id.button4:

                startActivity(etape4);


                break;

        }

    }



    /**
     * Each root child should be a map of strings with "inter" and "active". The listener stays
     * registered and runs again on every change. Children are visited in HashMap order, so the
     * last one visited decides the unit id. A map child without "active" counts as inactive.
     */
    public void genInter(){
        // A first ad object exists before any data arrives, so showInterstitial and the
        // setAdListener call below always have an object to work on.
        interstitialAd = new InterstitialAd(this);
        mListener = mGetReference.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if(dataSnapshot.exists()){
                            // The root value must be a map of children, because a plain value at
                            // the root would fail this cast.
                            HashMap<String,Object> ads = (HashMap<String,Object>)dataSnapshot.getValue();
                            String unitId = null;
                            for (String key : ads.keySet()) {
                                Object value = ads.get(key);
                                try{
                                    // The cast to a generic map checks only for HashMap. A child
                                    // that is not a map, or an "inter" or "active" value that is
                                    // not a string, throws ClassCastException here or on the next
                                    // lines and is caught below.
                                    HashMap<String, String> ad = (HashMap<String, String>)value;
                                    String interId = ad.get("inter");
                                    String isActive = ad.get("active");
                                    // For example, take children a {inter: X, active: "true"} and
                                    // b {active: "false"}. If b is visited last the id becomes an
                                    // empty string, and if a is last it becomes X. If the last
                                    // child is active but has no "inter", the id ends null and no
                                    // new ad is made.
                                    if("true".equals(isActive)){
                                        unitId = interId;
                                    }
                                    else{
                                        unitId = "";
                                    }
                                }
                                catch(ClassCastException err){
                                    String.valueOf(ads.get(key));
                                }
                            }
                            // A unit id can be set only once on an InterstitialAd, so each pass
                            // sets its id on a new one with the same listener.
                            if (unitId != null) {
                                // The listener set later in genInter is carried over, so showing
                                // on load still works after each replacement.
                                AdListener adListener = interstitialAd.getAdListener();
                                interstitialAd = new InterstitialAd(MenuPg.this);
                                interstitialAd.setAdListener(adListener);
                                interstitialAd.setAdUnitId(unitId);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad shows as soon as a load completes, and only showInterstitial starts a
                // load.
                interstitialAd.show();
            }
            @Override
            public void onAdFailedToLoad(int i) {
            }
            @Override
            public void onAdClosed() {
            }
        });
    }
    /**
     * A fresh request on every call. Loading needs the unit id that genInter's listener sets; until
     * then nothing is requested.
     */
    private void showInterstitial() {
        adRequest = new AdRequest.Builder().build();
        // The id stays null until a data pass has replaced the ad with one that has an id.
        if (interstitialAd.getAdUnitId() != null) {
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops further passes from touching the activity after it is gone.
        mGetReference.removeEventListener(mListener);
    }

    private void rateapp(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MenuPg.this);
        alertDialog.setMessage("Please Rate Our App To Help Us Make More Best App ");

        alertDialog.setTitle("Rate App");
        alertDialog.setPositiveButton("Rate App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Toast.makeText(getApplicationContext(), "Thank You", Toast.LENGTH_LONG).show();

                //to redirect playstore in app or site using intent
                Intent playstore;
                try {
                    // The market scheme opens the store app. If no app handles it, startActivity
                    // throws, and the store web page for the same package opens instead.
                    playstore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(playstore);
                } catch (ActivityNotFoundException e) {
                    playstore = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(playstore);
                }

            }
        });
        // Either button closes the dialog, and "Not Now" does nothing else.
        alertDialog.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        });
        alertDialog.create().show();
    }



}
