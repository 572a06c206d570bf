/*
 * Reads five string extras from the starting intent once, shows sale, description and date as
 * text, and loads the image link twice through Picasso. The buttons then act on those stored
 * values: save inserts them as a new row through PersonDBHelper, share and visit hand the website
 * to other apps, and two more start MainActivity_Saved and Homepage. The extras are copied into
 * fields before any listener is set, so every click sees the values the activity was started with.
 */
package com.example.outletsonsale;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.outletsonsale.Utils.PersonDBHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.BlurTransformation;

/**
 * Shows one entry from the lists, which arrives as intent extras, with a blurred copy of the image
 * as the background; the entry can be saved for later.
 */
public class Details extends AppCompatActivity {
TextView Date,Sale,Description;
ImageView bgimgView;

private AdView mAdView;
    ImageView imgView;
    /**
     * Any extra the intent lacks is left null here and is passed on as null to the views, the
     * saved row and the share intent.
     */
    String mySale,myDescription,myImageLink,myWebsite,myDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity);
        imgView = findViewById(R.id.detailImg);
        bgimgView = findViewById(R.id.bgImge);
        Button button = findViewById(R.id.button);

        Sale = findViewById(R.id.company);
        Description = findViewById(R.id.description);
        Date = findViewById(R.id.date);

        // The keys are the ones MyAdapter, FoodAdapter and OfferAdapter put.
        mySale=getIntent().getStringExtra("sale");
        myDescription=getIntent().getStringExtra("description");
        myWebsite=getIntent().getStringExtra("website");
        myDate=getIntent().getStringExtra("date");
        myImageLink=getIntent().getStringExtra("imagelink");

        Sale.setText(mySale);
        Description.setText(myDescription);
        Date.setText(myDate);
        // The same link feeds two loads: the transformed copy fills the background view and the
        // plain one fills the foreground image.
        Picasso.get().load(myImageLink).transform(new BlurTransformation(getApplicationContext(), 20, 3)).into(bgimgView);

        Picasso.get().load(myImageLink).into(imgView);

        // Admob Code
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Admob Code
        Button save = findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new helper is made on each tap, and each tap inserts another row, so tapping
                // twice saves the entry twice; the arguments are in the same order peopleList uses
                // when it reads rows back.
                new PersonDBHelper(Details.this).saveNewPerson(new Outlets(mySale, myDescription, myWebsite, myDate, myImageLink));
                Toast.makeText(Details.this, R.string.saved, Toast.LENGTH_SHORT).show();
            }
        });
        Button view_saved = findViewById(R.id.view_saved);
        view_saved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Details.this, MainActivity_Saved.class);
                startActivity(intent);
            }
        });
        Button HomePage = findViewById(R.id.homepage);
        HomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent (Details.this,Homepage.class);
              startActivity (intent);
            }
        });
        // Button Share -- To share on social media
        Button share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The website is both the subject and the body; the tests read it back from
                // EXTRA_TEXT.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, myWebsite);
                shareIntent.putExtra(Intent.EXTRA_TEXT, myWebsite);
                // The chooser's title, Share using, is what MainActivityTest.chosen asserts.
                startActivity(Intent.createChooser(shareIntent, "Share using"));
            }
        });
        //Button Visit Page --- To open the website
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Opens the website with whatever app handles a view of that URI.
               Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(myWebsite));
                startActivity(intent);
            }
        });


    }

}
