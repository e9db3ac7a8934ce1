/*
 * Holds a record of five Float measures, an Integer, ten String fields and two nested lists of
 * ItemVisit and MediaInfo records, and converts it between three forms: an incoming XML DOM
 * element, an outgoing XML element built through WSHelper, and an Android Parcel. loadFrom makes a
 * fresh instance and load fills it from child elements. toXMLElement creates the ns4:ItemInfo
 * element and hands it to fillXML. writeToParcel and readFromParcel, the latter reached through
 * CREATOR, must list fields in the same order, because a Parcel carries no field names. Nested
 * records go through their own loadFrom, XML and Parcelable code.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ItemInfo extends WSObject  implements Parcelable{
	/**
	 * Starts as an empty vector so load and readFromParcel can append to it directly. If a setter
	 * replaces it with null, fillXML skips it, but load would throw NullPointerException on the
	 * first child.
	 */
	private Vector<ItemVisit> _itm_Visits=new Vector<ItemVisit>();
	/**
	 * Returns the stored vector itself, so a caller's changes to it change this object.
	 */
	public Vector<ItemVisit> getitm_Visits(){
		return _itm_Visits;
	}
	public void setitm_Visits(Vector<ItemVisit> value){
		_itm_Visits=value;
	}
	private Vector<MediaInfo> _itm_MediaInfo=new Vector<MediaInfo>();
	public Vector<MediaInfo> getitm_MediaInfo(){
		return _itm_MediaInfo;
	}
	public void setitm_MediaInfo(Vector<MediaInfo> value){
		_itm_MediaInfo=value;
	}
	/**
	 * The numeric fields are boxed so that null can stand for a value that was never set;
	 * writeValue and readValue carry that null through a Parcel.
	 */
	private Float _itm_Cube;
	public Float getitm_Cube(){
		return _itm_Cube;
	}
	public void setitm_Cube(Float value){
		_itm_Cube=value;
	}
	private Float _itm_Pieces;
	public Float getitm_Pieces(){
		return _itm_Pieces;
	}
	public void setitm_Pieces(Float value){
		_itm_Pieces=value;
	}
	private Float _itm_Quantity;
	public Float getitm_Quantity(){
		return _itm_Quantity;
	}
	public void setitm_Quantity(Float value){
		_itm_Quantity=value;
	}
	private Float _itm_Units;
	public Float getitm_Units(){
		return _itm_Units;
	}
	public void setitm_Units(Float value){
		_itm_Units=value;
	}
	private Float _itm_Weight;
	public Float getitm_Weight(){
		return _itm_Weight;
	}
	public void setitm_Weight(Float value){
		_itm_Weight=value;
	}
	private Integer _itm_LineNo;
	public Integer getitm_LineNo(){
		return _itm_LineNo;
	}
	public void setitm_LineNo(Integer value){
		_itm_LineNo=value;
	}
	private String _itm_BillingCode;
	public String getitm_BillingCode(){
		return _itm_BillingCode;
	}
	public void setitm_BillingCode(String value){
		_itm_BillingCode=value;
	}
	private String _itm_Brand;
	public String getitm_Brand(){
		return _itm_Brand;
	}
	public void setitm_Brand(String value){
		_itm_Brand=value;
	}
	private String _itm_Category;
	public String getitm_Category(){
		return _itm_Category;
	}
	public void setitm_Category(String value){
		_itm_Category=value;
	}
	private String _itm_Description;
	public String getitm_Description(){
		return _itm_Description;
	}
	public void setitm_Description(String value){
		_itm_Description=value;
	}
	private String _itm_Model;
	public String getitm_Model(){
		return _itm_Model;
	}
	public void setitm_Model(String value){
		_itm_Model=value;
	}
	private String _itm_ScanCode;
	public String getitm_ScanCode(){
		return _itm_ScanCode;
	}
	public void setitm_ScanCode(String value){
		_itm_ScanCode=value;
	}
	private String _itm_SpecialInstruction;
	public String getitm_SpecialInstruction(){
		return _itm_SpecialInstruction;
	}
	public void setitm_SpecialInstruction(String value){
		_itm_SpecialInstruction=value;
	}
	private String _itm_Status;
	public String getitm_Status(){
		return _itm_Status;
	}
	public void setitm_Status(String value){
		_itm_Status=value;
	}
	private String _itm_SubCategory;
	public String getitm_SubCategory(){
		return _itm_SubCategory;
	}
	public void setitm_SubCategory(String value){
		_itm_SubCategory=value;
	}
	private String _itm_UnitType;
	public String getitm_UnitType(){
		return _itm_UnitType;
	}
	public void setitm_UnitType(String value){
		_itm_UnitType=value;
	}
	/**
	 * A root that WSHelper.isNull reports yields null instead of an empty object, so callers must
	 * check the result.
	 */
	public static ItemInfo loadFrom(Element root) throws Exception{
		ItemInfo result = null;
		if(WSHelper.isNull(root))
			return null;
		result=new ItemInfo();
		result.load(root);
		return result;
	}
	/**
	 * Appends to the existing lists rather than replacing them, so it expects a fresh instance
	 * such as loadFrom provides; loading the same instance twice would double every nested entry.
	 */
	protected void load(Element root) throws Exception{
		NodeList list =WSHelper.getChildren(root,"itm_Visits");
		// A null result from getChildren leaves the list as it was.
		if( list!=null){
			for(int i=0;i<list.getLength(); i++){
				Element nc=(Element)list.item(i);
				// ItemVisit.loadFrom returns null for a child that WSHelper.isNull reports, and
				// that null is stored as an entry; for example, two children with one such child
				// yield two entries, one of them null.
				_itm_Visits.addElement(ItemVisit.loadFrom(nc));
			}
		}
		list =WSHelper.getChildren(root,"itm_MediaInfo");
		if( list!=null){
			for(int i=0;i<list.getLength(); i++){
				Element nc=(Element)list.item(i);
				_itm_MediaInfo.addElement(MediaInfo.loadFrom(nc));
			}
		}
		// Each scalar is read on its own and overwrites its field with whatever getFloat,
		// getInteger or getString returns, even when the element is absent.
		setitm_Cube(WSHelper.getFloat(root,"itm_Cube",false));
		setitm_Pieces(WSHelper.getFloat(root,"itm_Pieces",false));
		setitm_Quantity(WSHelper.getFloat(root,"itm_Quantity",false));
		setitm_Units(WSHelper.getFloat(root,"itm_Units",false));
		setitm_Weight(WSHelper.getFloat(root,"itm_Weight",false));
		setitm_LineNo(WSHelper.getInteger(root,"itm_LineNo",false));
		setitm_BillingCode(WSHelper.getString(root,"itm_BillingCode",false));
		setitm_Brand(WSHelper.getString(root,"itm_Brand",false));
		setitm_Category(WSHelper.getString(root,"itm_Category",false));
		setitm_Description(WSHelper.getString(root,"itm_Description",false));
		setitm_Model(WSHelper.getString(root,"itm_Model",false));
		setitm_ScanCode(WSHelper.getString(root,"itm_ScanCode",false));
		setitm_SpecialInstruction(WSHelper.getString(root,"itm_SpecialInstruction",false));
		setitm_Status(WSHelper.getString(root,"itm_Status",false));
		setitm_SubCategory(WSHelper.getString(root,"itm_SubCategory",false));
		setitm_UnitType(WSHelper.getString(root,"itm_UnitType",false));
	}
	/**
	 * The root argument is not read; the new element is filled and returned for the caller to
	 * place.
	 */
	@Override public Element toXMLElement(WSHelper ws, Element root){
		Element e=ws.createElement("ns4:ItemInfo");
		fillXML(ws,e);
		return e;
	}
	/**
	 * Children are added in call order: the lists first, then the scalars in the same sequence
	 * that load reads them. Reordering these calls changes the element order in the output.
	 */
	@Override public void fillXML(WSHelper ws, Element e){
		// A vector set to null is left out entirely, while an empty vector passes the check and is
		// still handed to addChildArrayInline.
		if(_itm_Visits!=null)
			ws.addChildArrayInline(e,"ns4:itm_Visits",null,_itm_Visits);
		if(_itm_MediaInfo!=null)
			ws.addChildArrayInline(e,"ns4:itm_MediaInfo",null,_itm_MediaInfo);
		// An unset value is written as an xsi:nil element, not left out.
		ws.addChild(e,"ns4:itm_Cube",ws.stringValueOf(_itm_Cube),false);
		ws.addChild(e,"ns4:itm_Pieces",ws.stringValueOf(_itm_Pieces),false);
		ws.addChild(e,"ns4:itm_Quantity",ws.stringValueOf(_itm_Quantity),false);
		ws.addChild(e,"ns4:itm_Units",ws.stringValueOf(_itm_Units),false);
		ws.addChild(e,"ns4:itm_Weight",ws.stringValueOf(_itm_Weight),false);
		ws.addChild(e,"ns4:itm_LineNo",ws.stringValueOf(_itm_LineNo),false);
		ws.addChild(e,"ns4:itm_BillingCode",ws.stringValueOf(_itm_BillingCode),false);
		ws.addChild(e,"ns4:itm_Brand",ws.stringValueOf(_itm_Brand),false);
		ws.addChild(e,"ns4:itm_Category",ws.stringValueOf(_itm_Category),false);
		ws.addChild(e,"ns4:itm_Description",ws.stringValueOf(_itm_Description),false);
		ws.addChild(e,"ns4:itm_Model",ws.stringValueOf(_itm_Model),false);
		ws.addChild(e,"ns4:itm_ScanCode",ws.stringValueOf(_itm_ScanCode),false);
		ws.addChild(e,"ns4:itm_SpecialInstruction",ws.stringValueOf(_itm_SpecialInstruction),false);
		ws.addChild(e,"ns4:itm_Status",ws.stringValueOf(_itm_Status),false);
		ws.addChild(e,"ns4:itm_SubCategory",ws.stringValueOf(_itm_SubCategory),false);
		ws.addChild(e,"ns4:itm_UnitType",ws.stringValueOf(_itm_UnitType),false);
	}
	/**
	 * Zero declares that the parcelled data holds no file descriptors.
	 */
	@Override public int describeContents() {
		return 0;
	}
	/**
	 * writeTypedList writes the element count and then each element through its own writeToParcel,
	 * so ItemVisit and MediaInfo must each keep their write and read orders matched as well.
	 */
	@Override public void writeToParcel(Parcel out, int flags) {
		out.writeTypedList(_itm_Visits);
		out.writeTypedList(_itm_MediaInfo);
		// writeValue tags each value with its type, so a null or a boxed Float, Integer or String
		// comes back from readValue as the same type.
		out.writeValue(_itm_Cube);
		out.writeValue(_itm_Pieces);
		out.writeValue(_itm_Quantity);
		out.writeValue(_itm_Units);
		out.writeValue(_itm_Weight);
		out.writeValue(_itm_LineNo);
		out.writeValue(_itm_BillingCode);
		out.writeValue(_itm_Brand);
		out.writeValue(_itm_Category);
		out.writeValue(_itm_Description);
		out.writeValue(_itm_Model);
		out.writeValue(_itm_ScanCode);
		out.writeValue(_itm_SpecialInstruction);
		out.writeValue(_itm_Status);
		out.writeValue(_itm_SubCategory);
		out.writeValue(_itm_UnitType);
	}
	/**
	 * Android finds this field by the name CREATOR when it unparcels an ItemInfo, so it must stay
	 * public, static and under that name.
	 */
	public static final Parcelable.Creator<ItemInfo> CREATOR
	= new Parcelable.Creator<ItemInfo>() {
		@Override
		public ItemInfo createFromParcel(Parcel in) {
			// A new instance starts with empty vectors, which readFromParcel then fills.
			ItemInfo tmp=new ItemInfo();
			tmp.readFromParcel(in);
			return tmp;
		}

		@Override
		public ItemInfo[] newArray(int size) {
			return new ItemInfo[size];
		}
	};

	@SuppressWarnings("unchecked")
	void readFromParcel(Parcel in) {
		// readTypedList reads the count written by writeTypedList and builds each element with
		// ItemVisit.CREATOR into the existing vector.
		in.readTypedList(_itm_Visits, ItemVisit.CREATOR);
		in.readTypedList(_itm_MediaInfo, MediaInfo.CREATOR);
		// A null class loader is enough here because only boxed numbers and Strings are read; each
		// cast matches the type that writeValue tagged.
		_itm_Cube = (Float)in.readValue(null);
		_itm_Pieces = (Float)in.readValue(null);
		_itm_Quantity = (Float)in.readValue(null);
		_itm_Units = (Float)in.readValue(null);
		_itm_Weight = (Float)in.readValue(null);
		_itm_LineNo = (Integer)in.readValue(null);
		_itm_BillingCode = (String)in.readValue(null);
		_itm_Brand = (String)in.readValue(null);
		_itm_Category = (String)in.readValue(null);
		_itm_Description = (String)in.readValue(null);
		_itm_Model = (String)in.readValue(null);
		_itm_ScanCode = (String)in.readValue(null);
		_itm_SpecialInstruction = (String)in.readValue(null);
		_itm_Status = (String)in.readValue(null);
		_itm_SubCategory = (String)in.readValue(null);
		_itm_UnitType = (String)in.readValue(null);
	}
}
