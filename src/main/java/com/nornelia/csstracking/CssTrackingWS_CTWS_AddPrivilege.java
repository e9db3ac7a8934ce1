/*
 * Holds the two string fields of the AddPrivilege request. fillXML writes them as ns5-prefixed
 * children for sending, load reads them back from an element, and the Parcelable methods carry the
 * same fields across Android parcels.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_AddPrivilege extends WSObject implements Parcelable {

    
    
     public String getemailAddress(){
         return _emailAddress;
}
    public void setemailAddress(String value){
        this._emailAddress = value;
}
private String _emailAddress;
    
    
     public String getcode(){
         return _code;
}
    public void setcode(String value){
        this._code = value;
}
private String _code;
    

    /**
     * Returns null when WSHelper.isNull reports the element as null; otherwise it builds a new
     * instance and fills it through load.
     */
    public static CssTrackingWS_CTWS_AddPrivilege loadFrom(Element root) throws Exception {
        CssTrackingWS_CTWS_AddPrivilege result = null;
        if(!WSHelper.isNull(root)){
            result = new CssTrackingWS_CTWS_AddPrivilege();
            result.load(root);
        }
        return result;
    }

    /**
     * The children are looked up by their unprefixed names, while fillXML writes them with the ns5
     * prefix.
     */
    protected void load(Element root) throws Exception {
        
        
            setemailAddress(  WSHelper.getString(root,"emailAddress",false));
            
            setcode(  WSHelper.getString(root,"code",false));
        

    }

    @Override
    public Element toXMLElement(WSHelper ws,Element root) {
        // The root argument is not used; the element is created unattached, and the caller places
        // it.
        Element e = ws.createElement("ns5:CTWS_AddPrivilege");
        fillXML(ws,e);
        return e;
    }

    public void fillXML(WSHelper ws,Element e){
        
            
                // A null field is sent as an xsi:nil element in the request.
                ws.addChild(e,"ns5:emailAddress",ws.stringValueOf(_emailAddress),false);
            
            
            
                ws.addChild(e,"ns5:code",ws.stringValueOf(_code),false);
            
       
        
    }



    /**
     * Rebuilds an instance by reading fields in the same order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<CssTrackingWS_CTWS_AddPrivilege> CREATOR = new Parcelable.Creator<CssTrackingWS_CTWS_AddPrivilege>() {
        public CssTrackingWS_CTWS_AddPrivilege createFromParcel(Parcel in){
            CssTrackingWS_CTWS_AddPrivilege tmp = new CssTrackingWS_CTWS_AddPrivilege();
            tmp.readFromParcel(in);
            return tmp;
        }

        public CssTrackingWS_CTWS_AddPrivilege[] newArray(int size) {
            return new CssTrackingWS_CTWS_AddPrivilege[size];
        }
    };


public int describeContents() {
    return 0;
}


/**
 * The write order (emailAddress, then code) must match readFromParcel exactly, because Parcel
 * values are read back by position.
 */
public void writeToParcel(Parcel out, int flags){
    
        out.writeValue(_emailAddress);
    
        out.writeValue(_code);
    
}


/**
 * A null class loader is enough because both values are Strings.
 */
void readFromParcel(Parcel in){
    
        _emailAddress = (String) in.readValue(null);
    
        _code = (String) in.readValue(null);
    
}

}
