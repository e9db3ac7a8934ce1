/*
 * Holds a list of ClientInfo records plus an Integer and two Strings named for an error code, an
 * error reason and a session ID. It converts them between an incoming XML DOM element, an outgoing
 * ns4:LoginResp element built through WSHelper, and an Android Parcel. loadFrom creates an
 * instance and load fills it, while writeToParcel and readFromParcel share one field order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LoginResp extends WSObject  implements Parcelable{
	/**
	 * Created empty so that load can append ClientInfo entries without a null check; replacing it
	 * with null makes fillXML skip it.
	 */
	private Vector<ClientInfo> _lr_ClientInfo=new Vector<ClientInfo>();
	public Vector<ClientInfo> getlr_ClientInfo(){
		return _lr_ClientInfo;
	}
	public void setlr_ClientInfo(Vector<ClientInfo> value){
		_lr_ClientInfo=value;
	}
	private Integer _lr_ErrorCode;
	public Integer getlr_ErrorCode(){
		return _lr_ErrorCode;
	}
	public void setlr_ErrorCode(Integer value){
		_lr_ErrorCode=value;
	}
	private String _lr_ErrorReason;
	public String getlr_ErrorReason(){
		return _lr_ErrorReason;
	}
	public void setlr_ErrorReason(String value){
		_lr_ErrorReason=value;
	}
	private String _lr_SessionID;
	public String getlr_SessionID(){
		return _lr_SessionID;
	}
	public void setlr_SessionID(String value){
		_lr_SessionID=value;
	}
	/**
	 * Returns null rather than an empty object for a root that WSHelper.isNull reports.
	 */
	public static LoginResp loadFrom(Element root) throws Exception{
		LoginResp result = null;
		if(WSHelper.isNull(root))
			return null;
		result=new LoginResp();
		result.load(root);
		return result;
	}
	/**
	 * Appends to the ClientInfo list, so it relies on the fresh instance that loadFrom creates.
	 */
	protected void load(Element root) throws Exception{
		NodeList list =WSHelper.getChildren(root,"lr_ClientInfo");
		if( list!=null){
			for(int i=0;i<list.getLength(); i++){
				// Each node returned by getChildren is cast to Element before ClientInfo.loadFrom
				// reads it.
				Element nc=(Element)list.item(i);
				_lr_ClientInfo.addElement(ClientInfo.loadFrom(nc));
			}
		}
		// The three scalars are read independently, so a reply that carries only an error code
		// still fills that field and sets the others to whatever getString returns.
		setlr_ErrorCode(WSHelper.getInteger(root,"lr_ErrorCode",false));
		setlr_ErrorReason(WSHelper.getString(root,"lr_ErrorReason",false));
		setlr_SessionID(WSHelper.getString(root,"lr_SessionID",false));
	}
	/**
	 * The root argument is not read; the element is filled and returned for the caller to place.
	 */
	@Override public Element toXMLElement(WSHelper ws, Element root){
		Element e=ws.createElement("ns4:LoginResp");
		fillXML(ws,e);
		return e;
	}
	@Override public void fillXML(WSHelper ws, Element e){
		if(_lr_ClientInfo!=null)
			ws.addChildArrayInline(e,"ns4:lr_ClientInfo",null,_lr_ClientInfo);
		// A null error code or session ID is written as an xsi:nil element, not as an empty one.
		ws.addChild(e,"ns4:lr_ErrorCode",ws.stringValueOf(_lr_ErrorCode),false);
		ws.addChild(e,"ns4:lr_ErrorReason",ws.stringValueOf(_lr_ErrorReason),false);
		ws.addChild(e,"ns4:lr_SessionID",ws.stringValueOf(_lr_SessionID),false);
	}
	@Override public int describeContents() {
		return 0;
	}
	/**
	 * The list goes first, written with writeTypedList, followed by the three scalars written with
	 * writeValue; readFromParcel reads them back in that order.
	 */
	@Override public void writeToParcel(Parcel out, int flags) {
		out.writeTypedList(_lr_ClientInfo);
		out.writeValue(_lr_ErrorCode);
		out.writeValue(_lr_ErrorReason);
		out.writeValue(_lr_SessionID);
	}
	public static final Parcelable.Creator<LoginResp> CREATOR
	= new Parcelable.Creator<LoginResp>() {
		@Override
		public LoginResp createFromParcel(Parcel in) {
			LoginResp tmp=new LoginResp();
			tmp.readFromParcel(in);
			return tmp;
		}

		@Override
		public LoginResp[] newArray(int size) {
			return new LoginResp[size];
		}
	};

	/**
	 * Fills the existing list through ClientInfo.CREATOR, then reads each scalar with a null class
	 * loader, which is enough for Integer and String values.
	 */
	@SuppressWarnings("unchecked")
	void readFromParcel(Parcel in) {
		in.readTypedList(_lr_ClientInfo, ClientInfo.CREATOR);
		_lr_ErrorCode = (Integer)in.readValue(null);
		_lr_ErrorReason = (String)in.readValue(null);
		_lr_SessionID = (String)in.readValue(null);
	}
}
