/*
 * Adapter for a list of Transaction rows, each filled by ViewHolder.setData with a label, an
 * amount and a relative time. The label turns two known server type codes into localized strings
 * and adds the order id when one is present. The date string is parsed and rendered by PrettyTime
 * in the app language. The context supplies the strings and the language, and the list is kept by
 * reference.
 */
package co.ixdevia.link.settings.Balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Remote.Models.MoneyTransaction.Transaction;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * One row per money transaction: what it was (with its order), the signed amount and when.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    Context context;
    List<Transaction> list;

    public RecyclerViewAdapter(Context context, List<Transaction> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_item, parent, false);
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
        @BindView(R.id.type_txt)
        TextView type_txt;
        @BindView(R.id.amount_txt)
        TextView amount_txt;
        @BindView(R.id.date_txt)
        TextView date_txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Example: type "addfrommanagement" with order id 42 shows the addfrommanagement string
         * followed by " #42". A type such as "refund" with an empty order id shows "refund"
         * unchanged.
         */
        public void setData(Transaction transaction) {
            // The two types the app names get their text; any other type is shown as sent.
            String type = transaction.getType();
            if ("deductmanagementcommission".equals(type)) {
                type = context.getString(R.string.deductmanagementcommission);
            } else if ("addfrommanagement".equals(type)) {
                type = context.getString(R.string.addfrommanagement);
            }
            if (!Utilities.isNullOrEmpty(transaction.getOrderId())) {
                type = type + " #" + transaction.getOrderId();
            }
            type_txt.setText(type);
            // The amount is printed as given, then a space and the currency string, so its sign
            // and decimals come from the server.
            amount_txt.setText(transaction.getAmount() + " " + context.getString(R.string.saudiriyal));
            try {
                // The date must match yyyy-MM-dd kk:mm:ss, where kk counts hours from 1 to 24. It
                // is parsed with the device's default time zone and shown relative to now in the
                // app language's locale. If the text does not match, the stack trace is logged and
                // date_txt is left untouched.
                date_txt.setText(new PrettyTime(new Locale(Utilities.getLang(context)))
                        .format(new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(transaction.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
