/*
 * Wraps a list of VehicleInfo results with an error code and reason, converting them between a DOM
 * element, an ns4:VehicleInfoResp element and an Android Parcel. load turns each vir_VehicleInfo
 * child into a VehicleInfo through VehicleInfo.loadFrom. fillXML writes the list inline and then
 * the two error fields. Each VehicleInfo holds its own CustomData list, so parceling recurses
 * through VehicleInfo.CREATOR.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class VehicleInfoResp extends WSObject implements Parcelable {
	
	private Vector<VehicleInfo> _vir_VehicleInfo = new Vector<VehicleInfo>();
	public Vector<VehicleInfo> getvir_VehicleInfo(){
		return _vir_VehicleInfo;
	}
	public void setvir_VehicleInfo(Vector<VehicleInfo> value){
		_vir_VehicleInfo = value;
	}

	private Integer _vir_ErrorCode;
	public Integer getvir_ErrorCode(){ 
		return _vir_ErrorCode;
 	}
	public void setvir_ErrorCode(Integer value){
		_vir_ErrorCode = value;
	}

	private String _vir_ErrorReason;
	public String getvir_ErrorReason(){ 
		return _vir_ErrorReason;
 	}
	public void setvir_ErrorReason(String value){
		_vir_ErrorReason = value;
	}

	public static VehicleInfoResp loadFrom(Element root) throws Exception{
		VehicleInfoResp result;
		if(WSHelper.isNull(root)){
			result = null;
		}else{
			result = new VehicleInfoResp();
			result.load(root);
		}
		return result;
	}
	
	protected void load(Element root) throws Exception{
		// Children are appended to the vector in document order, so two vir_VehicleInfo children
		// yield two entries; no children, or a null NodeList, leave the vector empty.
		NodeList nl = WSHelper.getChildren(root, "vir_VehicleInfo");
		if(nl!=null)
			for(int nlcount = 0;nlcount<nl.getLength();nlcount++){
				Element nc = (Element)nl.item(nlcount);
				_vir_VehicleInfo.addElement(VehicleInfo.loadFrom(nc));
			}
		setvir_ErrorCode(
			WSHelper.getInteger(root,"vir_ErrorCode",false));
		setvir_ErrorReason(
			WSHelper.getString(root,"vir_ErrorReason",false));
	}
	
	@Override
	public Element toXMLElement(WSHelper ws, Element root){
		Element e = ws.createElement("ns4:VehicleInfoResp");
		fillXML(ws,e);
		return e;
	}
	
	@Override
	public void fillXML(WSHelper ws, Element e){
		if (_vir_VehicleInfo != null) {
		ws.addChildArrayInline(e, 
			"ns4:vir_VehicleInfo", 
			null, 
			_vir_VehicleInfo); 
		}
		// Null error fields are sent as xsi:nil elements.
		ws.addChild(e, "ns4:vir_ErrorCode", ws.stringValueOf(_vir_ErrorCode), false);
		ws.addChild(e, "ns4:vir_ErrorReason", ws.stringValueOf(_vir_ErrorReason), false);
	}
	@Override
	public int describeContents() { 
		return 0; 
	}
	
	public static final Parcelable.Creator<VehicleInfoResp> CREATOR =
        new Parcelable.Creator<VehicleInfoResp>() {
	    public VehicleInfoResp createFromParcel(Parcel in) {
	        VehicleInfoResp tmp = new VehicleInfoResp();
	        tmp.readFromParcel(in);
	        return tmp;
	    }
	
	    public VehicleInfoResp[] newArray(int size) {
	        return new VehicleInfoResp[size];
	    }
	};
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The list is written first, so readFromParcel must read it first and only then read the
		// code and the reason.
		out.writeTypedList(_vir_VehicleInfo);
		out.writeValue(_vir_ErrorCode);
		out.writeValue(_vir_ErrorReason);
	}
	
	void readFromParcel(Parcel in){
		// Fills the existing vector in place using VehicleInfo.CREATOR, which relies on the field
		// having been initialized when the object was built.
		in.readTypedList(
			_vir_VehicleInfo,VehicleInfo.CREATOR);
        _vir_ErrorCode = (Integer)in.readValue(null);
        _vir_ErrorReason = (String)in.readValue(null);
	}
}
