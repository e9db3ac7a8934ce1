/*
 * Hosts the order screens, locks orientation to landscape on tablets and portrait otherwise, and
 * keeps a back press at the root from closing the activity.
 */
package com.jalrizo.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.jalrizo.model.LiveDefs;

public class OrderList extends Activity {
/**
 * Lets one back press at the root close the activity, and is cleared right after.
 */
public static boolean isOKLogout=false;
public static boolean isTablet;
public static OrderListFragment orderListFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.top_layout);
		if(LiveDefs.isTablet) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
	@Override
	public void onBackPressed() {
		FragmentManager mgr = getFragmentManager();
		int level = mgr.getBackStackEntryCount();
		if(level>0||isOKLogout) {
			super.onBackPressed();
			isOKLogout=false;
		} else {
			// At the root, back only hides the list fragment's share overlay.
			if(orderListFragment!=null)
				orderListFragment.dismissShare();
		}
	}
}
