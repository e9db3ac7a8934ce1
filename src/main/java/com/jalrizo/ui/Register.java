/*
 * Collects email, phone, name and password for a new account, checks them locally along with
 * connectivity, then sends them to the web service on a background task. A zero error code stores
 * the details in VPreference and starts a second task that downloads the client logo into
 * LiveDefs, after which the activity finishes. Any other outcome shows an alert and keeps the form
 * open. Tablets are locked to landscape, other devices to portrait.
 */
package com.jalrizo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nornelia.csstracking.RegisterResp;
import com.jalrizo.model.LiveDefs;
import com.jalrizo.util.FedexUtility;

public class Register extends Activity
{
	EditText etEmailaddress;
	EditText etPhoneNumber;
	EditText etName;
	EditText etPwd;
	TextView tvRegister;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		setRequestedOrientation(LiveDefs.isTablet?
				ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		etEmailaddress= findViewById(R.id.et_registration_email);   
		etPhoneNumber= findViewById(R.id.et_registration_phone_number);         
		etName= findViewById(R.id.et_registration_name);		
		etPwd=findViewById(R.id.et_registration_pwd);	
		tvRegister=findViewById(R.id.tv_registration_regbtn);

		// The keyboard action on the phone field does not submit anything. After showing the
		// network alert, it returns true, consuming the action, only when the input is valid but
		// there is no connection.
		etPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean res=false;
				if (validationcheck()) {
					if(!FedexUtility.isConnectingToInternet(Register.this)) {
						AlertDialog alert = FedexUtility.CreateDialog(Register.this, 
								getString(R.string.network_error));
						alert.show();
						res=true;
					}
				}
				return res;
			}
		});


		tvRegister.setOnClickListener(
			new View.OnClickListener() {
				public void onClick(View v)
				{	
					// Submission runs only after validation passes and a connection is found.
					if(validationcheck()) {
						if (!FedexUtility.isConnectingToInternet(Register.this)) {
							AlertDialog alert = FedexUtility.CreateDialog(Register.this, 
									getString(R.string.network_error));
							alert.show();
						} else {
							reqRegister();
						}
					}
				}
			}
		);
	}

	private class LogoAsyncTask extends AsyncTask<String, Void, String>{
		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... from){
			String result="null";

			try {
				String clientLogoURL=VPreference.getString(VPreference.key_clientlogo);
				// A null logo URL skips the download, and any failure is swallowed; onPostExecute
				// still finishes the activity, so a completed registration does not depend on the
				// logo.
				if (null!=clientLogoURL) {
					Bitmap imgLogo=new FedexUtility().GettingImagefromUrl(Register.this, clientLogoURL);
					LiveDefs.get().setImgLogo(imgLogo);
				}
				result="success";
			}
			catch(Exception e) {}
			
			return result;
		}

		@Override
		protected void onPostExecute(String result){
			super.onPostExecute(result);

			FedexUtility.dismissProgress(Register.this);
			goLogin();
		}
	}

	private void reqRegister() {
 		new RegisterAsyncTask().execute("");
	}
	
	private void goLogin(){ 
		super.finish();
	}

	/**
	 * Checks run in a fixed order and only the first failure is reported: empty email, a phone
	 * length other than 10, a malformed email, then a phone with non-digits. For example,
	 * 555-12345 fails on length, while 555123456a passes the length check and fails the digits
	 * test.
	 */
	private boolean validationcheck()
	{
		boolean res=true;

		Editable email=etEmailaddress.getText();
		Editable phone=etPhoneNumber.getText();
		Editable name=etName.getText();
		Editable pwd=etPwd.getText();

		if ((email!=null) && (phone!=null) && (name!=null) && (pwd!=null))
		{
			if (email!=null && email.toString().equalsIgnoreCase("")) { 
				res=false;
				FedexUtility.showToast(Register.this, 
						getString(R.string.enter_valid_address), 
						Toast.LENGTH_SHORT);
			}
			else if (phone!=null && phone.toString().length()!=10){
				res=false;
				FedexUtility.showToast(Register.this, 
						getString(R.string.enter_valid_phoneno), 
						Toast.LENGTH_SHORT);
			}
			else if (email!=null && !FedexUtility.isEmailValid(email.toString())){
				res=false;
				FedexUtility.showToast(Register.this, 
						getString(R.string.enter_valid_address), 
						Toast.LENGTH_SHORT);
			}
			else if (phone!=null && !phone.toString().matches("[0-9]+")){
				res=false;
				FedexUtility.showToast(Register.this, 
						getString(R.string.enter_valid_phoneno), 
						Toast.LENGTH_SHORT);
			}
		}
		else
		{
			res=false;
			FedexUtility.showToast(Register.this, 
					getString(R.string.missing_input), 
					Toast.LENGTH_SHORT);
		}
		return res;
	}

	private class RegisterAsyncTask extends AsyncTask<String, Void, String>
	{
		/**
		 * errorcode is set only when a response arrives; onPostExecute reads it only on success,
		 * and success is set only in that same branch.
		 */
		String errorcode;
		String errorReason;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			FedexUtility.showProgress(Register.this);
		}

		@Override
		protected  String doInBackground(String... from)
		{
			String result="null";
			try
			{	
				// The round-trip time of the register call is logged under WLVTIME.
				long t_begin=System.currentTimeMillis();
				
				String email=etEmailaddress.getText().toString();
				String phone=etPhoneNumber.getText().toString();
				String name=etName.getText().toString();
				String pwd=etPwd.getText().toString();

				RegisterResp resp=LiveDefs.get().getLoopWS().CTWS_UserRegister(email, phone, name,pwd);
				
				long t_end=System.currentTimeMillis();
				long tReg=t_end-t_begin;
				Log.d("WLVTIME", "tRegister="+tReg);
				
				if (null!=resp)
				{
					int ret=resp.getrr_ErrorCode();
					errorReason=resp.getrr_ErrorReason();
					errorcode=String.valueOf(ret);
					
					// The password is passed to saveRegister, but that method does not store it.
					if (ret==0) {
						VPreference.saveRegister(email, phone, name, pwd);
					} 
					// Success here means a response arrived, whatever its error code;
					// onPostExecute then checks the code.
					result="success";
				}
			}
			catch(Exception e)
			{
				errorReason="reqRegisterEx: " + e.toString();
				Log.d("WLV", errorReason);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);

			FedexUtility.dismissProgress(Register.this);
			if (result.equalsIgnoreCase("success"))
			{
				if (errorcode.equalsIgnoreCase("0")) {
					new LogoAsyncTask().execute("");
				}
				else 
				{

					AlertDialog alert = FedexUtility.CreateDialog( Register.this, 
							getString(R.string.register_failed) + " " + errorReason);
					alert.show();
				}
			} 
			else
			{
				// Reached when the call threw or returned no response; errorReason holds the
				// exception text in the first case.
				AlertDialog alert = FedexUtility.CreateDialog( Register.this, 
						getString(R.string.network_error)+ " " + errorReason);
				alert.show();
			}
		}
	}

}
