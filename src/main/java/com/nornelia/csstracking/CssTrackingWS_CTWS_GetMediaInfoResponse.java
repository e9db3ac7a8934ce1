/*
 * Wraps the reply to a media-info request, which carries a single MediaInfoResp under a "return"
 * child. loadFrom parses the reply element, and the nested object is parsed by MediaInfoResp's own
 * loadFrom. toXMLElement and fillXML write it back under ns5 names, and a Parcel holds the single
 * nested value.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_GetMediaInfoResponse extends WSObject implements Parcelable {
	public CssTrackingWS_CTWS_GetMediaInfoResponse(){
	}
			private MediaInfoResp _return;
		public MediaInfoResp getreturn(){ return _return; }
		public void setreturn(MediaInfoResp value){ _return=value; }
	
	/**
	 * Yields null for a null element as judged by WSHelper.isNull. Otherwise load runs on a new
	 * instance.
	 */
	public static CssTrackingWS_CTWS_GetMediaInfoResponse loadFrom(Element root) throws Exception{
		CssTrackingWS_CTWS_GetMediaInfoResponse result = 
			WSHelper.isNull(root)?null:
			new CssTrackingWS_CTWS_GetMediaInfoResponse();
		if(result!=null)
			result.load(root);
		return result;
	}
	protected void load(Element root) throws Exception{
		// Whatever WSHelper.getElement finds for "return" is passed straight to
		// MediaInfoResp.loadFrom, and the field takes that method's result.
		setreturn(MediaInfoResp.loadFrom(WSHelper.getElement(root,"return")));
		}
	@Override
    public Element toXMLElement(WSHelper ws, Element root) {	
		Element e=ws.createElement("ns5:CTWS_GetMediaInfoResponse");
		fillXML(ws, e);
    	return e;
    }
	@Override
    public void fillXML(WSHelper ws, Element e) {
			// Unlike the request classes, a null result is omitted entirely instead of being
			// written as an element. The nested object writes its own content through
			// addChildNode.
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
	        	// The loader of MediaInfoResp is passed so that the Parcel can resolve that
	        	// application class. A null loader would fall back to the framework loader, which
	        	// does not see app classes.
	        	_return=(MediaInfoResp)in.readValue(MediaInfoResp.class.getClassLoader());
	    }

	    public static final Parcelable.Creator<CssTrackingWS_CTWS_GetMediaInfoResponse> CREATOR = 
	    		new Parcelable.Creator<CssTrackingWS_CTWS_GetMediaInfoResponse>() {
	        public CssTrackingWS_CTWS_GetMediaInfoResponse createFromParcel(Parcel in) {
	        	CssTrackingWS_CTWS_GetMediaInfoResponse tmp = 
	        			new CssTrackingWS_CTWS_GetMediaInfoResponse();
	            tmp.readFromParcel(in);
	            return tmp;
	        }

	        public CssTrackingWS_CTWS_GetMediaInfoResponse[] newArray(int size) {
	            return new CssTrackingWS_CTWS_GetMediaInfoResponse[size];
	        }
	    };

			
}
