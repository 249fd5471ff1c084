/*
 * Shows offered orders as rows with a car image, a client photo and name, from and to areas, and
 * the time since the order was added. Rows are inflated from `representative_order_item_layout`,
 * their views are bound by ButterKnife in the holder constructor, and `setData` fills them on each
 * bind. A click on a row sends that order's id to the hosting context. The constructor casts the
 * context to `RecyclerViewAdapter.Communicator`, so the context must implement that interface.
 */
package co.ixdevia.link.orders.RepresentativeOrders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Remote.Models.Order.RepresentativeOrdersOfferedAndAcceptModel.OfferedOrdered;
import co.ixdevia.link.R;
import co.ixdevia.link.orders.RecyclerViewAdapter;
import co.ixdevia.link.utilities.Utilities;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class RepresentativeRecyclerViewAdapter extends RecyclerView.Adapter<RepresentativeRecyclerViewAdapter.ViewHolder> {
    List<OfferedOrdered> list;
    Context context;
    RecyclerViewAdapter.Communicator communicator;
    String lang;


    public RepresentativeRecyclerViewAdapter(Context context, List<OfferedOrdered> list, String lang) {
        this.context = context;
        this.list = list;
        this.lang = lang;
        // If the context does not implement `Communicator`, this cast throws `ClassCastException`
        // when the adapter is built.
        communicator =  (RecyclerViewAdapter.Communicator) context;
    }

    @NonNull
    @Override
    public RepresentativeRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.representative_order_item_layout,
                parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RepresentativeRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_item_from_txt)TextView order_item_from_txt;
        @BindView(R.id.order_item_to_txt)TextView order_item_to_txt;
        @BindView(R.id.date)TextView date;
        @BindView(R.id.car_img)ImageView car_img;
        @BindView(R.id.client_img)ImageView client_img;
        @BindView(R.id.client_name)TextView client_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up by the holder's position at click time, so the id sent
                    // belongs to the row currently shown.
                    communicator.goToOrder(list.get(getPosition()).getId());
                }
            });
        }

        public void setData(OfferedOrdered model){
            // The car image URL is the cars upload path with the model's image name appended;
            // Picasso loads it asynchronously into the view.
            Picasso.get().load("https://app.example/api/uploads/cars/" + model.getCarImg()).into(car_img);
            // No client image request is made when the image path is null or empty; client_img is
            // emptied then, so a recycled row shows no other client's photo.
            if(!Utilities.isNullOrEmpty((String) model.getClientImg())){
                Picasso.get().load("https://app.example/api/uploads/users/" + model.getClientImg()).into(client_img);
            } else {
                Picasso.get().cancelRequest(client_img);
                client_img.setImageDrawable(null);
            }
            order_item_from_txt.setText(model.getFromArea());
            order_item_to_txt.setText(model.getToArea());
            // `PrettyTime` renders the parsed date as a relative phrase in the language whose code
            // the adapter was given.
            PrettyTime prettyTime = new PrettyTime(new Locale(lang));
            // The stored date must have this exact shape, with hours written as 1 to 24 (`kk`).
            // Parsing uses the device's default time zone.
            SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
            Date dateAdded = null;
            try {
                dateAdded = simpleDateFormat.parse(model.getDateAdded());
                date.setText(prettyTime.format(dateAdded));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            client_name.setText(model.getClient_name());
        }
    }
}
