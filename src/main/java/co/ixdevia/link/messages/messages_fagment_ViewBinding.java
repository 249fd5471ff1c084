/*
 * Fills the chat-list fragment's three view fields from its inflated layout and clears them on
 * unbind, which works once per binding. A missing id, or a view of another type, makes the
 * constructor throw and names the field in the message.
 */
package co.ixdevia.link.messages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class messages_fagment_ViewBinding implements Unbinder {
  private messages_fagment target;

  @UiThread
  public messages_fagment_ViewBinding(messages_fagment target, View source) {
    this.target = target;

    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.messages_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.info_txt = Utils.findRequiredViewAsType(source, R.id.info_txt, "field 'info_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    messages_fagment target = this.target;
    // A second call throws because the first already nulled target; until unbind runs, the
    // fragment keeps its references to the bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SwipeRefreshLayout = null;
    target.recyclerView = null;
    target.info_txt = null;
  }
}
