/*
 * Binds Place names to RecyclerView rows and narrows those rows by a case-insensitive substring
 * match on the name. It keeps two references: originalPlaces, the full list fixed at construction,
 * and places, the list currently shown. PlaceFilter builds its result from originalPlaces on a
 * worker thread, and publishResults swaps that result into places and redraws. Each row's click
 * goes to a PlaceClickListener built with the adapter and the row's position in the shown list.
 */
package com.bralevex.world.all_village_map.NearBy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.world.all_village_map.R;

import app.mapclick.Place;
import app.mapclick.PlaceClickListener;

import java.util.ArrayList;

/**
 * Adapter for the list of place categories, filterable by place name.
 */
public class PlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Created lazily on the first getFilter call and reused afterwards.
     */
    public PlaceFilter filter;

    /**
     * Rows are counted and bound from this list, which is replaced on each filter result.
     */
    public ArrayList<Place> places;

    /**
     * Never reassigned here, so every filter pass searches the full list given to the constructor.
     */
    public ArrayList<Place> originalPlaces;

    public PlaceSelectListener listener;

    /** A view holder for the items in the list. */
    public static class PlaceViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView nameText;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llPlaceSelect);
            nameText = itemView.findViewById(R.id.textViewName);
        }
    }

    /**
     * Declares no callbacks.
     */
    public interface PlaceSelectListener {
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, not the full one: after filtering by "park" this is 4.
        return places.size();
    }

    @Override
    public long getItemId(int position) {
        if (places != null) {
            return places.indexOf(originalPlaces.get(position));
        } else return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_row_view, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlaceViewHolder holder = (PlaceViewHolder) viewHolder;
        Place place = places.get(position);
        holder.nameText.setText(place.name);
        // The position refers to the filtered list, so after "park" position 0 is "Amusement
        // park", not the first category in the full list.
        holder.container.setOnClickListener(
                new PlaceClickListener(this, position));
    }

    /** Creates an adapter over the given list of places. */
    public PlacesAdapter(Context context, ArrayList<Place> places) {
        // Both fields alias the caller's list until the first non-empty filter; the context
        // argument is not stored.
        this.places = places;
        this.originalPlaces = places;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PlaceFilter();
        }
        return filter;
    }

    public class PlaceFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            // If there's nothing to filter on, return the original data for your list
            if (constraint == null || constraint.length() <= 0) {
                // The original list object itself is returned, so clearing the search makes places
                // alias originalPlaces again.
                filterResults.count = originalPlaces.size();
                filterResults.values = originalPlaces;
            } else {
                // Both sides are upper-cased so the match ignores case: "park" becomes "PARK" and
                // matches "Amusement park", "Park", "Parking" and "Rv park".
                String filterPattern = constraint.toString().toUpperCase();

                // Copy every place whose upper-cased name contains the filter pattern
                ArrayList<Place> filteredList = new ArrayList<>();
                for (int i = 0; i < originalPlaces.size(); i++) {
                    if (originalPlaces.get(i).name.toUpperCase().contains(filterPattern)) {
                        // Matches are new Place objects with the same key, name and type, so
                        // filtered entries are distinct from the originals.
                        Place filteredItem = new Place(originalPlaces.get(i).key, originalPlaces.get(i).name ,originalPlaces.get(i).type);
                        filteredList.add(filteredItem);
                    }
                }
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // performFiltering always stores an ArrayList<Place> in values, which makes this
            // unchecked cast hold.
            places = (ArrayList<Place>) filterResults.values;

            // Let the adapter know about the updated list
            notifyDataSetChanged();
        }
    }
}
