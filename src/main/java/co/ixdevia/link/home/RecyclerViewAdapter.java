/*
 * Shows a vertical list of Datum entries, one home_layout_item row each, and reports row taps to
 * the host. onCreateViewHolder inflates a row and the ViewHolder binds its views. onBindViewHolder
 * passes the Datum at that position to setData, which loads the image through Picasso and fills in
 * the title and description. The context given to the constructor must also implement
 * Communication, which receives the tapped item's type and id.
 */
package co.ixdevia.link.home;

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

import co.ixdevia.link.Data.Remote.Models.Home.Datum;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Constants;
import co.ixdevia.link.utilities.Utilities;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    Context context;
   List<Datum> list;
   Communication communication;


    public RecyclerViewAdapter(Context context , List<Datum> list){
        this.list=list;
        this.context=context;
        // The cast throws ClassCastException when the context does not implement Communication.
        communication= (Communication) context ;
    }
    @NonNull
    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_layout_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewAdapter.ViewHolder holder, int position) {
        // setData sets the image, title and text on every bind, replacing whatever a recycled row
        // showed before.
        holder.setData(list.get(position));
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * This is a non-static inner class, so it reads the adapter's context, list and communication
     * fields directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_item_img)
        ImageView home_item_img ;
        @BindView(R.id.home_item_title)
        TextView home_item_title ;
        @BindView(R.id.home_item_text)
        TextView home_item_text ;
        @BindView(R.id.home_item_direction)
        ImageView home_item_direction ;
        public ViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this,v);

            // For the Arabic language setting the direction arrow is swapped for a left-pointing
            // drawable; any other language keeps the layout's own drawable.
            if(Utilities.getLang(context).equals("ar")){
                home_item_direction.setImageResource(R.drawable.ic_arrow_left_grey);
            }
             v.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // The position is read at click time rather than captured at bind time, so a
                     // recycled holder reports the item it currently shows.
                     communication.openOrderScreen(list.get(getPosition()).getType() , list.get(getPosition()).getId());
                 }
             });


        }
        public void setData(Datum data){
            // The image URL is Constants.Car_Img_Url with the item's img value appended, and
            // Picasso loads it asynchronously into the row's image view.
            Picasso.get().load(Constants.Car_Img_Url+data.getImg()).into(home_item_img);
            home_item_title.setText(data.getName());
            home_item_text.setText(data.getDescription());

        }
    }
    /**
     * Implemented by the host context: orderType selects the screen to open and carId is passed on
     * to it.
     */
    public interface Communication{
        void openOrderScreen(String orderType , String carId);
    }
}
