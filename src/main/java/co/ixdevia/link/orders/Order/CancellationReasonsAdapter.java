/*
 * Keeps the selection in the reason objects rather than in the adapter. A tap clears every
 * reason's flag, sets the tapped one, redraws all rows and reports that reason. The list is stored
 * by reference, so the caller sees the same flags after a tap.
 */
package co.ixdevia.link.orders.Order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Remote.Models.Order.AllUserOrders.cancel_reason;
import co.ixdevia.link.R;

import java.util.List;

/**
 * Single-choice list of the order's cancellation reasons. The picked reason is the only one whose
 * seleceted flag is true, shows the check icon, and is handed to the communicator.
 */
public class CancellationReasonsAdapter extends RecyclerView.Adapter<CancellationReasonsAdapter.ViewHolder> {
    /**
     * Must be non-null; its entries are read and changed in place.
     */
    List<cancel_reason> list;
    CancellationCommunicator communicator;

    public CancellationReasonsAdapter(List<cancel_reason> list, CancellationCommunicator communicator) {
        this.list = list;
        this.communicator = communicator;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cancel_reason_item_layout, parent, false);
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
        @BindView(R.id.cancel_reason_txt)
        TextView cancel_reason_txt;
        @BindView(R.id.cancel_reason_img)
        ImageView cancel_reason_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the earlier choice so only the tapped reason stays selected.
                    for (cancel_reason reason : list) {
                        reason.setSeleceted(false);
                    }
                    cancel_reason reason = list.get(getPosition());
                    reason.setSeleceted(true);
                    // The flags change before the redraw, so rebinding shows the new checks. For
                    // example, tapping row 2 after row 0 clears row 0's flag and sets row 2's.
                    notifyDataSetChanged();
                    // Runs on every tap, including a repeat tap on the reason that is already
                    // selected.
                    communicator.selectReason(reason);
                }
            });
        }

        public void setData(cancel_reason reason) {
            cancel_reason_txt.setText(reason.getReason());
            // Both branches set an icon, so a recycled holder never keeps the previous row's
            // check.
            if (reason.getSeleceted()) {
                cancel_reason_img.setImageResource(R.drawable.ic_check);
            } else {
                cancel_reason_img.setImageResource(R.drawable.ic_notcheck);
            }
        }
    }

    public interface CancellationCommunicator {
        void selectReason(cancel_reason reason);
    }
}
