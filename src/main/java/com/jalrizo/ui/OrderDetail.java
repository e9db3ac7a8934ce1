/*
 * Full-screen host for OrderDetailFragment: it passes the launching intent's extras to the
 * fragment and lets Back close the fragment's share popup before leaving.
 */
package com.jalrizo.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.jalrizo.model.LiveDefs;

public class OrderDetail extends Activity {

	private OrderDetailFragment details;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (LiveDefs.isTablet)
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// On first creation the fragment is added. After recreation the FragmentManager has
		// already restored it, so it is looked up instead of adding a duplicate.
		if (savedInstanceState == null) {
			details = new OrderDetailFragment();
			details.setArguments(getIntent().getExtras());

			FragmentManager f = getFragmentManager();
			android.app.FragmentTransaction t = f.beginTransaction();
			t.add(android.R.id.content, details).commit();

		} else {
			details = (OrderDetailFragment) getFragmentManager().findFragmentById(android.R.id.content);
		}

	};

	@Override
	public void onBackPressed() {
		if (details != null && details.showPopShare()) {
			details.dismissShare();
		} else
			super.onBackPressed();
	}

}
