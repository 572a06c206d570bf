/*
 * Shows records from PersonDBHelper in a two-column staggered grid through PersonAdapter. onCreate
 * sets up the RecyclerView and loads the rows once with the current filter string;
 * populaterecyclerView builds a fresh helper and adapter on each call and hands the adapter the
 * RecyclerView itself.
 */
package com.example.outletsonsale;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.outletsonsale.Utils.PersonAdapter;
import com.example.outletsonsale.Utils.PersonDBHelper;

public class MainActivity_Saved extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private PersonAdapter adapter;
    private PersonDBHelper dbHelper;
    private String filter = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_saved);
        mRecyclerView = findViewById(R.id.recyclerView);

        // Fixed size tells the RecyclerView that adapter changes never alter its own size, so it
        // can skip measuring itself again.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        populaterecyclerView(filter);

    }


    private void populaterecyclerView(String filter){
        // Each call opens a new helper, and the query result is passed straight into the new
        // adapter.
        dbHelper = new PersonDBHelper(this);
        adapter = new PersonAdapter(dbHelper.peopleList(filter), this, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

}
