/*
 * Wraps the single UpdateResp result of a user-update call so that it can be read from XML,
 * written back inside an ns5:CTWS_UpdateUserInfoResponse element, and passed through an Android
 * Parcel. loadFrom builds the instance and load fills it from the child named return.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_UpdateUserInfoResponse extends WSObject implements Parcelable {

	private UpdateResp _return;
	public UpdateResp getreturn(){ return _return; }
 	public void setreturn(UpdateResp value){ _return = (UpdateResp) value;}


	public static CssTrackingWS_CTWS_UpdateUserInfoResponse loadFrom(Element root) throws Exception {
		CssTrackingWS_CTWS_UpdateUserInfoResponse result ;
		if(WSHelper.isNull(root))
			result = null;
		else{
			result = new CssTrackingWS_CTWS_UpdateUserInfoResponse();
			result.load(root);
		}
		return result;
	}
	protected void load(Element root) throws Exception {
				// Hands the return subtree to UpdateResp.loadFrom and stores its result as is,
				// null included.
				setreturn(UpdateResp.loadFrom(WSHelper.getElement(root,"return")));
 
	}
	@Override
	public Element toXMLElement(WSHelper ws, Element root) {
		Element e = ws.createElement("ns5:CTWS_UpdateUserInfoResponse");
		fillXML(ws,e);
		return e;
	}
	@Override
	public void fillXML(WSHelper ws, Element e) {
					// A null result adds no return element, so the wrapper element is then written
					// empty.
					if(_return!=null)
						ws.addChildNode(e, "ns5:return", null, _return);
	}

	public static final Parcelable.Creator<CssTrackingWS_CTWS_UpdateUserInfoResponse> CREATOR = new Parcelable.Creator<CssTrackingWS_CTWS_UpdateUserInfoResponse>() {
		public CssTrackingWS_CTWS_UpdateUserInfoResponse createFromParcel(Parcel in) {
			CssTrackingWS_CTWS_UpdateUserInfoResponse tmp = new CssTrackingWS_CTWS_UpdateUserInfoResponse();
			tmp.readFromParcel(in);
			return tmp;
		}

		public CssTrackingWS_CTWS_UpdateUserInfoResponse[] newArray(int size) {
			return new CssTrackingWS_CTWS_UpdateUserInfoResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * writeValue stores the type with the object, and readFromParcel passes UpdateResp's class
	 * loader so that readValue can rebuild it; null round-trips as null.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(_return);
	}
		
	void readFromParcel(Parcel in){
_return = (UpdateResp) in.readValue(UpdateResp.class.getClassLoader());
 	} 

}
