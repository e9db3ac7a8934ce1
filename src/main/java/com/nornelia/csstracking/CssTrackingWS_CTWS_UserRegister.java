/*
 * Holds the four registration strings, email address, phone number, name and password, and
 * converts them among XML read by load, an ns5:CTWS_UserRegister element built by fillXML, and an
 * Android Parcel. Each field is handled by its own child name in XML but by position in the
 * Parcel, so the two Parcel methods must keep one order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_UserRegister extends WSObject implements Parcelable {

	private String _emailAddress;
	public String getemailAddress(){ return _emailAddress; }
 	public void setemailAddress(String value){ _emailAddress = (String) value;}

	private String _phoneNum;
	public String getphoneNum(){ return _phoneNum; }
 	public void setphoneNum(String value){ _phoneNum = (String) value;}

	private String _name;
	public String getname(){ return _name; }
 	public void setname(String value){ _name = (String) value;}

	private String _password;
	public String getpassword(){ return _password; }
 	public void setpassword(String value){ _password = (String) value;}


	/**
	 * When WSHelper.isNull reports the element as null, this returns null; otherwise a new
	 * instance is filled by load, which may throw.
	 */
	public static CssTrackingWS_CTWS_UserRegister loadFrom(Element root) throws Exception {
		CssTrackingWS_CTWS_UserRegister result ;
		if(WSHelper.isNull(root))
			result = null;
		else{
			result = new CssTrackingWS_CTWS_UserRegister();
			result.load(root);
		}
		return result;
	}
	/**
	 * Each field is read by its own child name and replaces any earlier value, so the order of
	 * these calls does not change the result.
	 */
	protected void load(Element root) throws Exception {
				setemailAddress(WSHelper.getString(root, "emailAddress", false));
 
				setphoneNum(WSHelper.getString(root, "phoneNum", false));
 
				setname(WSHelper.getString(root, "name", false));
 
				setpassword(WSHelper.getString(root, "password", false));
 
	}
	@Override
	public Element toXMLElement(WSHelper ws, Element root) {
		Element e = ws.createElement("ns5:CTWS_UserRegister");
		fillXML(ws,e);
		return e;
	}
	@Override
	public void fillXML(WSHelper ws, Element e) {
				// An unset field, the phone number say, is sent as an xsi:nil element.
				ws.addChild(e, "ns5:emailAddress", ws.stringValueOf(_emailAddress), false);
					ws.addChild(e, "ns5:phoneNum", ws.stringValueOf(_phoneNum), false);
					ws.addChild(e, "ns5:name", ws.stringValueOf(_name), false);
					ws.addChild(e, "ns5:password", ws.stringValueOf(_password), false);
	}

	public static final Parcelable.Creator<CssTrackingWS_CTWS_UserRegister> CREATOR = new Parcelable.Creator<CssTrackingWS_CTWS_UserRegister>() {
		public CssTrackingWS_CTWS_UserRegister createFromParcel(Parcel in) {
			CssTrackingWS_CTWS_UserRegister tmp = new CssTrackingWS_CTWS_UserRegister();
			tmp.readFromParcel(in);
			return tmp;
		}

		public CssTrackingWS_CTWS_UserRegister[] newArray(int size) {
			return new CssTrackingWS_CTWS_UserRegister[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The strings are written in one order and read back by position, not by name; swapping two
	 * lines in only one of the two methods would, for example, put the phone number into the name
	 * field.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(_emailAddress);
		out.writeValue(_phoneNum);
		out.writeValue(_name);
		out.writeValue(_password);
	}
		
	void readFromParcel(Parcel in){
_emailAddress = (String) in.readValue(null);
_phoneNum = (String) in.readValue(null);
_name = (String) in.readValue(null);
_password = (String) in.readValue(null);
 	} 

}
