/*
 * Adapter for a grid of picked images that always ends with one extra "add image" cell. That cell
 * is a null entry at the end of the list. The view type, the layout and the holder class are all
 * chosen by whether an entry is null. Image cells bind through Picasso and can remove themselves.
 * The add cell and removals both report back through the HandelClicked callback given to the
 * constructor.
 */
package co.ixdevia.link.Map;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.R;

import com.esafirm.imagepicker.model.Image;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterSelectedImage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Invariant: the last element is the null add-cell, and every element before it is an image.
     */
    List<Image> list;
    HandelClicked handelClicked;

    /**
     * Returns the images without the trailing null, or null rather than an empty list when only
     * the add cell is present. Example: [a, b, null] gives subList(0, 2) = [a, b], a view backed
     * by this list.
     */
    public List<Image> getList() {
        if (list.size() > 1) {
            return list.subList(0, list.size() - 1);
        }
        return null;
    }

    public RecyclerViewAdapterSelectedImage(HandelClicked handelClicked) {
        this.handelClicked = handelClicked;
        list = new ArrayList<>();
        // trailing null entry is the "add image" cell
        list.add(null);
    }

    public void addData(List<Image> dataList) {

        // Inserts before the add cell: [a, null] plus [b, c] inserted at index 1 gives [a, b, c,
        // null].
        list.addAll(list.size() - 1, dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_selected_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_item_layout, parent, false);
        }
        // Cells are squares about a quarter of the parent's measured width. Example: a parent 1080
        // wide gives 1080/4 - 10 = 260, with 10 margin on each side.
        int width = parent.getMeasuredWidth() / 4 - 10;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, width);
        params.setMargins(10, 10, 10, 10);
        view.setLayoutParams(params);
        if (viewType == 1)
            return new MyViewHolder(view);
        else
            return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add cell needs no binding; its click listener is set once, in DefaultViewHolder.
        if (list.get(position) != null)
            ((MyViewHolder) holder).setData(list.get(position));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is an image cell and type 2 is the null add-cell; onCreateViewHolder treats any
        // type other than 1 as the add cell.
        if (list.get(position) != null) {
            return 1;
        } else {
            return 2;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageview)
        ImageView imageview;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(Image image) {
            // Loads from the image's local file path.
            Picasso.get().load(Uri.fromFile(new File(image.getPath()))).into(imageview);
        }


        @OnClick(R.id.remove_img)
        public void remove_img() {
            // Both calls read getPosition() before notifyDataSetChanged() triggers a relayout, so
            // the callback receives the index the image was removed from.
            list.remove(getPosition());
            handelClicked.removeImage(getPosition());
            notifyDataSetChanged();
        }
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole add cell is clickable and asks the owner to pick more images.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handelClicked.addImageClicked();
                }
            });
        }
    }

    /**
     * Implemented by the owner. removeImage's index matches the removed position in this adapter's
     * list.
     */
    public interface HandelClicked {
        public void addImageClicked();

        public void removeImage(int index);

    }
}
