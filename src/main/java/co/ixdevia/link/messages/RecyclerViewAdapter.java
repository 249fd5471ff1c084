/*
 * Shows chat rooms as rows, one per ChatListModel, and opens the chat screen for a tapped row.
 * setList swaps the whole backing list and redraws every row. onBindViewHolder hands each model to
 * ViewHolder.setData, which fills the avatar, name, relative time and message preview, then either
 * an unread count or a read tick. Tapping a row starts Chat_Activity for a result with request
 * code RefreshCode and passes the row's model as the "model" extra, so the adapter's context must
 * be an Activity.
 */
package co.ixdevia.link.messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.Chat.ChatListModel;
import co.ixdevia.link.R;
import co.ixdevia.link.messages.Chat.Chat_Activity;
import co.ixdevia.link.utilities.Utilities;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is zero before setList; setList then keeps the caller's list
     * object itself.
     */
    List<ChatListModel> list =new ArrayList<>();
    Context context;
    /**
     * Request code given to startActivityForResult when a row is tapped.
     */
    public static int RefreshCode=55;

    Data userData;

    public RecyclerViewAdapter(Context context){
        this.context=context;
        // The signed-in user's cached data, read once here; setData compares its id with each
        // room's user id to decide whether a read tick shows.
        userData= UserData.RetriveUserData(context);

    }


    public void setList(List<ChatListModel> list ){
        // notifyDataSetChanged redraws every row rather than diffing, so any change in list size
        // stays consistent with getItemCount.
        this.list=list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.messages_layout_item,parent,false);
        return new ViewHolder(v);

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

        @BindView(R.id.chat_item_img)
        ImageView chat_item_img;
        @BindView(R.id.chat_name)
        TextView chat_name;
        @BindView(R.id.chat_time)
        TextView chat_time;
        @BindView(R.id.chat_content)
        TextView text;
        @BindView(R.id.chat_status)
        ImageView chat_status;
        @BindView(R.id.chat_count)
        TextView chat_count;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.image)
        TextView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through RecyclerViewAdapter$ViewHolder_ViewBinding; they
            // are null until this runs.
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the row is being removed or the data is being
                    // redrawn, when the position no longer maps to an entry in list.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent =new Intent(context, Chat_Activity.class);

                    // The position is read again at tap time, so the extra is the model of the row
                    // currently shown.
                    intent.putExtra("model",list.get(getAdapterPosition()));

                    // The cast throws ClassCastException if the adapter was built with a context
                    // that is not an Activity.
                    Activity activity = (Activity) context;
                    activity.startActivityForResult(intent,RefreshCode);
                }
            });
        }

        public void setData(ChatListModel chatListModel) {

            // A null or empty image name falls back to the grey account icon; otherwise the name
            // is appended to the uploads path, and Picasso shows the loader drawable until the
            // image arrives.
            if (chatListModel.getImg()!=null&& !Utilities.isNullOrEmpty(chatListModel.getImg())){
                Picasso.get().load("https://link.example/api/uploads/users/"+chatListModel.getImg()).placeholder(context.getDrawable(R.drawable.loader)).into(chat_item_img);
            }else {
                chat_item_img.setImageResource(R.drawable.ic_account_circle_grey);
            }

            chat_name.setText(chatListModel.getFullName());
            // PrettyTime renders a date relative to now in the app's current language; for
            // example, a message stamped two hours earlier shows as "2 hours ago" in English.
            PrettyTime time = new PrettyTime( new Locale( Utilities.getLang(context))) ;
            try {
                // The pattern uses kk, hours 1 to 24. On a parse failure the trace is printed and
                // chat_time keeps whatever text the recycled row last had.
                chat_time.setText(time.format((new SimpleDateFormat("yyyy-MM-dd kk:mm:ss")).parse(chatListModel.getDateAdded())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only these three types change the preview views; any other type leaves them as the
            // recycled row had them. Image and location previews show fixed views and no message
            // text.
            if (chatListModel.getType().equals("text")){
                image.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                location.setVisibility(View.GONE);
                text.setText(chatListModel.getMessage());
            }else if(chatListModel.getType().equals("image")){
                image.setVisibility(View.VISIBLE);
                text.setVisibility(View.GONE);
                location.setVisibility(View.GONE);

            }else if (chatListModel.getType().equals("location")){
                image.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);
            }

            // A count other than "0" means unread messages, and the badge replaces the tick; for
            // example, count "3" shows a badge reading 3 and hides chat_status.
            if (!chatListModel.getCount().equals("0")){
                chat_count.setText(chatListModel.getCount());
                chat_count.setVisibility(View.VISIBLE);
                chat_status.setVisibility(View.GONE);
            }else {
                // A tick shows only when the room's user id equals the signed-in user's: status
                // "1" gives the unchecked icon and "2" the check icon, while any other status
                // keeps the previous image but still makes chat_status visible.
                if (userData.getId().equals(chatListModel.getUserId())){
                    if (chatListModel.getStatus().equals("1")){
                        chat_status.setImageResource(R.drawable.ic_not_checked);
                    }else if (chatListModel.getStatus().equals("2")){
                        chat_status.setImageResource(R.drawable.ic_check_black_24dp);
                    }

                    chat_count.setVisibility(View.GONE);
                    chat_status.setVisibility(View.VISIBLE);

                }else {
                    // For other people's messages (or a room with none yet) neither view shows,
                    // whatever the status.
                    if (chatListModel.getStatus().equals("2")){
                        chat_count.setVisibility(View.GONE);
                        chat_status.setVisibility(View.GONE);
                    }else {
                        chat_count.setVisibility(View.GONE);
                        chat_status.setVisibility(View.GONE);
                    }
                }

            }
        }
    }
}
