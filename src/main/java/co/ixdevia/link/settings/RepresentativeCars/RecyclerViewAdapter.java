/*
 * Shows a list of car records in a RecyclerView, with one inflated row per entry, and reports row
 * taps back to the hosting context. Each row shows the car's name, loads its image by URL, and
 * picks a status text and colour from the record's mode and status strings.
 */
package co.ixdevia.link.settings.RepresentativeCars;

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

import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.Datum;
import co.ixdevia.link.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    Context context;
    Communicator communicator;
    public interface Communicator{
        void goToCarDetails(String car_id);
    }
    List<Datum> list ;
    /**
     * The context must implement Communicator or this cast throws ClassCastException. The list is
     * stored as given and read on every bind and click.
     */
    public RecyclerViewAdapter(Context context,List<Datum>list) {
        this.context=context;
        this.list=list;
        communicator= (Communicator) context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.representative_cars_item,parent,false);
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
        @BindView(R.id.car_name)
        TextView car_name;
        @BindView(R.id.car_img)
        ImageView car_img;
        @BindView(R.id.status_txt)
        TextView status_txt;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The position is read at click time, so a recycled holder reports the car it
                   // shows now.
                   communicator.goToCarDetails(list.get(getPosition()).getId());
                }
            });

        }
        public void setData(Datum datum){
            car_name.setText(datum.getName());
            // The record's img value is appended to a fixed uploads path, and Picasso loads the
            // result into the view asynchronously.
            Picasso.get().load("https://app.example/api/uploads/cars/"+datum.getImg()).into(car_img);
            // Mode "1" shows the active or not-active text depending on status, where only "0"
            // means not active. Any other mode shows the awaiting-administration text. For
            // example, mode "1" with status "2" shows the active text.
            if (datum.getMode().equals("1")){
                if (datum.getStatus().equals("0")){
                    status_txt.setText(context.getResources().getString(R.string.status_switch_notactive));
                    status_txt.setTextColor(context.getResources().getColor(R.color.notactive));
                }
                else {
                    status_txt.setText(context.getString(R.string.status_switch_active));
                    status_txt.setTextColor(context.getResources().getColor(R.color.active));
                }
            }
            else {
                status_txt.setText(context.getString(R.string.wating_active_from_administration));
                status_txt.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            }

        }
    }
}
