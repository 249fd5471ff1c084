/*
 * Lists the price proposals made on an order and lets the customer accept one. addOldOffers adds a
 * batch and addNewOffer adds a single offer; both append to an internal list and redraw every row.
 * setData fills a row with car and representative pictures, a relative time, the price, rating and
 * distance. It then chooses what is visible from user_type and status: representatives see only
 * their own price and never the chat and accept area, while other users get an accept action only
 * while status is "pending". Accepting is handed to the hosting Context, which has to implement
 * Communicator.
 */
package co.ixdevia.link.orders.Order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.Order.GetOrderProposals.Datum;
import co.ixdevia.link.R;
import co.ixdevia.link.UsersRating.UsersRating;
import co.ixdevia.link.utilities.Utilities;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class OrderProposelsRecyclerViewAdapter extends RecyclerView.Adapter<OrderProposelsRecyclerViewAdapter.ViewHolder> {
    Context context;
    List<Datum> list;
    /**
     * Implemented by the screen that hosts the adapter. It receives the order id, the
     * representative id and the price of the accepted proposal.
     */
    interface Communicator{
        void acceptOrder(String orderId,String represntativeId,String price);
    }
    public String user_type;
     /**
      * The signed-in user's cached data, read once in the constructor. Its id is compared with
      * each proposal's representative id.
      */
     Data userData;
    Communicator communicator;
    String status;
    public OrderProposelsRecyclerViewAdapter(Context context, String user_type,String status) {
        this.context = context;
        list = new ArrayList<>();
        this.user_type = user_type;
        userData = UserData.RetriveUserData(context);
        // The cast makes a Context that does not implement Communicator fail with
        // ClassCastException here, at construction, rather than on the first tap.
        communicator = (Communicator) context;
        this.status = status;
    }

    /**
     * Appends and redraws every row. Nothing checks for duplicates, so adding the same batch twice
     * shows those offers twice.
     */
    public void addOldOffers(List<Datum> olddata) {
        list.addAll(olddata);
        notifyDataSetChanged();
    }

    public void addNewOffer(Datum newdata) {
        list.add(newdata);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_proposal_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.distence_txt)
        TextView distence_txt;
        @BindView(R.id.presentative_name)
        TextView presentative_name;
        @BindView(R.id.presentative_img)
        ImageView presentative_img;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.car_img)
        ImageView car_img;
        @BindView(R.id.price_txt)
        TextView price_txt;
        @BindView(R.id.proposed_price_item_lyt)
        RelativeLayout proposed_price_item_lyt;
        @BindView(R.id.proposed_chat_item_lyt)
        LinearLayout proposed_chat_item_lyt;
        @BindView(R.id.ratingBar2)
        RatingBar ratingBar2;
        @BindView(R.id.accept_btn)
        TextView accept_btn;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void notifiy() {
            notifyDataSetChanged();
        }

        public void setData(final Datum data) {
            Picasso.get().load("https://media-host.example/api/uploads/cars/" + data.getCar_img()).into(car_img);
            // The representative's picture is loaded only when an image name is present; otherwise
            // the row shows the default picture, not the one of the offer it showed before.
            if (!Utilities.isNullOrEmpty((String) data.getImg())) {
                Picasso.get().load("https://media-host.example/api/uploads/users/" + data.getImg()).into(presentative_img);
            } else {
                Picasso.get().cancelRequest(presentative_img);
                presentative_img.setImageResource(R.drawable.ic_account_circle_grey);
            }
            presentative_name.setText(data.getFullName());
            presentative_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, UsersRating.class);
                    intent.putExtra("user_rate_id",data.getRepresentativeId());
                     context.startActivity(intent);
                }
            });
            presentative_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, UsersRating.class);
                    intent.putExtra("user_rate_id",data.getRepresentativeId());
                    context.startActivity(intent);
                }
            });

            // PrettyTime phrases the time relative to now, in the locale built from
            // Utilities.getLang.
            PrettyTime prettyTime = new PrettyTime(new Locale(Utilities.getLang(context)));

            try {
                // The date string has to match "yyyy-MM-dd kk:mm:ss", where kk is the hour from 1
                // to 24. A string in another form is logged, and the date text keeps whatever it
                // showed before.
                date.setText(prettyTime.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(data.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The price is printed as received, followed by the localized currency label.
            price_txt.setText(data.getPrice() + " "+context.getResources().getString(R.string.saudiriyal));

            // equals is called on user_type and status, so both have to be non-null. status is
            // fixed for the adapter's lifetime, so every row shares the same accept state.
            if (user_type.equals("representative")) {
                // Representatives only see the price of their own proposal
                if (!data.getRepresentativeId().equals(userData.getId())) {
                    proposed_price_item_lyt.setVisibility(View.GONE);
                } else {
                    proposed_price_item_lyt.setVisibility(View.VISIBLE);
                }
                proposed_chat_item_lyt.setVisibility(View.GONE);

            } else {
                if (status.equals("pending")){
                // While pending, the button gets a check icon. Its click reads the proposal again
                // at the row's current position and passes the order id, representative id and
                // price to the Communicator.
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_check);
                accept_btn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                accept_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        communicator.acceptOrder(list.get(getPosition()).getOrderId(),list.get(getPosition()).getRepresentativeId(),list.get(getPosition()).getPrice());
                    }
                });
                    proposed_chat_item_lyt.setVisibility(View.VISIBLE);
                }else{
                    // Any other status shows the unchecked icon and hides the chat and accept
                    // area.
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_notcheck);
                    accept_btn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    proposed_chat_item_lyt.setVisibility(View.GONE);
                }
            }

            // The rating arrives as a string and is parsed to the number of stars; a representative
            // not rated yet (no rating) gets none.
            ratingBar2.setRating(Utilities.isNullOrEmpty(data.getRate()) ? 0 : Float.parseFloat(data.getRate()));
            // The distance is printed as received, without rounding, followed by the localized
            // kilometre label.
            distence_txt.setText(data.getDistance() + " "+context.getResources().getString(R.string.KM));

        }
    }
}
