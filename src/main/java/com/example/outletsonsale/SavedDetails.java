/*
 * Detail screen for one saved record. It reads the record from the launching intent, shows its
 * name and occupation extras in the sale and description views, and draws the image twice with
 * Picasso, once blurred as a background and once plain. It also loads a banner ad and wires four
 * buttons: open the saved list, go to Homepage, share the website text, and open the website. The
 * extras are read once in onCreate and kept in fields that the click listeners use later.
 */
package com.example.outletsonsale;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class SavedDetails extends AppCompatActivity {
TextView Date,heading1,heading2,Sale,Description,visit_outlet;
InterstitialAd mInterstitialAd;
ImageView bgimgView;
public static final String Extra_Mount = "extra";

private AdView mAdView;
    ImageView imgView;
    String mySale,myDescription,myImageLink,myWebsite,myDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity_saved);
        imgView = findViewById(R.id.detailImg_s);
        bgimgView = findViewById(R.id.bgImge_s);
        Button button = findViewById(R.id.button_s);

        Sale = findViewById(R.id.company_s);
        Description = findViewById(R.id.description_s);

        // The keys read here are Name, Occupation, Age and Image; the value under Age serves as
        // the website for the share and visit buttons.
        mySale=getIntent().getStringExtra("Name");
        myDescription=getIntent().getStringExtra("Occupation");
        myWebsite=getIntent().getStringExtra("Age");
        myImageLink=getIntent().getStringExtra("Image");


        Sale.setText(mySale);
        Description.setText(myDescription);
        // BlurTransformation gets a blur radius of 20 and a sampling factor of 3, so the image is
        // scaled down before blurring.
        Picasso.get().load(myImageLink).transform(new BlurTransformation(getApplicationContext(), 20, 3)).into(bgimgView);

        Picasso.get().load(myImageLink).into(imgView);

        // Admob Code
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner ad request is built with no extra targeting.
        mAdView.loadAd(adRequest);
        // Admob Code
        Button view_saved = findViewById(R.id.view_saved_s);
        view_saved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SavedDetails.this, MainActivity_Saved.class);
                startActivity(intent);
            }
        });
        Button HomePage = findViewById(R.id.homepage_s);
        HomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent (SavedDetails.this,Homepage.class);
              startActivity (intent);
            }
        });
        // Button Share -- To share on social media
        Button share = findViewById(R.id.share_s);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The website goes out as both subject and text of a plain-text share, picked
                // through a system chooser.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, myWebsite);
                shareIntent.putExtra(Intent.EXTRA_TEXT, myWebsite);
                startActivity(Intent.createChooser(shareIntent, "Share using"));
            }
        });
        //Button Visit Page --- To open the website
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // ACTION_VIEW with the parsed website lets the system choose an app that can open
               // the address.
               Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(myWebsite));
                startActivity(intent);
            }
        });


    }

}
