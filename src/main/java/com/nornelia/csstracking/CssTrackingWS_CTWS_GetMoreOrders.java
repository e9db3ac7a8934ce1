/*
 * Carries the two arguments of a request for further orders: a session id string and an Integer
 * count. loadFrom turns a received element into an instance, and toXMLElement builds the
 * ns5:CTWS_GetMoreOrders element, with fillXML adding the two children. The Parcel methods write
 * and read the same two values in a fixed order, so both sides must change together.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_GetMoreOrders extends WSObject implements Parcelable {
	public CssTrackingWS_CTWS_GetMoreOrders(){
	}
			
			private String _sessid;
		public String getsessid(){ return _sessid; }
		public void setsessid(String value){ _sessid=value; }
		/**
		 * Boxed Integer, so null means no count was given. Whether the service accepts that is not
		 * enforced here.
		 */
		private Integer _count;
		public Integer getcount(){ return _count; }
		public void setcount(Integer value){ _count=value; }
	
	/**
	 * Returns null instead of an empty object when WSHelper.isNull is true for the element.
	 */
	public static CssTrackingWS_CTWS_GetMoreOrders loadFrom(Element root) throws Exception{
		CssTrackingWS_CTWS_GetMoreOrders result = 
			WSHelper.isNull(root)?null:
			new CssTrackingWS_CTWS_GetMoreOrders();
		if(result!=null)
			result.load(root);
		return result;
	}
	/**
	 * Reads "sessid" and "count" by local name. getInteger is cast to Integer, so a present value
	 * must convert to a number in WSHelper.
	 */
	protected void load(Element root) throws Exception{
		
			setsessid((String) WSHelper.getString(root,"sessid", false));
			setcount((Integer) WSHelper.getInteger(root,"count", false));
		}
	@Override
    public Element toXMLElement(WSHelper ws, Element root) {	
		// The root argument is ignored, and the returned element still has to be attached by the
		// caller.
		Element e=ws.createElement("ns5:CTWS_GetMoreOrders");
		fillXML(ws, e);
    	return e;
    }
	@Override
    public void fillXML(WSHelper ws, Element e) {
			// A null session id or count is written as an xsi:nil element, not left out.
			ws.addChild(e, "ns5:sessid", ws.stringValueOf(_sessid), false);
			ws.addChild(e, "ns5:count", ws.stringValueOf(_count), false);
   }

	    @Override
	    public int describeContents() {
	        return 0;
	    }

	    @Override
	    public void writeToParcel(Parcel out, int flags) {
	    	// The session id comes first and the count second. readFromParcel relies on this
	    	// position to cast each value.
	    	out.writeValue(_sessid);
	    	out.writeValue(_count);
	    }

	    void readFromParcel(Parcel in) {          
	        	_sessid=(String)in.readValue(null);
	        	_count=(Integer)in.readValue(null);
	    }

	    /**
	     * CREATOR is the static factory Android requires for unparcelling, and newArray only
	     * allocates a typed array of nulls.
	     */
	    public static final Parcelable.Creator<CssTrackingWS_CTWS_GetMoreOrders> CREATOR = 
	    		new Parcelable.Creator<CssTrackingWS_CTWS_GetMoreOrders>() {
	        public CssTrackingWS_CTWS_GetMoreOrders createFromParcel(Parcel in) {
	        	CssTrackingWS_CTWS_GetMoreOrders tmp = 
	        			new CssTrackingWS_CTWS_GetMoreOrders();
	            tmp.readFromParcel(in);
	            return tmp;
	        }

	        public CssTrackingWS_CTWS_GetMoreOrders[] newArray(int size) {
	            return new CssTrackingWS_CTWS_GetMoreOrders[size];
	        }
	    };

			
}
