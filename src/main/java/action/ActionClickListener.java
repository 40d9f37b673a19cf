package action;

import android.view.View;

import app.bus.StatusFragment;

import com.ant.twbus.SplashActivity;

import core.ValueHolder;

import holder.FragmentHolder;

/** Click actions chosen by kind; 4 is the status page's "update from server" button. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 4: {
                // The holder brings the fragment back to VersionUpdateHandler, which refreshes its
                // lines after a successful update.
                StatusFragment fragment = (StatusFragment) this.target;
                SplashActivity.runUpdateCheck(fragment.getBaseActivity(), true, new ValueHolder(new FragmentHolder(fragment)));
                break;
            }
            default:
                break;
        }
    }
}
