/*
 * Holds a customer record and converts it between three forms. The static loadFrom reads a DOM
 * element. toXMLElement and fillXML write child elements under the ns4 prefix. writeToParcel
 * writes an Android Parcel, and CREATOR rebuilds the record from one. The address is a nested
 * AddressInfo, while custom data, phone numbers and open/close time windows are vectors whose
 * entries are built through each nested type's own loadFrom; the other six fields are strings. The
 * Parcel path works only while readFromParcel reads fields in exactly the order writeToParcel
 * writes them, into vectors that already exist.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CustomerInfo extends WSObject implements android.os.Parcelable  
{

	/**
	 * Stays null on a directly built instance; load stores whatever AddressInfo.loadFrom returns,
	 * and fillXML leaves the ci_Address element out while this is null.
	 */
	private AddressInfo _ci_Address = null;

	public AddressInfo getci_Address()
	{	
		return _ci_Address;
	}
	
	
	public void setci_Address(AddressInfo value)
	{
		_ci_Address = value;
	}
	
	/**
	 * Starts as an empty vector so load and readFromParcel can fill it in place; the getter hands
	 * out this same vector, so changes made through it appear in later fillXML and writeToParcel
	 * output.
	 */
	private Vector<CustomData> _ci_CustomData= new Vector<CustomData>();

	public Vector<CustomData> getci_CustomData()
	{	
		return _ci_CustomData;
	}
	
	
	/**
	 * Replaces the vector object itself; a null value makes fillXML skip every ci_CustomData
	 * element.
	 */
	public void setci_CustomData(Vector<CustomData> value)
	{
		_ci_CustomData = value;
	}
	
	private Vector<PhoneNumber> _ci_PhoneNumber= new Vector<PhoneNumber>();

	public Vector<PhoneNumber> getci_PhoneNumber()
	{	
		return _ci_PhoneNumber;
	}
	
	
	public void setci_PhoneNumber(Vector<PhoneNumber> value)
	{
		_ci_PhoneNumber = value;
	}
	
	private Vector<TimeWindow> _ci_OpenCloseTW= new Vector<TimeWindow>();

	public Vector<TimeWindow> getci_OpenCloseTW()
	{	
		return _ci_OpenCloseTW;
	}
	
	
	public void setci_OpenCloseTW(Vector<TimeWindow> value)
	{
		_ci_OpenCloseTW = value;
	}
	
	private String _ci_ContactName = null;

	public String getci_ContactName()
	{	
		return _ci_ContactName;
	}
	
	
	public void setci_ContactName(String value)
	{
		_ci_ContactName = value;
	}
	
	private String _ci_CustomerName = null;

	public String getci_CustomerName()
	{	
		return _ci_CustomerName;
	}
	
	
	public void setci_CustomerName(String value)
	{
		_ci_CustomerName = value;
	}
	
	private String _ci_CustomerNumber = null;

	public String getci_CustomerNumber()
	{	
		return _ci_CustomerNumber;
	}
	
	
	public void setci_CustomerNumber(String value)
	{
		_ci_CustomerNumber = value;
	}
	
	private String _ci_CustomerType = null;

	public String getci_CustomerType()
	{	
		return _ci_CustomerType;
	}
	
	
	public void setci_CustomerType(String value)
	{
		_ci_CustomerType = value;
	}
	
	private String _ci_EmailAddress = null;

	public String getci_EmailAddress()
	{	
		return _ci_EmailAddress;
	}
	
	
	public void setci_EmailAddress(String value)
	{
		_ci_EmailAddress = value;
	}
	
	private String _ci_Notes = null;

	public String getci_Notes()
	{	
		return _ci_Notes;
	}
	
	
	public void setci_Notes(String value)
	{
		_ci_Notes = value;
	}
	
        		
	/**
	 * Returns null when WSHelper.isNull reports the element as null, otherwise a new instance
	 * filled by load; any exception from load reaches the caller.
	 */
	public static CustomerInfo loadFrom(Element root) throws Exception
	{
		if(WSHelper.isNull(root))
			return null;
		CustomerInfo result = new CustomerInfo();
		result.load(root);
		return result;
	}
		
		
	/**
	 * Reads each field from the root element's named children. List entries are appended with
	 * addElement rather than replacing the vectors, so a fresh instance from loadFrom ends up
	 * holding only the parsed entries, in document order.
	 */
	protected void load(Element root) throws Exception{
                        NodeList list;
                        Element nc;
                         		// ci_Address is a single child, so it is fetched with getElement
                         		// and passed to AddressInfo.loadFrom.
                         		setci_Address(AddressInfo.loadFrom(WSHelper.getElement(root,"ci_Address")));
                        list = WSHelper.getChildren(root,"ci_CustomData");
                        
                        // Skips the loop when getChildren gives null; an empty list just runs it
                        // zero times.
                        if( list!=null ){
                            for(int i=0;i<list.getLength();i++){
                                // The cast expects every listed node to be an Element; any other
                                // node type throws ClassCastException out of load.
                                nc = (Element)list.item(i);
                                _ci_CustomData.addElement(CustomData.loadFrom(nc));
                            }
                        }
                        list = WSHelper.getChildren(root,"ci_PhoneNumber");
                        
                        // For example, three ci_PhoneNumber children give a length of 3, so i runs
                        // 0 to 2 and three PhoneNumber objects are appended.
                        if( list!=null ){
                            for(int i=0;i<list.getLength();i++){
                                nc = (Element)list.item(i);
                                _ci_PhoneNumber.addElement(PhoneNumber.loadFrom(nc));
                            }
                        }
                        list = WSHelper.getChildren(root,"ci_OpenCloseTW");
                        
                        if( list!=null ){
                            for(int i=0;i<list.getLength();i++){
                                nc = (Element)list.item(i);
                                _ci_OpenCloseTW.addElement(TimeWindow.loadFrom(nc));
                            }
                        }
                         		// Each string reads a different named child, so the order of these
                         		// six calls does not affect the result.
                         		setci_ContactName(WSHelper.getString(root,"ci_ContactName",false));
                         		setci_CustomerName(WSHelper.getString(root,"ci_CustomerName",false));
                         		setci_CustomerNumber(WSHelper.getString(root,"ci_CustomerNumber",false));
                         		setci_CustomerType(WSHelper.getString(root,"ci_CustomerType",false));
                         		setci_EmailAddress(WSHelper.getString(root,"ci_EmailAddress",false));
                         		setci_Notes(WSHelper.getString(root,"ci_Notes",false));
                        }
	
	/**
	 * Wraps the output of fillXML in a new ns4:CustomerInfo element created through ws and returns
	 * it to the caller.
	 */
	public Element toXMLElement(WSHelper ws,Element root) {

		Element e = ws.createElement("ns4:" + "CustomerInfo");
		fillXML(ws, e);
		return e;
                
	}
	
        /**
         * Appends children to e in a fixed sequence: address, the three lists, then the six
         * strings. The address and vectors are written only when non-null, while every string goes
         * to addChild.
         */
        public void fillXML(WSHelper ws,Element e) {

                if( _ci_Address !=null)
                ws.addChildNode(e,"ns4:" + "ci_Address", null, _ci_Address);
                if( _ci_CustomData !=null)
                ws.addChildArrayInline(e,"ns4:" + "ci_CustomData", null, _ci_CustomData);
                if( _ci_PhoneNumber !=null)
                ws.addChildArrayInline(e,"ns4:" + "ci_PhoneNumber", null, _ci_PhoneNumber);
                if( _ci_OpenCloseTW !=null)
                ws.addChildArrayInline(e,"ns4:" + "ci_OpenCloseTW", null, _ci_OpenCloseTW);
                   // A null field is written as an xsi:nil element, so the element is always
                   // present, even when the field was never set.
                   ws.addChild(e, "ns4:" + "ci_ContactName", ws.stringValueOf(_ci_ContactName), false);
                   ws.addChild(e, "ns4:" + "ci_CustomerName", ws.stringValueOf(_ci_CustomerName), false);
                   ws.addChild(e, "ns4:" + "ci_CustomerNumber", ws.stringValueOf(_ci_CustomerNumber), false);
                   ws.addChild(e, "ns4:" + "ci_CustomerType", ws.stringValueOf(_ci_CustomerType), false);
                   ws.addChild(e, "ns4:" + "ci_EmailAddress", ws.stringValueOf(_ci_EmailAddress), false);
                   ws.addChild(e, "ns4:" + "ci_Notes", ws.stringValueOf(_ci_Notes), false);

        }
        //#region Parcelable Methods

        @Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor or other special object that Parcel
		// must flag.
		return 0;
	}

	/**
	 * Writes ten values in a fixed order that readFromParcel mirrors; adding, removing or
	 * reordering one here needs the same change there, or every later value is read into the wrong
	 * field.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		  
        // writeValue stores a type tag with each value, so a null address or string comes back as
        // null.
        out.writeValue(this._ci_Address);
        // writeTypedList writes a count and each element's own parcel data without class names,
        // which is why readTypedList must be given the matching CREATOR.
        out.writeTypedList(_ci_CustomData);
        out.writeTypedList(_ci_PhoneNumber);
        out.writeTypedList(_ci_OpenCloseTW);
        out.writeValue(this._ci_ContactName);
        out.writeValue(this._ci_CustomerName);
        out.writeValue(this._ci_CustomerNumber);
        out.writeValue(this._ci_CustomerType);
        out.writeValue(this._ci_EmailAddress);
        out.writeValue(this._ci_Notes);
        }

	void readFromParcel(Parcel in) {
  
        // AddressInfo's class loader lets readValue resolve the nested Parcelable class recorded
        // in the parcel.
        this._ci_Address = (AddressInfo)in.readValue(AddressInfo.class.getClassLoader());
        
        // Fills the vector created by the field initializer; createFromParcel calls this on a new
        // instance, so the vectors start empty.
        in.readTypedList(_ci_CustomData, CustomData.CREATOR);
        
        in.readTypedList(_ci_PhoneNumber, PhoneNumber.CREATOR);
        
        in.readTypedList(_ci_OpenCloseTW, TimeWindow.CREATOR);
        
        // String is a built-in Parcel type, so readValue needs no class loader.
        this._ci_ContactName = (java.lang.String)in.readValue(null);
        
        this._ci_CustomerName = (java.lang.String)in.readValue(null);
        
        this._ci_CustomerNumber = (java.lang.String)in.readValue(null);
        
        this._ci_CustomerType = (java.lang.String)in.readValue(null);
        
        this._ci_EmailAddress = (java.lang.String)in.readValue(null);
        
        this._ci_Notes = (java.lang.String)in.readValue(null);
        
	}


        /**
         * Android reads this public static CREATOR field to rebuild instances of this class from a
         * Parcel.
         */
        public static final Parcelable.Creator<CustomerInfo> CREATOR
        = new Parcelable.Creator<CustomerInfo>() {
                public CustomerInfo createFromParcel(Parcel in) {
                CustomerInfo tmp = new CustomerInfo();
                tmp.readFromParcel(in);
                return tmp;
                }

                // Returns an array of the requested size with every slot null.
                public CustomerInfo[] newArray(int size) {
                return new CustomerInfo[size];
                }
        };

        //#endregion

}
