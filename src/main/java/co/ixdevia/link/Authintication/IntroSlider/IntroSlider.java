package co.ixdevia.link.Authintication.IntroSlider;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Authintication.LoginActivity1;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.R;
import co.ixdevia.link.Service.NotificationModel;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.utilities.LocaleHelper;
import co.ixdevia.link.utilities.Utilities;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * First screen. A saved user goes straight to MainActivity (a tapped push message to its screen);
 * otherwise the intro pages are shown with one dot per page, and Skip opens the login screen.
 */
public class IntroSlider extends AppCompatActivity {

    @BindView(R.id.ViewPager)
    ViewPager viewPager;
    @BindView(R.id.indecator)
    LinearLayout indecator;
    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the language the user chose in an earlier run, before any screen shows
        String language = LocaleHelper.getLanguage(this);
        if (!language.equals(Locale.getDefault().getLanguage())) LocaleHelper.setLocale(this, language);
        if (UserData.RetriveUserData(this) != null) {
            // a tapped push message opens the launcher with its data as extras: its screen, else the main screen
            if (getIntent().getStringExtra("type") != null) {
                JsonObject push = new JsonObject();
                for (String key : getIntent().getExtras().keySet()) push.addProperty(key, getIntent().getExtras().getString(key));
                Utilities.handleNotifications(this, new Gson().fromJson(push, NotificationModel.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
            return;
        }
        setContentView(R.layout.activity_intro_slider);
        ButterKnife.bind(this);
        viewPagerAdapter = new ViewPagerAdapter(this);
        viewPager.setAdapter(viewPagerAdapter);
        addDots(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                addDots(position);
            }
        });
    }

    /**
     * Redraws the dots, the current page's dot in the primary colour.
     */
    public void addDots(int position) {
        indecator.removeAllViews();
        for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
            TextView dot = new TextView(this);
            dot.setText("\u2022");
            dot.setTextSize(35);
            dot.setTextColor(getResources().getColor(i == position ? R.color.colorPrimary : R.color.intro_dot_inactive));
            indecator.addView(dot);
        }
    }

    @OnClick(R.id.Skip)
    void handleSkip() {
        startActivity(new Intent(this, LoginActivity1.class));
        finish();
    }
}
