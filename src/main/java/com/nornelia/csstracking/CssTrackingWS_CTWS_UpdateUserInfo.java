/*
 * Carries a session id and a list of UserInfo records for a user-update call, converting them to
 * and from XML and an Android Parcel. load reads the session id, then turns each userInfo child
 * into a UserInfo through UserInfo.loadFrom, and fillXML writes both back under ns5 names. The
 * Parcel methods must keep the same order: session id first, then the typed list.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CssTrackingWS_CTWS_UpdateUserInfo extends WSObject implements Parcelable {

	private String _sessid;
	public String getsessid(){ return _sessid; }
 	public void setsessid(String value){ _sessid = (String) value;}

	/**
	 * Starts empty so that load and readFromParcel can add to it; the setter may swap in another
	 * vector or null.
	 */
	private Vector<UserInfo> _userInfo = new Vector<UserInfo>();
	public Vector<UserInfo> getuserInfo(){ return _userInfo; }
 	public void setuserInfo(Vector<UserInfo> value){ _userInfo = (Vector<UserInfo>) value;}


	public static CssTrackingWS_CTWS_UpdateUserInfo loadFrom(Element root) throws Exception {
		CssTrackingWS_CTWS_UpdateUserInfo result ;
		if(WSHelper.isNull(root))
			result = null;
		else{
			result = new CssTrackingWS_CTWS_UpdateUserInfo();
			result.load(root);
		}
		return result;
	}
	protected void load(Element root) throws Exception {
				setsessid(WSHelper.getString(root, "sessid", false));
 
				// Entries are appended in document order, so two userInfo children add two entries
				// after any already held. Whatever UserInfo.loadFrom returns, null included, is
				// stored.
				NodeList list = WSHelper.getChildren(root, "userInfo");
				if( list!=null){
					for(int i=0;i<list.getLength();i++){
						Element nc = (Element) list.item(i);
						_userInfo.addElement(UserInfo.loadFrom(nc));
					}
				}
	}
	@Override
	public Element toXMLElement(WSHelper ws, Element root) {
		Element e = ws.createElement("ns5:CTWS_UpdateUserInfo");
		fillXML(ws,e);
		return e;
	}
	@Override
	public void fillXML(WSHelper ws, Element e) {
				// A null session id is sent as an xsi:nil element.
				ws.addChild(e, "ns5:sessid", ws.stringValueOf(_sessid), false);
			// A null list writes no userInfo element at all; a non-null one is handed whole to
			// addChildArrayInline.
			if(_userInfo!=null)
					ws.addChildArrayInline(e, "ns5:userInfo", null, _userInfo);

	}

	public static final Parcelable.Creator<CssTrackingWS_CTWS_UpdateUserInfo> CREATOR = new Parcelable.Creator<CssTrackingWS_CTWS_UpdateUserInfo>() {
		public CssTrackingWS_CTWS_UpdateUserInfo createFromParcel(Parcel in) {
			CssTrackingWS_CTWS_UpdateUserInfo tmp = new CssTrackingWS_CTWS_UpdateUserInfo();
			tmp.readFromParcel(in);
			return tmp;
		}

		public CssTrackingWS_CTWS_UpdateUserInfo[] newArray(int size) {
			return new CssTrackingWS_CTWS_UpdateUserInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * writeTypedList stores each UserInfo through its own writeToParcel, so readTypedList needs
	 * UserInfo.CREATOR to rebuild the records in the same order.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(_sessid);
		out.writeTypedList(_userInfo); 
	}
		
	void readFromParcel(Parcel in){
_sessid = (String) in.readValue(null);
in.readTypedList(_userInfo, UserInfo.CREATOR); 		
 	} 

}
