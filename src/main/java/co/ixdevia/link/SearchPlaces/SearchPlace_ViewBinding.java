/*
 * Connects SearchPlace to its layout by assigning four looked-up views to the activity's fields
 * and wiring the back button to goBack. It must be built after the content view is set. unbind,
 * which is allowed once, clears every field and the listener.
 */
package co.ixdevia.link.SearchPlaces;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class SearchPlace_ViewBinding implements Unbinder {
  private SearchPlace target;

  private View goBackView;

  @UiThread
  public SearchPlace_ViewBinding(SearchPlace target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPlace_ViewBinding(final SearchPlace target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or belongs to a view of another type, naming the
    // field in the message.
    target.nearbyNestScrollView = Utils.findRequiredViewAsType(source, R.id.nearbyNestScrollView, "field 'nearbyNestScrollView'", NestedScrollView.class);
    target.searchrecyclerview = Utils.findRequiredViewAsType(source, R.id.searchrecyclerview, "field 'searchrecyclerview'", RecyclerView.class);
    target.nearbyrecyclerview = Utils.findRequiredViewAsType(source, R.id.nearbyrecyclerview, "field 'nearbyrecyclerview'", RecyclerView.class);
    // The view must be the androidx appcompat SearchView, matching the type of the activity's
    // field.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.gobackbtn, "method 'goBack'");
    goBackView = view;
    // Rapid repeat taps are filtered, so a quick double tap calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlace target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearbyNestScrollView = null;
    target.searchrecyclerview = null;
    target.nearbyrecyclerview = null;
    target.searchView = null;

    // Clearing the listener releases the anonymous class's reference to the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
