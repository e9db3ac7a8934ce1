/*
 * Carries one phone entry, made of an integer type code, an extension and a number, and converts
 * it from a DOM element, into a new ns4:PhoneNumber element, and to and from an Android Parcel.
 * All three forms handle the fields in the same order: type, extension, number. The parcel methods
 * depend on that order being matched exactly.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;

public class PhoneNumber extends com.evnovel.wsclient.WSObject implements Parcelable  {

	public PhoneNumber() {
	}

	private Integer _phn_Type;

	public Integer getphn_Type() {
		return _phn_Type;
	}

	public void setphn_Type(Integer value) {
		_phn_Type = value;
	}

	private String _phn_Extension;

	public String getphn_Extension() {
		return _phn_Extension;
	}

	public void setphn_Extension(String value) {
		_phn_Extension = value;
	}

	private String _phn_Number;

	public String getphn_Number() {
		return _phn_Number;
	}

	public void setphn_Number(String value) {
		_phn_Number = value;
	}

	/**
	 * A null element gives a null result rather than an empty object, so callers must check what
	 * comes back.
	 */
	public static PhoneNumber loadFrom(org.w3c.dom.Element root) throws Exception {
		if(WSHelper.isNull(root))
			return null;
		PhoneNumber result = new PhoneNumber();
		result.load(root);
		return result;
	}

	protected void load(org.w3c.dom.Element root) throws Exception {
		this.setphn_Type(WSHelper.getInteger(root,"phn_Type",false));
		this.setphn_Extension(WSHelper.getString(root,"phn_Extension",false));
		this.setphn_Number(WSHelper.getString(root,"phn_Number",false));
	}

	public org.w3c.dom.Element toXMLElement(WSHelper ws, org.w3c.dom.Element root) {
		org.w3c.dom.Element e = ws.createElement("ns4:PhoneNumber");
		fillXML(ws,e);
		return e;
	} 

	public void fillXML(WSHelper ws, org.w3c.dom.Element e) {
		// A null field is written as an xsi:nil element.
		ws.addChild(e,"ns4:phn_Type", ws.stringValueOf(_phn_Type), false);
		ws.addChild(e,"ns4:phn_Extension", ws.stringValueOf(_phn_Extension), false);
		ws.addChild(e,"ns4:phn_Number", ws.stringValueOf(_phn_Number), false);
	}


		public static final Parcelable.Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        	public PhoneNumber createFromParcel(Parcel source) {
				// The creator makes an empty instance and lets readFromParcel set all three fields
				// from the parcel.
				PhoneNumber tmp = new PhoneNumber();
				tmp.readFromParcel(source);
    			return tmp;
         	}
    
         	public PhoneNumber[] newArray(int size) {
            	 return new PhoneNumber[size];
         	}
     	};

    @Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeValue puts a type tag before each value, so an unset field reads back as null and
		// the type reads back as a boxed Integer.
		out.writeValue(_phn_Type);
		out.writeValue(_phn_Extension);
		out.writeValue(_phn_Number);
	}

	void readFromParcel(Parcel in) {
		// The casts depend on the write order: if a field were added to writeToParcel but not
		// here, the reads would shift and pick up the wrong values.
		_phn_Type = (Integer) in.readValue(null);
		_phn_Extension = (String) in.readValue(null);
		_phn_Number = (String) in.readValue(null);
	}
}
