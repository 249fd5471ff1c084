/*
 * Shows Place rows with a name and, when the place has one, a distance rounded to at most two
 * decimals followed by the localized km label. The adapter keeps the list it is given and reads it
 * on bind, on count and on tap. Changes the caller makes to that list therefore appear only after
 * the adapter is notified.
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
import co.ixdevia.link.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Places near the user. A tapped row's Place goes to the Context given at construction, which
 * must implement ChoosePlace.
 */
public class NearbyRecyclerViewAdapter extends RecyclerView.Adapter<NearbyRecyclerViewAdapter.ViewHolder> {
    Context context;
    List<Place> list;
    ChoosePlace choosePlace;
    /**
     * Shared by every instance. "#.##" drops trailing zeros, so 5.0 is shown as "5" and 3.10 as
     * "3.1".
     */
    private static DecimalFormat distanceFormat = new DecimalFormat("#.##");

    public NearbyRecyclerViewAdapter(Context context, List<Place> list) {
        this.context = context;
        this.list = list;
        // The cast runs here, so a Context that does not implement ChoosePlace throws
        // ClassCastException at construction rather than on the first tap.
        choosePlace = (ChoosePlace) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nearby_place_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are laid out.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView place_name;
        TextView place_distance;

        public ViewHolder(@NonNull View view) {
            super(view);
            place_name = view.findViewById(R.id.place_name);
            place_distance = view.findViewById(R.id.place_distance);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the holder's current place in the adapter, so the
                    // Place looked up is the one this row now shows.
                    choosePlace.ChoosePlace(list.get(getAdapterPosition()));
                }
            });
        }

        public void setData(Place place) {
            place_name.setText(place.getName());
            // The distance arrives as a string in km, e.g. "12.3456" is shown as "12.35 km".
            if (place.getDistance() != null) {
                place_distance.setText(distanceFormat.format(Double.parseDouble(place.getDistance())) + " " + context.getResources().getString(R.string.KM));
            }
        }
    }
}
