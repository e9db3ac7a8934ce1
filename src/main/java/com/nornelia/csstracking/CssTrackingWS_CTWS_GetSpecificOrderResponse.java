/*
 * Wraps the reply to a single-order lookup, which uses the same OrdersResp payload type as the
 * order-list replies; only the wrapper element name ns5:CTWS_GetSpecificOrderResponse differs.
 * loadFrom passes the "return" child to OrdersResp.loadFrom. fillXML writes it back only when it
 * is present, and the Parcel methods store that single value.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_GetSpecificOrderResponse extends WSObject implements Parcelable {
	public CssTrackingWS_CTWS_GetSpecificOrderResponse(){
	}
			private OrdersResp _return;
		public OrdersResp getreturn(){ return _return; }
		public void setreturn(OrdersResp value){ _return=value; }
	
	/**
	 * Returns null for a null element as decided by WSHelper.isNull, instead of a response with no
	 * result.
	 */
	public static CssTrackingWS_CTWS_GetSpecificOrderResponse loadFrom(Element root) throws Exception{
		CssTrackingWS_CTWS_GetSpecificOrderResponse result = 
			WSHelper.isNull(root)?null:
			new CssTrackingWS_CTWS_GetSpecificOrderResponse();
		if(result!=null)
			result.load(root);
		return result;
	}
	protected void load(Element root) throws Exception{
		// Nested parsing belongs to OrdersResp.loadFrom, and its result becomes this object's
		// return value.
		setreturn(OrdersResp.loadFrom(WSHelper.getElement(root,"return")));
		}
	@Override
    public Element toXMLElement(WSHelper ws, Element root) {	
		Element e=ws.createElement("ns5:CTWS_GetSpecificOrderResponse");
		fillXML(ws, e);
    	return e;
    }
	@Override
    public void fillXML(WSHelper ws, Element e) {
			// Leaves the wrapper element empty when there is no result.
			if(_return!=null)
				ws.addChildNode(e,"ns5:return", null, _return);
   }

	    @Override
	    public int describeContents() {
	        return 0;
	    }

	    @Override
	    public void writeToParcel(Parcel out, int flags) {
	    	out.writeValue(_return);
	    }

	    void readFromParcel(Parcel in) {          
	        	// Passing OrdersResp's class loader lets the Parcel locate that app class; the
	        	// framework loader would not see it.
	        	_return=(OrdersResp)in.readValue(OrdersResp.class.getClassLoader());
	    }

	    public static final Parcelable.Creator<CssTrackingWS_CTWS_GetSpecificOrderResponse> CREATOR = 
	    		new Parcelable.Creator<CssTrackingWS_CTWS_GetSpecificOrderResponse>() {
	        public CssTrackingWS_CTWS_GetSpecificOrderResponse createFromParcel(Parcel in) {
	        	CssTrackingWS_CTWS_GetSpecificOrderResponse tmp = 
	        			new CssTrackingWS_CTWS_GetSpecificOrderResponse();
	            tmp.readFromParcel(in);
	            return tmp;
	        }

	        public CssTrackingWS_CTWS_GetSpecificOrderResponse[] newArray(int size) {
	            return new CssTrackingWS_CTWS_GetSpecificOrderResponse[size];
	        }
	    };

			
}
