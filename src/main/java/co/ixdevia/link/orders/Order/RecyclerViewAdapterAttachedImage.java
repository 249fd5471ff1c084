/*
 * Shows an order's attached images as a grid of square cells and hands the tapped image's name to
 * the HandelClicked listener. The list of image names is the caller's own, kept by reference.
 * onCreateViewHolder sizes each cell from the parent's measured width, setData loads the image by
 * name, and a click reads the name at the cell's current position.
 */
package co.ixdevia.link.orders.Order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapterAttachedImage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface HandelClicked {
        void showImageClicked(String imagePath);
    }

    HandelClicked handelClicked;
    List<String> list;

    public RecyclerViewAdapterAttachedImage(HandelClicked handelClicked, List<String> list) {
        this.handelClicked = handelClicked;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_attached_item, parent, false);
        // Square cells, four per row
        int gridwidth = (parent.getMeasuredWidth() / 4) - 10;
        // With integer division, a parent measured at 1080 pixels gives 1080 / 4 - 10 = 260, so
        // each cell is 260 by 260 pixels with a 10-pixel margin on every side.
        RecyclerView.LayoutParams rlparams = new RecyclerView.LayoutParams(gridwidth, gridwidth);
        rlparams.setMargins(10, 10, 10, 10);
        view.setLayoutParams(rlparams);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview)
        ImageView imageview;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handelClicked.showImageClicked(list.get(getPosition()));
                }
            });
        }

        public void setData(String img) {
            // Picasso loads the named image asynchronously from the order images path into this
            // cell's view.
            Picasso.get().load("https://media-host.example/api/uploads/order_images/" + img).into(imageview);
        }
    }
}
