/*
 * Sets UsersRating's seven view fields and the back button's click by id, and undoes both on
 * unbind. The one-argument constructor searches the activity's decor view, so it needs the content
 * view to be set first; the two-argument form takes any root view.
 */
package co.ixdevia.link.UsersRating;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

/**
 * Binds the header, the list, the progress bar, the empty text and the back click of UsersRating.
 */
public class UsersRating_ViewBinding implements Unbinder {
  private UsersRating target;

  /**
   * Kept so that unbind can take the click listener off this view.
   */
  private View backbtnView;

  @UiThread
  public UsersRating_ViewBinding(UsersRating target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsersRating_ViewBinding(final UsersRating target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.info_txt = Utils.findRequiredViewAsType(source, R.id.info_txt, "field 'info_txt'", TextView.class);
    target.rated_img = Utils.findRequiredViewAsType(source, R.id.rated_img, "field 'rated_img'", ImageView.class);
    target.rated_name = Utils.findRequiredViewAsType(source, R.id.rated_name, "field 'rated_name'", TextView.class);
    target.rated_ratingbar = Utils.findRequiredViewAsType(source, R.id.rated_ratingbar, "field 'rated_ratingbar'", RatingBar.class);
    target.count_txt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'count_txt'", TextView.class);
    // Returns a plain View, and the method name in the message is what an error for a missing
    // backbtn mentions.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'goback'");
    backbtnView = view;
    // ButterKnife's debouncing listener ignores a click that closely follows another, so a quick
    // double tap runs goback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersRating target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind throws at the check above.
    this.target = null;

    target.recyclerView = null;
    target.progressbar = null;
    target.info_txt = null;
    target.rated_img = null;
    target.rated_name = null;
    target.rated_ratingbar = null;
    target.count_txt = null;

    // The listener captures the activity, so removing it drops that reference.
    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
