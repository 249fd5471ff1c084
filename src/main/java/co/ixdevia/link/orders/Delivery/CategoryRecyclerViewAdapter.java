/*
 * Shows delivery categories as rows with a picture and a name, and highlights the row last tapped.
 * A tap stores the row's position in Selected and redraws every row, so onBindViewHolder paints
 * that position in the selected colors and all others in the plain ones. The tapped categoryitem
 * then goes to the CategoryCommunicator. The list field refers to the caller's list rather than a
 * copy of it.
 */
package co.ixdevia.link.orders.Delivery;

import android.content.Context;
import android.graphics.Color;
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

import co.ixdevia.link.Data.Remote.Models.CategoryDelivery.categoryitem;
import co.ixdevia.link.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryRecyclerViewAdapter extends RecyclerView.Adapter<CategoryRecyclerViewAdapter.ViewHolder>{
     List<categoryitem> list;
     Context context;
     public CategoryCommunicator categoryCommunicator;
    /**
     * Position of the highlighted row; -1 matches no position, so nothing is highlighted until the
     * first tap.
     */
    int Selected=-1;

    /**
     * Receives the item of each tapped row; DeliveryOrder implements it to load that category's
     * places.
     */
    public interface CategoryCommunicator {
        public void selectCategory(categoryitem item);
    }

    public CategoryRecyclerViewAdapter(Context mContext, CategoryCommunicator categoryCommunicator, List<categoryitem> alldata) {
        this.context = mContext;
        this.list = alldata;
        this.categoryCommunicator = categoryCommunicator;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_category_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(list.get(position));
        // Both branches are needed because holders are recycled: a holder that showed the selected
        // row keeps its colors until resetSelected repaints it.
        if(Selected==position){
            holder.setSelected();
        }else {
            holder.resetSelected();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.categoryimg)
        ImageView imageView;
        @BindView(R.id.categoryname)
        TextView textView;
        @BindView(R.id.category_item_layout)
        LinearLayout category_item_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selected is set before the full redraw so the new row is highlighted and the
                    // old one is cleared; e.g. tapping row 2 after row 0 repaints row 0 plain and
                    // row 2 selected.
                    Selected=getPosition();
                    notifyDataSetChanged();
                    categoryCommunicator.selectCategory(list.get(getPosition()));
                }
            });
        }

        public void setData(categoryitem categoryitem) {
            // The image address is the category's img value appended to a fixed uploads path, and
            // Picasso loads it into imageView asynchronously.
            String imageurl =  "https://app.example/api/uploads/categories/" + categoryitem.getImg();
            Picasso.get().load(imageurl).into(imageView);
            textView.setText(categoryitem.getName());
        }

        /**
         * The selected look is a white tint on the icon, a dark primary background and white text;
         * resetSelected undoes each of these three.
         */
        public void setSelected() {
        imageView.setColorFilter(Color.WHITE);
            category_item_layout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }
        public void resetSelected() {
            imageView.setColorFilter(null);
            category_item_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }


    }
}
