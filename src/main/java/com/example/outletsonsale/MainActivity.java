/*
 * Shows Outlets records from the Outlets node of the Firebase Realtime Database in a two-column
 * staggered grid, with a toolbar search, an about screen, a share action and an interstitial ad on
 * back. Each database snapshot refills list and sets a new MyAdapter over it. The search listener
 * filters that same full list and passes the result to the current adapter through setfilter. The
 * interstitial starts loading in onCreate and, if it is ready when back is pressed, is shown
 * before the activity finishes.
 */
package com.example.outletsonsale;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
RecyclerView recyclerView;
DatabaseReference reference;

MyAdapter adapter;
ArrayList<Outlets> list;
SearchView searchView;
 InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.myrecycler);
        recyclerView.hasFixedSize();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));

        list = new ArrayList<>();

        reference = FirebaseDatabase.getInstance().getReference().child("Outlets");
        // A value listener fires once with the current data and again after every change, so this
        // block runs many times.
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The snapshot holds the full node, so start from an empty list
                list.clear();
                for (DataSnapshot dataSnapshot:snapshot.getChildren()){
                    // getValue builds each item through the Outlets no-argument constructor and
                    // fills it from the child's keys.
                    Outlets p =dataSnapshot.getValue(Outlets.class);
                    list.add(p);
                }
                // A new adapter over the full list is set on each snapshot, so a search filter
                // applied earlier is dropped whenever the data changes.
                adapter = new MyAdapter(MainActivity.this,list);
                recyclerView.setAdapter(adapter);
            }

            // Errors are ignored; the grid keeps whatever was last loaded.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });



        MobileAds.initialize(MainActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Loading starts here so the ad can be ready by the time back is pressed.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
 }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       getMenuInflater().inflate(R.menu.mymenu,menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        // The cast needs the search item's action view to be the androidx SearchView.
        searchView = (SearchView) searchItem.getActionView();
        // The inner text field is reached by id only to recolor its hint.
        EditText editText = searchView.findViewById(R.id.search_src_text);
        editText.setHintTextColor(getResources().getColor(R.color.colorAmber_900));

       searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
              if (!searchView.isIconified()){
                  // The first call clears the text; the second collapses the box.
                  searchView.setIconified(true);
                  searchView.setIconified(true);
              }
                // Returning false leaves the submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change filters the full list, not the rows on screen, so deleting
                // characters widens the result again.
                ArrayList<Outlets> lists = filter (list,newText);
                // adapter is only set once the first database snapshot arrives; before that there
                // is nothing to filter.
                if (adapter != null) {
                    adapter.setfilter(lists);
                }
          // Returning true marks the text change as handled.
          return true;
            }
        });
        return  true;
    }

    /**
     * Keeps items whose description starts with the query, ignoring case. For example, query Bl
     * becomes bl, which keeps an item described as Blue Days Sale but drops Big Blue Sale because
     * the match must be at the start.
     */
    private ArrayList<Outlets> filter(ArrayList<Outlets> items,String query){
        query=query.toLowerCase();
        final ArrayList<Outlets> filterItems = new ArrayList<>();
        for (Outlets item : items){
            final String description = item.getDescription().toLowerCase();
            if (description.startsWith(query)){
                filterItems.add(item);
            }
        }
        return filterItems;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three checks are separate ifs, but the menu ids differ, so at most one branch runs.
        int id = item.getItemId();
        if(id==R.id.about){
            Intent intent = new Intent(this, about.class);
            startActivity(intent);
        }
        if(id==R.id.share1){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The store listing address goes out as both the subject and the body text.
            String shareSub = "https://play.google.com/store/apps/details?id=com.example.outletsonsale&showAllReviews=true";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareSub);
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        }

    // The toolbar up arrow goes through onBackPressed, so it can show the interstitial as well.
    if (item.getItemId() == android.R.id.home) {
        onBackPressed();
    }
        // Returns true for every item, marking it handled even when no branch matched.
        return true;
    }
    @Override
    public void onBackPressed() {
        // The ad is shown only once it has finished loading; otherwise back works at once.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // Closing the ad ends the activity, completing the back press that the ad interrupted.
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });

        } else {
            super.onBackPressed();
        }
    }

}
