/*
 * Shows a list of offered orders in a RecyclerView, or an info text when the list is empty. The
 * list comes from the constructor and is also kept as JSON in the fragment arguments. When the
 * fragment is built through the empty constructor, onViewCreated reads the list back from that
 * JSON before building the adapter. RepresentativeRecyclerViewAdapter draws each row using the
 * app's current language.
 */
package co.ixdevia.link.orders.RepresentativeOrders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Remote.Models.Order.RepresentativeOrdersOfferedAndAcceptModel.OfferedOrdered;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MyOffersFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.info_text)
    TextView info_text;
    /**
     * Set by the list constructor, or filled from the "accepted" argument in onViewCreated.
     */
    List<OfferedOrdered> acceptedOrdered;

    /**
     * The list must be non-null, because setupUserRecyclerView calls isEmpty on it. It is also kept
     * in the arguments, where a fragment that the system makes again finds it.
     */
    public MyOffersFragment(List<OfferedOrdered> accepted) {
        this.acceptedOrdered = accepted;
        Bundle arguments = new Bundle();
        arguments.putString("accepted", new Gson().toJson(accepted));
        setArguments(arguments);
    }

    /**
     * Leaves the list null, so onViewCreated must take it from the arguments a recreated fragment
     * still carries.
     */
    public MyOffersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_myoffer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view fields before setupUserRecyclerView reads them.
        ButterKnife.bind(this, view);
        // Null only after the empty constructor. A fragment built with a list uses that list
        // directly and ignores the JSON copy. If the arguments were never set, getArguments
        // returns null and this line throws.
        if (acceptedOrdered == null) {
            // The TypeToken keeps the element type, so Gson builds OfferedOrdered items and not
            // plain maps.
            acceptedOrdered = new Gson().fromJson(getArguments().getString("accepted"), new TypeToken<List<OfferedOrdered>>(){}.getType());
        }
        setupUserRecyclerView();
    }

    public void setupUserRecyclerView() {
        // For an empty list, only info_text is shown, and the RecyclerView keeps whatever
        // visibility the layout gives it.
        if (!acceptedOrdered.isEmpty()) {
            // setHasFixedSize tells the RecyclerView that changes in the adapter do not change its
            // own size.
            recyclerview.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(linearLayoutManager);
            RepresentativeRecyclerViewAdapter recyclerViewAdapter = new RepresentativeRecyclerViewAdapter(getContext(), acceptedOrdered, Utilities.getLang(getContext()));
            recyclerview.setAdapter(recyclerViewAdapter);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            info_text.setVisibility(View.VISIBLE);
        }



    }

}
