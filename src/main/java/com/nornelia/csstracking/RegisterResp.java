/*
 * Wraps a reply that carries only an error code and an error reason, and converts it from a DOM
 * element, into a new ns4:RegisterResp element, and through an Android Parcel. The code always
 * comes before the reason, in the XML and in the parcel.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;

public class RegisterResp extends com.evnovel.wsclient.WSObject implements Parcelable  {

	public RegisterResp() {
	}

	private Integer _rr_ErrorCode;

	public Integer getrr_ErrorCode() {
		return _rr_ErrorCode;
	}

	public void setrr_ErrorCode(Integer value) {
		_rr_ErrorCode = value;
	}

	private String _rr_ErrorReason;

	public String getrr_ErrorReason() {
		return _rr_ErrorReason;
	}

	public void setrr_ErrorReason(String value) {
		_rr_ErrorReason = value;
	}

	/**
	 * Static factory: a null element yields null; otherwise a new instance is filled by load.
	 */
	public static RegisterResp loadFrom(org.w3c.dom.Element root) throws Exception {
		if(WSHelper.isNull(root))
			return null;
		RegisterResp result = new RegisterResp();
		result.load(root);
		return result;
	}

	protected void load(org.w3c.dom.Element root) throws Exception {
		this.setrr_ErrorCode(WSHelper.getInteger(root,"rr_ErrorCode",false));
		this.setrr_ErrorReason(WSHelper.getString(root,"rr_ErrorReason",false));
	}

	public org.w3c.dom.Element toXMLElement(WSHelper ws, org.w3c.dom.Element root) {
		org.w3c.dom.Element e = ws.createElement("ns4:RegisterResp");
		fillXML(ws,e);
		return e;
	} 

	public void fillXML(WSHelper ws, org.w3c.dom.Element e) {
		// Null values are written as xsi:nil elements.
		ws.addChild(e,"ns4:rr_ErrorCode", ws.stringValueOf(_rr_ErrorCode), false);
		ws.addChild(e,"ns4:rr_ErrorReason", ws.stringValueOf(_rr_ErrorReason), false);
	}


		public static final Parcelable.Creator<RegisterResp> CREATOR = new Creator<RegisterResp>() {
        	public RegisterResp createFromParcel(Parcel source) {
				// Unmarshalling needs only the no-argument constructor, because readFromParcel
				// then sets both fields.
				RegisterResp tmp = new RegisterResp();
				tmp.readFromParcel(source);
    			return tmp;
         	}
    
         	// Parcel uses this to allocate typed arrays of these replies.
         	public RegisterResp[] newArray(int size) {
            	 return new RegisterResp[size];
         	}
     	};

    @Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// For example, code 3 with a null reason is written as an Integer entry and then a null
		// entry, and readFromParcel reads them back in that order.
		out.writeValue(_rr_ErrorCode);
		out.writeValue(_rr_ErrorReason);
	}

	void readFromParcel(Parcel in) {
		_rr_ErrorCode = (Integer) in.readValue(null);
		_rr_ErrorReason = (String) in.readValue(null);
	}
}
