// Stand-in for the Google Maps SDK's map fragment (not served; no renderer): a plain view that hands a map to its ready callbacks.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    public final b_2 X = new b_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (X.a == null) {
            if (i3.d_2.a == null) {
                i3.d_2.a = new c4.a_2();
            }
            X.a = new a_2(new c4.c_2(new c4.b_2()));
        }
        // Callbacks queued before the view existed get the map now.
        for (b4.b_2 callback : X.h) {
            ((a_2) X.a).b.deliver(new com.google.android.gms.maps.b_2(callback));
        }
        X.h.clear();
        return new FrameLayout(inflater.getContext());
    }

    /** The fragment's helper: its delegate once the view exists (a), else the queued ready callbacks (h). */
    public static class b_2 {
        public t3.c_2 a;
        public final List<b4.b_2> h = new ArrayList<>();
    }

    /** The delegate that holds the fragment's map. */
    public static class a_2 implements t3.c_2 {
        public final c4.c_2 b;

        public a_2(c4.c_2 b) {
            this.b = b;
        }
    }
}
