/*
 * Wraps the single SetAlertResp result of an alert-settings call so that it can be read from XML,
 * written back inside an ns5:CTWS_SetAlertResponse element, and passed through an Android Parcel.
 * loadFrom builds the instance and load fills it from the child named return.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_SetAlertResponse extends WSObject implements Parcelable {

	private SetAlertResp _return;
	public SetAlertResp getreturn(){ return _return; }
 	public void setreturn(SetAlertResp value){ _return = (SetAlertResp) value;}


	public static CssTrackingWS_CTWS_SetAlertResponse loadFrom(Element root) throws Exception {
		CssTrackingWS_CTWS_SetAlertResponse result ;
		if(WSHelper.isNull(root))
			result = null;
		else{
			result = new CssTrackingWS_CTWS_SetAlertResponse();
			result.load(root);
		}
		return result;
	}
	/**
	 * Hands the whole return subtree to SetAlertResp.loadFrom, and whatever that returns, null
	 * included, becomes the field.
	 */
	protected void load(Element root) throws Exception {
				setreturn(SetAlertResp.loadFrom(WSHelper.getElement(root,"return")));
 
	}
	@Override
	public Element toXMLElement(WSHelper ws, Element root) {
		Element e = ws.createElement("ns5:CTWS_SetAlertResponse");
		fillXML(ws,e);
		return e;
	}
	@Override
	public void fillXML(WSHelper ws, Element e) {
					// A null result is left out of the XML entirely.
					if(_return!=null)
						ws.addChildNode(e, "ns5:return", null, _return);
	}

	public static final Parcelable.Creator<CssTrackingWS_CTWS_SetAlertResponse> CREATOR = new Parcelable.Creator<CssTrackingWS_CTWS_SetAlertResponse>() {
		public CssTrackingWS_CTWS_SetAlertResponse createFromParcel(Parcel in) {
			CssTrackingWS_CTWS_SetAlertResponse tmp = new CssTrackingWS_CTWS_SetAlertResponse();
			tmp.readFromParcel(in);
			return tmp;
		}

		public CssTrackingWS_CTWS_SetAlertResponse[] newArray(int size) {
			return new CssTrackingWS_CTWS_SetAlertResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * writeValue records the object's type along with it, and readFromParcel passes SetAlertResp's
	 * class loader so that readValue can rebuild that type; a null result round-trips as null.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(_return);
	}
		
	void readFromParcel(Parcel in){
_return = (SetAlertResp) in.readValue(SetAlertResp.class.getClassLoader());
 	} 

}
