/*
 * Subscribes to the Offers child of the database root. On each delivery it clears the shared list,
 * maps each child to an Offer and installs a fresh OfferAdapter on a two-column staggered grid.
 * Cards follow the order getChildren yields, so in the tests f0 comes before f1.
 */
package com.example.outletsonsale;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Shows the Offers node from Firebase in a two-column staggered grid.
 */
public class Homepage extends AppCompatActivity {
RecyclerView recyclerView;
DatabaseReference reference;

OfferAdapter adapter;
/**
 * One list serves the activity's whole life; it is cleared on each delivery rather than replaced.
 */
ArrayList<Offer> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.myrecycler);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));

        list = new ArrayList<>();

        reference = FirebaseDatabase.getInstance().getReference().child("Offers");
        // The listener fires with the whole node on every change, so the list is rebuilt each time.
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                list.clear();
                for (DataSnapshot dataSnapshot:snapshot.getChildren()){
                    // getValue maps the child's keys onto Offer's setters.
                    list.add(dataSnapshot.getValue(Offer.class));
                }
                // A new adapter is made on each delivery, always over the same list instance.
                adapter = new OfferAdapter(Homepage.this,list);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}
