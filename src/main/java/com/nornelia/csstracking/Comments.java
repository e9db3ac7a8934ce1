/*
 * Holds four free-text comment fields: general, precall instruction, special handling and special
 * instruction. It converts them between a parsed DOM element, an ns4-prefixed XML element and an
 * Android Parcel. loadFrom builds an instance through load, toXMLElement wraps fillXML, and
 * CREATOR rebuilds one through readFromParcel. All four paths visit the fields in the same order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class Comments extends WSObject implements Parcelable {
				private String _cmt_General;
					
		public String getcmt_General(){
			return this._cmt_General;
		}
		
		public void setcmt_General(String value){
			this._cmt_General = value;
		}
				private String _cmt_PrecallInstruction;
					
		public String getcmt_PrecallInstruction(){
			return this._cmt_PrecallInstruction;
		}
		
		public void setcmt_PrecallInstruction(String value){
			this._cmt_PrecallInstruction = value;
		}
				private String _cmt_SpecialHandling;
					
		public String getcmt_SpecialHandling(){
			return this._cmt_SpecialHandling;
		}
		
		public void setcmt_SpecialHandling(String value){
			this._cmt_SpecialHandling = value;
		}
				private String _cmt_SpecialInstruction;
					
		public String getcmt_SpecialInstruction(){
			return this._cmt_SpecialInstruction;
		}
		
		public void setcmt_SpecialInstruction(String value){
			this._cmt_SpecialInstruction = value;
		}
				
		public Comments(){

		}
		
		/**
		 * Returns null instead of an empty Comments object when WSHelper.isNull flags the root, so
		 * callers must check for null.
		 */
		public static Comments loadFrom(Element root) throws Exception {
			if( WSHelper.isNull(root) )
				return null;
			Comments result = new Comments();
			result.load(root);
			return result;
		}
		
		/**
		 * Looks up children by their unprefixed names, while fillXML writes them with the ns4
		 * prefix.
		 */
		protected void load(Element root) throws Exception {
			
			this.setcmt_General(WSHelper.getString(root,"cmt_General", false));
			
			this.setcmt_PrecallInstruction(WSHelper.getString(root,"cmt_PrecallInstruction", false));
			
			this.setcmt_SpecialHandling(WSHelper.getString(root,"cmt_SpecialHandling", false));
			
			this.setcmt_SpecialInstruction(WSHelper.getString(root,"cmt_SpecialInstruction", false));
			
		}
		
		public Element toXMLElement(WSHelper ws, Element root){
			Element e = ws.createElement("ns4:Comments");
			this.fillXML(ws,e);
			return e;
		}
		
		/**
		 * A null field is written as an xsi:nil element.
		 */
		public void fillXML(WSHelper ws, Element e) {
						
			ws.addChild(e, "ns4:cmt_General", ws.stringValueOf(this._cmt_General), false);
						
			ws.addChild(e, "ns4:cmt_PrecallInstruction", ws.stringValueOf(this._cmt_PrecallInstruction), false);
						
			ws.addChild(e, "ns4:cmt_SpecialHandling", ws.stringValueOf(this._cmt_SpecialHandling), false);
						
			ws.addChild(e, "ns4:cmt_SpecialInstruction", ws.stringValueOf(this._cmt_SpecialInstruction), false);
			}


		/**
		 * Android reads this public static CREATOR field when unparcelling. newArray only
		 * allocates a typed array of the requested size, with every slot null.
		 */
		public static final Parcelable.Creator<Comments> CREATOR = new Parcelable.Creator<Comments>() {
	        public Comments createFromParcel(Parcel in) {
				Comments tmp = new Comments();
	            tmp.readFromParcel(in);
	            return tmp;
	        }

	        public Comments[] newArray(int size) {
	            return new Comments[size];
	        }
	    };
		
	    public int describeContents() {
			return 0;
		}
		
		/**
		 * writeValue tags each string with its type, so null comments survive the parcel. The
		 * write order here fixes the read order below.
		 */
		public void writeToParcel(Parcel out,int flags){
						
			out.writeValue(this._cmt_General);
						
			out.writeValue(this._cmt_PrecallInstruction);
						
			out.writeValue(this._cmt_SpecialHandling);
						
			out.writeValue(this._cmt_SpecialInstruction);
						
		}
		
		/**
		 * Reads in the order writeToParcel wrote. Because all four fields are String, a mismatch
		 * between the two methods would swap texts without any cast error.
		 */
		void readFromParcel(Parcel in){
						
			this._cmt_General = (String)in.readValue(null);
						
			this._cmt_PrecallInstruction = (String)in.readValue(null);
						
			this._cmt_SpecialHandling = (String)in.readValue(null);
						
			this._cmt_SpecialInstruction = (String)in.readValue(null);
			
		}
}
