/*
 * Holds a reply made of only an error code and an error reason, under lr_ element names, and moves
 * it between a parsed DOM element, a new ns4:SetAlertResp element and an Android Parcel. The
 * parcel methods must read and write the two fields in the same order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;

public class SetAlertResp extends com.evnovel.wsclient.WSObject implements Parcelable  {

	public SetAlertResp() {
	}

	private Integer _lr_ErrorCode;

	public Integer getlr_ErrorCode() {
		return _lr_ErrorCode;
	}

	public void setlr_ErrorCode(Integer value) {
		_lr_ErrorCode = value;
	}

	private String _lr_ErrorReason;

	public String getlr_ErrorReason() {
		return _lr_ErrorReason;
	}

	public void setlr_ErrorReason(String value) {
		_lr_ErrorReason = value;
	}

	/**
	 * If WSHelper.isNull reports the element as null, no object is built and the caller gets null.
	 */
	public static SetAlertResp loadFrom(org.w3c.dom.Element root) throws Exception {
		if(WSHelper.isNull(root))
			return null;
		SetAlertResp result = new SetAlertResp();
		result.load(root);
		return result;
	}

	/**
	 * The element names read here must match the children the service sends, since they are the
	 * only link between the XML and the fields.
	 */
	protected void load(org.w3c.dom.Element root) throws Exception {
		this.setlr_ErrorCode(WSHelper.getInteger(root,"lr_ErrorCode",false));
		this.setlr_ErrorReason(WSHelper.getString(root,"lr_ErrorReason",false));
	}

	public org.w3c.dom.Element toXMLElement(WSHelper ws, org.w3c.dom.Element root) {
		org.w3c.dom.Element e = ws.createElement("ns4:SetAlertResp");
		fillXML(ws,e);
		return e;
	} 

	public void fillXML(WSHelper ws, org.w3c.dom.Element e) {
		// Unset fields become xsi:nil elements.
		ws.addChild(e,"ns4:lr_ErrorCode", ws.stringValueOf(_lr_ErrorCode), false);
		ws.addChild(e,"ns4:lr_ErrorReason", ws.stringValueOf(_lr_ErrorReason), false);
	}


		public static final Parcelable.Creator<SetAlertResp> CREATOR = new Creator<SetAlertResp>() {
        	public SetAlertResp createFromParcel(Parcel source) {
				// The instance is created empty, and readFromParcel then fills it.
				SetAlertResp tmp = new SetAlertResp();
				tmp.readFromParcel(source);
    			return tmp;
         	}
    
         	public SetAlertResp[] newArray(int size) {
            	 return new SetAlertResp[size];
         	}
     	};

    @Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Code first, then reason: for code 2 and reason null, the parcel holds an Integer
		// followed by a null marker.
		out.writeValue(_lr_ErrorCode);
		out.writeValue(_lr_ErrorReason);
	}

	void readFromParcel(Parcel in) {
		// The casts match the types written above; reading in any other order would assign the
		// wrong values.
		_lr_ErrorCode = (Integer) in.readValue(null);
		_lr_ErrorReason = (String) in.readValue(null);
	}
}
