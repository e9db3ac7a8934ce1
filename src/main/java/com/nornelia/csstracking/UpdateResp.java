/*
 * Holds the error code and reason returned for an update call and converts them between a DOM
 * element, an ns4:UpdateResp element and an Android Parcel. loadFrom returns null for an absent
 * element; otherwise load fills both fields, and either of them may stay null. load, fillXML,
 * writeToParcel and readFromParcel all keep the same two-field order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class UpdateResp extends WSObject implements Parcelable {
	
	private Integer _lr_ErrorCode;
	public Integer getlr_ErrorCode(){ 
		return _lr_ErrorCode;
 	}
	public void setlr_ErrorCode(Integer value){
		_lr_ErrorCode = value;
	}

	private String _lr_ErrorReason;
	public String getlr_ErrorReason(){ 
		return _lr_ErrorReason;
 	}
	public void setlr_ErrorReason(String value){
		_lr_ErrorReason = value;
	}

	/**
	 * Callers must handle a null result, which comes back when WSHelper.isNull reports the element
	 * absent rather than when the response merely carries no error.
	 */
	public static UpdateResp loadFrom(Element root) throws Exception{
		UpdateResp result;
		if(WSHelper.isNull(root)){
			result = null;
		}else{
			result = new UpdateResp();
			result.load(root);
		}
		return result;
	}
	
	protected void load(Element root) throws Exception{
		setlr_ErrorCode(
			WSHelper.getInteger(root,"lr_ErrorCode",false));
		setlr_ErrorReason(
			WSHelper.getString(root,"lr_ErrorReason",false));
	}
	
	@Override
	public Element toXMLElement(WSHelper ws, Element root){
		Element e = ws.createElement("ns4:UpdateResp");
		fillXML(ws,e);
		return e;
	}
	
	@Override
	public void fillXML(WSHelper ws, Element e){
		// An unset code or reason is written as an xsi:nil element, not skipped.
		ws.addChild(e, "ns4:lr_ErrorCode", ws.stringValueOf(_lr_ErrorCode), false);
		ws.addChild(e, "ns4:lr_ErrorReason", ws.stringValueOf(_lr_ErrorReason), false);
	}
	@Override
	public int describeContents() { 
		return 0; 
	}
	
	public static final Parcelable.Creator<UpdateResp> CREATOR =
        new Parcelable.Creator<UpdateResp>() {
	    public UpdateResp createFromParcel(Parcel in) {
	        UpdateResp tmp = new UpdateResp();
	        tmp.readFromParcel(in);
	        return tmp;
	    }
	
	    public UpdateResp[] newArray(int size) {
	        return new UpdateResp[size];
	    }
	};
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(_lr_ErrorCode);
		out.writeValue(_lr_ErrorReason);
	}
	
	/**
	 * The Integer and String are read with a null class loader, which is enough for these built-in
	 * types; the order must match writeToParcel.
	 */
	void readFromParcel(Parcel in){
		_lr_ErrorCode = (Integer)in.readValue(null);
		_lr_ErrorReason = (String)in.readValue(null);
	}
}
