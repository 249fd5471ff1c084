/*
 * Adapts a list of the user's orders to rows of order_item_layout for a RecyclerView.
 * onBindViewHolder hands each list entry to its ViewHolder, which fills the route, a relative
 * date, the car image, the offer count and a colored status text. A tap on a row passes that
 * order's id to the Communicator, which is the context cast at construction. The list is held by
 * reference, and getItemCount reads its current size on each call.
 */
package co.ixdevia.link.orders;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Remote.Models.Order.AllUserOrders.Datum;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class RecyclerViewAdapter  extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {


    /**
     * Used to read string and color resources while rows are filled.
     */
    Context context ;
    List<Datum> list ;
    /**
     * Language code for the Locale that phrases the relative date in each row.
     */
    String lang ;
    Communicator communicator ;

    /**
     * The context must implement Communicator, or the cast throws ClassCastException here, before
     * any row exists.
     */
    public RecyclerViewAdapter(Context context , List<Datum> list , String lang){

        this.context=context ;
        this.list=list;
        communicator = (Communicator) context ;
        this.lang = lang ;
    }
    public RecyclerViewAdapter(Context context , List<Datum> list ){

        this.context=context ;
        this.list=list;
        communicator = (Communicator) context ;
        // The app's language, as the orders screen passes it to the other constructor.
        this.lang = Utilities.getLang(context) ;


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // this is to inflate the layout of this view holder
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.order_item_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapter.ViewHolder viewHolder, int position) {
        // Every bind rewrites the row's views, which matters because a holder is reused for other
        // positions as the list scrolls.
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

        @BindView( R.id.representative_count)
        TextView  representative_count;

        @BindView( R.id.order_status_txt )
        TextView  order_status_txt ;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is set once per holder, so it looks up the order at the holder's
            // current position at click time rather than keeping a Datum.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    communicator.goToOrder(list.get(getPosition()).getId());

                }
            });

        }

        public void setData(Datum datum){

            order_item_from_txt.setText(datum.getFromArea());
            order_item_to_txt.setText(datum.getToArea());

            // PrettyTime turns the parsed time into wording relative to now in the chosen
            // language, such as a phrase for three hours ago.
            PrettyTime prettyTime = new PrettyTime(new Locale(lang));
            // The server time is read as year, month and day, then kk (the 1 to 24 hour), minutes
            // and seconds, in the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

            // If parsing fails, the trace is printed and the date view keeps whatever text it
            // already had.
            try {
                date.setText(prettyTime.format(simpleDateFormat.parse(datum.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // The car image file name is appended to a fixed uploads path, and Picasso loads the
            // result into car_img asynchronously.
            Picasso.get().load("https://media.example/api/uploads/cars/"+datum.getCar_img()).into(car_img);

            // For example, an offers count of 3 shows as 3, a space, then the localized
            // representative word.
            representative_count.setText(datum.getOffers_count()+" "+context.getResources().getString(R.string.representative));

            handleStatusText(datum.getStatus());
        }

        /**
         * Sets the status label's text and color. A null status makes the String switch throw
         * NullPointerException, and a status outside the six cases leaves the label as a reused
         * row last set it.
         */
        public void handleStatusText(String status){

            switch (  status){

                //pending     started      accepted      delivered    completed     canceled
                case "pending" :
                    order_status_txt.setText(context.getResources().getString(R.string.pendingslogan));
                    order_status_txt.setTextColor(context.getResources().getColor(R.color.green));


                    break ;

                case "started" :

                    order_status_txt.setText(context.getResources().getString(R.string.startedslogan));
                    order_status_txt.setTextColor(context.getResources().getColor(R.color.green));


                    break ;
                case "accepted" :

                    order_status_txt.setText(context.getResources().getString(R.string.acceptedslogan));
                    order_status_txt.setTextColor(context.getResources().getColor(R.color.green));

                    break ;
                case "delivered" :

                    order_status_txt.setText(context.getResources().getString(R.string.deliveredslogan));
                    order_status_txt.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));

                    break ;
                // completed shows the same text and color as delivered.
                case "completed" :

                    order_status_txt.setText(context.getResources().getString(R.string.deliveredslogan));
                    order_status_txt.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));

                    break ;

                case "canceled" :
                    order_status_txt.setText(context.getResources().getString(R.string.canceledslogan));
                    order_status_txt.setTextColor(Color.RED);


                    break ;


            }

        }
    }


    /**
     * this is to create comunication between activity and this adapter
     */
    public interface Communicator {

        /**
         * Receives the id of the order whose row was tapped.
         */
        public  void   goToOrder(String id);
    }

}
