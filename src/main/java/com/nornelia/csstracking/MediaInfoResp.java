/*
 * Holds a response made of a list of MediaInfo entries plus an error code and an error reason.
 * loadFrom and load build it from a DOM element, toXMLElement and fillXML write it back as XML,
 * and writeToParcel, readFromParcel and CREATOR carry it through an Android Parcel. The parcel
 * pair depends on one fixed field order: list, code, reason.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MediaInfoResp extends WSObject implements Parcelable {
private Vector<MediaInfo> _medr_MediaInfo = new Vector<MediaInfo>();
public Vector<MediaInfo> getmedr_MediaInfo(){
return _medr_MediaInfo;
}
public void setmedr_MediaInfo(Vector<MediaInfo> value){
this._medr_MediaInfo = value;
}
private Integer _medr_ErrorCode;
public Integer getmedr_ErrorCode(){
return _medr_ErrorCode;
}
public void setmedr_ErrorCode(Integer value){
this._medr_ErrorCode = value;
}
private String _medr_ErrorReason;
public String getmedr_ErrorReason(){
return _medr_ErrorReason;
}
public void setmedr_ErrorReason(String value){
this._medr_ErrorReason = value;
}


/**
 * Returns null when WSHelper.isNull treats the element as null; otherwise it returns a new
 * instance filled by load, so the list is empty before entries are appended.
 */
public static MediaInfoResp loadFrom(Element root) throws Exception
{
MediaInfoResp result = null;
if(WSHelper.isNull(root))
{
result = null;
} 
else 
{
result = new MediaInfoResp();
result.load(root);
}
return result;
}
/**
 * Appends one MediaInfo per medr_MediaInfo child with addElement, so calling this twice on one
 * object adds to the earlier entries instead of replacing them.
 */
protected void load(Element root) throws Exception
{
NodeList list = WSHelper.getChildren(root, "medr_MediaInfo");
if (list != null) {
for (int __i = 0; __i< list.getLength(); __i++) {
Element nc = (Element)list.item(__i);
_medr_MediaInfo.addElement(
MediaInfo.loadFrom(nc));
}
}
setmedr_ErrorCode(WSHelper.getInteger(root, "medr_ErrorCode", false));
setmedr_ErrorReason(WSHelper.getString(root, "medr_ErrorReason", false));
} 
@Override 
public Element toXMLElement(WSHelper ws, Element root) 
{ 
Element e = ws.createElement("ns4:MediaInfoResp");
fillXML(ws, e); 
return e; 
} 
@Override 
public void fillXML(WSHelper ws, Element e) 
{ 
// The list starts as an empty vector, but setmedr_MediaInfo can store null, so the list is only
// written when non-null.
if (_medr_MediaInfo != null) {
ws.addChildArrayInline(e,"ns4:medr_MediaInfo", null, _medr_MediaInfo);
} 
ws.addChild(e, "ns4:medr_ErrorCode", ws.stringValueOf(_medr_ErrorCode), false);
ws.addChild(e, "ns4:medr_ErrorReason", ws.stringValueOf(_medr_ErrorReason), false);
}
@Override
public int describeContents() {
return 0;
}
@Override
public void writeToParcel(Parcel out, int flags) {
out.writeTypedList(_medr_MediaInfo);
out.writeValue(_medr_ErrorCode);
out.writeValue(_medr_ErrorReason);
}

/**
 * Reads in exactly the order writeToParcel wrote; a change on one side alone shifts every later
 * value and breaks the casts.
 */
void readFromParcel(Parcel in)
{
in.readTypedList(_medr_MediaInfo, MediaInfo.CREATOR);
_medr_ErrorCode = (Integer)in.readValue(null);
_medr_ErrorReason = (String)in.readValue(null);
}

public static final Parcelable.Creator<MediaInfoResp> CREATOR
= new Parcelable.Creator<MediaInfoResp>() { 
public MediaInfoResp createFromParcel(Parcel in) { 
MediaInfoResp ret = new MediaInfoResp();
ret.readFromParcel(in);
return ret; 
} 
public MediaInfoResp[] newArray(int size) { 
return new MediaInfoResp[size]; 
} 
};
}
