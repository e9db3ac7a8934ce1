/*
 * Describes one stop as a list of StopVisit entries plus ten scalar fields (two integers, five
 * strings and three dates), and converts it between a parsed DOM element, a new ns4:StopInfo
 * element and an Android Parcel. loadFrom makes a fresh object and load fills it, parsing each
 * nested visit through StopVisit.loadFrom. fillXML walks the same fields in the same order to
 * write them back. The parcel form writes the visit list first and then the scalars in declaration
 * order, and readFromParcel must read them in exactly that order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;

import java.util.Vector;

public class StopInfo extends com.evnovel.wsclient.WSObject implements Parcelable  {

	public StopInfo() {
	}

	/**
	 * Starts empty so that load can append to it and readTypedList can fill it in place; if the
	 * setter replaces it with null, fillXML leaves the visits out.
	 */
	private Vector<StopVisit> _stpi_Visits = new Vector<StopVisit>();

	public Vector<StopVisit> getstpi_Visits() {
		return _stpi_Visits;
	}

	public void setstpi_Visits(Vector<StopVisit> value) {
		_stpi_Visits = value;
	}

	private Integer _stpi_DropNo;

	public Integer getstpi_DropNo() {
		return _stpi_DropNo;
	}

	public void setstpi_DropNo(Integer value) {
		_stpi_DropNo = value;
	}

	private Integer _stpi_ProjServiceTime;

	public Integer getstpi_ProjServiceTime() {
		return _stpi_ProjServiceTime;
	}

	public void setstpi_ProjServiceTime(Integer value) {
		_stpi_ProjServiceTime = value;
	}

	private String _stpi_PreferredVehicle;

	public String getstpi_PreferredVehicle() {
		return _stpi_PreferredVehicle;
	}

	public void setstpi_PreferredVehicle(String value) {
		_stpi_PreferredVehicle = value;
	}

	private String _stpi_RouteCode;

	public String getstpi_RouteCode() {
		return _stpi_RouteCode;
	}

	public void setstpi_RouteCode(String value) {
		_stpi_RouteCode = value;
	}

	private String _stpi_Status;

	public String getstpi_Status() {
		return _stpi_Status;
	}

	public void setstpi_Status(String value) {
		_stpi_Status = value;
	}

	private String _stpi_StopType;

	public String getstpi_StopType() {
		return _stpi_StopType;
	}

	public void setstpi_StopType(String value) {
		_stpi_StopType = value;
	}

	private String _stpi_Zone;

	public String getstpi_Zone() {
		return _stpi_Zone;
	}

	public void setstpi_Zone(String value) {
		_stpi_Zone = value;
	}

	private java.util.Date _stpi_ProjArriveTime;

	public java.util.Date getstpi_ProjArriveTime() {
		return _stpi_ProjArriveTime;
	}

	public void setstpi_ProjArriveTime(java.util.Date value) {
		_stpi_ProjArriveTime = value;
	}

	private java.util.Date _stpi_ProjDepartTime;

	public java.util.Date getstpi_ProjDepartTime() {
		return _stpi_ProjDepartTime;
	}

	public void setstpi_ProjDepartTime(java.util.Date value) {
		_stpi_ProjDepartTime = value;
	}

	private java.util.Date _stpi_ScheduledDate;

	public java.util.Date getstpi_ScheduledDate() {
		return _stpi_ScheduledDate;
	}

	public void setstpi_ScheduledDate(java.util.Date value) {
		_stpi_ScheduledDate = value;
	}

	/**
	 * A null element gives null instead of an empty stop, so callers must handle both cases.
	 */
	public static StopInfo loadFrom(org.w3c.dom.Element root) throws Exception {
		if(WSHelper.isNull(root))
			return null;
		StopInfo result = new StopInfo();
		result.load(root);
		return result;
	}

	protected void load(org.w3c.dom.Element root) throws Exception {
		{
			// Each child under stpi_Visits becomes one StopVisit, appended in document order;
			// calling load on an already filled object adds to the existing visits rather than
			// replacing them.
			org.w3c.dom.NodeList parent = WSHelper.getChildren(root,"stpi_Visits");
			if (parent != null) {
				 for(int i=0; i < parent.getLength(); i++) {
 		     		 org.w3c.dom.Element nc = (org.w3c.dom.Element) parent.item(i);
					_stpi_Visits.addElement(StopVisit.loadFrom(nc));
				 }
		     }
		}
		this.setstpi_DropNo(WSHelper.getInteger(root,"stpi_DropNo",false));
		this.setstpi_ProjServiceTime(WSHelper.getInteger(root,"stpi_ProjServiceTime",false));
		this.setstpi_PreferredVehicle(WSHelper.getString(root,"stpi_PreferredVehicle",false));
		this.setstpi_RouteCode(WSHelper.getString(root,"stpi_RouteCode",false));
		this.setstpi_Status(WSHelper.getString(root,"stpi_Status",false));
		this.setstpi_StopType(WSHelper.getString(root,"stpi_StopType",false));
		this.setstpi_Zone(WSHelper.getString(root,"stpi_Zone",false));
		// The three time fields are parsed by WSHelper.getDate, while the other scalars go through
		// getInteger and getString.
		this.setstpi_ProjArriveTime(WSHelper.getDate(root,"stpi_ProjArriveTime",false));
		this.setstpi_ProjDepartTime(WSHelper.getDate(root,"stpi_ProjDepartTime",false));
		this.setstpi_ScheduledDate(WSHelper.getDate(root,"stpi_ScheduledDate",false));
	}

	public org.w3c.dom.Element toXMLElement(WSHelper ws, org.w3c.dom.Element root) {
		org.w3c.dom.Element e = ws.createElement("ns4:StopInfo");
		fillXML(ws,e);
		return e;
	} 

	public void fillXML(WSHelper ws, org.w3c.dom.Element e) {
		// A null visit list adds nothing for stpi_Visits, whereas every scalar below is written on
		// every call.
		if(_stpi_Visits!=null)
		   ws.addChildArrayInline(e,"ns4:stpi_Visits", null,  _stpi_Visits);
		// A null Integer or String becomes an xsi:nil element in the XML.
		ws.addChild(e,"ns4:stpi_DropNo", ws.stringValueOf(_stpi_DropNo), false);
		ws.addChild(e,"ns4:stpi_ProjServiceTime", ws.stringValueOf(_stpi_ProjServiceTime), false);
		ws.addChild(e,"ns4:stpi_PreferredVehicle", ws.stringValueOf(_stpi_PreferredVehicle), false);
		ws.addChild(e,"ns4:stpi_RouteCode", ws.stringValueOf(_stpi_RouteCode), false);
		ws.addChild(e,"ns4:stpi_Status", ws.stringValueOf(_stpi_Status), false);
		ws.addChild(e,"ns4:stpi_StopType", ws.stringValueOf(_stpi_StopType), false);
		ws.addChild(e,"ns4:stpi_Zone", ws.stringValueOf(_stpi_Zone), false);
		// Dates go through ws.stringValueOf(Date) so that they use the service's date format.
		ws.addChild(e,"ns4:stpi_ProjArriveTime", ws.stringValueOf(_stpi_ProjArriveTime), false);
		ws.addChild(e,"ns4:stpi_ProjDepartTime", ws.stringValueOf(_stpi_ProjDepartTime), false);
		ws.addChild(e,"ns4:stpi_ScheduledDate", ws.stringValueOf(_stpi_ScheduledDate), false);
	}


		public static final Parcelable.Creator<StopInfo> CREATOR = new Creator<StopInfo>() {
        	public StopInfo createFromParcel(Parcel source) {
				// Building the instance first gives readTypedList an existing vector to fill,
				// using StopVisit.CREATOR for each visit.
				StopInfo tmp = new StopInfo();
				tmp.readFromParcel(source);
    			return tmp;
         	}
    
         	public StopInfo[] newArray(int size) {
            	 return new StopInfo[size];
         	}
     	};

    @Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeTypedList stores the visit count and then each StopVisit through its own
		// writeToParcel, so StopVisit's parcel layout is nested inside this one.
		out.writeTypedList(_stpi_Visits);
		out.writeValue(_stpi_DropNo);
		out.writeValue(_stpi_ProjServiceTime);
		out.writeValue(_stpi_PreferredVehicle);
		out.writeValue(_stpi_RouteCode);
		out.writeValue(_stpi_Status);
		out.writeValue(_stpi_StopType);
		out.writeValue(_stpi_Zone);
		// The dates go through writeValue as serializable objects, and readValue returns them as
		// Date instances that readFromParcel casts back.
		out.writeValue(_stpi_ProjArriveTime);
		out.writeValue(_stpi_ProjDepartTime);
		out.writeValue(_stpi_ScheduledDate);
	}

	void readFromParcel(Parcel in) {
		// This must mirror writeToParcel. For a stop with three visits, drop number 4 and no zone,
		// it reads a list of three, then 4, then the service time and the remaining strings, and
		// the zone read returns null before the three dates are read.
		in.readTypedList(_stpi_Visits,StopVisit.CREATOR);
		_stpi_DropNo = (Integer) in.readValue(null);
		_stpi_ProjServiceTime = (Integer) in.readValue(null);
		_stpi_PreferredVehicle = (String) in.readValue(null);
		_stpi_RouteCode = (String) in.readValue(null);
		_stpi_Status = (String) in.readValue(null);
		_stpi_StopType = (String) in.readValue(null);
		_stpi_Zone = (String) in.readValue(null);
		_stpi_ProjArriveTime = (java.util.Date) in.readValue(null);
		_stpi_ProjDepartTime = (java.util.Date) in.readValue(null);
		_stpi_ScheduledDate = (java.util.Date) in.readValue(null);
	}
}
