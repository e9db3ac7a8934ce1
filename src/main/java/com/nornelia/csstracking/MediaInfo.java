/*
 * Holds a list of CustomData entries, two Integers and four Strings, and converts them between an
 * incoming XML DOM element, an outgoing ns4:MediaInfo element built through WSHelper, and an
 * Android Parcel. ItemInfo builds its media list through this class's loadFrom and CREATOR. Both
 * load and readFromParcel fill the CustomData vector created with the object, and the write and
 * read sides of the Parcel must keep one field order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MediaInfo extends WSObject  implements Parcelable{
	/**
	 * Created empty so that load and readFromParcel can fill it in place. The getter hands out
	 * this same vector, so changes made elsewhere show up in later XML or Parcel output.
	 */
	private Vector<CustomData> _mdi_CustomData=new Vector<CustomData>();
	public Vector<CustomData> getmdi_CustomData(){
		return _mdi_CustomData;
	}
	public void setmdi_CustomData(Vector<CustomData> value){
		_mdi_CustomData=value;
	}
	/**
	 * Boxed so that an unset level or type can stay null; writeValue and readValue keep that null
	 * across a Parcel.
	 */
	private Integer _mdi_Level;
	public Integer getmdi_Level(){
		return _mdi_Level;
	}
	public void setmdi_Level(Integer value){
		_mdi_Level=value;
	}
	private Integer _mdi_Type;
	public Integer getmdi_Type(){
		return _mdi_Type;
	}
	public void setmdi_Type(Integer value){
		_mdi_Type=value;
	}
	private String _mdi_Data;
	public String getmdi_Data(){
		return _mdi_Data;
	}
	public void setmdi_Data(String value){
		_mdi_Data=value;
	}
	private String _mdi_DataLink;
	public String getmdi_DataLink(){
		return _mdi_DataLink;
	}
	public void setmdi_DataLink(String value){
		_mdi_DataLink=value;
	}
	private String _mdi_Label;
	public String getmdi_Label(){
		return _mdi_Label;
	}
	public void setmdi_Label(String value){
		_mdi_Label=value;
	}
	private String _mdi_Notes;
	public String getmdi_Notes(){
		return _mdi_Notes;
	}
	public void setmdi_Notes(String value){
		_mdi_Notes=value;
	}
	/**
	 * A root that WSHelper.isNull reports yields null, which ItemInfo then stores as a list entry.
	 */
	public static MediaInfo loadFrom(Element root) throws Exception{
		MediaInfo result = null;
		if(WSHelper.isNull(root))
			return null;
		result=new MediaInfo();
		result.load(root);
		return result;
	}
	/**
	 * Appends CustomData entries to the current vector, so loading the same instance twice would
	 * leave each entry in it twice.
	 */
	protected void load(Element root) throws Exception{
		NodeList list =WSHelper.getChildren(root,"mdi_CustomData");
		// With a null NodeList the vector keeps whatever it already held, which is nothing for a
		// fresh instance.
		if( list!=null){
			for(int i=0;i<list.getLength(); i++){
				Element nc=(Element)list.item(i);
				_mdi_CustomData.addElement(CustomData.loadFrom(nc));
			}
		}
		// The scalars are set after the list, and each read overwrites its field.
		setmdi_Level(WSHelper.getInteger(root,"mdi_Level",false));
		setmdi_Type(WSHelper.getInteger(root,"mdi_Type",false));
		setmdi_Data(WSHelper.getString(root,"mdi_Data",false));
		setmdi_DataLink(WSHelper.getString(root,"mdi_DataLink",false));
		setmdi_Label(WSHelper.getString(root,"mdi_Label",false));
		setmdi_Notes(WSHelper.getString(root,"mdi_Notes",false));
	}
	/**
	 * The root argument is not read; the element is filled and returned for the caller to place.
	 */
	@Override public Element toXMLElement(WSHelper ws, Element root){
		Element e=ws.createElement("ns4:MediaInfo");
		fillXML(ws,e);
		return e;
	}
	/**
	 * Each null scalar field is written as an xsi:nil element.
	 */
	@Override public void fillXML(WSHelper ws, Element e){
		// A null vector adds no children, whereas an empty vector still reaches
		// addChildArrayInline.
		if(_mdi_CustomData!=null)
			ws.addChildArrayInline(e,"ns4:mdi_CustomData",null,_mdi_CustomData);
		ws.addChild(e,"ns4:mdi_Level",ws.stringValueOf(_mdi_Level),false);
		ws.addChild(e,"ns4:mdi_Type",ws.stringValueOf(_mdi_Type),false);
		ws.addChild(e,"ns4:mdi_Data",ws.stringValueOf(_mdi_Data),false);
		ws.addChild(e,"ns4:mdi_DataLink",ws.stringValueOf(_mdi_DataLink),false);
		ws.addChild(e,"ns4:mdi_Label",ws.stringValueOf(_mdi_Label),false);
		ws.addChild(e,"ns4:mdi_Notes",ws.stringValueOf(_mdi_Notes),false);
	}
	@Override public int describeContents() {
		return 0;
	}
	/**
	 * Writes the list first, then the six scalars in the order readFromParcel expects; a new field
	 * must be added at the same position on both sides.
	 */
	@Override public void writeToParcel(Parcel out, int flags) {
		out.writeTypedList(_mdi_CustomData);
		out.writeValue(_mdi_Level);
		out.writeValue(_mdi_Type);
		out.writeValue(_mdi_Data);
		out.writeValue(_mdi_DataLink);
		out.writeValue(_mdi_Label);
		out.writeValue(_mdi_Notes);
	}
	/**
	 * Android finds this by the name CREATOR, and ItemInfo passes it to readTypedList to rebuild
	 * its media list.
	 */
	public static final Parcelable.Creator<MediaInfo> CREATOR
	= new Parcelable.Creator<MediaInfo>() {
		@Override
		public MediaInfo createFromParcel(Parcel in) {
			MediaInfo tmp=new MediaInfo();
			tmp.readFromParcel(in);
			return tmp;
		}

		@Override
		public MediaInfo[] newArray(int size) {
			return new MediaInfo[size];
		}
	};

	/**
	 * readTypedList uses CustomData.CREATOR to rebuild the entries in the existing vector before
	 * the scalars are read back.
	 */
	@SuppressWarnings("unchecked")
	void readFromParcel(Parcel in) {
		in.readTypedList(_mdi_CustomData, CustomData.CREATOR);
		_mdi_Level = (Integer)in.readValue(null);
		_mdi_Type = (Integer)in.readValue(null);
		_mdi_Data = (String)in.readValue(null);
		_mdi_DataLink = (String)in.readValue(null);
		_mdi_Label = (String)in.readValue(null);
		_mdi_Notes = (String)in.readValue(null);
	}
}
