// Stand-in for androidx Fragment (obfuscated c0.s): an android.app.Fragment whose framework callbacks call the obfuscated ones.
package c0;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

public class s_2 extends Fragment {

    /** The arguments, kept equal to getArguments(). */
    public Bundle m;
    /** Set by the lifecycle callbacks H, F and B (androidx's "super was called" flag). */
    public boolean L;
    /** The fragment's view (androidx mView), set once it is created. */
    public View N_3;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        N_3 = view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        m = args;
    }

    public final void T(Bundle args) {
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y(inflater, container, savedInstanceState);
    }

    /** Creates the view. */
    public View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The framework's onCreate has already run; nothing more to do here. */
    public void w(Bundle savedInstanceState) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        x(menu);
    }

    /** Builds the options menu. */
    public void x(Menu menu) {
    }

    @Override
    public void onResume() {
        super.onResume();
        H();
    }

    @Override
    public void onPause() {
        super.onPause();
        F();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        B();
    }

    public void H() {
        L = true;
    }

    public void F() {
        L = true;
    }

    public void B() {
        L = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        G(requestCode, permissions, grantResults);
    }

    /** Permission results. */
    public void G(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Turns the options menu on. */
    public final void U() {
        setHasOptionsMenu(true);
    }

    public final Activity g() {
        return getActivity();
    }

    public final Context i() {
        return getContext();
    }

    public final Activity O() {
        Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    /** The child fragment manager. */
    public final K_2 h() {
        return new K_2(getChildFragmentManager());
    }
}
