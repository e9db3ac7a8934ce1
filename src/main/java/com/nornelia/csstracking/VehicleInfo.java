/*
 * Describes one vehicle: a list of CustomData entries, a GpsInfo fix, a GPS timestamp and strings
 * such as the id, notes, image URL and flag. load reads it from a DOM element and collects every
 * vi_CustomData child into the vector. fillXML writes that vector inline, the GpsInfo as a nested
 * node, and then each scalar. The vector is created with the object and filled in place by both
 * load and readFromParcel, so they are meant to run on a fresh instance, as loadFrom and CREATOR
 * do.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class VehicleInfo extends WSObject implements Parcelable {
	
	/**
	 * Starts as an empty vector so that load and readFromParcel can add to it without a null
	 * check; the getter hands out this same vector, so any change made through it affects what is
	 * later written out.
	 */
	private Vector<CustomData> _vi_CustomData = new Vector<CustomData>();
	public Vector<CustomData> getvi_CustomData(){
		return _vi_CustomData;
	}
	public void setvi_CustomData(Vector<CustomData> value){
		_vi_CustomData = value;
	}

	private GpsInfo _vi_GpsInfo;
	public GpsInfo getvi_GpsInfo(){ 
		return _vi_GpsInfo;
 	}
	public void setvi_GpsInfo(GpsInfo value){
		_vi_GpsInfo = value;
	}

	private String _vi_Data;
	public String getvi_Data(){ 
		return _vi_Data;
 	}
	public void setvi_Data(String value){
		_vi_Data = value;
	}

	private String _vi_Notes;
	public String getvi_Notes(){ 
		return _vi_Notes;
 	}
	public void setvi_Notes(String value){
		_vi_Notes = value;
	}

	private String _vi_VehicleID;
	public String getvi_VehicleID(){ 
		return _vi_VehicleID;
 	}
	public void setvi_VehicleID(String value){
		_vi_VehicleID = value;
	}

	private String _vi_VehicleImageURL;
	public String getvi_VehicleImageURL(){ 
		return _vi_VehicleImageURL;
 	}
	public void setvi_VehicleImageURL(String value){
		_vi_VehicleImageURL = value;
	}

	private String _vi_flag;
	public String getvi_flag(){ 
		return _vi_flag;
 	}
	public void setvi_flag(String value){
		_vi_flag = value;
	}

	private Date _vi_GpsTime;
	public Date getvi_GpsTime(){ 
		return _vi_GpsTime;
 	}
	public void setvi_GpsTime(Date value){
		_vi_GpsTime = value;
	}

	public static VehicleInfo loadFrom(Element root) throws Exception{
		VehicleInfo result;
		if(WSHelper.isNull(root)){
			result = null;
		}else{
			result = new VehicleInfo();
			result.load(root);
		}
		return result;
	}
	
	protected void load(Element root) throws Exception{
		// Each matching child is cast to Element and appended in document order, so three
		// vi_CustomData children give a three-element vector; no children, or a null NodeList,
		// leave the vector empty.
		NodeList nl = WSHelper.getChildren(root, "vi_CustomData");
		if(nl!=null)
			for(int nlcount = 0;nlcount<nl.getLength();nlcount++){
				Element nc = (Element)nl.item(nlcount);
				_vi_CustomData.addElement(CustomData.loadFrom(nc));
			}
		setvi_GpsInfo(GpsInfo.loadFrom(
			WSHelper.getElement(root,"vi_GpsInfo")));
		setvi_Data(
			WSHelper.getString(root,"vi_Data",false));
		setvi_Notes(
			WSHelper.getString(root,"vi_Notes",false));
		setvi_VehicleID(
			WSHelper.getString(root,"vi_VehicleID",false));
		setvi_VehicleImageURL(
			WSHelper.getString(root,"vi_VehicleImageURL",false));
		setvi_flag(
			WSHelper.getString(root,"vi_flag",false));
		setvi_GpsTime(
			WSHelper.getDate(root,"vi_GpsTime",false));
	}
	
	@Override
	public Element toXMLElement(WSHelper ws, Element root){
		Element e = ws.createElement("ns4:VehicleInfo");
		fillXML(ws,e);
		return e;
	}
	
	@Override
	public void fillXML(WSHelper ws, Element e){
		// Covers a vector that was replaced with null through the setter; an empty vector is still
		// passed to addChildArrayInline.
		if (_vi_CustomData != null) {
		ws.addChildArrayInline(e, 
			"ns4:vi_CustomData", 
			null, 
			_vi_CustomData); 
		}
		if(_vi_GpsInfo!=null){
			ws.addChildNode(e, 
				"ns4:vi_GpsInfo", 
				null, 
				_vi_GpsInfo);
		}
		// Null strings are sent as xsi:nil elements.
		ws.addChild(e, "ns4:vi_Data", ws.stringValueOf(_vi_Data), false);
		ws.addChild(e, "ns4:vi_Notes", ws.stringValueOf(_vi_Notes), false);
		ws.addChild(e, "ns4:vi_VehicleID", ws.stringValueOf(_vi_VehicleID), false);
		ws.addChild(e, "ns4:vi_VehicleImageURL", ws.stringValueOf(_vi_VehicleImageURL), false);
		ws.addChild(e, "ns4:vi_flag", ws.stringValueOf(_vi_flag), false);
		ws.addChild(e, "ns4:vi_GpsTime", ws.stringValueOf(_vi_GpsTime), false);
	}
	@Override
	public int describeContents() { 
		return 0; 
	}
	
	public static final Parcelable.Creator<VehicleInfo> CREATOR =
        new Parcelable.Creator<VehicleInfo>() {
	    public VehicleInfo createFromParcel(Parcel in) {
	        VehicleInfo tmp = new VehicleInfo();
	        tmp.readFromParcel(in);
	        return tmp;
	    }
	
	    public VehicleInfo[] newArray(int size) {
	        return new VehicleInfo[size];
	    }
	};
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The list is written first with writeTypedList, so readFromParcel must read it first with
		// CustomData.CREATOR before reading the single values.
		out.writeTypedList(_vi_CustomData);
		out.writeValue(_vi_GpsInfo);
		out.writeValue(_vi_Data);
		out.writeValue(_vi_Notes);
		out.writeValue(_vi_VehicleID);
		out.writeValue(_vi_VehicleImageURL);
		out.writeValue(_vi_flag);
		out.writeValue(_vi_GpsTime);
	}
	
	void readFromParcel(Parcel in){
		// readTypedList fills the vector already held in the field instead of creating a new one,
		// which is why the field is initialized at its declaration.
		in.readTypedList(
			_vi_CustomData,CustomData.CREATOR);
        _vi_GpsInfo = (GpsInfo)in.readValue(GpsInfo.class.getClassLoader());
        _vi_Data = (String)in.readValue(null);
        _vi_Notes = (String)in.readValue(null);
        _vi_VehicleID = (String)in.readValue(null);
        _vi_VehicleImageURL = (String)in.readValue(null);
        _vi_flag = (String)in.readValue(null);
        _vi_GpsTime = (Date)in.readValue(null);
	}
}
