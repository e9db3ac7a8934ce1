/*
 * Shows one order's details and its line items in a list fragment, starting from the shared
 * current order held by VOrder. When created with toGetSpecificOrder true (also the default when
 * no arguments are set), it first runs GetSpecificOrderAsyncTask to fetch the full order from the
 * web service, then calls initialization() once that finishes. Otherwise it calls initialization()
 * directly. initialization() binds views, fills the text fields, builds the item adapter and makes
 * this fragment the click listener, so it needs both the view and curOrder. Clicks go through
 * onClick to sharing, calling, the map, driver messaging, or a signature download shown in a
 * dialog.
 */
package com.jalrizo.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nornelia.csstracking.ItemInfo;
import com.nornelia.csstracking.MediaInfo;
import com.nornelia.csstracking.OrderInfo;
import com.nornelia.csstracking.OrdersResp;
import com.jalrizo.model.LiveDefs;
import com.jalrizo.model.VOrder;
import com.jalrizo.util.FedexUtility;
import com.jalrizo.util.LiveTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class OrderDetailFragment extends ListFragment implements OnClickListener {
	TextView tvOrderDate, tvOrderAddress, tvDriverName, tvTimeWindow, tvEta,
			tvArrive, tvDepart, tvHeader, tvSignName, tvStatus,
			tvOrderTypeName,tvTicketNo, tvItems, tvSignCancel;
	ImageButton ibShare, ibCall;
	RelativeLayout rlOrderDetails, rlOrderHeader, rlItemListHeader, rl_signer;
	RowAdapter adp;
	TextView tvTimeStatus,tvAddressName;
	ScrollView slOrdDetail;
	ImageView ivOrderStatus;
	LinearLayout llEta;
	ImageView ivOrdDetArrow,ivSignIcon;
	private int itemCount;
	protected String itemLineNo;
	ImageView imgGetItems;
	Handler.Callback callback;
	Boolean orDetVisiblity = true;
	Boolean ordILVisiblity = true;
	Boolean expVisiblity = true;
	Dialog signViewObj;
	View shareViewObj;
	/**
	 * Taken from VOrder.getCurOrder() and replaced by the background fetch when it returns exactly
	 * one order; every action and label reads it.
	 */
	private VOrder curOrder;
	View olshare;
	/**
	 * True while the share overlay is visible, so a host can call showPopShare() before calling
	 * dismissShare().
	 */
	private boolean showPopShare;
	ImageButton ibMapView, ib_driverMessage;
	int previousItem = 0;
	String driveremailid ;
	String driverphnno ; 
	String globalemail ;
	String csrphoneno ;
	View moreViewObj;
	View callViewObj;
	/**
	 * Static, so the last chosen index outlives this fragment and is preselected next time. It
	 * indexes the filtered list built in popPhoneType, not phoneTypes, so the same index can name
	 * a different phone type on an order with other numbers present.
	 */
	private static int phoneTypeSelection;
	
	/**
	 * The "" argument is ignored, because SignAsyncTask reads the URL from curOrder.
	 */
	private void reqSignature() {
		new SignAsyncTask().execute("");

	}
	
	/**
	 * Starts OrderMap without any extras.
	 */
	private void doMap() {
		Intent it = new Intent(getActivity(), OrderMap.class);
		startActivity(it);
	}

	private void doChat() {
		// Null is sent as an empty recipient so the messaging app can still open.
		String phone = curOrder.getPhoneNumber(VOrder.Phone_Type_CUS_Home);
		if (phone == null) {
			phone = "";
		}
		
		// The message body is the whole order rendered by VOrder.toString().
		LiveTool.sendMessage(getActivity(), phone, curOrder.toString());
	}
	
	/**
	 * A null customer email becomes an empty recipient. The subject is fixed and the body is the
	 * order text.
	 */
	private void doEmail() {
		String email = curOrder.customerEmail;
		String subject = "Order(s) Information";
		if (email == null) {
			email = "";
		}
		
		LiveTool.mailTo(getActivity(), email, subject, curOrder.toString());
	}
	
	/**
	 * Shows the overlay and reattaches both listeners on every call. Each button runs its action
	 * and then hides the overlay again.
	 */
	private void popShare() {
		showPopShare = true;
		olshare.setVisibility(View.VISIBLE);
		ImageButton btnChat = getView().findViewById(R.id.share_message);
		ImageButton btnEmail = getView().findViewById(R.id.share_email);

		btnChat.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					doChat();
					dismissShare();
				}
				
		});
		
		btnEmail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				doEmail();
				dismissShare();
			}
			
		});
	}

	public boolean showPopShare() {
		 return showPopShare;
	}
	public void dismissShare() {
		showPopShare = false;
		olshare.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Builds two parallel lists that hold only the types whose number is non-null, kept
	 * index-aligned so the dialog's which maps back to a type. Example: with only home and CSR
	 * numbers, the lists are [home, CSR], and tapping index 1 dials the CSR. The first tap dials
	 * and dismisses the dialog.
	 */
	private void popPhoneType() {
		final int[] phoneTypes = { VOrder.Phone_Type_CUS_Cell, VOrder.Phone_Type_CUS_Home,
				VOrder.Phone_Type_CUS_Office1, VOrder.Phone_Type_CSR };
		final String[] phoneTypeNames = {
				getString(R.string.call_customer_cell), 
				getString(R.string.call_customer_home), 
				getString(R.string.call_customer_office), 
				getString(R.string.call_csr)};

		
		final List<String> lstNames = new ArrayList<String>();
		final List<Integer> lstTypes = new ArrayList<Integer>();
		
		int num = phoneTypes.length;
		for (int ii = 0; ii < num; ii++) {
			String phone = curOrder.getPhoneNumber(phoneTypes[ii]);
			String name = phoneTypeNames[ii];
			if (phone != null) {
				lstNames.add(name);
				lstTypes.add(phoneTypes[ii]);
			}
		}
		
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.select_call)
				.setIcon(R.drawable.icon_call)
				.setSingleChoiceItems(lstNames.toArray(new String[lstNames.size()]),
						phoneTypeSelection,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								phoneTypeSelection = which;
								String phone = curOrder.getPhoneNumber(lstTypes.get(phoneTypeSelection));
								LiveTool.phone(getActivity(), phone);
								dialog.dismiss();
							}
						}).show();
				
	}
	
	private void popSignature(Bitmap image) {
		View view = getActivity().getLayoutInflater().inflate(R.layout.signature, null);
		ImageView imgSignature = view.findViewById(R.id.signature);
		imgSignature.setImageBitmap(image);
		
		new AlertDialog.Builder(getActivity())
				.setView(view)
				.show();
	}
	
	
	/**
	 * The flag is read back in onActivityCreated to choose between fetching first and displaying
	 * at once.
	 */
	public static OrderDetailFragment newInstance(boolean toGetSpecificOrder) {
		OrderDetailFragment f = new OrderDetailFragment();

		// Supply index input as an argument.
		Bundle args = new Bundle();
		args.putBoolean("toGetSpecificOrder", toGetSpecificOrder);
		f.setArguments(args);

		return f;
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View baseView = inflater.inflate(R.layout.orderdetail, container,
				false);
		
		// Tablets hide the footer bar.
		if (LiveDefs.isTablet) {
			baseView.findViewById(R.id.ll_orddet_footer).setVisibility(View.GONE);
		}

		return baseView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Fetching is the default when the fragment has no arguments.
		boolean toGetSpecificOrder = true;
		Bundle args = getArguments();
		if (args != null) {
			toGetSpecificOrder = args.getBoolean("toGetSpecificOrder", true);
		}
		
		//parent activity will launch order detail in two steps, in two cases:
		//1). launch order detail with specific order, need to get full order content
		//first, then display details
		//2). launch order detail with full order info, can display details directly
		curOrder = VOrder.getCurOrder();
		// With no current order, neither path runs, so the views stay unbound.
		if (curOrder != null) {
			if (toGetSpecificOrder) {
				reqSpecificOrder();
			} else {
				initialization();
			}
		}

	}

	/**
	 * Needs getView() and curOrder to be non-null. It runs either directly or from the fetch
	 * task's onPostExecute.
	 */
	public void  initialization() {
		tvTicketNo = getView().findViewById(R.id.tv_ticketNo);
		tvItems = getView().findViewById(R.id.tv_Items);
		tvOrderDate = getView().findViewById(R.id.tv_ordDetail);
		tvOrderAddress = getView().findViewById(R.id.tv_ordAddress);
		tvDriverName = getView().findViewById(R.id.tv_ordDriverName);
		tvTimeWindow = getView()
				.findViewById(R.id.tv_ordTimeWindow);
		tvEta = getView().findViewById(R.id.tv_ordETA);
		tvArrive = getView().findViewById(R.id.tv_ordArrive);
		tvDepart = getView().findViewById(R.id.tv_ordDepart);
		tvHeader = getView().findViewById(R.id.tv_app_tagline);
		tvOrderTypeName = getView()
				.findViewById(R.id.order_type_name);
		ibShare = getView().findViewById(R.id.tv_share);
		ibCall = getView().findViewById(R.id.tv_call);
		tvSignName = getView().findViewById(R.id.tv_ordSignName);
		tvStatus = getView().findViewById(R.id.tv_status);
		rl_signer = getView().findViewById(R.id.rl_signer);
		rlOrderDetails = getView().findViewById(
				R.id.rl_ord_details);
		rlItemListHeader = getView().findViewById(
				R.id.rl_listitems);
		tvAddressName = getView().findViewById(R.id.tv_addresstext);
		tvTimeStatus = getView()
				.findViewById(R.id.tv_ordTimestatus);
		llEta = getView().findViewById(R.id.ll_eta);
		ivOrdDetArrow = getView().findViewById(R.id.iv_orddet_arrow);
		ivOrderStatus = getView().findViewById(R.id.iv_orderStatus);
		ivSignIcon = getView().findViewById(R.id.iv_Signicon);
		olshare = getView().findViewById(R.id.ol_share);
		ibMapView = getView().findViewById(R.id.ib_mapView);
		// The messaging button is hidden when there is no driver phone, and onClick checks the
		// number again before sending.
		ib_driverMessage = getView().findViewById(R.id.ib_driverMessage);
		if(curOrder.getPhoneNumber(VOrder.Phone_Type_Driver)== null)
			ib_driverMessage.setVisibility(View.GONE);
		slOrdDetail = getView().findViewById(R.id.sl_detl);
		// Resets the scroll position so a reused layout starts at the top.
		slOrdDetail.scrollTo(0, 0);
		
		ib_driverMessage.setOnClickListener(this);
		rl_signer.setOnClickListener(this);
		ivSignIcon.setOnClickListener(this);
		ibShare.setOnClickListener(this);
		ibCall.setOnClickListener(this);

		rlItemListHeader.setOnClickListener(this);
		ibMapView.setOnClickListener(this);

		tvOrderTypeName.setText(curOrder.sOrderType);
		tvOrderDate.setText(curOrder.sDate);
		
		tvStatus.setText("(" + curOrder.sOrderStatus + ")");
		ivOrderStatus.setImageResource(curOrder.getStatusIcon());

		if (curOrder.isVIC()) {
			ivOrdDetArrow.setImageResource(curOrder.getOtherIcon(VOrder.OTHER_VIC));
		} else {
			ivOrdDetArrow.setVisibility(View.INVISIBLE);
		}
		

		tvDriverName.setText(curOrder.driverName);
		tvTimeStatus.setText(curOrder.sOrderTimeStatus);

		tvTimeWindow.setText(curOrder.sTW);
		// Example: sETA "10:00" with sArriveTime "10:05" shows ETA "--" and Arrive "10:05". With
		// no arrive time, the ETA is shown, or "--" if it is null too.
		String displayETA = curOrder.sETA;
		String displayArrive = curOrder.sArriveTime;
		String displayDepart = curOrder.sDepartTime;
		
		if (displayETA == null) {
			displayETA = "--";
		}
		
		if (displayArrive == null) {
			displayArrive = "--";
		} else {
			displayETA = "--";//only one of these may display at any one time
		}
		
		if (displayDepart == null) {
			displayDepart = "--";
		}
		
		tvEta.setText(displayETA);
		tvArrive.setText(displayArrive);
		tvDepart.setText(displayDepart);

		tvTicketNo.setText(curOrder.getOrder().getordi_Ticket());

		tvOrderAddress.setText(curOrder.sAddress1 + "\n" + curOrder.sAddress2);
		imgGetItems = getView().findViewById(R.id.odbtn_getitems);
		itemCount = getItemCount();
		
		// Only the icon is hidden. rl_signer stays clickable, and onClick checks signatureURL
		// before downloading.
		if (!curOrder.hasSignature()) {
			ivSignIcon.setVisibility(View.INVISIBLE);
		}

		// With three line items, the count is shown in parentheses after the item label, as "
		// (3)".
		tvItems.setText(getString(R.string.Item_items) + " (" + itemCount + ")");

		initItems();

	}

	/**
	 * Builds the list adapter from the order's line items, an empty list when there are none.
	 */
	private void initItems() {
		// Passes an empty Vector when there are no items, so the adapter never wraps null.
		if (curOrder != null) {
			Vector<ItemInfo> items = curOrder.getOrder().getordi_LineItems();
			if (items != null) {
				itemCount = items.size();
			}
			
			adp = new RowAdapter(items != null ? items : new Vector<ItemInfo>());
			setListAdapter(adp);
		}
		
	}

	@Override
	public void onClick(View v) {

		// Dispatches on view id. Registered views without a case, such as rlItemListHeader, fall
		// through to default and do nothing.
		switch (v.getId()) {
		case R.id.tv_share:
			popShare();
			break;

		case R.id.tv_call:
			popPhoneType();
			break;

		case R.id.ib_mapView:
			doMap();
			break;

		case R.id.ib_driverMessage:
			// The button is already hidden without a driver number, and this check also skips
			// sending if the number is null at click time.
			String phone = curOrder.getPhoneNumber(VOrder.Phone_Type_Driver);
					
					if(phone != null)
					{
						LiveTool.sendMessage(getActivity(), phone, curOrder.toString());
					}
			break;
		
		// The signer row and the signature icon share one action, which is skipped when there is
		// no signature URL.
		case R.id.rl_signer:
		case R.id.iv_Signicon:
			if (curOrder.signatureURL != null)  {
				reqSignature();
			}
			
			break;
		
		default:
			break;
		}

	}

	/**
	 * Scans the item's media and stops at the first image. A null media list or null entries count
	 * as no picture.
	 */
	private boolean hasPicture(ItemInfo item) {
		boolean hasPicture = false;
		
		Vector<MediaInfo> medias = item.getitm_MediaInfo();
		if (medias != null) {
			int num = medias.size();
			for (int ii = 0; ii < num; ii++) {
				MediaInfo media = medias.get(ii);
				if (media != null) {
					// type 1 is an image
					if (media.getmdi_Type().intValue() == 1) {
						hasPicture = true;
						break;
					}
				}
			}
		}
		
		return hasPicture;
	}
	
	/**
	 * Returns 0 when the order has no line item vector.
	 */
	private int getItemCount() {
		int count = 0;

		Vector<ItemInfo> items = curOrder.getOrder().getordi_LineItems();
		
		if (items != null) {
			count = items.size();
		}

		return count;
	}

	/**
	 * Reads from adp, so it is valid only after initItems has set the adapter.
	 */
	private ItemInfo getModel(int position) {
		return (adp.getItem(position));
	}

	private void reqSpecificOrder() {
		new GetSpecificOrderAsyncTask().execute("");
	}
	
	/**
	 * Shows a progress dialog, then fetches the order by client, location, carrier and serial
	 * number on a background thread. The result string is ignored, so initialization() runs in
	 * every case.
	 */
	public class GetSpecificOrderAsyncTask extends
	AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			FedexUtility.showProgress(getActivity());
		}

		@Override
		protected String doInBackground(String... from) {
			String s = null;

			try {
				
				//Call server webservice
				OrderInfo order = curOrder.getOrder();
				OrdersResp resp = LiveDefs.get().getLoopWS().CTWS_GetSpecificOrder(
						order.getordi_Client(), order.getordi_Location(), order.getordi_Carrier(),
						order.getordi_Serialno());
				
				// A null response throws here, and the catch below turns that into "null".
				int retcode = resp.getor_ErrorCode();

				// curOrder is replaced only when the error code is 0 and exactly one order comes
				// back. Otherwise the order already held is displayed unchanged, even though the
				// result is still "success".
				if (retcode == 0) {
					Vector<OrderInfo> orders = resp.getor_Orders();
					
					if (orders != null && orders.size() == 1) {
						// only one order in result
						curOrder = new VOrder(orders.get(0));
						// Writes the fetched order back through VOrder so the shared current order
						// matches this screen.
						VOrder.replaceOrder(curOrder);
						
					}
				}
				
				s = "success";
			} catch (Exception e) {
				String errMsg = "getOrderInfo: " + e.toString();
				Log.d("WLV", errMsg);
				e.printStackTrace();
				
				// On any exception the old curOrder is kept, and onPostExecute still shows it.
				s = "null";
			}

			return s;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			FedexUtility.dismissProgress(getActivity());
			// Runs on the UI thread, which is required before touching views in initialization().
			initialization();
			

		}

	}

	/**
	 * Each row shows one ItemInfo. Rows whose status is "CURRENT" (case-insensitive) get the
	 * completed icon. Every other status, or none, gets the exception icon.
	 */
	class RowAdapter extends ArrayAdapter<ItemInfo> {
		/**
		 * The given vector is the adapter's backing list, and rows inflate item_row.
		 */
		RowAdapter(Vector<ItemInfo> models) {

			//pass item_row as layout parameter for super class
			super(getActivity(), R.layout.item_row, models);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycles convertView and keeps its RowHolder in the view tag, so findViewById runs
			// once per inflated row.
			View rowView = convertView;
			RowHolder holder;
			if (rowView == null) {
				LayoutInflater inflater = getActivity()
						.getLayoutInflater();
				rowView = inflater.inflate(R.layout.item_row, parent, false);
				holder = new RowHolder(rowView);
				rowView.setTag(holder);
			} else {
				holder = (RowHolder) rowView.getTag();
			}

			ItemInfo item = getModel(position);

			holder.info.setText(item.getitm_Description());
			
			String itemStatus = item.getitm_Status();
			if (hasPicture(item)) {
				holder.picture.setVisibility(View.VISIBLE);
			} else {
				holder.picture.setVisibility(View.INVISIBLE);				
			}

			// A null status also gets the exception icon, because equalsIgnoreCase(null) is false.
			if ("CURRENT".equalsIgnoreCase(itemStatus)) {
				holder.imgStatus.setImageResource(R.drawable.item_comp);
			} else {
				holder.imgStatus.setImageResource(R.drawable.item_exception);
			}
			
			holder.value0.setText(itemStatus);

			holder.value1.setText(String.valueOf(item.getitm_Pieces()));
			holder.value2.setText(String.valueOf(item.getitm_Quantity()));
			holder.value3.setText(String.valueOf(item.getitm_Weight()));
			holder.value4.setText(String.valueOf(item.getitm_Units()));
			holder.value5.setText(VOrder.showString(item.getitm_UnitType()));		
			
			return rowView;

		}

	}

	/**
	 * The show flag belongs to the holder, which means to a recycled row view and not to an item,
	 * so an expanded or collapsed state moves with the view as it is reused for other positions.
	 */
	final class RowHolder {
		View itemHeader;
		View itemDetail;
		boolean show = true;
		TextView info;
		ImageView imgShow;
		final TextView label0, label1, label2, label3, label4,
				label5, value0, value1, value2, value3, value4, value5;
		ImageButton picture;
		ImageButton imgStatus;

		RowHolder(View rowView) {
			itemHeader = rowView.findViewById(R.id.item_header);
			info = rowView.findViewById(R.id.item_info);
			itemDetail = rowView.findViewById(R.id.item_detail);
			imgShow = rowView.findViewById(R.id.item_showdetail);
			picture = rowView.findViewById(R.id.item_picture);
			imgStatus = rowView.findViewById(R.id.item_icon);
			
			itemHeader.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Toggles the detail section and swaps the arrow to match.
					show = !show;
					itemDetail.setVisibility(show ? View.VISIBLE
							: View.GONE);
					imgShow.setImageResource(show ? R.drawable.grey_arrow_down
							: R.drawable.grey_arrow_top);
					// Makes the list lay its rows out again after a row changes height.
					adp.notifyDataSetChanged();
				}
			});
			
			// New rows start expanded because show starts as true.
			itemDetail.setVisibility(show ? View.VISIBLE : View.GONE);
			imgShow.setImageResource(show ? R.drawable.grey_arrow_down
					: R.drawable.grey_arrow_top);

			label0 = rowView.findViewById(R.id.item_label0);
			label1 = rowView
					.findViewById(R.id.item_label1);
			label2 = rowView
					.findViewById(R.id.item_label2);
			label3 = rowView
					.findViewById(R.id.item_label3);
			label4 = rowView
					.findViewById(R.id.item_label4);
			label5 = rowView
					.findViewById(R.id.item_label5);

			value0 = rowView.findViewById(R.id.item_value0);
			value1 = rowView.findViewById(R.id.item_value1);
			value2 = rowView.findViewById(R.id.item_value2);
			value3 = rowView.findViewById(R.id.item_value3);
			value4 = rowView.findViewById(R.id.item_value4);
			value5 = rowView.findViewById(R.id.item_value5);

		}
	}

	/**
	 * Downloads the signature bitmap into img in the background. Any exception yields "null", and
	 * onPostExecute shows either the image dialog or a "not found" dialog.
	 */
	private class SignAsyncTask extends AsyncTask<String, Void, String> {
		Bitmap img;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... from) {
			String s = null;

			try {
				img = new FedexUtility().GettingImagefromUrl(getActivity(), curOrder.signatureURL);
				s = "success";
				
			} catch (Exception e) {
				s = "null";
			}

			return s;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				// result is never null, because doInBackground always assigns it. The catch also
				// covers a failure while building the signature dialog.
				if (result.equalsIgnoreCase("success")) {
					popSignature(img);
				} else {
					FedexUtility.CreateDialog(getActivity(), getString(R.string.signn_not_found)).show();
				}
			} catch (Exception e) {
				FedexUtility.CreateDialog(getActivity(), getString(R.string.signn_not_found)).show();
			}

		}

	}
	
}
