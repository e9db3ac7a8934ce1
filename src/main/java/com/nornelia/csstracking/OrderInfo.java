/*
 * Represents one order as single nested records (comments, customer, stop), lists of nested
 * records (custom data, drivers, line items, media, time windows) and scalar Float, Integer and
 * String values. loadFrom builds an instance from a DOM element and load reads each part by
 * element name. toXMLElement and fillXML write the same parts back under "ns4:"-prefixed names.
 * writeToParcel, readFromParcel and CREATOR move the order through an Android Parcel. These paths
 * share only the fields, and the parcel pair depends on writing and reading them in one fixed
 * order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OrderInfo extends WSObject implements Parcelable {
/**
 * A single nested record: fillXML skips it while it is null, and writeToParcel stores it with
 * writeValue, so its runtime class must be one that Parcel.writeValue can handle.
 */
private Comments _ordi_Comments;
public Comments getordi_Comments(){
return _ordi_Comments;
}
public void setordi_Comments(Comments value){
this._ordi_Comments = value;
}
/**
 * Each list field starts as an empty vector so load can append without a null check; a setter can
 * still replace it with null, which fillXML guards against.
 */
private Vector<CustomData> _ordi_CustomData = new Vector<CustomData>();
public Vector<CustomData> getordi_CustomData(){
return _ordi_CustomData;
}
public void setordi_CustomData(Vector<CustomData> value){
this._ordi_CustomData = value;
}
private CustomerInfo _ordi_Customer;
public CustomerInfo getordi_Customer(){
return _ordi_Customer;
}
public void setordi_Customer(CustomerInfo value){
this._ordi_Customer = value;
}
private Vector<DriverInfo> _ordi_DriverInfo = new Vector<DriverInfo>();
public Vector<DriverInfo> getordi_DriverInfo(){
return _ordi_DriverInfo;
}
public void setordi_DriverInfo(Vector<DriverInfo> value){
this._ordi_DriverInfo = value;
}
private Vector<ItemInfo> _ordi_LineItems = new Vector<ItemInfo>();
public Vector<ItemInfo> getordi_LineItems(){
return _ordi_LineItems;
}
public void setordi_LineItems(Vector<ItemInfo> value){
this._ordi_LineItems = value;
}
private Vector<MediaInfo> _ordi_MediaInfo = new Vector<MediaInfo>();
public Vector<MediaInfo> getordi_MediaInfo(){
return _ordi_MediaInfo;
}
public void setordi_MediaInfo(Vector<MediaInfo> value){
this._ordi_MediaInfo = value;
}
private StopInfo _ordi_StopInfo;
public StopInfo getordi_StopInfo(){
return _ordi_StopInfo;
}
public void setordi_StopInfo(StopInfo value){
this._ordi_StopInfo = value;
}
private Vector<TimeWindow> _ordi_TW = new Vector<TimeWindow>();
public Vector<TimeWindow> getordi_TW(){
return _ordi_TW;
}
public void setordi_TW(Vector<TimeWindow> value){
this._ordi_TW = value;
}
/**
 * Numbers are boxed so that absence can be held as null; writeValue and readValue carry that null
 * through the parcel unchanged.
 */
private Float _ordi_CODAmount;
public Float getordi_CODAmount(){
return _ordi_CODAmount;
}
public void setordi_CODAmount(Float value){
this._ordi_CODAmount = value;
}
private Float _ordi_Cube;
public Float getordi_Cube(){
return _ordi_Cube;
}
public void setordi_Cube(Float value){
this._ordi_Cube = value;
}
private Float _ordi_Pieces;
public Float getordi_Pieces(){
return _ordi_Pieces;
}
public void setordi_Pieces(Float value){
this._ordi_Pieces = value;
}
private Float _ordi_TotalAmount;
public Float getordi_TotalAmount(){
return _ordi_TotalAmount;
}
public void setordi_TotalAmount(Float value){
this._ordi_TotalAmount = value;
}
private Float _ordi_Units;
public Float getordi_Units(){
return _ordi_Units;
}
public void setordi_Units(Float value){
this._ordi_Units = value;
}
private Float _ordi_Weight;
public Float getordi_Weight(){
return _ordi_Weight;
}
public void setordi_Weight(Float value){
this._ordi_Weight = value;
}
private Integer _ordi_Serialno;
public Integer getordi_Serialno(){
return _ordi_Serialno;
}
public void setordi_Serialno(Integer value){
this._ordi_Serialno = value;
}
private String _ordi_Carrier;
public String getordi_Carrier(){
return _ordi_Carrier;
}
public void setordi_Carrier(String value){
this._ordi_Carrier = value;
}
private String _ordi_Client;
public String getordi_Client(){
return _ordi_Client;
}
public void setordi_Client(String value){
this._ordi_Client = value;
}
private String _ordi_DeliveryType;
public String getordi_DeliveryType(){
return _ordi_DeliveryType;
}
public void setordi_DeliveryType(String value){
this._ordi_DeliveryType = value;
}
private String _ordi_Flags;
public String getordi_Flags(){
return _ordi_Flags;
}
public void setordi_Flags(String value){
this._ordi_Flags = value;
}
private String _ordi_Location;
public String getordi_Location(){
return _ordi_Location;
}
public void setordi_Location(String value){
this._ordi_Location = value;
}
private String _ordi_OrderOrigin;
public String getordi_OrderOrigin(){
return _ordi_OrderOrigin;
}
public void setordi_OrderOrigin(String value){
this._ordi_OrderOrigin = value;
}
private String _ordi_OrderType;
public String getordi_OrderType(){
return _ordi_OrderType;
}
public void setordi_OrderType(String value){
this._ordi_OrderType = value;
}
private String _ordi_PreferredVehicle;
public String getordi_PreferredVehicle(){
return _ordi_PreferredVehicle;
}
public void setordi_PreferredVehicle(String value){
this._ordi_PreferredVehicle = value;
}
private String _ordi_SalesPerson;
public String getordi_SalesPerson(){
return _ordi_SalesPerson;
}
public void setordi_SalesPerson(String value){
this._ordi_SalesPerson = value;
}
private String _ordi_Status;
public String getordi_Status(){
return _ordi_Status;
}
public void setordi_Status(String value){
this._ordi_Status = value;
}
private String _ordi_Store;
public String getordi_Store(){
return _ordi_Store;
}
public void setordi_Store(String value){
this._ordi_Store = value;
}
private String _ordi_TheCode;
public String getordi_TheCode(){
return _ordi_TheCode;
}
public void setordi_TheCode(String value){
this._ordi_TheCode = value;
}
private String _ordi_Ticket;
public String getordi_Ticket(){
return _ordi_Ticket;
}
public void setordi_Ticket(String value){
this._ordi_Ticket = value;
}
private String _ordi_Zone;
public String getordi_Zone(){
return _ordi_Zone;
}
public void setordi_Zone(String value){
this._ordi_Zone = value;
}


/**
 * Returns null for an element that WSHelper.isNull treats as null; otherwise it returns a new
 * instance filled by load, so every list is empty before load appends to it.
 */
public static OrderInfo loadFrom(Element root) throws Exception
{
OrderInfo result = null;
if(WSHelper.isNull(root))
{
result = null;
} 
else 
{
result = new OrderInfo();
result.load(root);
}
return result;
}
/**
 * Reads each single record through its own loadFrom on the named child, each list by looping over
 * the named children, and each scalar through a typed WSHelper getter with false as the last
 * argument. Lists grow through addElement, so a second load on the same object duplicates their
 * entries.
 */
protected void load(Element root) throws Exception
{
NodeList list = null;
Element e = null;
// e and list are reused for every part, and each is reassigned before it is read, so no value
// carries over from one part to the next.
e = WSHelper.getElement(root, "ordi_Comments");
// The element that was found is passed on unchecked, so a missing ordi_Comments child is handled
// by Comments.loadFrom.
setordi_Comments(Comments.loadFrom(e));
list = WSHelper.getChildren(root, "ordi_CustomData");
// The loop is skipped when getChildren returns null; an empty list simply runs it zero times.
if (list != null) {
for (int __i = 0; __i< list.getLength(); __i++) {
// The cast requires every node in the list to be an Element.
Element nc = (Element)list.item(__i);
_ordi_CustomData.addElement(CustomData.loadFrom(nc));
}
}
e = WSHelper.getElement(root, "ordi_Customer");
setordi_Customer(CustomerInfo.loadFrom(e));
list = WSHelper.getChildren(root, "ordi_DriverInfo");
if (list != null) {
for (int __i = 0; __i< list.getLength(); __i++) {
Element nc = (Element)list.item(__i);
_ordi_DriverInfo.addElement(DriverInfo.loadFrom(nc));
}
}
list = WSHelper.getChildren(root, "ordi_LineItems");
if (list != null) {
for (int __i = 0; __i< list.getLength(); __i++) {
Element nc = (Element)list.item(__i);
_ordi_LineItems.addElement(ItemInfo.loadFrom(nc));
}
}
list = WSHelper.getChildren(root, "ordi_MediaInfo");
if (list != null) {
for (int __i = 0; __i< list.getLength(); __i++) {
Element nc = (Element)list.item(__i);
_ordi_MediaInfo.addElement(MediaInfo.loadFrom(nc));
}
}
e = WSHelper.getElement(root, "ordi_StopInfo");
setordi_StopInfo(StopInfo.loadFrom(e));
list = WSHelper.getChildren(root, "ordi_TW");
if (list != null) {
for (int __i = 0; __i< list.getLength(); __i++) {
Element nc = (Element)list.item(__i);
_ordi_TW.addElement(TimeWindow.loadFrom(nc));
}
}
// Each scalar is looked up by name, so the order of these reads does not affect the XML result,
// unlike the parcel reads below.
setordi_CODAmount(WSHelper.getFloat(root, "ordi_CODAmount", false));
setordi_Cube(WSHelper.getFloat(root, "ordi_Cube", false));
setordi_Pieces(WSHelper.getFloat(root, "ordi_Pieces", false));
setordi_TotalAmount(WSHelper.getFloat(root, "ordi_TotalAmount", false));
setordi_Units(WSHelper.getFloat(root, "ordi_Units", false));
setordi_Weight(WSHelper.getFloat(root, "ordi_Weight", false));
setordi_Serialno(WSHelper.getInteger(root, "ordi_Serialno", false));
setordi_Carrier(WSHelper.getString(root, "ordi_Carrier", false));
setordi_Client(WSHelper.getString(root, "ordi_Client", false));
setordi_DeliveryType(WSHelper.getString(root, "ordi_DeliveryType", false));
setordi_Flags(WSHelper.getString(root, "ordi_Flags", false));
setordi_Location(WSHelper.getString(root, "ordi_Location", false));
setordi_OrderOrigin(WSHelper.getString(root, "ordi_OrderOrigin", false));
setordi_OrderType(WSHelper.getString(root, "ordi_OrderType", false));
setordi_PreferredVehicle(WSHelper.getString(root, "ordi_PreferredVehicle", false));
setordi_SalesPerson(WSHelper.getString(root, "ordi_SalesPerson", false));
setordi_Status(WSHelper.getString(root, "ordi_Status", false));
setordi_Store(WSHelper.getString(root, "ordi_Store", false));
setordi_TheCode(WSHelper.getString(root, "ordi_TheCode", false));
setordi_Ticket(WSHelper.getString(root, "ordi_Ticket", false));
setordi_Zone(WSHelper.getString(root, "ordi_Zone", false));
} 
/**
 * Wraps fillXML in a new "ns4:OrderInfo" element; the root argument is not used.
 */
@Override 
public Element toXMLElement(WSHelper ws, Element root) 
{ 
Element e = ws.createElement("ns4:OrderInfo");
fillXML(ws, e); 
return e; 
} 
/**
 * Nested records and lists are added only when non-null, through addChildNode for single records
 * and addChildArrayInline for lists. Every scalar goes to addChild through stringValueOf even when
 * it is null, with the same false flag that load passes when reading.
 */
@Override 
public void fillXML(WSHelper ws, Element e) 
{ 
if (_ordi_Comments != null) {
ws.addChildNode(e,"ns4:ordi_Comments", null, _ordi_Comments);
} 
if (_ordi_CustomData != null) {
ws.addChildArrayInline(e,"ns4:ordi_CustomData", null, _ordi_CustomData);
} 
if (_ordi_Customer != null) {
ws.addChildNode(e,"ns4:ordi_Customer", null, _ordi_Customer);
} 
if (_ordi_DriverInfo != null) {
ws.addChildArrayInline(e,"ns4:ordi_DriverInfo", null, _ordi_DriverInfo);
} 
if (_ordi_LineItems != null) {
ws.addChildArrayInline(e,"ns4:ordi_LineItems", null, _ordi_LineItems);
} 
if (_ordi_MediaInfo != null) {
ws.addChildArrayInline(e,"ns4:ordi_MediaInfo", null, _ordi_MediaInfo);
} 
if (_ordi_StopInfo != null) {
ws.addChildNode(e,"ns4:ordi_StopInfo", null, _ordi_StopInfo);
} 
if (_ordi_TW != null) {
ws.addChildArrayInline(e,"ns4:ordi_TW", null, _ordi_TW);
} 
ws.addChild(e, "ns4:ordi_CODAmount", ws.stringValueOf(_ordi_CODAmount), false);
ws.addChild(e, "ns4:ordi_Cube", ws.stringValueOf(_ordi_Cube), false);
ws.addChild(e, "ns4:ordi_Pieces", ws.stringValueOf(_ordi_Pieces), false);
ws.addChild(e, "ns4:ordi_TotalAmount", ws.stringValueOf(_ordi_TotalAmount), false);
ws.addChild(e, "ns4:ordi_Units", ws.stringValueOf(_ordi_Units), false);
ws.addChild(e, "ns4:ordi_Weight", ws.stringValueOf(_ordi_Weight), false);
ws.addChild(e, "ns4:ordi_Serialno", ws.stringValueOf(_ordi_Serialno), false);
ws.addChild(e, "ns4:ordi_Carrier", ws.stringValueOf(_ordi_Carrier), false);
ws.addChild(e, "ns4:ordi_Client", ws.stringValueOf(_ordi_Client), false);
ws.addChild(e, "ns4:ordi_DeliveryType", ws.stringValueOf(_ordi_DeliveryType), false);
ws.addChild(e, "ns4:ordi_Flags", ws.stringValueOf(_ordi_Flags), false);
ws.addChild(e, "ns4:ordi_Location", ws.stringValueOf(_ordi_Location), false);
ws.addChild(e, "ns4:ordi_OrderOrigin", ws.stringValueOf(_ordi_OrderOrigin), false);
ws.addChild(e, "ns4:ordi_OrderType", ws.stringValueOf(_ordi_OrderType), false);
ws.addChild(e, "ns4:ordi_PreferredVehicle", ws.stringValueOf(_ordi_PreferredVehicle), false);
ws.addChild(e, "ns4:ordi_SalesPerson", ws.stringValueOf(_ordi_SalesPerson), false);
ws.addChild(e, "ns4:ordi_Status", ws.stringValueOf(_ordi_Status), false);
ws.addChild(e, "ns4:ordi_Store", ws.stringValueOf(_ordi_Store), false);
ws.addChild(e, "ns4:ordi_TheCode", ws.stringValueOf(_ordi_TheCode), false);
ws.addChild(e, "ns4:ordi_Ticket", ws.stringValueOf(_ordi_Ticket), false);
ws.addChild(e, "ns4:ordi_Zone", ws.stringValueOf(_ordi_Zone), false);
}
/**
 * Returns 0, which means the parcel holds no special objects such as file descriptors.
 */
@Override
public int describeContents() {
return 0;
}
/**
 * Single records and scalars go through writeValue, which records each value's type so that null
 * and the concrete class survive the trip. Lists go through writeTypedList, which writes only each
 * element's contents, so the reader must supply the element type's CREATOR.
 */
@Override
public void writeToParcel(Parcel out, int flags) {
out.writeValue(_ordi_Comments);
out.writeTypedList(_ordi_CustomData);
out.writeValue(_ordi_Customer);
out.writeTypedList(_ordi_DriverInfo);
out.writeTypedList(_ordi_LineItems);
out.writeTypedList(_ordi_MediaInfo);
out.writeValue(_ordi_StopInfo);
out.writeTypedList(_ordi_TW);
// Adding a field means inserting a write here and a read at the same position in readFromParcel.
out.writeValue(_ordi_CODAmount);
out.writeValue(_ordi_Cube);
out.writeValue(_ordi_Pieces);
out.writeValue(_ordi_TotalAmount);
out.writeValue(_ordi_Units);
out.writeValue(_ordi_Weight);
out.writeValue(_ordi_Serialno);
out.writeValue(_ordi_Carrier);
out.writeValue(_ordi_Client);
out.writeValue(_ordi_DeliveryType);
out.writeValue(_ordi_Flags);
out.writeValue(_ordi_Location);
out.writeValue(_ordi_OrderOrigin);
out.writeValue(_ordi_OrderType);
out.writeValue(_ordi_PreferredVehicle);
out.writeValue(_ordi_SalesPerson);
out.writeValue(_ordi_Status);
out.writeValue(_ordi_Store);
out.writeValue(_ordi_TheCode);
out.writeValue(_ordi_Ticket);
out.writeValue(_ordi_Zone);
}

/**
 * Mirrors writeToParcel step for step. A single step out of order shifts every later value, so the
 * casts then fail with ClassCastException or return wrong data.
 */
void readFromParcel(Parcel in)
{
// readValue needs a class loader that can find the app's classes to rebuild a nested record, so
// each read passes its own class's loader. The scalar reads below pass null because Float, Integer
// and String are core types.
_ordi_Comments = (Comments)in.readValue(Comments.class.getClassLoader());
// readTypedList fills the existing vector in place, so the field must be non-null here. That holds
// for an object made by CREATOR, because the field starts as an empty vector.
in.readTypedList(_ordi_CustomData, CustomData.CREATOR);
_ordi_Customer = (CustomerInfo)in.readValue(CustomerInfo.class.getClassLoader());
in.readTypedList(_ordi_DriverInfo, DriverInfo.CREATOR);
in.readTypedList(_ordi_LineItems, ItemInfo.CREATOR);
in.readTypedList(_ordi_MediaInfo, MediaInfo.CREATOR);
_ordi_StopInfo = (StopInfo)in.readValue(StopInfo.class.getClassLoader());
in.readTypedList(_ordi_TW, TimeWindow.CREATOR);
_ordi_CODAmount = (Float)in.readValue(null);
_ordi_Cube = (Float)in.readValue(null);
_ordi_Pieces = (Float)in.readValue(null);
_ordi_TotalAmount = (Float)in.readValue(null);
_ordi_Units = (Float)in.readValue(null);
_ordi_Weight = (Float)in.readValue(null);
_ordi_Serialno = (Integer)in.readValue(null);
_ordi_Carrier = (String)in.readValue(null);
_ordi_Client = (String)in.readValue(null);
_ordi_DeliveryType = (String)in.readValue(null);
_ordi_Flags = (String)in.readValue(null);
_ordi_Location = (String)in.readValue(null);
_ordi_OrderOrigin = (String)in.readValue(null);
_ordi_OrderType = (String)in.readValue(null);
_ordi_PreferredVehicle = (String)in.readValue(null);
_ordi_SalesPerson = (String)in.readValue(null);
_ordi_Status = (String)in.readValue(null);
_ordi_Store = (String)in.readValue(null);
_ordi_TheCode = (String)in.readValue(null);
_ordi_Ticket = (String)in.readValue(null);
_ordi_Zone = (String)in.readValue(null);
}

/**
 * Android looks up this static field to rebuild an OrderInfo. createFromParcel makes a fresh
 * instance with empty lists and reads into it, and newArray only allocates the typed array.
 */
public static final Parcelable.Creator<OrderInfo> CREATOR
= new Parcelable.Creator<OrderInfo>() { 
public OrderInfo createFromParcel(Parcel in) { 
OrderInfo ret = new OrderInfo();
ret.readFromParcel(in);
return ret; 
} 
public OrderInfo[] newArray(int size) { 
return new OrderInfo[size]; 
} 
};
}
