/*
 * Holds a record of five Float measures and one String code, with no nested lists, and converts it
 * between an incoming XML DOM element, an outgoing ns4:ItemVisit element built through WSHelper,
 * and an Android Parcel. ItemInfo builds its visit list through loadFrom and CREATOR, so these
 * read methods run once per child element or parcelled entry.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class ItemVisit extends WSObject  implements Parcelable{
	/**
	 * Boxed so that a field can stay null when unset; writeValue and readValue keep that null
	 * across a Parcel.
	 */
	private Float _itmv_Cube;
	public Float getitmv_Cube(){
		return _itmv_Cube;
	}
	public void setitmv_Cube(Float value){
		_itmv_Cube=value;
	}
	private Float _itmv_Pieces;
	public Float getitmv_Pieces(){
		return _itmv_Pieces;
	}
	public void setitmv_Pieces(Float value){
		_itmv_Pieces=value;
	}
	private Float _itmv_Quantity;
	public Float getitmv_Quantity(){
		return _itmv_Quantity;
	}
	public void setitmv_Quantity(Float value){
		_itmv_Quantity=value;
	}
	private Float _itmv_Units;
	public Float getitmv_Units(){
		return _itmv_Units;
	}
	public void setitmv_Units(Float value){
		_itmv_Units=value;
	}
	private Float _itmv_Weight;
	public Float getitmv_Weight(){
		return _itmv_Weight;
	}
	public void setitmv_Weight(Float value){
		_itmv_Weight=value;
	}
	private String _itmv_ReturnCode;
	public String getitmv_ReturnCode(){
		return _itmv_ReturnCode;
	}
	public void setitmv_ReturnCode(String value){
		_itmv_ReturnCode=value;
	}
	/**
	 * Returns null for a root that WSHelper.isNull reports, and ItemInfo stores that null as a
	 * list entry.
	 */
	public static ItemVisit loadFrom(Element root) throws Exception{
		ItemVisit result = null;
		if(WSHelper.isNull(root))
			return null;
		result=new ItemVisit();
		result.load(root);
		return result;
	}
	/**
	 * Sets every field from its child element. With no lists there is nothing to append, so
	 * calling it again simply overwrites the fields.
	 */
	protected void load(Element root) throws Exception{
		setitmv_Cube(WSHelper.getFloat(root,"itmv_Cube",false));
		setitmv_Pieces(WSHelper.getFloat(root,"itmv_Pieces",false));
		setitmv_Quantity(WSHelper.getFloat(root,"itmv_Quantity",false));
		setitmv_Units(WSHelper.getFloat(root,"itmv_Units",false));
		setitmv_Weight(WSHelper.getFloat(root,"itmv_Weight",false));
		setitmv_ReturnCode(WSHelper.getString(root,"itmv_ReturnCode",false));
	}
	/**
	 * The root argument is not read; the element is filled and returned for the caller to place.
	 */
	@Override public Element toXMLElement(WSHelper ws, Element root){
		Element e=ws.createElement("ns4:ItemVisit");
		fillXML(ws,e);
		return e;
	}
	/**
	 * A null field is written as an xsi:nil element.
	 */
	@Override public void fillXML(WSHelper ws, Element e){
		// Children appear in this call order, which matches the order in which load reads them.
		ws.addChild(e,"ns4:itmv_Cube",ws.stringValueOf(_itmv_Cube),false);
		ws.addChild(e,"ns4:itmv_Pieces",ws.stringValueOf(_itmv_Pieces),false);
		ws.addChild(e,"ns4:itmv_Quantity",ws.stringValueOf(_itmv_Quantity),false);
		ws.addChild(e,"ns4:itmv_Units",ws.stringValueOf(_itmv_Units),false);
		ws.addChild(e,"ns4:itmv_Weight",ws.stringValueOf(_itmv_Weight),false);
		ws.addChild(e,"ns4:itmv_ReturnCode",ws.stringValueOf(_itmv_ReturnCode),false);
	}
	@Override public int describeContents() {
		return 0;
	}
	/**
	 * The order here must match readFromParcel exactly, since the Parcel holds only type-tagged
	 * values and no names.
	 */
	@Override public void writeToParcel(Parcel out, int flags) {
		out.writeValue(_itmv_Cube);
		out.writeValue(_itmv_Pieces);
		out.writeValue(_itmv_Quantity);
		out.writeValue(_itmv_Units);
		out.writeValue(_itmv_Weight);
		out.writeValue(_itmv_ReturnCode);
	}
	/**
	 * Used by ItemInfo.readFromParcel through readTypedList, as well as by Android when it
	 * unparcels an ItemVisit directly.
	 */
	public static final Parcelable.Creator<ItemVisit> CREATOR
	= new Parcelable.Creator<ItemVisit>() {
		@Override
		public ItemVisit createFromParcel(Parcel in) {
			ItemVisit tmp=new ItemVisit();
			tmp.readFromParcel(in);
			return tmp;
		}

		@Override
		public ItemVisit[] newArray(int size) {
			return new ItemVisit[size];
		}
	};

	/**
	 * Unlike the classes that hold lists, this needs no readTypedList, so every field comes from
	 * readValue and is cast to the type that was written.
	 */
	void readFromParcel(Parcel in) {
		_itmv_Cube = (Float)in.readValue(null);
		_itmv_Pieces = (Float)in.readValue(null);
		_itmv_Quantity = (Float)in.readValue(null);
		_itmv_Units = (Float)in.readValue(null);
		_itmv_Weight = (Float)in.readValue(null);
		_itmv_ReturnCode = (String)in.readValue(null);
	}
}
