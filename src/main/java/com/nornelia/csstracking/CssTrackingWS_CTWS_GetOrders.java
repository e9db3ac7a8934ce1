/*
 * Carries the arguments of an order-list request: a session id plus a date range given by fromDate
 * and toDate. loadFrom parses a received element, and toXMLElement builds the ns5:CTWS_GetOrders
 * element, whose children fillXML adds. In the Parcel the three values are stored by position, so
 * writeToParcel and readFromParcel must list them in the same order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Date;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_GetOrders extends WSObject implements Parcelable {
	public CssTrackingWS_CTWS_GetOrders(){
	}
			
			private String _sessid;
		public String getsessid(){ return _sessid; }
		public void setsessid(String value){ _sessid=value; }
		/**
		 * The setter stores and the getter returns the same Date reference, so a caller that
		 * mutates the Date afterwards also changes this request.
		 */
		private Date _fromDate;
		public Date getfromDate(){ return _fromDate; }
		public void setfromDate(Date value){ _fromDate=value; }
		private Date _toDate;
		public Date gettoDate(){ return _toDate; }
		public void settoDate(Date value){ _toDate=value; }
	
	public static CssTrackingWS_CTWS_GetOrders loadFrom(Element root) throws Exception{
		CssTrackingWS_CTWS_GetOrders result = 
			WSHelper.isNull(root)?null:
			new CssTrackingWS_CTWS_GetOrders();
		if(result!=null)
			result.load(root);
		return result;
	}
	/**
	 * Both dates are parsed by WSHelper.getDate, so the accepted text format is whatever that
	 * method parses. Nothing here checks that fromDate is not after toDate.
	 */
	protected void load(Element root) throws Exception{
		
			setsessid((String) WSHelper.getString(root,"sessid", false));
			setfromDate((Date) WSHelper.getDate(root,"fromDate", false));
			settoDate((Date) WSHelper.getDate(root,"toDate", false));
		}
	@Override
    public Element toXMLElement(WSHelper ws, Element root) {	
		Element e=ws.createElement("ns5:CTWS_GetOrders");
		fillXML(ws, e);
    	return e;
    }
	@Override
    public void fillXML(WSHelper ws, Element e) {
			ws.addChild(e, "ns5:sessid", ws.stringValueOf(_sessid), false);
			// Dates go through ws.stringValueOf(Date), so their text format is set by WSHelper.
			ws.addChild(e,"ns5:fromDate", ws.stringValueOf(_fromDate), false);
			ws.addChild(e,"ns5:toDate", ws.stringValueOf(_toDate), false);
   }

	    @Override
	    public int describeContents() {
	        return 0;
	    }

	    @Override
	    public void writeToParcel(Parcel out, int flags) {
	    	out.writeValue(_sessid);
	    	// Date has no dedicated Parcel type, so writeValue stores it through Java
	    	// serialization.
	    	out.writeValue(_fromDate);
	    	out.writeValue(_toDate);
	    }

	    void readFromParcel(Parcel in) {          
	        	_sessid=(String)in.readValue(null);
	        	// A null loader is enough because java.util.Date is a platform class.
	        	_fromDate=(Date)in.readValue(null);
	        	_toDate=(Date)in.readValue(null);
	    }

	    /**
	     * Android finds this CREATOR by name to rebuild an instance from a Parcel.
	     */
	    public static final Parcelable.Creator<CssTrackingWS_CTWS_GetOrders> CREATOR = 
	    		new Parcelable.Creator<CssTrackingWS_CTWS_GetOrders>() {
	        public CssTrackingWS_CTWS_GetOrders createFromParcel(Parcel in) {
	        	CssTrackingWS_CTWS_GetOrders tmp = 
	        			new CssTrackingWS_CTWS_GetOrders();
	            tmp.readFromParcel(in);
	            return tmp;
	        }

	        public CssTrackingWS_CTWS_GetOrders[] newArray(int size) {
	            return new CssTrackingWS_CTWS_GetOrders[size];
	        }
	    };

			
}
