/*
 * Carries the four arguments of a single-order lookup: three strings and an Integer serial number.
 * loadFrom reads them from a received element. toXMLElement makes the ns5:CTWS_GetSpecificOrder
 * element, and fillXML adds one child per field in declaration order. writeToParcel and
 * readFromParcel use that same order, because values in a Parcel have no names.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_GetSpecificOrder extends WSObject implements Parcelable {
	public CssTrackingWS_CTWS_GetSpecificOrder(){
	}
			
			private String _lvClientCode;
		public String getlvClientCode(){ return _lvClientCode; }
		public void setlvClientCode(String value){ _lvClientCode=value; }
		private String _lvLocation;
		public String getlvLocation(){ return _lvLocation; }
		public void setlvLocation(String value){ _lvLocation=value; }
		private String _lvCarrier;
		public String getlvCarrier(){ return _lvCarrier; }
		public void setlvCarrier(String value){ _lvCarrier=value; }
		/**
		 * Boxed Integer, so an unset serial number stays null through XML loading and through a
		 * Parcel round trip.
		 */
		private Integer _lvSerialno;
		public Integer getlvSerialno(){ return _lvSerialno; }
		public void setlvSerialno(Integer value){ _lvSerialno=value; }
	
	/**
	 * Returns null if WSHelper.isNull judges the element null. Otherwise the element is parsed
	 * into a new instance.
	 */
	public static CssTrackingWS_CTWS_GetSpecificOrder loadFrom(Element root) throws Exception{
		CssTrackingWS_CTWS_GetSpecificOrder result = 
			WSHelper.isNull(root)?null:
			new CssTrackingWS_CTWS_GetSpecificOrder();
		if(result!=null)
			result.load(root);
		return result;
	}
	/**
	 * Each argument is read by its bare local name. The three strings go through getString and the
	 * serial number through getInteger.
	 */
	protected void load(Element root) throws Exception{
		
			setlvClientCode((String) WSHelper.getString(root,"lvClientCode", false));
			setlvLocation((String) WSHelper.getString(root,"lvLocation", false));
			setlvCarrier((String) WSHelper.getString(root,"lvCarrier", false));
			setlvSerialno((Integer) WSHelper.getInteger(root,"lvSerialno", false));
		}
	@Override
    public Element toXMLElement(WSHelper ws, Element root) {	
		// The root argument plays no part; the wrapper is created from ws.
		Element e=ws.createElement("ns5:CTWS_GetSpecificOrder");
		fillXML(ws, e);
    	return e;
    }
	@Override
    public void fillXML(WSHelper ws, Element e) {
			// An unset field, lvSerialno say, is sent as an xsi:nil element rather than left out.
			ws.addChild(e, "ns5:lvClientCode", ws.stringValueOf(_lvClientCode), false);
			ws.addChild(e, "ns5:lvLocation", ws.stringValueOf(_lvLocation), false);
			ws.addChild(e, "ns5:lvCarrier", ws.stringValueOf(_lvCarrier), false);
			ws.addChild(e, "ns5:lvSerialno", ws.stringValueOf(_lvSerialno), false);
   }

	    @Override
	    public int describeContents() {
	        return 0;
	    }

	    @Override
	    public void writeToParcel(Parcel out, int flags) {
	    	// The order is client code, location, carrier, serial number. readFromParcel casts by
	    	// position, so inserting a field here means inserting it at the same place there.
	    	out.writeValue(_lvClientCode);
	    	out.writeValue(_lvLocation);
	    	out.writeValue(_lvCarrier);
	    	out.writeValue(_lvSerialno);
	    }

	    void readFromParcel(Parcel in) {          
	        	// A null loader suffices for String and Integer, since both are platform classes
	        	// with built-in Parcel tags.
	        	_lvClientCode=(String)in.readValue(null);
	        	_lvLocation=(String)in.readValue(null);
	        	_lvCarrier=(String)in.readValue(null);
	        	_lvSerialno=(Integer)in.readValue(null);
	    }

	    /**
	     * Android reads this static CREATOR to rebuild the request. newArray only allocates an
	     * empty typed array.
	     */
	    public static final Parcelable.Creator<CssTrackingWS_CTWS_GetSpecificOrder> CREATOR = 
	    		new Parcelable.Creator<CssTrackingWS_CTWS_GetSpecificOrder>() {
	        public CssTrackingWS_CTWS_GetSpecificOrder createFromParcel(Parcel in) {
	        	CssTrackingWS_CTWS_GetSpecificOrder tmp = 
	        			new CssTrackingWS_CTWS_GetSpecificOrder();
	            tmp.readFromParcel(in);
	            return tmp;
	        }

	        public CssTrackingWS_CTWS_GetSpecificOrder[] newArray(int size) {
	            return new CssTrackingWS_CTWS_GetSpecificOrder[size];
	        }
	    };

			
}
