/*
 * Lists search Result rows by name and formatted address, and turns a tapped Result into a Place.
 * The list starts empty, and updateList swaps the whole list and redraws it; bind and tap read
 * whichever list is current. A tap copies only the name, latitude and longitude into the Place,
 * with the coordinates as strings, before passing it on.
 */
package co.ixdevia.link.SearchPlaces;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixdevia.link.Data.Remote.Models.NearByPlaces.Place;
import co.ixdevia.link.Data.Remote.Models.SearchPlaces.Result;
import co.ixdevia.link.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text-search suggestions. A tapped row is turned into a Place (name and location) and handed to
 * the Context given at construction, which must implement ChoosePlace.
 */
public class SearchRecyclerViewAdapter extends RecyclerView.Adapter<SearchRecyclerViewAdapter.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount can run before the first updateList, and updateList
     * keeps it non-null.
     */
    List<Result> list = new ArrayList<>();
    ChoosePlace choosePlace;

    public SearchRecyclerViewAdapter(Context context) {
        // Cast once here, so a Context without ChoosePlace fails when the adapter is built.
        choosePlace = (ChoosePlace) context;
    }

    /**
     * Replaces the rows; null clears them.
     */
    public void updateList(List<Result> results) {
        list = results == null ? new ArrayList<Result>() : results;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_place_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView place_name;
        TextView place_address;

        public ViewHolder(@NonNull View view) {
            super(view);
            place_name = view.findViewById(R.id.place_name);
            place_address = view.findViewById(R.id.place_address);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Result result = list.get(getAdapterPosition());
                    Place place = new Place();
                    place.setName(result.getName());
                    // Place takes its coordinates as strings, so each is converted with
                    // String.valueOf; for example, 24.7136 becomes "24.7136".
                    place.setLat(String.valueOf(result.getGeometry().getLocation().getLat()));
                    place.setLon(String.valueOf(result.getGeometry().getLocation().getLng()));
                    choosePlace.ChoosePlace(place);
                }
            });
        }

        public void setData(Result result) {
            place_name.setText(result.getName());
            place_address.setText(result.getFormattedAddress());
        }
    }
}
