/*
 * Shows the user's chat rooms in a swipe-to-refresh list fed over Socket.IO. onViewCreated binds
 * views, reads the cached user, builds the adapter and then calls setupConfig, which turns on the
 * spinner and sends the first request. Each request emits "chatPage" with the user id. The
 * "chatPage" reply arrives on a socket thread and is moved to the UI thread, where handleData puts
 * it in the adapter or shows the empty-state text, and stops the spinner. onDestroyView and
 * disconnect remove the listener from the socket.
 */
package co.ixdevia.link.messages;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import co.ixdevia.link.Data.Remote.Models.Chat.ChatListModel;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import com.android.volley.VolleyLog;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class messages_fagment extends Fragment {


    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout SwipeRefreshLayout;

    @BindView(R.id.messages_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.info_txt)
    TextView info_txt;

    RecyclerViewAdapter recyclerViewAdapter;

    /**
     * Replaced on each setupSocketIo call by the socket Utilities returns for the user id;
     * connect, disconnect and onDestroyView act on the latest one.
     */
    private Socket mSocket;
    Data userData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Order matters: setupSocketIo reads userData's id, and handleData needs the adapter built
        // by setup_RecyclerView before any reply arrives.
        userData= UserData.RetriveUserData(getContext());
        setup_RecyclerView();
        setupConfig();
    }

    public void setupConfig() {

        SwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        // The spinner stays on until handleData reaches its final line.
        SwipeRefreshLayout.setRefreshing(true);
        SwipeRefreshLayout.setOnRefreshListener(refreshListener);
        setupSocketIo();

    }

    public void connect(){
        mSocket.connect();
    }


    public void Refresh(){
        // Detaching and reattaching destroys and recreates this fragment's view, so onDestroyView
        // and then onViewCreated run again, which sends a fresh request.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }


    public void setup_RecyclerView()
    {
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout of itself on updates.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager =new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);

        recyclerViewAdapter =new RecyclerViewAdapter(getContext());
        recyclerView.setAdapter(recyclerViewAdapter);

    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            SwipeRefreshLayout.setRefreshing(true);
            // Each refresh fetches a socket again and re-emits the request. setupSocketIo keeps
            // onChatPage registered once.
            setupSocketIo();
        }
    };

    public void setupSocketIo() {
        mSocket = Utilities.getSocketConnectSocketIo(userData.getId());
        requestChatPage();
        // Calling off before on means one reply fires handleData once, even when
        // getSocketConnectSocketIo hands back a socket that already carries this listener.
        mSocket.off("chatPage", onChatPage);
        mSocket.on("chatPage", onChatPage);

    }
    public void requestChatPage(){
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("user_id",userData.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The server receives a body of the form {"user_id": id} under the same event name it
        // replies on.
        mSocket.emit("chatPage",jsonObject);
    }
    private Emitter.Listener onChatPage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            try{
                // Socket.IO calls listeners off the main thread, so view work is posted to the UI
                // thread. getActivity() returns null once the fragment is detached; the
                // NullPointerException is caught and the reply dropped.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This loop only logs each argument; the NullPointerException from a null
                        // argument is swallowed.
                        for (int i =0 ; i<args.length; i++)
                            try
                            {
                                Log.e("handleData",args[i].toString());
                            }catch (NullPointerException e){

                            }

                        handleData(args);
                    }
                });
            }catch (NullPointerException ignore){

            }

        }
    };

    /**
     * Joins the string form of every argument into one JSON text; a reply whose single argument is
     * a JSON array of rooms yields that array, and null arguments are skipped.
     */
    public void handleData(Object... args) {
        String json ="";
        if (args!=null){
            for (int i =0 ; i<args.length; i++) {
                try {
                    Log.e("handleData",args[i].toString());
                    json=json+args[i].toString();
                } catch (NullPointerException e) {

                }
            }
        }



        // Gson returns null for empty input, so a reply with no arguments, or only null ones,
        // takes the null branch. An argument "[]" gives an empty list, which hides the list and
        // shows info_txt; an array of two objects gives two rows.
        ArrayList<ChatListModel> data   = new Gson().fromJson(json,new TypeToken< List <ChatListModel> >(){}.getType());

        if (data!=null){
            Log.e(VolleyLog.TAG, "handleData: ------");
            if (data.size()>0){
                recyclerViewAdapter.setList(data);
                recyclerView.setVisibility(View.VISIBLE);
                info_txt.setVisibility(View.GONE);
            }else {
                recyclerView.setVisibility(View.GONE);
                info_txt.setVisibility(View.VISIBLE);
            }

        }else {
            Log.e(VolleyLog.TAG, "handleData:null ------" );
            recyclerView.setVisibility(View.GONE);
            info_txt.setVisibility(View.VISIBLE);
        }
        // Reached after all three outcomes (rows, an empty list and null data), so each of them
        // stops the spinner.
        SwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later replies no longer reach handleData; the socket itself stays connected here.
        mSocket.off("chatPage", onChatPage);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void disconnect(){
        // Unlike onDestroyView, this also closes the connection.
        mSocket.disconnect();
        mSocket.off("chatPage", onChatPage);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
