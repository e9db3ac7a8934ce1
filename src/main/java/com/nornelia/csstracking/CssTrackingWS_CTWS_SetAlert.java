/*
 * Converts an alert-settings request among three forms: XML read by load, XML built by fillXML,
 * and an Android Parcel. loadFrom creates an instance and has load read each child by name through
 * WSHelper. toXMLElement wraps the output of fillXML in an ns5:CTWS_SetAlert element. The Parcel
 * path writes and reads the same seven fields in one fixed order, so writeToParcel and
 * readFromParcel must always change together.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CssTrackingWS_CTWS_SetAlert extends WSObject implements Parcelable {

	private String _sessid;
	public String getsessid(){ return _sessid; }
 	public void setsessid(String value){ _sessid = (String) value;}

	private Boolean _emailAlert;
	public Boolean getemailAlert(){ return _emailAlert; }
 	public void setemailAlert(Boolean value){ _emailAlert = (Boolean) value;}

	private Boolean _textAlert;
	public Boolean gettextAlert(){ return _textAlert; }
 	public void settextAlert(Boolean value){ _textAlert = (Boolean) value;}

	private Boolean _beforeComplete;
	public Boolean getbeforeComplete(){ return _beforeComplete; }
 	public void setbeforeComplete(Boolean value){ _beforeComplete = (Boolean) value;}

	private Boolean _afterComplete;
	public Boolean getafterComplete(){ return _afterComplete; }
 	public void setafterComplete(Boolean value){ _afterComplete = (Boolean) value;}

	private Integer _alertTimePrior;
	public Integer getalertTimePrior(){ return _alertTimePrior; }
 	public void setalertTimePrior(Integer value){ _alertTimePrior = (Integer) value;}

	/**
	 * Starts empty rather than null so that load and readFromParcel can append to it directly;
	 * setserialNos can replace it with another vector or with null.
	 */
	private Vector<Integer> _serialNos = new Vector<Integer>();
	public Vector<Integer> getserialNos(){ return _serialNos; }
 	public void setserialNos(Vector<Integer> value){ _serialNos = (Vector<Integer>) value;}


	/**
	 * When WSHelper.isNull reports the element as null, this returns null without building
	 * anything; otherwise a new instance is filled by load, whose exceptions pass through to the
	 * caller.
	 */
	public static CssTrackingWS_CTWS_SetAlert loadFrom(Element root) throws Exception {
		CssTrackingWS_CTWS_SetAlert result ;
		if(WSHelper.isNull(root))
			result = null;
		else{
			result = new CssTrackingWS_CTWS_SetAlert();
			result.load(root);
		}
		return result;
	}
	/**
	 * Each scalar field is overwritten, but serial numbers are appended to the current vector, so
	 * loading twice into one object holds both lists back to back.
	 */
	protected void load(Element root) throws Exception {
				setsessid(WSHelper.getString(root, "sessid", false));
 
				setemailAlert(WSHelper.getBoolean(root, "emailAlert", false));
 
				settextAlert(WSHelper.getBoolean(root, "textAlert", false));
 
				setbeforeComplete(WSHelper.getBoolean(root, "beforeComplete", false));
 
				setafterComplete(WSHelper.getBoolean(root, "afterComplete", false));
 
				setalertTimePrior(WSHelper.getInteger(root, "alertTimePrior", false));
 
				// Each serialNos child becomes one Integer, in document order; three such children
				// add three values after any already present. If getChildren returns null, the
				// vector is left as it was.
				NodeList list = WSHelper.getChildren(root, "serialNos");
				if( list!=null){
					for(int i=0;i<list.getLength();i++){
						Element nc = (Element) list.item(i);
						_serialNos.addElement(WSHelper.getInteger(nc, null, false));
					}
				}
	}
	@Override
	public Element toXMLElement(WSHelper ws, Element root) {
		Element e = ws.createElement("ns5:CTWS_SetAlert");
		fillXML(ws,e);
		return e;
	}
	@Override
	public void fillXML(WSHelper ws, Element e) {
				// An unset field is sent as an xsi:nil element rather than left out.
				ws.addChild(e, "ns5:sessid", ws.stringValueOf(_sessid), false);
					ws.addChild(e, "ns5:emailAlert", ws.stringValueOf(_emailAlert), false);
				        ws.addChild(e, "ns5:textAlert", ws.stringValueOf(_textAlert), false);
				        ws.addChild(e, "ns5:beforeComplete", ws.stringValueOf(_beforeComplete), false);
				        ws.addChild(e, "ns5:afterComplete", ws.stringValueOf(_afterComplete), false);
					ws.addChild(e, "ns5:alertTimePrior", ws.stringValueOf(_alertTimePrior), false);
			// A null vector is skipped, so no serialNos element is written; otherwise the whole
			// vector goes to addChildArrayInline with the item type string given here.
			if(_serialNos!=null)
					ws.addChildArrayInline(e, "ns5:serialNos", "null:int", _serialNos);

	}

	/**
	 * Android needs this public static field to rebuild instances from a Parcel. createFromParcel
	 * starts from a fresh object, so readFromParcel fills an empty serial-number vector.
	 */
	public static final Parcelable.Creator<CssTrackingWS_CTWS_SetAlert> CREATOR = new Parcelable.Creator<CssTrackingWS_CTWS_SetAlert>() {
		public CssTrackingWS_CTWS_SetAlert createFromParcel(Parcel in) {
			CssTrackingWS_CTWS_SetAlert tmp = new CssTrackingWS_CTWS_SetAlert();
			tmp.readFromParcel(in);
			return tmp;
		}

		public CssTrackingWS_CTWS_SetAlert[] newArray(int size) {
			return new CssTrackingWS_CTWS_SetAlert[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(_sessid);
		out.writeValue(_emailAlert);
		out.writeValue(_textAlert);
		out.writeValue(_beforeComplete);
		out.writeValue(_afterComplete);
		out.writeValue(_alertTimePrior);
		out.writeList(_serialNos); 
	}
		
	/**
	 * Reads by position in exactly the order writeToParcel wrote, so a reordered line would cast
	 * one field's value into another's type. readList appends, which is why this relies on the
	 * vector starting empty.
	 */
	void readFromParcel(Parcel in){
_sessid = (String) in.readValue(null);
_emailAlert = (Boolean) in.readValue(null);
_textAlert = (Boolean) in.readValue(null);
_beforeComplete = (Boolean) in.readValue(null);
_afterComplete = (Boolean) in.readValue(null);
_alertTimePrior = (Integer) in.readValue(null);
in.readList(_serialNos, null); 		
 	} 

}
