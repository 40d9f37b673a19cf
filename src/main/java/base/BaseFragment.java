package base;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import c0.s_2;
import compat.BaseActivity;

/**
 * The app's fragment base: c0.s_2 under readable names.
 */
public class BaseFragment extends s_2 {

    /** The view made by onCreateView, null before it and after onDestroyView. */
    public View rootView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    public final void init(Bundle savedInstanceState) {
        w(savedInstanceState);
    }

    public final void initUi() {
        U();
    }

    public final BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void x(Menu menu) {
        onCreateOptionsMenu(menu);
    }

    public void onCreateOptionsMenu(Menu menu) {
    }

    public final void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        G(requestCode, permissions, grantResults);
    }

    /** The fragment's animation state: the view it animates. */
    public final View getAnimationInfo() {
        return rootView;
    }
}
