/*
 * Holds the five arguments of a media-info request and moves them between three forms: a received
 * XML element, an outgoing XML element, and an Android Parcel. loadFrom parses an element into a
 * new instance, while toXMLElement creates the ns5:CTWS_GetMediaInfo wrapper and hands it to
 * fillXML, which appends one child per field. writeToParcel and readFromParcel must visit the
 * fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_GetMediaInfo extends WSObject implements Parcelable {
	public CssTrackingWS_CTWS_GetMediaInfo(){
	}
			
			private String _clientCode;
		public String getclientCode(){ return _clientCode; }
		public void setclientCode(String value){ _clientCode=value; }
		private String _emailAddress;
		public String getemailAddress(){ return _emailAddress; }
		public void setemailAddress(String value){ _emailAddress=value; }
		/**
		 * serialNo and lineNo are boxed Integer, so null can mean "not set". writeValue and
		 * readValue carry that null through a Parcel unchanged.
		 */
		private Integer _serialNo;
		public Integer getserialNo(){ return _serialNo; }
		public void setserialNo(Integer value){ _serialNo=value; }
		private Integer _lineNo;
		public Integer getlineNo(){ return _lineNo; }
		public void setlineNo(Integer value){ _lineNo=value; }
		private String _mediaType;
		public String getmediaType(){ return _mediaType; }
		public void setmediaType(String value){ _mediaType=value; }
	
	/**
	 * Returns null when WSHelper.isNull reports the element as null, so callers must check the
	 * result. Otherwise a fresh instance is filled by load, and any exception from parsing reaches
	 * the caller.
	 */
	public static CssTrackingWS_CTWS_GetMediaInfo loadFrom(Element root) throws Exception{
		CssTrackingWS_CTWS_GetMediaInfo result = 
			WSHelper.isNull(root)?null:
			new CssTrackingWS_CTWS_GetMediaInfo();
		if(result!=null)
			result.load(root);
		return result;
	}
	/**
	 * Children are looked up by bare local name, without the ns5 prefix that fillXML writes. Each
	 * field is read on its own, so one absent child does not stop the rest being read.
	 */
	protected void load(Element root) throws Exception{
		
			setclientCode((String) WSHelper.getString(root,"clientCode", false));
			setemailAddress((String) WSHelper.getString(root,"emailAddress", false));
			setserialNo((Integer) WSHelper.getInteger(root,"serialNo", false));
			setlineNo((Integer) WSHelper.getInteger(root,"lineNo", false));
			setmediaType((String) WSHelper.getString(root,"mediaType", false));
		}
	@Override
    public Element toXMLElement(WSHelper ws, Element root) {	
		// The root parameter is not used. The new element comes from ws, which creates it for the
		// document being built.
		Element e=ws.createElement("ns5:CTWS_GetMediaInfo");
		fillXML(ws, e);
    	return e;
    }
	@Override
    public void fillXML(WSHelper ws, Element e) {
			// Unset fields still produce an element, marked xsi:nil.
			ws.addChild(e, "ns5:clientCode", ws.stringValueOf(_clientCode), false);
			ws.addChild(e, "ns5:emailAddress", ws.stringValueOf(_emailAddress), false);
			ws.addChild(e, "ns5:serialNo", ws.stringValueOf(_serialNo), false);
			ws.addChild(e, "ns5:lineNo", ws.stringValueOf(_lineNo), false);
			ws.addChild(e, "ns5:mediaType", ws.stringValueOf(_mediaType), false);
   }

	    @Override
	    public int describeContents() {
	        return 0;
	    }

	    @Override
	    public void writeToParcel(Parcel out, int flags) {
	    	// This order (clientCode, emailAddress, serialNo, lineNo, mediaType) must match
	    	// readFromParcel. If two lines of different types were swapped, a read would cast an
	    	// Integer to String and throw ClassCastException.
	    	out.writeValue(_clientCode);
	    	out.writeValue(_emailAddress);
	    	out.writeValue(_serialNo);
	    	out.writeValue(_lineNo);
	    	out.writeValue(_mediaType);
	    }

	    void readFromParcel(Parcel in) {          
	        	// A null class loader is enough here because String and Integer have built-in
	        	// Parcel type tags.
	        	_clientCode=(String)in.readValue(null);
	        	_emailAddress=(String)in.readValue(null);
	        	_serialNo=(Integer)in.readValue(null);
	        	_lineNo=(Integer)in.readValue(null);
	        	_mediaType=(String)in.readValue(null);
	    }

	    /**
	     * Android looks up this static CREATOR field by name when it unparcels the class.
	     * createFromParcel builds an empty instance and then reads the fields back in written
	     * order.
	     */
	    public static final Parcelable.Creator<CssTrackingWS_CTWS_GetMediaInfo> CREATOR = 
	    		new Parcelable.Creator<CssTrackingWS_CTWS_GetMediaInfo>() {
	        public CssTrackingWS_CTWS_GetMediaInfo createFromParcel(Parcel in) {
	        	CssTrackingWS_CTWS_GetMediaInfo tmp = 
	        			new CssTrackingWS_CTWS_GetMediaInfo();
	            tmp.readFromParcel(in);
	            return tmp;
	        }

	        public CssTrackingWS_CTWS_GetMediaInfo[] newArray(int size) {
	            return new CssTrackingWS_CTWS_GetMediaInfo[size];
	        }
	    };

			
}
