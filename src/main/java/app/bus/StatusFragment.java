/*
 * Shows the connection status screen. It prepares a progress dialog, binds four text views found
 * by the generated ids textView1 to textView4, labels the button with the current-server string
 * and sends its clicks to ActionClickListener in mode 4. Once the views exist, it posts
 * UiUpdateRunnable with argument 1 to the UI thread.
 */
package app.bus;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import action.ActionClickListener;
import appconfig.UiUpdateRunnable;
import base.BaseFragment;
import compat.BaseActivity;
import ui.UiDispatcher;

public class StatusFragment extends BaseFragment {

	public Button submitButton = null;
	public ProgressDialog progressDialog = null;
	public final ActionClickListener clickListener = new ActionClickListener(4, this);
	/**
	 * Static, so every instance writes the same four slots, and the newest screen's views replace
	 * earlier ones.
	 */
	public final static TextView[] textViews = new TextView[4];

	public StatusFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.connection_status, container,
				false);
		//call init ui everytime when onCreateView is called
		initUi();

		Resources r = getBaseActivity().getResources();

		// Created and configured here but not displayed. It is determinate, with a maximum of 100.
		progressDialog = new ProgressDialog(getBaseActivity());
		progressDialog.setMessage(r.getString(R.string.please_wait));
		progressDialog.setMax(100);
		progressDialog.setIndeterminate(false);

		for(int i=0; i < 4; i++) {
			int resid = getResources().getIdentifier("textView" + (i+1), "id", getBaseActivity().getPackageName());
			textViews[i] = (TextView) rootView.findViewById(resid);
			textViews[i].setTextColor(getResources().getColor(R.color.soapstone_cs));
		}
		submitButton = (Button) rootView.findViewById(R.id.button1);

		submitButton.setText(R.string.current_server);
		submitButton.setOnClickListener(clickListener);

		BaseActivity activity = getBaseActivity();
		if (textViews[0] != null) {
			UiDispatcher.runOnUi(activity, new UiUpdateRunnable(activity, 1));
		}

		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu) {
	}

}
