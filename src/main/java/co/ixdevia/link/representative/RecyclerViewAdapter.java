/*
 * Lists car categories as image-and-name rows and lets the user pick one. A click stores the
 * clicked position in `Selected`, redraws all rows so only that position shows the selected
 * background, and reports the category id through `Connector.carType`. `Selected` starts at -1,
 * which matches no position, so no row is highlighted until the first click.
 */
package co.ixdevia.link.representative;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Remote.Models.Home.Datum;
import co.ixdevia.link.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    int Selected = -1;
    Connector connector;
    List<Datum> list;
    public RecyclerViewAdapter(Connector connector, List<Datum> list) {
        this.list = list;
        this.connector = connector;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_car_item,
                parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The highlight is decided again on every bind. A recycled view that was highlighted for
        // another position is reset here.
        holder.setData(list.get(position));

        if(Selected == position){
            holder.setSelected();
        }
        else {
            holder.resetSelected();
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose_car_item_img) ImageView choose_car_item_img;
        @BindView(R.id.choose_car_item_text) TextView choose_car_item_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Selected = getPosition();
                    // Rebinding every row is what removes the highlight from the previously
                    // selected row; only the new position then matches `Selected`.
                    notifyDataSetChanged();
                    connector.carType(list.get(getPosition()).getId());
                }
            });
        }

        public void setData(Datum datum){
            Picasso.get().load("https://app.example/api/uploads/cars/" + datum.getImg()).into(choose_car_item_img);
            choose_car_item_text.setText(datum.getName());
        }

        public void setSelected(){
            choose_car_item_img.setBackgroundResource(R.drawable.selected_circlebuttoncarcategoryimg);
        }

        public void resetSelected(){
            // Any colour filter on the image is cleared before the plain circle background is
            // restored.
            choose_car_item_img.setColorFilter(null);
            choose_car_item_img.setBackgroundResource(R.drawable.circlebuttoncarcategoryimg);

        }
    }

    /**
     * Implemented by whoever builds the adapter to receive the id of the car category the user
     * clicked.
     */
    public interface Connector{
        void carType(String id);
    }
}
