/*
 * Binds each saved Outlets into a cardview item: four text views get sale, description, website
 * and date, and Picasso loads the image link into the logo. A click listener on the card's layout,
 * set at every bind, starts SavedDetails with four extras; the date is not among them. The list is
 * held by reference, so the count and the bound items follow whatever the caller's list holds at
 * the time.
 */
package com.example.outletsonsale.Utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.outletsonsale.Outlets;
import com.example.outletsonsale.R;
import com.example.outletsonsale.SavedDetails;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds saved entries into the cardview layout; tapping a card opens SavedDetails with the keys it
 * reads.
 */
public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.ViewHolder> {
    private List<Outlets> mPeopleList;
    private Context mContext;

    public PersonAdapter(List<Outlets> myDataset, Context context, RecyclerView recyclerView) {
        mPeopleList = myDataset;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds item views itself; the parent only
        // supplies layout parameters.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cardview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener can capture the entry bound at this position.
        final Outlets person = mPeopleList.get(position);
        holder.sale.setText(person.getSale());
        holder.description.setText(person.getDescription());
        holder.website.setText(person.getWebsite());
        holder.date.setText(person.getDate());
        Picasso.get().load(person.getImageLink()).into(holder.logoPic);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, SavedDetails.class);
                // SavedDetails reads these keys.
                i.putExtra("Name", person.getSale());
                i.putExtra("Occupation", person.getDescription());
                // The key names differ from the values they carry: Name carries the sale,
                // Occupation the description and Age the website.
                i.putExtra("Age", person.getWebsite());
                i.putExtra("Image", person.getImageLink());
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPeopleList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView sale, description, website, date;
        ImageView logoPic;
        LinearLayout linearLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            sale = itemView.findViewById(R.id.sale);
            date = itemView.findViewById(R.id.date);
            // The description goes into the view with id company, and the tests read it back as
            // company.
            description = itemView.findViewById(R.id.company);
            logoPic = itemView.findViewById(R.id.logo);
            website = itemView.findViewById(R.id.website);
            linearLayout = itemView.findViewById(R.id.mylayout);
        }
    }
}
