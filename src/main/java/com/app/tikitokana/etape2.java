/*
 * Shows the bundled page etape2.html in a WebView, along with a banner ad whose unit id comes from
 * the Firebase database root. The listener registered in showban runs again on every data change,
 * reusing one AdView that it sets up once, loads and attaches. onDestroy removes the listener.
 */
package com.app.tikitokana;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

public class etape2 extends AppCompatActivity {
    private FirebaseDatabase mfbDatabase = FirebaseDatabase.getInstance();
    /**
     * The reference is to the database root, so each pass sees every child, including entries
     * unrelated to banners.
     */
    private DatabaseReference mfbGetReference = mfbDatabase.getReference();
    private ValueEventListener mfbListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etape2);
        WebView web = findViewById(R.id.etape2);
        web.loadUrl("file:///android_asset/etape2.html");
        showban();
    }


    public void showban() {

        // A single view is created here and captured by the listener, so later passes reload it
        // instead of making new ones.
        final AdView mAdView = new AdView(this);
        mfbListener = mfbGetReference.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if(dataSnapshot.exists()){
                            HashMap<String,Object> ads = (HashMap<String,Object>)dataSnapshot.getValue();
                            for (String key : ads.keySet()) {
                                Object value = ads.get(key);
                                try          {
                                    // The cast accepts any HashMap. A non-map child, or a
                                    // non-string "active" or "ban" value, throws
                                    // ClassCastException and that child is skipped.
                                    HashMap<String, String> ad = (HashMap<String, String>)value;
                                    String isActive = ad.get("active");
                                    final String banId = ad.get("ban");


                                    // A view can have only one parent, so mAdView is added only on the
                                    // first pass; later changes only load it again.
                                    if ("true".equals(isActive)){
                                        // Its size and unit id can be set only once, so the first
                                        // active entry sets them.
                                        if (mAdView.getAdSize() == null) {
                                            mAdView.setAdSize(AdSize.BANNER);
                                            mAdView.setAdUnitId(banId);
                                        }
                                        // Each active entry builds its own request, and requests
                                        // from the listed test device are marked as test requests.
                                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

                                        // After the first active entry the size is never null, so
                                        // every active entry in a pass triggers a load. For
                                        // example, three active entries mean three loads.
                                        if (mAdView.getAdSize() != null || mAdView.getAdUnitId() != null) {
                                            mAdView.loadAd(adRequest);
                                        }

                                        LinearLayout layout = findViewById(R.id.adView);
                                        if (mAdView.getParent() == null) layout.addView(mAdView);
                                    }
                                }
                                catch(ClassCastException err){
                                    String.valueOf(ads.get(key));
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps later database changes from reaching this finished activity.
        mfbGetReference.removeEventListener(mfbListener);
    }

}
