/*
 * Keeps app-wide state in one lazily created instance reached through get(): the tracking
 * web-service client, the client list, logo and vehicle bitmaps, and static device flags. InitApp
 * must run before getLoopWS returns a client, since loopWS stays null until then. InitApp builds
 * the client with a base URL and a trust store read from a raw resource, then records tablet and
 * phone capability.
 */
package com.jalrizo.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;

import com.nornelia.csstracking.ClientInfo;
import com.nornelia.csstracking.CssTrackingWS;
import com.jalrizo.ui.R;
import com.jalrizo.util.FedexUtility;

import java.io.InputStream;
import java.util.Vector;

public class LiveDefs 
{
	private CssTrackingWS loopWS = null;
	private Vector<ClientInfo> clientInfos;
	private Bitmap imgLogo;
	private Bitmap imgVehicle;
	private static LiveDefs _liveDefs;
	private static final String baseURL = "https://tws.tracking.example:9090/";
	public static boolean isTablet;
	public static boolean hasSMS;
	public static boolean isConsumer;

	public Vector<ClientInfo> getClientInfos()
	{
		return clientInfos;
	}

	public void setClientInfos(Vector<ClientInfo> clientInfos)
	{
		this.clientInfos = clientInfos;
		// Consumer mode is true only for a non-null list with exactly one entry. A null list or
		// two entries gives false.
		isConsumer = (clientInfos != null && clientInfos.size() == 1);
	}

	public Bitmap getImgVehicle()
	{
		return imgVehicle;
	}

	public void setImgVehicle(Bitmap imgVehicle)
	{
		this.imgVehicle = imgVehicle;
	}

	public static LiveDefs get()
	{
		if (_liveDefs == null)
			_liveDefs = new LiveDefs();
		return _liveDefs;
	}

	public void InitApp(Context ctx)
	{
		InputStream trustStore = ctx.getResources().openRawResource(R.raw.newtruststore);
		loopWS = new CssTrackingWS();
		// A "jalrizo.baseUrl" system property replaces the built-in URL for the client only.
		loopWS.setBaseUrl(System.getProperty("jalrizo.baseUrl", baseURL));
		loopWS.setIgnoreCertificateErrors(false);
		loopWS.setTrustStore(trustStore);
		isTablet = FedexUtility.isTabletDevice(ctx);
		hasSMS = checkSMS(ctx);
	}

	public CssTrackingWS getLoopWS()
	{
		return loopWS;
	}

	/**
	 * Returns the built-in constant even when InitApp used the system-property override.
	 */
	public static String getBaseurl()
	{
		return baseURL;
	}

	public Bitmap getImgLogo()
	{
		return imgLogo;
	}

	public void setImgLogo(Bitmap imgLogo)
	{
		this.imgLogo = imgLogo;
	}
	
	private boolean checkSMS(Context ctx) {
		TelephonyManager telephonyManager=(TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		int phoneType = telephonyManager.getPhoneType();
		// Any phone type other than PHONE_TYPE_NONE counts as able to send SMS.
		if (phoneType != TelephonyManager.PHONE_TYPE_NONE) 
			return true;
		else
			return false;
	}
}
