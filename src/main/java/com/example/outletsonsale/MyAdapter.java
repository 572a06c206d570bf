/*
 * Binds a list of Outlets records to cardview rows in a RecyclerView; MainActivity creates one
 * over the full list on each database snapshot and calls setfilter from its search box. Each row
 * shows sale, website, description and date text and a logo loaded with Picasso from the image
 * link. Tapping a row's layout starts Details with those five values as string extras.
 * MyViewHolder looks up the row's views once so binding only sets values.
 */
package com.example.outletsonsale;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
    Context context;
    ArrayList<Outlets> outlets;
    LinearLayout linearLayout;
    public MyAdapter(Context context, ArrayList<Outlets> outlets) {
        this.context = context;
        this.outlets = outlets;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout's size parameters apply.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.cardview,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.sale.setText(outlets.get(position).getSale());
        holder.website.setText(outlets.get(position).getWebsite());
        holder.description.setText(outlets.get(position).getDescription());
        holder.date.setText(outlets.get(position).getDate());

        Picasso.get().load(outlets.get(position).getImageLink()).into(holder.logoPic);

      // The listener uses the position passed to this bind, so it sends whatever item the list
      // holds at that index at tap time.
      holder.linearLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              Intent i= new Intent(view.getContext(),Details.class);
              i.putExtra("imagelink",outlets.get(position).getImageLink());
              i.putExtra("sale",outlets.get(position).getSale());
              i.putExtra("description",outlets.get(position).getDescription());
              i.putExtra("website",outlets.get(position).getWebsite());
              i.putExtra("date",outlets.get(position).getDate());
              view.getContext().startActivity(i);
          }
      });

    }



    @Override
    public int getItemCount() {
        return outlets.size();
    }

    /**
     * Replaces the shown rows with a copy of newList, so MainActivity's full list is left
     * untouched and can be filtered again from scratch.
     */
    public void setfilter(ArrayList<Outlets> newList){
        outlets= new ArrayList<>();
        outlets.addAll(newList);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView sale,description,website,date;
        ImageView logoPic;
        Button btn;
        LinearLayout linearLayout;
        WebView webview;
        public MyViewHolder (@NonNull View itemView) {
            super(itemView);
              sale = itemView.findViewById(R.id.sale);
              date = itemView.findViewById(R.id.date);
              // The description text goes into the view with id company.
              description = itemView.findViewById(R.id.company);
              logoPic = itemView.findViewById(R.id.logo);
              website = itemView.findViewById(R.id.website);
              linearLayout = itemView.findViewById(R.id.mylayout);
           }
        }
}
