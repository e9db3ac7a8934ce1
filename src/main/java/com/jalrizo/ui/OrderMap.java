/*
 * Shows one order on a Google map. After checking that Google Play services is available, it reads
 * the current order and places a marker at the customer's address with a status line. For orders
 * not yet completed that name a preferred vehicle, it asks the web service for that vehicle's
 * position on a background task. When the reply arrives, a driver marker is added and the camera
 * frames both points, or zooms in on the order alone when no usable driver position came back. The
 * chosen map type sits in a static field shared by every instance.
 */
package com.jalrizo.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelia.csstracking.AddressInfo;
import com.nornelia.csstracking.CustomerInfo;
import com.nornelia.csstracking.GpsInfo;
import com.nornelia.csstracking.OrderInfo;
import com.nornelia.csstracking.VehicleInfo;
import com.nornelia.csstracking.VehicleInfoResp;
import com.jalrizo.model.LiveDefs;
import com.jalrizo.model.VOrder;
import com.jalrizo.util.FedexUtility;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Date;
import java.util.Vector;

public class OrderMap extends FragmentActivity {
	/**
	 * These are filled by init and the vehicle task; orderLoc stays null when the order has no
	 * customer address, and driverLoc stays null when no live vehicle position arrives.
	 */
	VOrder curOrder;
	LatLng orderLoc,driverLoc;
	
	Bitmap vehicleLogo;

	private String []mapTypeNames;
	/**
	 * The indexes line up with mapTypeNames, so the index picked in the dialog selects the map
	 * type directly.
	 */
	private final int[] mapTypeOptions = {
			GoogleMap.MAP_TYPE_NORMAL,
			GoogleMap.MAP_TYPE_HYBRID,
			GoogleMap.MAP_TYPE_SATELLITE
		};

	private GoogleMap mMap;
	/**
	 * Static, so the last choice carries over to later openings of this screen within the same
	 * process; it indexes mapTypeOptions.
	 */
	private static int mapTypeOption=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ordermap);
		
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
		// Without Play services only the platform's error dialog is shown; init never runs, so the
		// map and order fields stay unset.
		if (status != ConnectionResult.SUCCESS) {        
			int requestCode = 10;
		
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status,this, requestCode);
			dialog.show();
		}
		else {
			init();
		}
	}
	
	private void init() {
		curOrder= VOrder.getCurOrder();
		vehicleLogo=LiveDefs.get().getImgVehicle();
		mapTypeNames= new String[] {
			getString(R.string.map_normal),
			getString(R.string.map_hybrid),
			getString(R.string.map_satellite),
		};

		// The order location must be known before initMap, since initMap ends in showOrder, which
		// places the order marker.
		initOrderLocation();
		initView();
		initMap();
	}

	private void initView() {
		TextView mTxt=findViewById(R.id.tv_app_tagline);
		mTxt.setText(curOrder.sAddress1+"\n"+curOrder.sAddress2);
		
		ImageView mOption=findViewById(R.id.setting_bar);
		mOption.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				popMapType();
			}
		});
	}
	
	
	private void popMapType() {
        new AlertDialog.Builder(this)
        .setTitle(R.string.map_title)
        .setIcon(R.drawable.icon_settings)
        .setSingleChoiceItems(
        		mapTypeNames,
        		mapTypeOption,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
    					// Stored before the map type is applied, so the dialog opens on this entry
    					// next time.
    					mapTypeOption=which;
                    	mMap.setMapType(mapTypeOptions[mapTypeOption]);
                    	dialog.dismiss();
                    }
                }
        )
        .show();
	}

	private void initMap() {
		// getMap can return null while the map is not ready; then nothing is drawn and no order
		// marker is added.
		if (mMap == null) { 
			mMap = ((SupportMapFragment) getSupportFragmentManager()
						.findFragmentById(R.id.map)).getMap();
			if (mMap != null) {
				mMap.setMapType(mapTypeOptions[mapTypeOption]);
				mMap.setTrafficEnabled(true);
				showOrder();
			}
		}
	}
	
	private void showOrder() {
		String orderPrompt= getString(R.string.order_details_ticket) + " "+curOrder.ticket;

		String status;
		int code=curOrder.getOrderStatus();
		
		// The vehicle lookup runs for status codes numerically below STATUS_COMPLETED, and before
		// the orderLoc check below, so a driver can still be shown for an order without an
		// address.
		if (code<VOrder.STATUS_COMPLETED ) {
			initVehicleLocation();
		}
		
		// In-work orders show the arrival time, finished ones the departure time, and others the
		// ETA or a no-ETA text; an ETA of 10:30, for example, gives the map_eta text followed by
		// 10:30.
		switch(code) {
			case VOrder.STATUS_INWORK: {
				String time=curOrder.sArriveTime;
				if (null != time) {
					time=" " +getString(R.string.map_at)+ " "+time;
				} else {
					time="";
				}
				status=curOrder.sOrderStatus+time;
			}
			break;
			case VOrder.STATUS_COMPLETED:
			case VOrder.STATUS_EXCEPTION:
			case VOrder.STATUS_CANCELLED:
			{
				String time=curOrder.sDepartTime;
				if (null != time) {
					time=" " +getString(R.string.map_at)+ " "+time;
				} else {
					time="";
				}
				status=curOrder.sOrderStatus+time;
			}
			break;
			
			default: {
				String time=curOrder.sETA;
				if (null != time) {
					time= getString(R.string.map_eta) +" "+time;
				} else {
					time= getString(R.string.map_noeta);
				}
				status=time;
			}
			break;
		}
		
		// An order without a customer address has no place on the map.
		if (orderLoc == null)
			return;
		mMap.addMarker(new MarkerOptions().position(orderLoc)
				.title(orderPrompt)
				.snippet(status)
				.icon(BitmapDescriptorFactory.fromResource(curOrder.getStatusIcon())))
				.showInfoWindow();
		// Zoom 12 centres the order; if the vehicle task later succeeds, showDriver moves the
		// camera again.
		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(orderLoc, 12.0f));
	}

	private void initOrderLocation(){
		CustomerInfo cus= curOrder.getOrder().getordi_Customer();
		if (null!=cus) {
			AddressInfo addrInfo= cus.getci_Address();
			if (null!=addrInfo) {
				// Coordinates pass through float, which keeps roughly seven significant digits.
				orderLoc= new LatLng(
							addrInfo.getai_Latitude().floatValue(), 
							addrInfo.getai_Longitude().floatValue());
			}
		}
	}

	private void initVehicleLocation(){
		String vehicleCode= curOrder.getOrder().getordi_PreferredVehicle();
		// With no preferred vehicle no request is made, so the camera stays on the order at zoom
		// 12.
		if (null!=vehicleCode) {
			reqVehicleInfo();
		}
	}
	
	private void showDriver() {
		String driverPrompt= curOrder.driverName;
		
		mMap.addMarker(new MarkerOptions().title(driverPrompt)
				.position(driverLoc)
				.icon(BitmapDescriptorFactory.fromBitmap(vehicleLogo)))
			.showInfoWindow();
		// Without an order location, the driver alone is centred at zoom 12.
		if (orderLoc == null) {
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(driverLoc, 12.0f));
			return;
		}

		// Builds bounds around both markers with 100 px of padding; when the two lie within 1 km,
		// the view then switches to a close zoom on the order.
		LatLngBounds bounds = new LatLngBounds.Builder()
			.include(orderLoc)
		    .include(driverLoc).build();
		mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
		
		double distance=distance(orderLoc.latitude, orderLoc.longitude, 
				driverLoc.latitude, driverLoc.longitude, 'k');
		if (distance<=1) {
			zoomIn();
		}
	}
	
	/**
	 * Jumps to the order at zoom 12, then animates over 2000 ms to zoom 16; does nothing without
	 * an order location.
	 */
	private void zoomIn() {
		if (orderLoc == null)
			return;
		mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(orderLoc, 12.0f));
		mMap.animateCamera(CameraUpdateFactory.zoomTo(16.0f), 2000, null);
	}
	

	private void initDriverLoc(Vector<VehicleInfo> vehicles) {
		// Only the first vehicle is used, and only when its flag reads on (trimmed, any case);
		// otherwise driverLoc keeps its earlier value.
		if (null != vehicles && vehicles.size()>0) {
			VehicleInfo vehicle = vehicles.get(0);
			if (null!= vehicle 
				&& vehicle.getvi_flag().trim().equalsIgnoreCase("on")) {
				GpsInfo gps= vehicle.getvi_GpsInfo();
				if (null!=gps) {
					driverLoc= new LatLng(
							gps.getgps_Latitude().floatValue(), 
							gps.getgps_Longitude().floatValue());
				}
			}
		}
	}
	
	private void reqVehicleInfo(){
		new  GetVehicleInfoAsyncTask().execute("");
	}

	private class GetVehicleInfoAsyncTask extends AsyncTask<String, Void, String>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress indicator shown here is dismissed in onPostExecute.
			FedexUtility.showProgress(OrderMap.this);
		}

		@Override
		protected  String doInBackground(String... from)
		{
			String result="null";
			try
			{	
				OrderInfo order=curOrder.getOrder();
				VehicleInfoResp resp=LiveDefs.get().getLoopWS().CTWS_GetVehicleInfo
						( order.getordi_Client()
						, order.getordi_Location()
						, new Date()
						, order.getordi_PreferredVehicle()
						, order.getordi_Serialno()
						, order.getordi_Flags());
				
				// The result becomes success whenever the call returns without throwing, even with
				// a nonzero error code; in that case driverLoc stays null and onPostExecute zooms
				// on the order.
				int retcode= resp.getvir_ErrorCode();
				
				if (0==retcode){
					initDriverLoc(resp.getvir_VehicleInfo());
					// The truck logo is downloaded once and cached in LiveDefs, and init reads it
					// from there, so later openings of the map reuse it.
					if (null==vehicleLogo) {
						String url=VPreference.getString(VPreference.key_trucklogo);
						vehicleLogo=new FedexUtility().GettingImagefromUrl(OrderMap.this, url);
						LiveDefs.get().setImgVehicle(vehicleLogo);
					}
				}

				result="success";
			}
			catch(Exception e)
			{
				String errMsg="getVehicleInfo: " + e.toString();
				Log.d("WLV", errMsg);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			FedexUtility.dismissProgress(OrderMap.this);
			
			if (result.equalsIgnoreCase("success")) {
				if (null!=driverLoc)
					showDriver();
				else {
					zoomIn();
				}
			} else {
				zoomIn();
			}
		}
	}
	
	// Great-circle distance, always in kilometres; unit is not used.
	private double distance(double lat1, double lon1, double lat2, double lon2, char unit) {
		// Spherical law of cosines: the cosine of the central angle is built from the two
		// latitudes and the longitude gap.
		double theta = lon1 - lon2;
		double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + 
					Math.cos(deg2rad(lat1))
			  		* Math.cos(deg2rad(lat2))
			  		* Math.cos(deg2rad(theta));
		// rounding can take the same point a hair past 1
		dist = Math.acos(Math.min(dist, 1.0));
		dist = rad2deg(dist);
		// Degrees times 60 gives nautical miles, times 1.1515 gives statute miles, then times
		// 1.609344 gives kilometres; one degree of arc yields 60, 69.09 and about 111.19 in turn.
		dist = dist * 60 * 1.1515;
		dist = dist * 1.609344;
		return dist;
	}

	private double deg2rad(double deg) {
		return (deg * Math.PI / 180.0);
	}

	private double rad2deg(double rad) {
		return (rad * 180 / Math.PI);
	}
}
