// Stand-in for TedImagePicker's builder (gun0912.tedimagepicker.builder.TedImagePicker): the served AAR runs its own
// picker screen on libraries that no registry here serves with it (TedOnActivityResult, TedPermission-rx2, data
// binding, Glide). Its listener interfaces stay the served ones. start() and startMultiImage() open the system's image
// chooser (ACTION_GET_CONTENT) for a result through the activity's ActivityResultRegistry and hand the picked Uri(s)
// to the listener; a cancelled pick calls nothing.
package gun0912.tedimagepicker.builder;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import gun0912.tedimagepicker.builder.listener.OnMultiSelectedListener;
import gun0912.tedimagepicker.builder.listener.OnSelectedListener;

import java.util.concurrent.atomic.AtomicInteger;

public class TedImagePicker {

    private static final AtomicInteger picks = new AtomicInteger();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        // The system chooser offers its own sources; there is no tile to show.
        public Builder showCameraTile(boolean showCameraTile) {
            return this;
        }

        public void start(OnSelectedListener listener) {
            pick(new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) listener.onSelected(uri);
            });
        }

        public void startMultiImage(OnMultiSelectedListener listener) {
            pick(new ActivityResultContracts.GetMultipleContents(), uris -> {
                if (!uris.isEmpty()) listener.onSelected(uris);
            });
        }

        private <O> void pick(ActivityResultContract<String, O> contract, ActivityResultCallback<O> callback) {
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String> pick = ((ComponentActivity) context).getActivityResultRegistry()
                    .register("TedImagePicker#" + picks.incrementAndGet(), contract, result -> {
                        launcher[0].unregister();
                        callback.onActivityResult(result);
                    });
            launcher[0] = pick;
            pick.launch("image/*");
        }
    }
}
