/*
 * Login screen: it prefills the email and password from VPreference, validates the email, checks
 * connectivity, and then calls the CTWS_Login web service on a background thread. Both the
 * keyboard action on the password field and the login label run the same checks before starting
 * LoginAsyncTask, which sends the email and pwd fields captured by validationcheck. A zero error
 * code from the service stores the client info in LiveDefs, saves the credentials and session
 * through VPreference, and replaces this screen with OrderList. Any other code, or an exception,
 * shows a dialog with the reason.
 */
package com.jalrizo.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornelia.csstracking.LoginResp;
import com.jalrizo.model.LiveDefs;
import com.jalrizo.util.FedexUtility;

public class Login extends Activity {

	AutoCompleteTextView etEmailAddress;
	EditText etPwd;
	CheckBox cbxRememberMe;
	TextView tvLogin, tvRegister;

	String email, pwd;
	boolean hasLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		// Tablets are locked to landscape and phones to portrait.
		setRequestedOrientation(LiveDefs.isTablet ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		etEmailAddress = findViewById(R.id.et_login_email);

		etPwd = findViewById(R.id.et_login_pwd);
		cbxRememberMe = findViewById(R.id.tb_login_rememberme);
		tvLogin = findViewById(R.id.tv_login_regbtn);
		tvRegister = findViewById(R.id.tv_register);

		// Shows the client logo that the splash screen may have loaded into LiveDefs; when none
		// was loaded, the layout's own image stays.
		displayLogo();

		initEditFields();

		// Returning true tells the framework the editor action was consumed. When validation
		// fails, false is returned and the keyboard keeps its default behaviour.
		etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled = false;
				if (validationcheck()) {
					if (!FedexUtility.isConnectingToInternet(Login.this)) {
						String text = getString(R.string.network_error);
						FedexUtility.CreateDialog(Login.this, text).show();
					} else {
						pwd = etPwd.getText().toString();
						reqLogin();
					}
					handled = true;
				}
				return handled;
			}
		});

		tvLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (validationcheck()) {
					if (!FedexUtility.isConnectingToInternet(Login.this)) {
						String text = getString(R.string.network_error);
						FedexUtility.CreateDialog(Login.this, text).show();
					} else {
						reqLogin();
					}
				}

			}
		});

		tvRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goRegister();
			}
		});
	}

	/**
	 * Reloads the saved emails and credentials when the screen comes back, for example after
	 * returning from Register.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		initEditFields();
	}

	private void initEditFields() {
		// auto complete textview
		String[] lstEmails = VPreference.getEmails();
		// Suggestions are attached only when saved emails exist; with none, the field keeps
		// whatever adapter it already had.
		if (lstEmails != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, lstEmails);
			etEmailAddress.setAdapter(adapter);
		}

		hasLogin = VPreference.hasLogin();
		// rememberme
		cbxRememberMe.setChecked(VPreference.get().getBoolean(VPreference.key_keepLogin, true));
		// auto fill
		email = VPreference.get().getString(VPreference.key_email, "");
		// Both lookups fall back to empty strings and remember-me falls back to checked, so a
		// first run shows empty fields with the box ticked.
		pwd = VPreference.get().getString(VPreference.key_pwd, "");
		etEmailAddress.setText(email);
		etPwd.setText(pwd);
	}

	private void goRegister() {
		Intent intent = new Intent(this, Register.class);
		startActivity(intent);
	}

	/**
	 * finish() removes Login from the back stack, so Back from OrderList does not return here.
	 */
	private void goOrderList() {
		finish();
		Intent intent = new Intent(this, OrderList.class);
		startActivity(intent);
	}

	private void reqLogin() {
		new LoginAsyncTask().execute("");
	}

	private void displayLogo() {
		Bitmap logo = LiveDefs.get().getImgLogo();
		if (logo != null) {
			ImageView ivLogo = findViewById(R.id.login_applogo);
			ivLogo.setImageBitmap(logo);
		}
	}

	/**
	 * Copies both fields into email and pwd for LoginAsyncTask, then accepts only a non-empty
	 * email that passes the utility's isEmailValid check. The password is not checked, so an empty
	 * one is sent as is.
	 */
	private boolean validationcheck() {
		boolean flag = true;

		Editable eEmail = etEmailAddress.getText();
		Editable ePwd = etPwd.getText();

		if (eEmail != null)
			email = eEmail.toString();
		if (ePwd != null)
			pwd = ePwd.toString();

		if (email.equalsIgnoreCase("")) {
			flag = false;
			FedexUtility.showToast(this,
					getString(R.string.enter_valid_address), Toast.LENGTH_SHORT);
		} else if (!FedexUtility.isEmailValid(email)) {
			flag = false;
			FedexUtility.showToast(this,
					getString(R.string.enter_valid_address), Toast.LENGTH_SHORT);
		}

		return flag;
	}

	/**
	 * errorcode and errorReason are written on the background thread and read in onPostExecute,
	 * which the framework runs on the main thread after doInBackground returns.
	 */
	private class LoginAsyncTask extends AsyncTask<String, Void, String> {

		String errorcode = null;
		String errorReason = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			FedexUtility.showProgress(Login.this);
		}

		@Override
		protected String doInBackground(String... params) {
			String res = "null";
			try {
				long t_begin = System.currentTimeMillis();
				LoginResp resp = LiveDefs.get().getLoopWS()
						.CTWS_Login(email, pwd);
				long t_end = System.currentTimeMillis();
				long t_login = t_end - t_begin;
				Log.d("WLVTIME", "tLogin=" + t_login);

				int ret = resp.getlr_ErrorCode();
				errorcode = String.valueOf(ret);
				errorReason = resp.getlr_ErrorReason();

				// Only code 0 counts as success. In that case the session and client info are
				// saved along with the remember-me state.
				if (ret == 0) {
					LiveDefs.get().setClientInfos(resp.getlr_ClientInfo());
					VPreference.saveLogin(email, pwd, resp.getlr_SessionID(),
							resp.getlr_ClientInfo(),
							cbxRememberMe.isChecked());
				}
				// res becomes "success" whenever the call returned, even with a non-zero code;
				// only an exception, such as a null response, leaves it "null".
				res = "success";
			} catch (Exception e) {
				errorReason = "reqRegister: " + e.toString();
				Log.d("WLV", errorReason);
				e.printStackTrace();
			}
			return res;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			FedexUtility.dismissProgress(Login.this);
			// On the exception path errorcode is still null, but it is never read, because result
			// is "null" and the network-error branch runs. For example, code 3 gives result
			// "success", errorcode "3", and the Login_failed dialog with the service's reason.
			if (result.equalsIgnoreCase("success")) {
				if (errorcode.equalsIgnoreCase("0")) {
					goOrderList();
				} else {
					String msg = getString(R.string.Login_failed) + " "
							+ errorReason;
					FedexUtility.CreateDialog(Login.this, msg).show();
				}
			} else {
				String msg = getString(R.string.network_error) + " "
						+ errorReason;
				FedexUtility.CreateDialog(Login.this, msg).show();
			}
		}
	}
}
