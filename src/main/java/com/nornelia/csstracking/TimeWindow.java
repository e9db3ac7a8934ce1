/*
 * Carries the open and close Dates of a time window and converts them between a DOM element
 * (loadFrom and load), an ns4:TimeWindow element (toXMLElement and fillXML) and an Android Parcel
 * (writeToParcel and CREATOR). Both fields may be null, and loadFrom returns null instead of an
 * object when the element is judged absent.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Date;

import org.w3c.dom.Element;

public class TimeWindow extends WSObject implements Parcelable {
	
	private Date _tw_CloseTime;
	public Date gettw_CloseTime(){ 
		return _tw_CloseTime;
 	}
	public void settw_CloseTime(Date value){
		_tw_CloseTime = value;
	}

	private Date _tw_OpenTime;
	public Date gettw_OpenTime(){ 
		return _tw_OpenTime;
 	}
	public void settw_OpenTime(Date value){
		_tw_OpenTime = value;
	}

	public static TimeWindow loadFrom(Element root) throws Exception{
		TimeWindow result;
		if(WSHelper.isNull(root)){
			result = null;
		}else{
			result = new TimeWindow();
			result.load(root);
		}
		return result;
	}
	
	/**
	 * Close time is read before open time, the same order that fillXML and the parcel methods use.
	 */
	protected void load(Element root) throws Exception{
		settw_CloseTime(
			WSHelper.getDate(root,"tw_CloseTime",false));
		settw_OpenTime(
			WSHelper.getDate(root,"tw_OpenTime",false));
	}
	
	@Override
	public Element toXMLElement(WSHelper ws, Element root){
		Element e = ws.createElement("ns4:TimeWindow");
		fillXML(ws,e);
		return e;
	}
	
	@Override
	public void fillXML(WSHelper ws, Element e){
		// Dates pass through ws.stringValueOf, so the service's date format is applied.
		ws.addChild(e, "ns4:tw_CloseTime", ws.stringValueOf(_tw_CloseTime), false);
		ws.addChild(e, "ns4:tw_OpenTime", ws.stringValueOf(_tw_OpenTime), false);
	}
	/**
	 * Returning 0 declares that the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() { 
		return 0; 
	}
	
	public static final Parcelable.Creator<TimeWindow> CREATOR =
        new Parcelable.Creator<TimeWindow>() {
	    public TimeWindow createFromParcel(Parcel in) {
	        TimeWindow tmp = new TimeWindow();
	        tmp.readFromParcel(in);
	        return tmp;
	    }
	
	    public TimeWindow[] newArray(int size) {
	        return new TimeWindow[size];
	    }
	};
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(_tw_CloseTime);
		out.writeValue(_tw_OpenTime);
	}
	
	/**
	 * Must read close time and then open time, matching writeToParcel; swapping them would quietly
	 * exchange the two dates.
	 */
	void readFromParcel(Parcel in){
		_tw_CloseTime = (Date)in.readValue(null);
		_tw_OpenTime = (Date)in.readValue(null);
	}
}
