/*
 * Shows each PageModel of a list as one row holding its title, and hands a tapped row's model to
 * the hosting context through AllPageCommunicator. The list is kept by reference, so the item
 * count and bound titles follow whatever the caller later does to it. Each holder sets its click
 * listener once, and the listener finds its model by the holder's position at tap time.
 */
package co.ixdevia.link.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Remote.Models.AllPages.PageModel;
import co.ixdevia.link.R;

import java.util.List;

/**
 * Lists the information pages by title. Tapping a row hands its PageModel to the
 * AllPageCommunicator, so the context must implement it.
 */
public class AllPagesRecyclerViewAdapter extends RecyclerView.Adapter<AllPagesRecyclerViewAdapter.ViewHolder> {
    /**
     * Package-private so the inner ViewHolder can reach both fields when it resolves a click.
     */
    Context context;
    List<PageModel> list;

    public interface AllPageCommunicator {
        void gotoDetails(PageModel pageModel);
    }

    public AllPagesRecyclerViewAdapter(Context context, List<PageModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_pages_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.page_title.setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.page_title)
        TextView page_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener reads getAdapterPosition() when tapped rather than keeping the position
            // it was bound with, so a recycled holder reports the row it shows now. The cast
            // throws ClassCastException if the context does not implement AllPageCommunicator.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AllPageCommunicator) context).gotoDetails(list.get(getAdapterPosition()));
                }
            });
        }
    }
}
