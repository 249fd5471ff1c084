/*
 * Shows a chat conversation in a RecyclerView, laying out each Chat as either a sent cell or a
 * received cell. getItemViewType compares the message's user id with the cached signed-in user's
 * id, and onCreateViewHolder inflates the matching layout. onBindViewHolder casts to the same
 * holder and calls setData, which picks the visible parts by message type and loads images with
 * Picasso. addData and updateStatus change the list passed in, in place, and each redraws the
 * whole view. Taps on images and locations go to the hosting Context through Communicator.
 */
package co.ixdevia.link.messages.Chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.Chat.Chat;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks the hosting Context must implement. The constructor casts the context to this
     * type, so a context that doesn't implement it fails with ClassCastException.
     */
    interface Communicator {
        public void showZoomImage(Bitmap imgBitmap);

        public void showLocation(String lat, String lon);
    }

    List<Chat> list;
    Context context;
    Communicator communicator;
    Data userData;
    /**
     * Last page merged by addData(int, List). It starts at 0, so a first call with page 0 is
     * ignored.
     */
    int page = 0;

    public RecyclerViewAdapter(Context context, List<Chat> list) {
        this.context = context;
        this.list = list;
        communicator = (Communicator) context;
        // The signed-in user is read once here, and every sender check uses this cached copy for
        // the adapter's lifetime.
        userData = UserData.RetriveUserData(context);
    }

    /**
     * Appends one message after all the others, then redraws the whole list.
     */
    public void addData(Chat chat) {
        list.add(chat);
        notifyDataSetChanged();
    }

    public void addData(int page, List<Chat> chatList) {
        // A null list, or a page equal to the last one merged, is skipped, so repeating a page
        // does not duplicate its messages. Example: with 20 messages shown, page 2 carrying 10
        // chats yields 30 items, with the 10 new ones at positions 0–9.
        if (chatList != null && page != this.page) {
            this.page = page;
            // older messages go before the ones already shown
            List<Chat> Tempdata = new ArrayList<>();
            Tempdata.addAll(chatList);
            Tempdata.addAll(list);
            // Refilling the same List object keeps the caller's reference, which the constructor
            // stored, in step with what the adapter shows.
            list.clear();
            list.addAll(Tempdata);
            this.notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType: 1 is a sent message, and any other value is a
        // received one.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.chat_cell1_item, parent, false);
            return new ViewHolder1(view);

        } else {
            View view = inflater.inflate(R.layout.chat_cell2_item, parent, false);
            return new ViewHolder2(view);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Repeats getItemViewType's test, so the cast matches the holder created for this
        // position. If the two tests ever differ, the cast fails.
        if (list.get(position).getUser_id().equals(userData.getId())) {
            ViewHolder1 holder1 = (ViewHolder1) holder;
            holder1.setData(list.get(position));

        } else {
            ViewHolder2 holder2 = (ViewHolder2) holder;
            holder2.setData(list.get(position));
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // 1: message sent by the current user, 2: message from the other side
        if (list.get(position).getUser_id().equals(userData.getId())) {
            return 1;
        } else {
            return 2;
        }

    }

    /**
     * Holder for messages from other users. Unlike ViewHolder1, it shows the sender's profile
     * picture and holds a typing layout, and it has no status icon.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.image_card)
        CardView image_card;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.message_txt)
        TextView message_txt;

        @BindView(R.id.date_text)
        TextView date_txt;

        @BindView(R.id.typing_linear_lyt)
        LinearLayout typing_linear_lyt;

        @BindView(R.id.profile_img)
        ImageView profile_img;

        @BindView(R.id.location_card)
        CardView location_card;

        @BindView(R.id.location_img)
        ImageView location_img;

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
            });


        }

        /**
         * Shows exactly one of the text, the image card or the location card, for the types text,
         * image and location. Any other type string changes none of the three.
         */
        public void setData(Chat data) {

            if (data.getType().equals("text")) {
                date_txt.setVisibility(View.VISIBLE);
                message_txt.setText(data.getMessage());
                message_txt.setVisibility(View.VISIBLE);
                image_card.setVisibility(View.GONE);
                location_card.setVisibility(View.GONE);
            } else if (data.getType().equals("image")) {
                date_txt.setVisibility(View.VISIBLE);
                message_txt.setVisibility(View.GONE);
                image_card.setVisibility(View.VISIBLE);
                location_card.setVisibility(View.GONE);
                // For image and location messages, the message field is a file name appended to
                // the messages upload path.
                String url = "https://chat.example/api/uploads/messages/" + data.getMessage();

                Picasso.get()
                        .load(url)
                        .into(image);
            } else if (data.getType().equals("location")) {
                message_txt.setVisibility(View.GONE);
                image_card.setVisibility(View.GONE);
                location_card.setVisibility(View.VISIBLE);
                String url = "https://chat.example/api/uploads/messages/" + data.getMessage();
                Picasso.get()
                        .load(url)
                        .into(location_img);

                // The listener captures this Chat, so it is set again on every bind to follow the
                // recycled cell's current message.
                location_card.setOnClickListener(v -> {
                    communicator.showLocation(data.getLat(), data.getLon());
                });
            }


            // A null or empty image name falls back to the default account icon.
            if (data.getImg() != null && !Utilities.isNullOrEmpty(data.getImg())) {
                String dp = "https://chat.example/api/uploads/users/" + data.getImg();
                Picasso.get()
                        .load(dp)
                        .into(profile_img);
            } else {
                profile_img.setImageResource(R.drawable.ic_account_circle_grey);
            }

            // In the pattern, kk is the hour of day from 1 to 24. A string that fails to parse is
            // only logged, and date_txt is left unchanged.
            PrettyTime prettyTime = new PrettyTime(new Locale(Utilities.getLang(context)));
            Date date = null;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(data.getDate_added());
                date_txt.setText(prettyTime.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        /**
         * Passes on the bitmap currently in the image view; the drawable must be a BitmapDrawable
         * for the cast to succeed.
         */
        @OnClick(R.id.image)
        public void ZoomImage() {
            communicator.showZoomImage(((BitmapDrawable) image.getDrawable()).getBitmap());
        }
    }

    /**
     * Holder for the current user's own messages, which adds a status icon and has no profile
     * picture.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.image_card)
        CardView image_card;

        @BindView(R.id.message_txt)
        TextView message_txt;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.date_text)
        TextView date_txt;

        @BindView(R.id.chat_status)
        ImageView chat_status;

        @BindView(R.id.location_card)
        CardView location_card;

        @BindView(R.id.location_img)
        ImageView location_img;


        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
            });


        }

        public void setData(Chat data) {
            if (data.getType().equals("text")) {
                message_txt.setText(data.getMessage());
                message_txt.setVisibility(View.VISIBLE);
                image_card.setVisibility(View.GONE);
                location_card.setVisibility(View.GONE);
            } else if (data.getType().equals("image")) {
                message_txt.setVisibility(View.GONE);
                image_card.setVisibility(View.VISIBLE);
                location_card.setVisibility(View.GONE);
                String url = "https://chat.example/api/uploads/messages/" + data.getMessage();
                Picasso.get()
                        .load(url)
                        .into(image);
            } else if (data.getType().equals("location")) {
                message_txt.setVisibility(View.GONE);
                image_card.setVisibility(View.GONE);
                location_card.setVisibility(View.VISIBLE);
                String url = "https://chat.example/api/uploads/messages/" + data.getMessage();
                Picasso.get()
                        .load(url)
                        .into(location_img);

                location_card.setOnClickListener(v -> {
                    communicator.showLocation(data.getLat(), data.getLon());
                });
            }


            PrettyTime prettyTime = new PrettyTime(new Locale(Utilities.getLang(context)));
            Date date = null;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(data.getDate_added());
                date_txt.setText(prettyTime.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Status "1" shows the not-checked icon and "2" the check icon; any other value keeps
            // the icon already set.
            if (data.getStatus().equals("1")) {
                chat_status.setImageResource(R.drawable.ic_not_checked);
            } else if (data.getStatus().equals("2")) {
                chat_status.setImageResource(R.drawable.ic_check_black_24dp);
            }

        }

        @OnClick(R.id.image)
        public void ZoomImage() {
            communicator.showZoomImage(((BitmapDrawable) image.getDrawable()).getBitmap());
        }
    }

    /**
     * Finds the first message whose id equals chat's id, copies only its status, and redraws. With
     * no match, nothing changes.
     */
    public void updateStatus(Chat chat) {
        for (int i = 0; i < list.size(); i++) {
            if (chat.getId().equals(list.get(i).getId())) {
                list.get(i).setStatus(chat.getStatus());
                this.notifyDataSetChanged();
                break;
            }
        }
    }
}
