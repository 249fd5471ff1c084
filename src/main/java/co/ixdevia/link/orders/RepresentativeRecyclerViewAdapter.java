/*
 * Adapts the representative's suggested orders to rows of representative_order_item_layout. Each
 * bound row shows the car image, the client's photo when a file name is given, the route, a
 * relative date and the client name. A tap sends the order id to the Communicator interface that
 * RecyclerViewAdapter declares, reached through the context.
 */
package co.ixdevia.link.orders;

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

import co.ixdevia.link.Data.Remote.Models.Order.RepresentativeSuggestedOrder.Datum;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class RepresentativeRecyclerViewAdapter  extends RecyclerView.Adapter<RepresentativeRecyclerViewAdapter.ViewHolder> {


    Context context ;
    List<Datum> list ;
    String lang ;
    /**
     * Typed as RecyclerViewAdapter's interface, so one host can take taps from both order lists.
     */
    RecyclerViewAdapter.Communicator communicator ;

    /**
     * The context must implement RecyclerViewAdapter.Communicator, or the cast throws
     * ClassCastException.
     */
    public RepresentativeRecyclerViewAdapter(Context context , List<Datum> list , String lang){

        this.context=context ;
        this.list=list;
        communicator = (RecyclerViewAdapter.Communicator) context ;
        this.lang = lang ;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // this is to inflate the layout of this view holder
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.representative_order_item_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RepresentativeRecyclerViewAdapter.ViewHolder viewHolder, int position) {
        // Each bind refills every view, since the holder may have shown another order before.
        viewHolder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.order_item_from_txt)
        TextView order_item_from_txt ;
        @BindView(R.id.order_item_to_txt)
        TextView  order_item_to_txt ;
        @BindView(R.id.date)
        TextView   date ;
        @BindView(R.id.car_img)
        ImageView car_img ;

        @BindView( R.id.client_img)
        ImageView client_img ;

        @BindView(R.id.client_name)
        TextView client_name ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The order is read from the list at click time by the holder's current position, so a
            // reused holder reports the row it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    communicator.goToOrder(list.get(getPosition()).getId());

                }
            });

        }

        public void setData(Datum datum){

                // The car image is requested whether or not a file name is present.
                Picasso.get().load("https://media.example/api/uploads/cars/"+datum.getCar_img()).into(car_img);

            // A client photo is requested only when a file name is present. Otherwise client_img
            // is emptied, so a recycled row shows no other client's photo.
            if ( !Utilities.isNullOrEmpty(datum.getClient_img())) {

                Picasso.get().load("https://media.example/api/uploads/users/" + datum.getClient_img()).into(client_img);
            } else {
                Picasso.get().cancelRequest(client_img);
                client_img.setImageDrawable(null);
            }

            order_item_from_txt.setText(datum.getFromArea());
            order_item_to_txt.setText(datum.getToArea());

            // Phrases the parsed time relative to now in the language lang names, using the same
            // pattern as the user order rows.
            PrettyTime prettyTime = new PrettyTime(new Locale(lang));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

            try {
                // On a parse failure, the stack trace is printed and the date view keeps its
                // earlier text.
                date.setText(prettyTime.format(simpleDateFormat.parse(datum.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            client_name.setText(datum.getClient_name());

        }


    }

}
