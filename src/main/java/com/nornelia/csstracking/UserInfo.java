/*
 * Pairs a type string with a value string and converts the pair between a DOM element, an
 * ns4:UserInfo element and an Android Parcel. loadFrom builds an instance only when the element is
 * present, toXMLElement wraps fillXML, and the parcel methods write and read the two strings in a
 * fixed order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class UserInfo extends WSObject implements Parcelable {
	
	private String _ui_Type;
	public String getui_Type(){ 
		return _ui_Type;
 	}
	public void setui_Type(String value){
		_ui_Type = value;
	}

	private String _ui_Value;
	public String getui_Value(){ 
		return _ui_Value;
 	}
	public void setui_Value(String value){
		_ui_Value = value;
	}

	public static UserInfo loadFrom(Element root) throws Exception{
		UserInfo result;
		if(WSHelper.isNull(root)){
			result = null;
		}else{
			result = new UserInfo();
			result.load(root);
		}
		return result;
	}
	
	/**
	 * Type is read before value, which is the order also used when writing XML and parcels.
	 */
	protected void load(Element root) throws Exception{
		setui_Type(
			WSHelper.getString(root,"ui_Type",false));
		setui_Value(
			WSHelper.getString(root,"ui_Value",false));
	}
	
	@Override
	public Element toXMLElement(WSHelper ws, Element root){
		Element e = ws.createElement("ns4:UserInfo");
		fillXML(ws,e);
		return e;
	}
	
	@Override
	public void fillXML(WSHelper ws, Element e){
		// Null fields become xsi:nil elements in the XML.
		ws.addChild(e, "ns4:ui_Type", ws.stringValueOf(_ui_Type), false);
		ws.addChild(e, "ns4:ui_Value", ws.stringValueOf(_ui_Value), false);
	}
	@Override
	public int describeContents() { 
		return 0; 
	}
	
	public static final Parcelable.Creator<UserInfo> CREATOR =
        new Parcelable.Creator<UserInfo>() {
	    public UserInfo createFromParcel(Parcel in) {
	        UserInfo tmp = new UserInfo();
	        tmp.readFromParcel(in);
	        return tmp;
	    }
	
	    public UserInfo[] newArray(int size) {
	        return new UserInfo[size];
	    }
	};
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(_ui_Type);
		out.writeValue(_ui_Value);
	}
	
	/**
	 * Reading type and then value must mirror writeToParcel; because both fields are Strings, a
	 * mismatch would swap them without raising any error.
	 */
	void readFromParcel(Parcel in){
		_ui_Type = (String)in.readValue(null);
		_ui_Value = (String)in.readValue(null);
	}
}
