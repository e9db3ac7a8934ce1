/*
 * Carries an address record and converts it between a parsed DOM element, an ns4-prefixed XML
 * element and an Android Parcel. The record holds coordinates as Float, plus street, city, cross
 * street, state, zip, zip centroid, timezone and a lookup error text. loadFrom parses by calling
 * load on a fresh instance, toXMLElement wraps fillXML, and CREATOR rebuilds an instance by
 * calling readFromParcel. The ten fields are the only state, and each of the four converters
 * visits them in the same fixed order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class AddressInfo extends WSObject implements Parcelable {
				/**
				 * Latitude and longitude are boxed Float values, so either may be null, for
				 * instance when never set. Unboxing one without a check throws
				 * NullPointerException.
				 */
				private Float _ai_Latitude;
					
		public Float getai_Latitude(){
			return this._ai_Latitude;
		}
		
		public void setai_Latitude(Float value){
			this._ai_Latitude = value;
		}
				private Float _ai_Longitude;
					
		public Float getai_Longitude(){
			return this._ai_Longitude;
		}
		
		public void setai_Longitude(Float value){
			this._ai_Longitude = value;
		}
				private String _ai_Address;
					
		public String getai_Address(){
			return this._ai_Address;
		}
		
		public void setai_Address(String value){
			this._ai_Address = value;
		}
				private String _ai_City;
					
		public String getai_City(){
			return this._ai_City;
		}
		
		public void setai_City(String value){
			this._ai_City = value;
		}
				private String _ai_CrossStreet;
					
		public String getai_CrossStreet(){
			return this._ai_CrossStreet;
		}
		
		public void setai_CrossStreet(String value){
			this._ai_CrossStreet = value;
		}
				private String _ai_LookupError;
					
		public String getai_LookupError(){
			return this._ai_LookupError;
		}
		
		public void setai_LookupError(String value){
			this._ai_LookupError = value;
		}
				private String _ai_State;
					
		public String getai_State(){
			return this._ai_State;
		}
		
		public void setai_State(String value){
			this._ai_State = value;
		}
				private String _ai_Timezone;
					
		public String getai_Timezone(){
			return this._ai_Timezone;
		}
		
		public void setai_Timezone(String value){
			this._ai_Timezone = value;
		}
				private String _ai_Zip;
					
		public String getai_Zip(){
			return this._ai_Zip;
		}
		
		public void setai_Zip(String value){
			this._ai_Zip = value;
		}
				private String _ai_ZipCentroid;
					
		public String getai_ZipCentroid(){
			return this._ai_ZipCentroid;
		}
		
		public void setai_ZipCentroid(String value){
			this._ai_ZipCentroid = value;
		}
				
		public AddressInfo(){

		}
		
		/**
		 * Returns null instead of an empty AddressInfo when WSHelper.isNull flags the root.
		 * Otherwise load fills every field before the object is handed out.
		 */
		public static AddressInfo loadFrom(Element root) throws Exception {
			if( WSHelper.isNull(root) )
				return null;
			AddressInfo result = new AddressInfo();
			result.load(root);
			return result;
		}
		
		/**
		 * Reads each child by its unprefixed name. The Float fields go through WSHelper.getFloat
		 * and the rest through getString, so changing a field's Java type means changing the
		 * getter used here as well.
		 */
		protected void load(Element root) throws Exception {
			
			this.setai_Latitude(WSHelper.getFloat(root,"ai_Latitude", false));
			
			this.setai_Longitude(WSHelper.getFloat(root,"ai_Longitude", false));
			
			this.setai_Address(WSHelper.getString(root,"ai_Address", false));
			
			this.setai_City(WSHelper.getString(root,"ai_City", false));
			
			this.setai_CrossStreet(WSHelper.getString(root,"ai_CrossStreet", false));
			
			this.setai_LookupError(WSHelper.getString(root,"ai_LookupError", false));
			
			this.setai_State(WSHelper.getString(root,"ai_State", false));
			
			this.setai_Timezone(WSHelper.getString(root,"ai_Timezone", false));
			
			this.setai_Zip(WSHelper.getString(root,"ai_Zip", false));
			
			this.setai_ZipCentroid(WSHelper.getString(root,"ai_ZipCentroid", false));
			
		}
		
		/**
		 * Creates the ns4:AddressInfo wrapper element and lets fillXML add the ten children to it.
		 */
		public Element toXMLElement(WSHelper ws, Element root){
			Element e = ws.createElement("ns4:AddressInfo");
			this.fillXML(ws,e);
			return e;
		}
		
		/**
		 * Child order here is the element order the XML output gets. A null field is written as
		 * xsi:nil; for example, a null latitude becomes <ns4:ai_Latitude xsi:nil="true"/>.
		 */
		public void fillXML(WSHelper ws, Element e) {
						
			ws.addChild(e, "ns4:ai_Latitude", ws.stringValueOf(this._ai_Latitude), false);
						
			ws.addChild(e, "ns4:ai_Longitude", ws.stringValueOf(this._ai_Longitude), false);
						
			ws.addChild(e, "ns4:ai_Address", ws.stringValueOf(this._ai_Address), false);
						
			ws.addChild(e, "ns4:ai_City", ws.stringValueOf(this._ai_City), false);
						
			ws.addChild(e, "ns4:ai_CrossStreet", ws.stringValueOf(this._ai_CrossStreet), false);
						
			ws.addChild(e, "ns4:ai_LookupError", ws.stringValueOf(this._ai_LookupError), false);
						
			ws.addChild(e, "ns4:ai_State", ws.stringValueOf(this._ai_State), false);
						
			ws.addChild(e, "ns4:ai_Timezone", ws.stringValueOf(this._ai_Timezone), false);
						
			ws.addChild(e, "ns4:ai_Zip", ws.stringValueOf(this._ai_Zip), false);
						
			ws.addChild(e, "ns4:ai_ZipCentroid", ws.stringValueOf(this._ai_ZipCentroid), false);
			}


		/**
		 * Android looks up this public static CREATOR field to rebuild AddressInfo objects from a
		 * Parcel. createFromParcel starts from an all-null instance and fills it through
		 * readFromParcel.
		 */
		public static final Parcelable.Creator<AddressInfo> CREATOR = new Parcelable.Creator<AddressInfo>() {
	        public AddressInfo createFromParcel(Parcel in) {
				AddressInfo tmp = new AddressInfo();
	            tmp.readFromParcel(in);
	            return tmp;
	        }

	        public AddressInfo[] newArray(int size) {
	            return new AddressInfo[size];
	        }
	    };
		
	    /**
	     * Zero means the parcelled contents hold no file descriptors.
	     */
	    public int describeContents() {
			return 0;
		}
		
		/**
		 * writeValue stores a type tag ahead of each value, which lets null fields and the Float
		 * coordinates round-trip through the generic readValue.
		 */
		public void writeToParcel(Parcel out,int flags){
						
			out.writeValue(this._ai_Latitude);
						
			out.writeValue(this._ai_Longitude);
						
			out.writeValue(this._ai_Address);
						
			out.writeValue(this._ai_City);
						
			out.writeValue(this._ai_CrossStreet);
						
			out.writeValue(this._ai_LookupError);
						
			out.writeValue(this._ai_State);
						
			out.writeValue(this._ai_Timezone);
						
			out.writeValue(this._ai_Zip);
						
			out.writeValue(this._ai_ZipCentroid);
						
		}
		
		/**
		 * Values come back in write order and are cast by position. For example, swapping City and
		 * Address on one side only would silently exchange them, since both are String. Swapping
		 * Latitude with Address would instead fail with ClassCastException on the Float cast.
		 */
		void readFromParcel(Parcel in){
						
			this._ai_Latitude = (Float)in.readValue(null);
						
			this._ai_Longitude = (Float)in.readValue(null);
						
			this._ai_Address = (String)in.readValue(null);
						
			this._ai_City = (String)in.readValue(null);
						
			this._ai_CrossStreet = (String)in.readValue(null);
						
			this._ai_LookupError = (String)in.readValue(null);
						
			this._ai_State = (String)in.readValue(null);
						
			this._ai_Timezone = (String)in.readValue(null);
						
			this._ai_Zip = (String)in.readValue(null);
						
			this._ai_ZipCentroid = (String)in.readValue(null);
			
		}
}
