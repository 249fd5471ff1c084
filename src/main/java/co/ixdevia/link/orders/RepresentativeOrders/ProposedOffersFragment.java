/*
 * Shows a list of proposed orders in a RecyclerView, or an info text when the list is empty. The
 * constructor keeps the list in a field and as JSON under "proposed" in the arguments. A fragment
 * built through the empty constructor has no list yet, so onViewCreated decodes it from those
 * arguments before setupUserRecyclerView builds a RepresentativeRecyclerViewAdapter with the app
 * language.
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

public class ProposedOffersFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.info_text)
    TextView info_text;
    /**
     * Set by the list constructor, or filled from the "proposed" argument in onViewCreated.
     */
    List<OfferedOrdered> ProposeddOrdered;


    /**
     * The list must be non-null, because setupUserRecyclerView calls isEmpty on it. It is also kept
     * in the arguments, where a fragment that the system makes again finds it.
     */
    public ProposedOffersFragment(List<OfferedOrdered> Proposed) {
        this.ProposeddOrdered = Proposed;
        Bundle arguments = new Bundle();
        arguments.putString("proposed", new Gson().toJson(Proposed));
        setArguments(arguments);
    }

    /**
     * Leaves ProposeddOrdered null, so a recreated fragment has to read the list from its
     * arguments.
     */
    public ProposedOffersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){

        return inflater.inflate(R.layout.fragment_proposedoffer, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before setupUserRecyclerView, which uses both bound views.
        ButterKnife.bind(this , view);
        // Only the empty constructor leaves this null. A list given to the constructor is used as
        // is, and the JSON copy stays unread. Absent arguments make getArguments return null, and
        // the next line then throws.
        if (ProposeddOrdered == null) {
            // The TypeToken carries List<OfferedOrdered>, so each element is built as an
            // OfferedOrdered rather than a plain map.
            ProposeddOrdered = new Gson().fromJson(getArguments().getString("proposed"), new TypeToken<List<OfferedOrdered>>(){}.getType());
        }
        setupUserRecyclerView();
    }
    public void setupUserRecyclerView(){
        // An empty list shows just info_text, and the RecyclerView's visibility stays as the
        // layout sets it.
        if (!ProposeddOrdered.isEmpty()){
            // Declares that the RecyclerView's size does not change when the adapter's content
            // changes.
            recyclerview.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(linearLayoutManager);
            RepresentativeRecyclerViewAdapter recyclerViewAdapter = new RepresentativeRecyclerViewAdapter(getContext(), ProposeddOrdered, Utilities.getLang(getContext()));
            recyclerview.setAdapter(recyclerViewAdapter);
            recyclerview.setVisibility(View.VISIBLE);
        }else {
            info_text.setVisibility(View.VISIBLE);
        }


    }
}
