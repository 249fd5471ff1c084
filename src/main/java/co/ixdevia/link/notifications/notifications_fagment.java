/*
 * Shows the user's notifications as a paged list inside a fragment. onViewCreated binds the views,
 * loads the cached user, starts the refresh spinner and calls setup_RecyclerView. That method
 * builds a fresh adapter and an endless-scroll listener, then fetches the page held in page. A
 * successful, non-empty reply is passed through Utilities.handleUserNotificationList, appended,
 * and advances page by one; an empty first page shows the no-notifications text instead.
 * Pull-to-refresh resets page to 1 and rebuilds the adapter, so refresh, scroll loads and
 * callbacks all share the page field.
 */
package co.ixdevia.link.notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Notifications.GetUserNotifications.Datum;
import co.ixdevia.link.Data.Remote.Models.Notifications.GetUserNotifications.UserNotifications;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.orders.Delivery.EndlessRecyclerViewScrollListener;
import co.ixdevia.link.utilities.Utilities;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class notifications_fagment extends Fragment {

    /**
     * Kept so a rebuild can remove the previous listener before it attaches one tied to the new
     * layout manager.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    @BindView(R.id.notifications_recyclerview)
    RecyclerView recyclerView;
    RecyclerViewAdapter recyclerViewAdapter;
    @BindView(R.id.bottomProgressbar)
    ProgressBar bottomProgressbar;
    Data userData;
    /**
     * Next page to request: it starts at 1, grows by one for each non-empty page and is reset to 1
     * on refresh.
     */
    int page = 1;
    Context context;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout SwipeRefreshLayout;
    @BindView(R.id.no_notifications_to_show_txt)
    TextView no_notifications_to_show_txt;

    /**
     * page is reset before setup_RecyclerView so the request that follows asks for the first page
     * and fills the new, empty adapter.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override public void onRefresh() {
            SwipeRefreshLayout.setRefreshing(true);
            page=1;
            setup_RecyclerView();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Saved for the network callbacks, which use it for the adapter data and the toasts.
        context = getContext();
        userData = UserData.RetriveUserData(getContext());
        SwipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.colorPrimaryDark));
        // The spinner shows during the first load; every response and failure path turns it off.
        this.SwipeRefreshLayout.setRefreshing(true);
        this.SwipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        setup_RecyclerView();
    }

    public void setup_RecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter drops the rows loaded so far. The fragment's context must implement
        // RecyclerViewAdapter.Communicator.
        recyclerViewAdapter = new RecyclerViewAdapter(getContext());
        recyclerView.setAdapter(recyclerViewAdapter);
        // Removing the old listener keeps a single listener triggering loads after a refresh.
        recyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Shows the bottom spinner while the page held in the field is fetched.
                bottomProgressbar.setVisibility(View.VISIBLE);
                getUserNotifications();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        getUserNotifications();
    }


    public void updateRecyclerAdapter(List<Datum> list) {
        // Items pass through Utilities.handleUserNotificationList before they are appended.
        recyclerViewAdapter.addNotifications(Utilities.handleUserNotificationList(context,list));
        bottomProgressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        SwipeRefreshLayout.setRefreshing(false);
    }


    public void getUserNotifications() {
        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The page is sent as text; for example, page 3 is sent as "3".
        getDataService.getUserNotifications("getNotificationsList", userData.getAuthenticationCode(),userData.getId(),page + "").enqueue(new Callback<UserNotifications>() {
            @Override
            public void onResponse(Call<UserNotifications> call, Response<UserNotifications> response) {
                if (response.code()==200) {
                    // A null or empty list stops the spinners and leaves page unchanged, so a
                    // later scroll load asks for the same page again.
                    if (response.body().getData() == null || response.body().getData().isEmpty()){
                        // The empty message replaces the list only for the first page; on later
                        // pages the loaded rows stay visible.
                        if (page == 1) {
                            recyclerView.setVisibility(View.GONE);
                            no_notifications_to_show_txt.setVisibility(View.VISIBLE);
                        }
                        SwipeRefreshLayout.setRefreshing(false);
                        bottomProgressbar.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        no_notifications_to_show_txt.setVisibility(View.GONE);
                        updateRecyclerAdapter(response.body().getData());
                        // Incremented only after the append, so once page 1 has loaded the next
                        // request asks for page 2.
                        page ++;
                    }
                }else{
                    // A non-200 status or a failure stops the refresh and bottom spinners and
                    // shows a toast.
                    SwipeRefreshLayout.setRefreshing(false);
                    bottomProgressbar.setVisibility(View.GONE);
                    Utilities.ShowToast(context, context.getResources().getString(R.string.errorhappenpleasetryagain));
                }
            }
            @Override
            public void onFailure(Call<UserNotifications> call, Throwable t) {
                // page is not advanced here, so the next scroll or refresh retries the same page.
                SwipeRefreshLayout.setRefreshing(false);
                bottomProgressbar.setVisibility(View.GONE);
                Utilities.ShowToast(context, context.getResources().getString(R.string.errorhappenpleasetryagain));
            }
        });
    }
}
