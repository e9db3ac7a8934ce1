/*
 * Holds a position report: latitude, longitude and speed as Float, a status as Integer, and
 * address, city, state, time zone and zip as strings. load reads each value from a same-named
 * child of a DOM element, and fillXML writes all nine back under the ns4 prefix in the same order.
 * The Parcel methods carry the same nine values, with readFromParcel reading them in the order
 * writeToParcel wrote them. Every field is a boxed or reference type, so any of them can be null,
 * and the Parcel path keeps a null as null.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class GpsInfo extends WSObject implements android.os.Parcelable  
{

	/**
	 * Boxed Float, so it starts null and can hold null after load or a Parcel read, where a
	 * primitive would default to 0.0.
	 */
	private Float _gps_Latitude;

	public Float getgps_Latitude()
	{	
		return _gps_Latitude;
	}
	
	
	public void setgps_Latitude(Float value)
	{
		_gps_Latitude = value;
	}
	
	private Float _gps_Longitude;

	public Float getgps_Longitude()
	{	
		return _gps_Longitude;
	}
	
	
	public void setgps_Longitude(Float value)
	{
		_gps_Longitude = value;
	}
	
	private Float _gps_Speed;

	public Float getgps_Speed()
	{	
		return _gps_Speed;
	}
	
	
	public void setgps_Speed(Float value)
	{
		_gps_Speed = value;
	}
	
	/**
	 * Boxed Integer, so an unset status stays null rather than becoming 0.
	 */
	private Integer _gps_Status;

	public Integer getgps_Status()
	{	
		return _gps_Status;
	}
	
	
	public void setgps_Status(Integer value)
	{
		_gps_Status = value;
	}
	
	private String _gps_Address = null;

	public String getgps_Address()
	{	
		return _gps_Address;
	}
	
	
	public void setgps_Address(String value)
	{
		_gps_Address = value;
	}
	
	private String _gps_City = null;

	public String getgps_City()
	{	
		return _gps_City;
	}
	
	
	public void setgps_City(String value)
	{
		_gps_City = value;
	}
	
	private String _gps_State = null;

	public String getgps_State()
	{	
		return _gps_State;
	}
	
	
	public void setgps_State(String value)
	{
		_gps_State = value;
	}
	
	private String _gps_Timezone = null;

	public String getgps_Timezone()
	{	
		return _gps_Timezone;
	}
	
	
	public void setgps_Timezone(String value)
	{
		_gps_Timezone = value;
	}
	
	private String _gps_Zip = null;

	public String getgps_Zip()
	{	
		return _gps_Zip;
	}
	
	
	public void setgps_Zip(String value)
	{
		_gps_Zip = value;
	}
	
        		
	/**
	 * Gives null when WSHelper.isNull says the element is null; otherwise builds a new instance,
	 * fills it with load and lets its exceptions propagate.
	 */
	public static GpsInfo loadFrom(Element root) throws Exception
	{
		if(WSHelper.isNull(root))
			return null;
		GpsInfo result = new GpsInfo();
		result.load(root);
		return result;
	}
		
		
	/**
	 * With no lists this is a straight run of nine reads; getFloat and getInteger return boxed
	 * values that the setters store unchanged.
	 */
	protected void load(Element root) throws Exception{
                         		setgps_Latitude(WSHelper.getFloat(root,"gps_Latitude",false));
                         		setgps_Longitude(WSHelper.getFloat(root,"gps_Longitude",false));
                         		setgps_Speed(WSHelper.getFloat(root,"gps_Speed",false));
                         		setgps_Status(WSHelper.getInteger(root,"gps_Status",false));
                         		setgps_Address(WSHelper.getString(root,"gps_Address",false));
                         		setgps_City(WSHelper.getString(root,"gps_City",false));
                         		setgps_State(WSHelper.getString(root,"gps_State",false));
                         		setgps_Timezone(WSHelper.getString(root,"gps_Timezone",false));
                         		setgps_Zip(WSHelper.getString(root,"gps_Zip",false));
                        }
	
	/**
	 * Creates an ns4:GpsInfo element through ws, fills it with fillXML and returns it.
	 */
	public Element toXMLElement(WSHelper ws,Element root) {

		Element e = ws.createElement("ns4:" + "GpsInfo");
		fillXML(ws, e);
		return e;
                
	}
	
        public void fillXML(WSHelper ws,Element e) {

                   // A Float is written as its decimal text, for example 12.5 becomes "12.5". A
                   // null field becomes an xsi:nil element, so each element is always emitted.
                   ws.addChild(e, "ns4:" + "gps_Latitude", ws.stringValueOf(_gps_Latitude), false);
                   ws.addChild(e, "ns4:" + "gps_Longitude", ws.stringValueOf(_gps_Longitude), false);
                   ws.addChild(e, "ns4:" + "gps_Speed", ws.stringValueOf(_gps_Speed), false);
                   ws.addChild(e, "ns4:" + "gps_Status", ws.stringValueOf(_gps_Status), false);
                   ws.addChild(e, "ns4:" + "gps_Address", ws.stringValueOf(_gps_Address), false);
                   ws.addChild(e, "ns4:" + "gps_City", ws.stringValueOf(_gps_City), false);
                   ws.addChild(e, "ns4:" + "gps_State", ws.stringValueOf(_gps_State), false);
                   ws.addChild(e, "ns4:" + "gps_Timezone", ws.stringValueOf(_gps_Timezone), false);
                   ws.addChild(e, "ns4:" + "gps_Zip", ws.stringValueOf(_gps_Zip), false);

        }
        //#region Parcelable Methods

        @Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor or other object Parcel must flag.
		return 0;
	}

	/**
	 * Latitude, longitude and speed are all Float, so swapping two writes here without the same
	 * swap in readFromParcel raises no cast error but silently exchanges the values; a latitude of
	 * 40.7 would come back as the longitude.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		  
        // writeValue stores a type tag with each value, so a null coordinate reads back as null.
        out.writeValue(this._gps_Latitude);
        out.writeValue(this._gps_Longitude);
        out.writeValue(this._gps_Speed);
        out.writeValue(this._gps_Status);
        out.writeValue(this._gps_Address);
        out.writeValue(this._gps_City);
        out.writeValue(this._gps_State);
        out.writeValue(this._gps_Timezone);
        out.writeValue(this._gps_Zip);
        }

	void readFromParcel(Parcel in) {
  
        // Each readValue returns the boxed type that was written, so the casts hold while the
        // order matches; reading a String slot as Float throws ClassCastException.
        this._gps_Latitude = (java.lang.Float)in.readValue(null);
        
        this._gps_Longitude = (java.lang.Float)in.readValue(null);
        
        this._gps_Speed = (java.lang.Float)in.readValue(null);
        
        this._gps_Status = (java.lang.Integer)in.readValue(null);
        
        // String is a built-in Parcel type, so readValue needs no class loader.
        this._gps_Address = (java.lang.String)in.readValue(null);
        
        this._gps_City = (java.lang.String)in.readValue(null);
        
        this._gps_State = (java.lang.String)in.readValue(null);
        
        this._gps_Timezone = (java.lang.String)in.readValue(null);
        
        this._gps_Zip = (java.lang.String)in.readValue(null);
        
	}


        /**
         * Android uses this public static CREATOR field to rebuild instances from a Parcel;
         * createFromParcel reads into a new instance.
         */
        public static final Parcelable.Creator<GpsInfo> CREATOR
        = new Parcelable.Creator<GpsInfo>() {
                public GpsInfo createFromParcel(Parcel in) {
                GpsInfo tmp = new GpsInfo();
                tmp.readFromParcel(in);
                return tmp;
                }

                // Returns an array of the requested size with every slot null.
                public GpsInfo[] newArray(int size) {
                return new GpsInfo[size];
                }
        };

        //#endregion

}
