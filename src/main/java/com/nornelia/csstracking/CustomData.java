/*
 * Models one tagged custom value: three Integers and a tag and value string, carried under ns4
 * names rather than the ns5 names of the request wrappers. loadFrom creates an instance and load
 * reads each child by name. fillXML writes the same five children inside an ns4:CustomData element
 * built by toXMLElement. The Parcel path writes and reads the five fields by position in one fixed
 * order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CustomData extends WSObject implements Parcelable {

	/**
	 * Stored as a plain Integer; nothing here checks its range or ties it to the content of
	 * cd_CustomDataValue, which always stays a String.
	 */
	private Integer _cd_CustomDataValueType;
	public Integer getcd_CustomDataValueType(){ return _cd_CustomDataValueType; }
 	public void setcd_CustomDataValueType(Integer value){ _cd_CustomDataValueType = (Integer) value;}

	private Integer _cd_Id;
	public Integer getcd_Id(){ return _cd_Id; }
 	public void setcd_Id(Integer value){ _cd_Id = (Integer) value;}

	private Integer _cd_SubId;
	public Integer getcd_SubId(){ return _cd_SubId; }
 	public void setcd_SubId(Integer value){ _cd_SubId = (Integer) value;}

	private String _cd_CustomDataTag;
	public String getcd_CustomDataTag(){ return _cd_CustomDataTag; }
 	public void setcd_CustomDataTag(String value){ _cd_CustomDataTag = (String) value;}

	private String _cd_CustomDataValue;
	public String getcd_CustomDataValue(){ return _cd_CustomDataValue; }
 	public void setcd_CustomDataValue(String value){ _cd_CustomDataValue = (String) value;}


	/**
	 * When WSHelper.isNull reports the element as null, this returns null; otherwise a new
	 * instance is filled by load, which may throw.
	 */
	public static CustomData loadFrom(Element root) throws Exception {
		CustomData result ;
		if(WSHelper.isNull(root))
			result = null;
		else{
			result = new CustomData();
			result.load(root);
		}
		return result;
	}
	/**
	 * Each field is read by its own child name and replaces any earlier value, so the order of
	 * these calls does not change the result.
	 */
	protected void load(Element root) throws Exception {
				setcd_CustomDataValueType(WSHelper.getInteger(root, "cd_CustomDataValueType", false));
 
				setcd_Id(WSHelper.getInteger(root, "cd_Id", false));
 
				setcd_SubId(WSHelper.getInteger(root, "cd_SubId", false));
 
				setcd_CustomDataTag(WSHelper.getString(root, "cd_CustomDataTag", false));
 
				setcd_CustomDataValue(WSHelper.getString(root, "cd_CustomDataValue", false));
 
	}
	@Override
	public Element toXMLElement(WSHelper ws, Element root) {
		// The ns4 prefix here, and on every child in fillXML, sets these elements apart from the
		// ns5 elements of the request classes, so any rename must keep the two in step.
		Element e = ws.createElement("ns4:CustomData");
		fillXML(ws,e);
		return e;
	}
	@Override
	public void fillXML(WSHelper ws, Element e) {
				// Null Integers and Strings are all sent as xsi:nil elements.
				ws.addChild(e, "ns4:cd_CustomDataValueType", ws.stringValueOf(_cd_CustomDataValueType), false);
					ws.addChild(e, "ns4:cd_Id", ws.stringValueOf(_cd_Id), false);
					ws.addChild(e, "ns4:cd_SubId", ws.stringValueOf(_cd_SubId), false);
					ws.addChild(e, "ns4:cd_CustomDataTag", ws.stringValueOf(_cd_CustomDataTag), false);
					ws.addChild(e, "ns4:cd_CustomDataValue", ws.stringValueOf(_cd_CustomDataValue), false);
	}

	public static final Parcelable.Creator<CustomData> CREATOR = new Parcelable.Creator<CustomData>() {
		public CustomData createFromParcel(Parcel in) {
			CustomData tmp = new CustomData();
			tmp.readFromParcel(in);
			return tmp;
		}

		public CustomData[] newArray(int size) {
			return new CustomData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Three Integers then two Strings, in this order; readFromParcel casts by position, so moving
	 * one line here without its twin would cast a String as an Integer.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(_cd_CustomDataValueType);
		out.writeValue(_cd_Id);
		out.writeValue(_cd_SubId);
		out.writeValue(_cd_CustomDataTag);
		out.writeValue(_cd_CustomDataValue);
	}
		
	/**
	 * readValue(null) uses the default class loader, which is enough for Integer and String
	 * values; a null field written by writeValue comes back as null.
	 */
	void readFromParcel(Parcel in){
_cd_CustomDataValueType = (Integer) in.readValue(null);
_cd_Id = (Integer) in.readValue(null);
_cd_SubId = (Integer) in.readValue(null);
_cd_CustomDataTag = (String) in.readValue(null);
_cd_CustomDataValue = (String) in.readValue(null);
 	} 

}
