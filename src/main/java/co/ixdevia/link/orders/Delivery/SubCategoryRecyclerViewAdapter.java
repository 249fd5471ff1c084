/*
 * Shows places as rows with a name, a formatted distance and a round picture, and hands a tapped
 * place to the SubCategpryInterface the caller passes in. The adapter keeps the caller's own list,
 * so addSubCategories appends to that same list. onCreateViewHolder inflates each row and
 * onBindViewHolder fills it through ViewHolder.setData. A click looks the place up again by the
 * row's current position.
 */
package co.ixdevia.link.orders.Delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Remote.Models.CategoryDelivery.Place;
import co.ixdevia.link.R;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class SubCategoryRecyclerViewAdapter extends RecyclerView.Adapter<SubCategoryRecyclerViewAdapter.ViewHolder> {
    Context context;
    List<Place> list;
    public SubCategpryInterface subCategpryInterface;
    /**
     * Shared by every instance. The pattern keeps at most two decimals and drops trailing zeros,
     * so 3.0 prints as "3" and 2.50 as "2.5".
     */
    private static DecimalFormat distanceFormat = new DecimalFormat("#.##");

    public SubCategoryRecyclerViewAdapter(Context context, SubCategpryInterface subCategpryInterface, List<Place> list) {
        this.context = context;
        this.list = list;
        this.subCategpryInterface = subCategpryInterface;

    }

    /**
     * Appends to the list but does not notify the adapter, so the caller has to call a notify
     * method afterwards for the new rows to appear.
     */
    public void addSubCategories(List<Place> newSubCategories) {
        list.addAll(newSubCategories);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_subcategory_item_layout, parent, false);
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
        @BindView(R.id.subcategoryname)
        TextView subcategoryname;
        @BindView(R.id.subcategorydistance)
        TextView subcategorydistance;
        @BindView(R.id.subcategoryimg)
        CircleImageView subcategoryimg;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The place is read when the click happens, from the holder's current
                    // position, rather than captured at bind time, so a recycled row reports the
                    // place it now shows.
                    subCategpryInterface.goToMap(list.get(getPosition()));
                }
            });
        }

        public void setData(Place place) {
            subcategoryname.setText(place.getName());
            try {
                // The distance arrives as a string. For example, "12.3456" is shown as "12.35"
                // plus the KM label. A null, empty or non-numeric distance leaves the label empty.
                subcategorydistance.setText(distanceFormat.format(Double.parseDouble(place.getDistance())) + " " +context.getResources().getString(R.string.KM));
             }
             catch (NullPointerException | NumberFormatException exception){
                subcategorydistance.setText("");
             }
            // The image name is appended to a fixed uploads path. Picasso loads it asynchronously
            // into the round image view and replaces any earlier request for that view.
            Picasso.get().load("https://media-host.example/api/uploads/places/" + place.getImg()).into(subcategoryimg);
        }
    }

    public interface SubCategpryInterface {
        void  goToMap(Place place);
    }
}
