/*
 * Holds a driver record and converts it to and from a DOM element and an Android Parcel. Custom
 * data and phone numbers are vectors of nested objects built through their own loadFrom methods,
 * and five strings hold code, name, type, email and notes. loadFrom and load read the XML, and
 * toXMLElement and fillXML write it under the ns4 prefix. writeToParcel, readFromParcel and
 * CREATOR carry the record through a Parcel, where the read order must match the write order field
 * for field.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DriverInfo extends WSObject implements android.os.Parcelable  
{

	/**
	 * Starts empty so load and readFromParcel can add to it in place; the getter returns this same
	 * vector, so changes through it reach later XML and Parcel output.
	 */
	private Vector<CustomData> _di_CustomData= new Vector<CustomData>();

	public Vector<CustomData> getdi_CustomData()
	{	
		return _di_CustomData;
	}
	
	
	public void setdi_CustomData(Vector<CustomData> value)
	{
		_di_CustomData = value;
	}
	
	private Vector<PhoneNumber> _di_PhoneNumber= new Vector<PhoneNumber>();

	public Vector<PhoneNumber> getdi_PhoneNumber()
	{	
		return _di_PhoneNumber;
	}
	
	
	public void setdi_PhoneNumber(Vector<PhoneNumber> value)
	{
		_di_PhoneNumber = value;
	}
	
	private String _di_DriverCode = null;

	public String getdi_DriverCode()
	{	
		return _di_DriverCode;
	}
	
	
	public void setdi_DriverCode(String value)
	{
		_di_DriverCode = value;
	}
	
	private String _di_DriverName = null;

	public String getdi_DriverName()
	{	
		return _di_DriverName;
	}
	
	
	public void setdi_DriverName(String value)
	{
		_di_DriverName = value;
	}
	
	private String _di_DriverType = null;

	public String getdi_DriverType()
	{	
		return _di_DriverType;
	}
	
	
	public void setdi_DriverType(String value)
	{
		_di_DriverType = value;
	}
	
	private String _di_EmailAddress = null;

	public String getdi_EmailAddress()
	{	
		return _di_EmailAddress;
	}
	
	
	public void setdi_EmailAddress(String value)
	{
		_di_EmailAddress = value;
	}
	
	private String _di_Notes = null;

	public String getdi_Notes()
	{	
		return _di_Notes;
	}
	
	
	public void setdi_Notes(String value)
	{
		_di_Notes = value;
	}
	
        		
	/**
	 * Gives null when WSHelper.isNull says the element is null; otherwise builds a new instance
	 * and lets load fill it, passing on any exception.
	 */
	public static DriverInfo loadFrom(Element root) throws Exception
	{
		if(WSHelper.isNull(root))
			return null;
		DriverInfo result = new DriverInfo();
		result.load(root);
		return result;
	}
		
		
	/**
	 * Appends parsed list entries to the existing vectors instead of replacing them, so on a fresh
	 * instance from loadFrom they hold exactly the document's entries.
	 */
	protected void load(Element root) throws Exception{
                        NodeList list;
                        Element nc;
                        list = WSHelper.getChildren(root,"di_CustomData");
                        
                        if( list!=null ){
                            for(int i=0;i<list.getLength();i++){
                                // Each listed node is cast to Element; a node of another type
                                // makes load throw ClassCastException.
                                nc = (Element)list.item(i);
                                _di_CustomData.addElement(CustomData.loadFrom(nc));
                            }
                        }
                        list = WSHelper.getChildren(root,"di_PhoneNumber");
                        
                        // Two di_PhoneNumber children give a length of 2, so i takes 0 and 1 and
                        // two PhoneNumber objects are appended in document order; a null list
                        // skips this step.
                        if( list!=null ){
                            for(int i=0;i<list.getLength();i++){
                                nc = (Element)list.item(i);
                                _di_PhoneNumber.addElement(PhoneNumber.loadFrom(nc));
                            }
                        }
                         		// Each string reads its own named child, so these five calls can
                         		// run in any order.
                         		setdi_DriverCode(WSHelper.getString(root,"di_DriverCode",false));
                         		setdi_DriverName(WSHelper.getString(root,"di_DriverName",false));
                         		setdi_DriverType(WSHelper.getString(root,"di_DriverType",false));
                         		setdi_EmailAddress(WSHelper.getString(root,"di_EmailAddress",false));
                         		setdi_Notes(WSHelper.getString(root,"di_Notes",false));
                        }
	
	/**
	 * Builds an ns4:DriverInfo element through ws, fills it with fillXML and returns it.
	 */
	public Element toXMLElement(WSHelper ws,Element root) {

		Element e = ws.createElement("ns4:" + "DriverInfo");
		fillXML(ws, e);
		return e;
                
	}
	
        /**
         * Appends the two lists, each only when its vector is non-null, then passes all five
         * strings to addChild in a fixed sequence.
         */
        public void fillXML(WSHelper ws,Element e) {

                if( _di_CustomData !=null)
                ws.addChildArrayInline(e,"ns4:" + "di_CustomData", null, _di_CustomData);
                if( _di_PhoneNumber !=null)
                ws.addChildArrayInline(e,"ns4:" + "di_PhoneNumber", null, _di_PhoneNumber);
                   // A null field is written as an xsi:nil element.
                   ws.addChild(e, "ns4:" + "di_DriverCode", ws.stringValueOf(_di_DriverCode), false);
                   ws.addChild(e, "ns4:" + "di_DriverName", ws.stringValueOf(_di_DriverName), false);
                   ws.addChild(e, "ns4:" + "di_DriverType", ws.stringValueOf(_di_DriverType), false);
                   ws.addChild(e, "ns4:" + "di_EmailAddress", ws.stringValueOf(_di_EmailAddress), false);
                   ws.addChild(e, "ns4:" + "di_Notes", ws.stringValueOf(_di_Notes), false);

        }
        //#region Parcelable Methods

        @Override
	public int describeContents() {
		// Returns 0 since no field holds a file descriptor or other object Parcel must flag.
		return 0;
	}

	/**
	 * Writes seven values in the order readFromParcel expects; a change here needs the same change
	 * there, or later values land in the wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		  
        // writeTypedList writes a count and each element's parcel data with no class name, so
        // reading needs the matching CREATOR.
        out.writeTypedList(_di_CustomData);
        out.writeTypedList(_di_PhoneNumber);
        out.writeValue(this._di_DriverCode);
        out.writeValue(this._di_DriverName);
        out.writeValue(this._di_DriverType);
        out.writeValue(this._di_EmailAddress);
        out.writeValue(this._di_Notes);
        }

	void readFromParcel(Parcel in) {
  
        // Fills the vector from the field initializer; createFromParcel calls this on a new
        // instance, so both vectors start empty.
        in.readTypedList(_di_CustomData, CustomData.CREATOR);
        
        in.readTypedList(_di_PhoneNumber, PhoneNumber.CREATOR);
        
        // Strings are built-in Parcel types, so no class loader is needed.
        this._di_DriverCode = (java.lang.String)in.readValue(null);
        
        this._di_DriverName = (java.lang.String)in.readValue(null);
        
        this._di_DriverType = (java.lang.String)in.readValue(null);
        
        this._di_EmailAddress = (java.lang.String)in.readValue(null);
        
        this._di_Notes = (java.lang.String)in.readValue(null);
        
	}


        /**
         * Android uses this public static CREATOR field to rebuild instances from a Parcel.
         */
        public static final Parcelable.Creator<DriverInfo> CREATOR
        = new Parcelable.Creator<DriverInfo>() {
                public DriverInfo createFromParcel(Parcel in) {
                DriverInfo tmp = new DriverInfo();
                tmp.readFromParcel(in);
                return tmp;
                }

                // Returns an array of the requested size with every slot null.
                public DriverInfo[] newArray(int size) {
                return new DriverInfo[size];
                }
        };

        //#endregion

}
