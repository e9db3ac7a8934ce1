/*
 * Holds the error code and error reason of a privilege-add reply, and moves them between three
 * forms: a DOM element read by load, an ns4-prefixed XML element built by fillXML, and an Android
 * Parcel. loadFrom is the entry point for parsing. CREATOR and writeToParcel pair up for
 * parceling, and both sides must keep the same field order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class AddPrivilegeResp extends WSObject implements Parcelable {
				private Integer _pr_ErrorCode;
					
		public Integer getpr_ErrorCode(){
			return this._pr_ErrorCode;
		}
		
		public void setpr_ErrorCode(Integer value){
			this._pr_ErrorCode = value;
		}
				private String _pr_ErrorReason;
					
		public String getpr_ErrorReason(){
			return this._pr_ErrorReason;
		}
		
		public void setpr_ErrorReason(String value){
			this._pr_ErrorReason = value;
		}
				
		public AddPrivilegeResp(){

		}
		
		/**
		 * Returns null rather than an empty object when WSHelper.isNull flags the root, so callers
		 * must check the result for null before reading pr_ErrorCode.
		 */
		public static AddPrivilegeResp loadFrom(Element root) throws Exception {
			if( WSHelper.isNull(root) )
				return null;
			AddPrivilegeResp result = new AddPrivilegeResp();
			result.load(root);
			return result;
		}
		
		/**
		 * Each field is looked up by its child-element name without the ns4 prefix that fillXML
		 * writes.
		 */
		protected void load(Element root) throws Exception {
			
			this.setpr_ErrorCode(WSHelper.getInteger(root,"pr_ErrorCode", false));
			
			this.setpr_ErrorReason(WSHelper.getString(root,"pr_ErrorReason", false));
			
		}
		
		public Element toXMLElement(WSHelper ws, Element root){
			Element e = ws.createElement("ns4:AddPrivilegeResp");
			this.fillXML(ws,e);
			return e;
		}
		
		public void fillXML(WSHelper ws, Element e) {
						
			// A null field is written as an xsi:nil child, not an empty or omitted one.
			ws.addChild(e, "ns4:pr_ErrorCode", ws.stringValueOf(this._pr_ErrorCode), false);
						
			ws.addChild(e, "ns4:pr_ErrorReason", ws.stringValueOf(this._pr_ErrorReason), false);
			}


		public static final Parcelable.Creator<AddPrivilegeResp> CREATOR = new Parcelable.Creator<AddPrivilegeResp>() {
	        public AddPrivilegeResp createFromParcel(Parcel in) {
				AddPrivilegeResp tmp = new AddPrivilegeResp();
	            tmp.readFromParcel(in);
	            return tmp;
	        }

	        public AddPrivilegeResp[] newArray(int size) {
	            return new AddPrivilegeResp[size];
	        }
	    };
		
	    public int describeContents() {
			return 0;
		}
		
		/**
		 * writeValue tags each value with its type, so a null code or reason survives the round
		 * trip. readFromParcel must read the values back in this same order.
		 */
		public void writeToParcel(Parcel out,int flags){
						
			out.writeValue(this._pr_ErrorCode);
						
			out.writeValue(this._pr_ErrorReason);
						
		}
		
		void readFromParcel(Parcel in){
						
			this._pr_ErrorCode = (Integer)in.readValue(null);
						
			this._pr_ErrorReason = (String)in.readValue(null);
			
		}
}
