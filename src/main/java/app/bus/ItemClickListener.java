/*
 * Routes item clicks from several lists through one listener class: kind, fixed at construction,
 * picks the branch and the type that target is cast to. Kind 0 copies the chosen route text into
 * the search field and unwinds through the fragment manager. Kind 1 shows a loading dialog and
 * starts a BackgroundTask thread. Kind 2 selects and forwards a row before dismissing. Any other
 * kind resolves the picked item of an s_2 popup and forwards it to that view's own listener.
 */
package app.bus;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import c0.K_2;
import navigation.App;
import handlers.ClickHandler;
import app.task.BackgroundTask;
import s2.s_2;

import java.util.ArrayList;

import m.D0_2;
import m.O_2;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Branch selector: 0, 1 and 2 have their own cases, and every other value falls to the
     * default.
     */
    public final int kind;
    /**
     * Cast per kind to RouteListFragment, RouteStopFragment, O_2 or s_2; a mismatched pair throws
     * ClassCastException when a click arrives.
     */
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0 -> {
                RouteListFragment o = (RouteListFragment) target;

                // The adapter item's toString() is the text that is written into the search field.
                String selected = o.routeList.getAdapter().getItem(position).toString();

                if (o.searchCallback != null) {
                    // Requires the callback's target to be a ClickHandler whose owner is a
                    // RouteSearchFragment; any other shape throws ClassCastException.
                    RouteSearchFragment outer = (RouteSearchFragment) ((ClickHandler) o.searchCallback.target).owner;
                    outer.searchText.setText(selected);
                }

                // pop the back stack when it has entries
                K_2 fragmentManager = App.instance.activity.m();

                ArrayList backStack = fragmentManager.d;
                // A null back-stack list is treated as zero entries.
                int n = backStack != null ? backStack.size() : 0;
                if (n > 0) {
                    fragmentManager.P();
                }
            }
            case 1 -> {
                RouteStopFragment o = (RouteStopFragment) target;

                // open loading dialog
                Resources res = o.g().getResources();
                // The dialog is stored on the fragment rather than in a local, so code holding the
                // fragment can still reach it after this method returns; touches outside it do not
                // cancel it.
                o.progressDialog = new ProgressDialog(o.g());
                o.progressDialog.setMessage(res.getString(R.string.progress_dialog_loading));
                o.progressDialog.setCanceledOnTouchOutside(false);
                o.progressDialog.show();

                // background thread
                new Thread(new BackgroundTask(position, 14, this)).start();
            }
            case 2 -> {
                O_2 o = (O_2) target;

                // selected item
                o.N.setSelection(position);

                // The row is forwarded only when a listener is registered, and its id comes from
                // o.K for the same position.
                if (o.N.getOnItemClickListener() != null) {
                    long rowId = o.K.getItemId(position);
                    o.N.performItemClick(view, position, rowId);
                }

                // dismiss spinner dialog
                o.dismiss();
            }

            default -> {
                s_2 o = (s_2) target;

                // A negative position means the click carried no row, so the item falls back to
                // the current selection while o.l.G is showing, and to null otherwise.
                Object item = position < 0
                        ? (o.l.G.isShowing() ? o.l.j.getSelectedItem() : null)
                        : o.getAdapter().getItem(position);

                s_2.a(o, item);
                AdapterView.OnItemClickListener userListener = o.getOnItemClickListener();

                D0_2 popup = o.l;

                if (userListener != null) {
                    View viewToClick = null;
                    long idToClick = Long.MIN_VALUE;

                    // A real view with a non-negative position is forwarded unchanged. Otherwise
                    // the popup's selected view, position and id are used, or position -1 with a
                    // null view and id Long.MIN_VALUE when the popup is not showing.
                    if (view != null && position >= 0) {
                        viewToClick = view;
                        idToClick = id;
                    } else {
                        if (popup.G.isShowing()) {
                            viewToClick = popup.j.getSelectedView();
                            position = popup.j.getSelectedItemPosition();
                            idToClick = popup.G.isShowing()
                                    ? popup.j.getSelectedItemId()
                                    : Long.MIN_VALUE;
                        } else {
                            position = -1;
                        }
                    }

                    // The listener receives popup.j as its parent, not the AdapterView that
                    // delivered this click.
                    userListener.onItemClick(popup.j, viewToClick, position, idToClick);
                }

                // Runs whether or not a listener exists, so every click in this branch dismisses
                // the popup.
                popup.dismiss();
            }
        }
    }
}
