/*
 * Splash screen: it prepares the app-wide singletons, plays a short logo animation, then replaces
 * itself with the Login screen. When VPreference reports a saved login, a background task first
 * downloads the client logo into LiveDefs, and Login opens as soon as that task returns. Otherwise
 * Login opens after a fixed 2800 ms. The animation chain runs independently of that timing: a
 * drop-in from above, a short slide left, then a frame-by-frame blink.
 */
package com.jalrizo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.jalrizo.model.LiveDefs;
import com.jalrizo.model.VFilter;
import com.jalrizo.model.VOrder;
import com.jalrizo.util.FedexUtility;

public class JalriZo extends Activity {
	ImageView iV_Logo_Cheetah;
	ImageView iv_Cheetah_Logo;
	ImageView iv_Now;
	ImageView iv_blink;
	// view
	Context context;
	Handler mhandler;
	TranslateAnimation tSlideLeft, tAnimation1;
	Handler mHandler2;
	Animation tv_CheetahAnimation;
	Animation animZoomIn3;
	Animation animZoomIn4;

	/**
	 * Calls finish() so that pressing Back on Login does not return to the splash.
	 */
	private Runnable endSplash = new Runnable() {

		public void run() {
			Intent i = new Intent(JalriZo.this, Login.class);
			finish();
			startActivity(i);
		}

	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jalrizo);

		// Must come before VPreference.hasLogin below, since init is where VPreference.Init
		// receives its context.
		init();

		iV_Logo_Cheetah = findViewById(R.id.tv_logo);
		iv_Cheetah_Logo = findViewById(R.id.TextView01);
		iv_blink = findViewById(R.id.tv_blink);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int halfHeight = dm.heightPixels / 2;
		int halfWidth = dm.widthPixels / 2;

		mhandler = new Handler();
		mHandler2 = new Handler();

		if (VPreference.hasLogin()) {
			new LogoAsyncTask().execute("");
		} else {
			mhandler.postDelayed(endSplash, 2800);
		}

		// The logo starts half the screen height above its resting place and falls into place over
		// 850 ms; on a 1920 px tall display it starts 960 px up.
		TranslateAnimation tAnimation = new TranslateAnimation(0, 0,
				-halfHeight, 0);
		tAnimation.setDuration(850);
		tAnimation.setRepeatCount(0);
		tAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

		// Moves left by an eighth of the screen width: on a 1080 px wide display halfWidth is 540,
		// so the offset is -135 px.
		tSlideLeft = new TranslateAnimation(0, -(halfWidth / 4), 0, 0);
		tSlideLeft.setDuration(250);
		tSlideLeft.setRepeatCount(0);
		tSlideLeft.setInterpolator(new AccelerateDecelerateInterpolator());

		iv_Cheetah_Logo.setAnimation(tAnimation);

		tAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {
			}

			// When the drop ends, the falling image is hidden and the second logo view takes over
			// with the slide.
			public void onAnimationEnd(Animation animation) {
				iv_Cheetah_Logo.setVisibility(View.INVISIBLE);
				iV_Logo_Cheetah.setVisibility(View.VISIBLE);
				iV_Logo_Cheetah.setAnimation(tSlideLeft);
			}
		});
		tSlideLeft.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			// After the slide, the logo is removed from the layout and the blink view plays its
			// frame animation. The cast succeeds only if R.anim.nowanim inflates to an
			// AnimationDrawable.
			public void onAnimationEnd(Animation animation) {
				iV_Logo_Cheetah.setVisibility(View.GONE);
				iv_blink.setVisibility(View.VISIBLE);
				iv_blink.setBackgroundResource(R.anim.nowanim);
				AnimationDrawable blinkAnimation = (AnimationDrawable) iv_blink
						.getBackground();
				blinkAnimation.start();

			}
		});

	}

	private void init() {
		LiveDefs.get().InitApp(this);
		VPreference.Init(this);
		VFilter.Init();
		VOrder.InitResources(this);
	}

	private class LogoAsyncTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Any exception, including a failed download, is swallowed and the result stays
			// "null". onPostExecute ignores the result, so the splash still moves on to Login.
			String res = "null";
			Bitmap logo = null;
			try {

				String logoUrl = VPreference.getString(VPreference.key_clientlogo);
				if (logoUrl != null) {
					logo = new FedexUtility().GettingImagefromUrl(JalriZo.this, logoUrl);
				}
				// A logo is stored even when no URL was saved, in which case null is stored and
				// Login keeps the image from its layout.
				LiveDefs.get().setImgLogo(logo);
				res = "success";
			} catch (Exception e) {

			}
			return res;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			mhandler.postDelayed(endSplash, 0);
		}

	}

}
