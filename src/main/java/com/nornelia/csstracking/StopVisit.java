/*
 * Holds one stop visit's arrive and depart GPS fixes, arrive and depart times, service time,
 * status and signer name, and moves it between three forms. loadFrom and load read it from a DOM
 * element, toXMLElement and fillXML write it back as an ns4:StopVisit element, and writeToParcel
 * and CREATOR carry it across Android parcels. Nested GpsInfo values are handed to
 * GpsInfo.loadFrom and addChildNode. The parcel write and read methods must handle the seven
 * fields in the same order, because a Parcel stores no field names.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Date;

import org.w3c.dom.Element;

public class StopVisit extends WSObject implements Parcelable {
	
	private GpsInfo _stpv_ArriveGPS;
	public GpsInfo getstpv_ArriveGPS(){ 
		return _stpv_ArriveGPS;
 	}
	public void setstpv_ArriveGPS(GpsInfo value){
		_stpv_ArriveGPS = value;
	}

	private GpsInfo _stpv_DepartGPS;
	public GpsInfo getstpv_DepartGPS(){ 
		return _stpv_DepartGPS;
 	}
	public void setstpv_DepartGPS(GpsInfo value){
		_stpv_DepartGPS = value;
	}

	private Integer _stpv_ServiceTime;
	public Integer getstpv_ServiceTime(){ 
		return _stpv_ServiceTime;
 	}
	public void setstpv_ServiceTime(Integer value){
		_stpv_ServiceTime = value;
	}

	private String _stpv_ServiceStatus;
	public String getstpv_ServiceStatus(){ 
		return _stpv_ServiceStatus;
 	}
	public void setstpv_ServiceStatus(String value){
		_stpv_ServiceStatus = value;
	}

	private String _stpv_SignerName;
	public String getstpv_SignerName(){ 
		return _stpv_SignerName;
 	}
	public void setstpv_SignerName(String value){
		_stpv_SignerName = value;
	}

	private Date _stpv_ArriveTime;
	public Date getstpv_ArriveTime(){ 
		return _stpv_ArriveTime;
 	}
	public void setstpv_ArriveTime(Date value){
		_stpv_ArriveTime = value;
	}

	private Date _stpv_DepartTime;
	public Date getstpv_DepartTime(){ 
		return _stpv_DepartTime;
 	}
	public void setstpv_DepartTime(Date value){
		_stpv_DepartTime = value;
	}

	/**
	 * Returns null instead of an empty object when WSHelper.isNull judges the element absent, so a
	 * caller can tell a missing stop visit from one whose fields are all unset.
	 */
	public static StopVisit loadFrom(Element root) throws Exception{
		StopVisit result;
		if(WSHelper.isNull(root)){
			result = null;
		}else{
			result = new StopVisit();
			result.load(root);
		}
		return result;
	}
	
	/**
	 * Each field comes from the child element of the same name, with the false flag passed for
	 * every scalar field; the two GPS children go through GpsInfo.loadFrom, so they can end up
	 * null.
	 */
	protected void load(Element root) throws Exception{
		setstpv_ArriveGPS(GpsInfo.loadFrom(
			WSHelper.getElement(root,"stpv_ArriveGPS")));
		setstpv_DepartGPS(GpsInfo.loadFrom(
			WSHelper.getElement(root,"stpv_DepartGPS")));
		setstpv_ServiceTime(
			WSHelper.getInteger(root,"stpv_ServiceTime",false));
		setstpv_ServiceStatus(
			WSHelper.getString(root,"stpv_ServiceStatus",false));
		setstpv_SignerName(
			WSHelper.getString(root,"stpv_SignerName",false));
		setstpv_ArriveTime(
			WSHelper.getDate(root,"stpv_ArriveTime",false));
		setstpv_DepartTime(
			WSHelper.getDate(root,"stpv_DepartTime",false));
	}
	
	@Override
	public Element toXMLElement(WSHelper ws, Element root){
		Element e = ws.createElement("ns4:StopVisit");
		fillXML(ws,e);
		return e;
	}
	
	@Override
	public void fillXML(WSHelper ws, Element e){
		// A GPS child is added only when set, so a null GpsInfo leaves no element at all, unlike
		// the scalar fields below.
		if(_stpv_ArriveGPS!=null){
			ws.addChildNode(e, 
				"ns4:stpv_ArriveGPS", 
				null, 
				_stpv_ArriveGPS);
		}
		if(_stpv_DepartGPS!=null){
			ws.addChildNode(e, 
				"ns4:stpv_DepartGPS", 
				null, 
				_stpv_DepartGPS);
		}
		// An unset value is sent as an xsi:nil element rather than omitted.
		ws.addChild(e, "ns4:stpv_ServiceTime", ws.stringValueOf(_stpv_ServiceTime), false);
		ws.addChild(e, "ns4:stpv_ServiceStatus", ws.stringValueOf(_stpv_ServiceStatus), false);
		ws.addChild(e, "ns4:stpv_SignerName", ws.stringValueOf(_stpv_SignerName), false);
		ws.addChild(e, "ns4:stpv_ArriveTime", ws.stringValueOf(_stpv_ArriveTime), false);
		ws.addChild(e, "ns4:stpv_DepartTime", ws.stringValueOf(_stpv_DepartTime), false);
	}
	@Override
	public int describeContents() { 
		return 0; 
	}
	
	public static final Parcelable.Creator<StopVisit> CREATOR =
        new Parcelable.Creator<StopVisit>() {
	    public StopVisit createFromParcel(Parcel in) {
	        StopVisit tmp = new StopVisit();
	        tmp.readFromParcel(in);
	        return tmp;
	    }
	
	    public StopVisit[] newArray(int size) {
	        return new StopVisit[size];
	    }
	};
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Parcel.writeValue tags each value with its type, so a null field comes back as null
		// after the round trip.
		out.writeValue(_stpv_ArriveGPS);
		out.writeValue(_stpv_DepartGPS);
		out.writeValue(_stpv_ServiceTime);
		out.writeValue(_stpv_ServiceStatus);
		out.writeValue(_stpv_SignerName);
		out.writeValue(_stpv_ArriveTime);
		out.writeValue(_stpv_DepartTime);
	}
	
	void readFromParcel(Parcel in){
		// GpsInfo's class loader is passed so readValue can resolve that class; the Integer,
		// String and Date reads below get null because they need no specific loader.
		_stpv_ArriveGPS = (GpsInfo)in.readValue(GpsInfo.class.getClassLoader());
		_stpv_DepartGPS = (GpsInfo)in.readValue(GpsInfo.class.getClassLoader());
		_stpv_ServiceTime = (Integer)in.readValue(null);
		_stpv_ServiceStatus = (String)in.readValue(null);
		_stpv_SignerName = (String)in.readValue(null);
		_stpv_ArriveTime = (Date)in.readValue(null);
		_stpv_DepartTime = (Date)in.readValue(null);
	}
}
