/*
 * Shows ratings from a list that only grows: addRatings appends a page and redraws every row. Each
 * bind fills its row from one Datum. The picture comes through Picasso or falls back to the grey
 * account icon. The stars are parsed from the rate string, and the date added becomes relative
 * text in the app's language.
 */
package co.ixdevia.link.UsersRating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Remote.Models.UsersRating.Datum;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Constants;
import co.ixdevia.link.utilities.Utilities;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * One row per rating: the rater's picture and name, the stars, the comment and when. Pages are
 * appended at the end.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    Context context;
    /**
     * Never replaced, only appended to, so earlier pages stay ahead of later ones.
     */
    List<Datum> list = new ArrayList<>();

    public RecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void addRatings(List<Datum> list) {
        // notifyDataSetChanged rebinds all rows, not only the ones just added.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.users_rating_item, parent, false);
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
        @BindView(R.id.user_img)
        ImageView user_img;
        @BindView(R.id.name_txt)
        TextView name_txt;
        @BindView(R.id.ratingbar)
        RatingBar ratingbar;
        @BindView(R.id.comment_txt)
        TextView comment_txt;
        @BindView(R.id.date_txt)
        TextView date_txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(Datum datum) {
            if (!Utilities.isNullOrEmpty(datum.getImg())) {
                Picasso.get().load(Constants.USER_IMAGES_URL + datum.getImg())
                        .placeholder(R.drawable.ic_account_circle_grey).into(user_img);
            } else {
                // Holders are recycled, so setting the icon explicitly keeps a row without a
                // picture from showing the previous row's image.
                user_img.setImageResource(R.drawable.ic_account_circle_grey);
            }
            name_txt.setText(datum.getFullName());
            // The rate arrives as text; for example, "4.5" gives four and a half stars.
            ratingbar.setRating(Float.parseFloat(datum.getRate()));
            comment_txt.setText(datum.getComment());
            try {
                // The date is parsed with the pattern yyyy-MM-dd kk:mm:ss, where kk is the hour
                // from 1 to 24. PrettyTime then writes its distance from now, such as "3 days
                // ago", in the Locale built from the app's language code.
                date_txt.setText(new PrettyTime(new Locale(Utilities.getLang(context)))
                        .format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(datum.getDateAdded())));
            } catch (ParseException e) {
                // A date in another format leaves date_txt unchanged, while the other fields have
                // already been set.
                e.printStackTrace();
            }
        }
    }
}
