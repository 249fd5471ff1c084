/*
 * Supplies notification rows to a RecyclerView. addNotifications appends items and redraws. Each
 * ViewHolder shows the avatar, the name, the text and a relative time, and tints the row as unread
 * when status is "0". A tap routes by type: "management" opens Managment_WebView with the order
 * id, and "balance" with details "addfrommanagement" opens Balance. Other types go to the host's
 * Communicator. After any tap, the row is painted white and its item is set to status "1" in the
 * local list.
 */
package co.ixdevia.link.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Remote.Models.Notifications.GetUserNotifications.Datum;
import co.ixdevia.link.R;
import co.ixdevia.link.settings.Balance.Balance;
import co.ixdevia.link.utilities.Utilities;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Must be the hosting activity, because it is cast both to Communicator and to Activity.
     */
    Context context;
    Communicator communicator;
    List<Datum> list=new ArrayList<>();

    public RecyclerViewAdapter(Context context) {
        this.context = context;
        // Throws ClassCastException here if the context does not implement Communicator.
        communicator = (Communicator) context;
    }


    /**
     * Appends to the existing rows and never replaces them; the fragment clears the list by
     * building a new adapter.
     */
    public void addNotifications(List<Datum> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.notifications_layout_item, parent, false);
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


    /**
     * An inner (non-static) class so it can read the adapter's context, list and communicator.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_img)
        ImageView user_img;
        @BindView(R.id.name_txt)
        TextView name_txt;
        @BindView(R.id.date_txt)
        TextView date_txt;
        @BindView(R.id.content_txt)
        TextView content_txt;
        @BindView(R.id.home_item_direction)
        ImageView home_item_direction;
        @BindView(R.id.notification_item_layout)
        LinearLayout notification_item_layout;
        @BindView(R.id.content_name)
        TextView content_name;
        /**
         * The item last passed to setData; the click handler reads it, so a recycled holder always
         * acts on its current row.
         */
        Datum data;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // For Arabic the row arrow points left; this is set once per holder because the
            // language does not change per row.
            if(Utilities.getLang(context).equals("ar")) {home_item_direction.setImageResource(R.drawable.ic_arrow_left_grey);}

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getType().equals("management")){
                        Intent intent = new Intent(context, Managment_WebView.class);
                        intent.putExtra("id", data.getOrderId());
                        ((Activity)context).startActivity(intent);
                    }else if (data.getType().equals("balance")) {
                        if (data.getDetails().equals("addfrommanagement")){
                            context.startActivity(new Intent(context, Balance.class));
                        }
                    }else {
                        // Reads the order id and notification id from the list at the holder's
                        // position rather than from data.
                        communicator.sendOrderId(list.get(getPosition()).getOrderId(), list.get(getPosition()).getId());
                    }
                    notification_item_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
                    // Only the in-memory item changes, so a later rebind of this row shows it as
                    // read.
                    list.get(getPosition()).setStatus("1");
                }
            });
        }
        public void setData(Datum data) {
            this.data=data;
            // A null image name falls back to the grey account drawable.
            if (data.getImg()!=null){
                Picasso.get().load("https://media-host.example/api/uploads/users/"+data.getImg()).placeholder(R.drawable.ic_account_circle_grey_24dp).into(user_img);
            }else{
                Picasso.get().load(R.drawable.ic_account_circle_grey_24dp).placeholder(R.drawable.ic_account_circle_grey_24dp).into(user_img);
            }
            name_txt.setText(data.getFullName());
            content_name.setText(data.getFullName());
            content_txt.setText(" "+data.getNotification_txt());
            // PrettyTime formats the parsed time relative to now in the app's language, for
            // example as "3 hours ago".
            PrettyTime time=new PrettyTime(new Locale(Utilities.getLang(context)));
            try {
                // kk is the 1-24 hour field, so a midnight timestamp is written as hour 24. On a
                // ParseException the text view keeps whatever text it already had.
                date_txt.setText(time.format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(data.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only the exact string "0" marks a row unread; "1" and any other value show white.
            if (data.getStatus().equals("0"))
            notification_item_layout.setBackgroundColor(context.getResources().getColor(R.color.notificationnotreaded));
            else notification_item_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Implemented by the hosting activity; it receives the order id and the notification id for
     * taps on types other than "management" and "balance".
     */
    public interface Communicator {
        void sendOrderId(String id,String notificationid);
    }



}
