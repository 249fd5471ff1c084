// Stand-in for Google Maps' SupportMapFragment (play-services-maps cannot run here: the real map
// never calls onMapReady without the Google Play services app). Shows the stand-in GoogleMap's
// plain view and hands that map to every getMapAsync callback on the main thread, once the
// fragment's view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(inflater.getContext());
        map = new GoogleMap(root);
        if (!waiting.isEmpty()) {
            handler.post(this::deliver);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null) {
            handler.post(this::deliver);
        }
    }

    private void deliver() {
        while (map != null && !waiting.isEmpty()) {
            waiting.remove(0).onMapReady(map);
        }
    }
}
