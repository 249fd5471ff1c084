/*
 * Full-screen viewer for one license image. It reads the file name passed under the "image" extra,
 * loads it from the users' uploads path into photo_view, and closes when the close button is
 * pressed.
 */
package co.ixdevia.link.RepresentativeLicense;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.R;

import com.squareup.picasso.Picasso;

public class SowingLicense extends AppCompatActivity {


    @BindView(R.id.photo_view)
    ImageView photo_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sowing_license);
        ButterKnife.bind(this);
        // Callers must always supply this extra, since string concatenation turns a missing value
        // into the text "null" in the URL; RepresentativeLicense only starts this screen once it
        // has a name.
        String image = getIntent().getStringExtra("image");
        Picasso.get().load("https://media.example/api/uploads/users/" + image)
                .into(photo_view);
    }

    @OnClick(R.id.close)
    public void close() {
        finish();
    }
}
