/*
 * Carries a client's code, name, logo and login URLs, color schema and a list of CustomData
 * entries. It converts this between a parsed DOM element, an ns4-prefixed XML element and an
 * Android Parcel. The constructor creates the CustomData list, and load and readFromParcel only
 * fill it, so both rely on a freshly constructed instance. Every converter handles the list first,
 * ahead of the five strings.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ClientInfo extends WSObject implements Parcelable {
				/**
				 * Starts as an empty Vector, not null. setci_CustomData may replace it with null,
				 * and fillXML then skips the list.
				 */
				private Vector<CustomData> _ci_CustomData;

		public Vector<CustomData> getci_CustomData(){
			return this._ci_CustomData;
		}
		
		public void setci_CustomData(Vector<CustomData> value){
			this._ci_CustomData = value;
		}
				private String _ci_ClientCode;
					
		public String getci_ClientCode(){
			return this._ci_ClientCode;
		}
		
		public void setci_ClientCode(String value){
			this._ci_ClientCode = value;
		}
				private String _ci_ClientLogoURL;
					
		public String getci_ClientLogoURL(){
			return this._ci_ClientLogoURL;
		}
		
		public void setci_ClientLogoURL(String value){
			this._ci_ClientLogoURL = value;
		}
				private String _ci_ClientName;
					
		public String getci_ClientName(){
			return this._ci_ClientName;
		}
		
		public void setci_ClientName(String value){
			this._ci_ClientName = value;
		}
				private String _ci_ColorSchema;
					
		public String getci_ColorSchema(){
			return this._ci_ColorSchema;
		}
		
		public void setci_ColorSchema(String value){
			this._ci_ColorSchema = value;
		}
				private String _ci_LoginURL;
					
		public String getci_LoginURL(){
			return this._ci_LoginURL;
		}
		
		public void setci_LoginURL(String value){
			this._ci_LoginURL = value;
		}
				
		public ClientInfo(){
			this._ci_CustomData = new Vector<CustomData>();

		}
		
		public static ClientInfo loadFrom(Element root) throws Exception {
			if( WSHelper.isNull(root) )
				return null;
			ClientInfo result = new ClientInfo();
			result.load(root);
			return result;
		}
		
		/**
		 * Appends every ci_CustomData child, parsed by CustomData.loadFrom, to the existing list
		 * without clearing it, so calling load twice on one object repeats the entries. Each child
		 * node is cast to Element.
		 */
		protected void load(Element root) throws Exception {
			
			NodeList list = WSHelper.getChildren(root, "ci_CustomData");
			if( list !=null )
			for (int i = 0; i < list.getLength(); i++) {
				Element nc = (Element) list.item(i);   
				this._ci_CustomData.addElement(CustomData.loadFrom(nc));
			}
        
						
			this.setci_ClientCode(WSHelper.getString(root,"ci_ClientCode", false));
			
			this.setci_ClientLogoURL(WSHelper.getString(root,"ci_ClientLogoURL", false));
			
			this.setci_ClientName(WSHelper.getString(root,"ci_ClientName", false));
			
			this.setci_ColorSchema(WSHelper.getString(root,"ci_ColorSchema", false));
			
			this.setci_LoginURL(WSHelper.getString(root,"ci_LoginURL", false));
			
		}
		
		public Element toXMLElement(WSHelper ws, Element root){
			Element e = ws.createElement("ns4:ClientInfo");
			this.fillXML(ws,e);
			return e;
		}
		
		public void fillXML(WSHelper ws, Element e) {
			
			// A null list adds no ci_CustomData children at all, while the string fields are still
			// written.
			if( this._ci_CustomData != null)
            ws.addChildArrayInline(e, "ns4:ci_CustomData",null, this._ci_CustomData);
						
			// A null string field is written as an xsi:nil element.
			ws.addChild(e, "ns4:ci_ClientCode", ws.stringValueOf(this._ci_ClientCode), false);
						
			ws.addChild(e, "ns4:ci_ClientLogoURL", ws.stringValueOf(this._ci_ClientLogoURL), false);
						
			ws.addChild(e, "ns4:ci_ClientName", ws.stringValueOf(this._ci_ClientName), false);
						
			ws.addChild(e, "ns4:ci_ColorSchema", ws.stringValueOf(this._ci_ColorSchema), false);
						
			ws.addChild(e, "ns4:ci_LoginURL", ws.stringValueOf(this._ci_LoginURL), false);
			}


		public static final Parcelable.Creator<ClientInfo> CREATOR = new Parcelable.Creator<ClientInfo>() {
	        public ClientInfo createFromParcel(Parcel in) {
				ClientInfo tmp = new ClientInfo();
	            tmp.readFromParcel(in);
	            return tmp;
	        }

	        public ClientInfo[] newArray(int size) {
	            return new ClientInfo[size];
	        }
	    };
		
	    public int describeContents() {
			return 0;
		}
		
		/**
		 * writeTypedList writes the count and then each CustomData entry, or -1 for a null list.
		 * Reading -1 leaves the new instance's list empty, so a null list comes back as an empty
		 * one.
		 */
		public void writeToParcel(Parcel out,int flags){
			out.writeTypedList(_ci_CustomData);
						
			out.writeValue(this._ci_ClientCode);
						
			out.writeValue(this._ci_ClientLogoURL);
						
			out.writeValue(this._ci_ClientName);
						
			out.writeValue(this._ci_ColorSchema);
						
			out.writeValue(this._ci_LoginURL);
						
		}
		
		void readFromParcel(Parcel in){
			// readTypedList fills the Vector the constructor made, so that Vector must not be null
			// here. The list is read before the strings because writeToParcel wrote it first.
			in.readTypedList(_ci_CustomData, CustomData.CREATOR);
						
			this._ci_ClientCode = (String)in.readValue(null);
						
			this._ci_ClientLogoURL = (String)in.readValue(null);
						
			this._ci_ClientName = (String)in.readValue(null);
						
			this._ci_ColorSchema = (String)in.readValue(null);
						
			this._ci_LoginURL = (String)in.readValue(null);
			
		}
}
