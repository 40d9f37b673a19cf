// Stand-in for the Maps SDK SupportMapFragment: a fragment whose plain view hosts the map stand-in A0.e_2.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    /** Holds the map once the view exists, and the getMapAsync callbacks that came before. */
    public final O1.h_2 c0 = new O1.h_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        A0.e_2 map = new A0.e_2(view);
        c0.h = map;
        for (OnMapReadyCallback callback : c0.o) map.D(callback);
        c0.o.clear();
        return view;
    }
}
