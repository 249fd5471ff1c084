/*
 * Shows one page handed over in the launching intent: the Parcelable extra "pageModel" supplies
 * the header title and HTML body, rendered in a WebView, and the back button closes the screen.
 * ButterKnife must bind the views before onCreate touches them.
 */
package co.ixdevia.link.settings.AllPagesDetails;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Remote.Models.AllPages.PageModel;
import co.ixdevia.link.R;

public class AllPagesDatails extends AppCompatActivity {
    PageModel pageModel ;

    @BindView(R.id.webview)
    WebView webview ;
    @BindView(R.id.title_txt)
    TextView title_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_pages_datails);
        // Binding has to follow setContentView, because the ids are resolved in the layout just
        // inflated; before it, webview and title_txt are null.
        ButterKnife.bind(this);
        // Without the extra, pageModel stays null and the screen stays empty; setupWebView is only
        // reached here, since it dereferences pageModel.
        if (getIntent().hasExtra("pageModel")) {
            pageModel =  getIntent().getParcelableExtra("pageModel");
            title_txt.setText(pageModel.getTitle());
            setupWebView();

        }
    }

    public void setupWebView(){
        // The description is passed as HTML markup in UTF-8, not as an address to fetch.
        webview.loadDataWithBaseURL("",pageModel.getDescription(), "text/html", "UTF-8", "");
    }

    @OnClick(R.id.backbtn)
    public void goback() {
        finish();
    }
}
