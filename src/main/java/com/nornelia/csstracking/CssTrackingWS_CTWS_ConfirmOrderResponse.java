/*
 * Wraps the reply to the ConfirmOrder operation: one Boolean taken from the return child. It can
 * rebuild that XML through toXMLElement and carry the value through an Android parcel.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_ConfirmOrderResponse extends WSObject implements Parcelable {

    
    
     public Boolean getreturn(){
         return _return;
}
    public void setreturn(Boolean value){
        this._return = value;
}
private Boolean _return;
    

    /**
     * Returns null when WSHelper.isNull reports the element as null; otherwise it creates an
     * instance and lets load read the Boolean.
     */
    public static CssTrackingWS_CTWS_ConfirmOrderResponse loadFrom(Element root) throws Exception {
        CssTrackingWS_CTWS_ConfirmOrderResponse result = null;
        if(!WSHelper.isNull(root)){
            result = new CssTrackingWS_CTWS_ConfirmOrderResponse();
            result.load(root);
        }
        return result;
    }

    protected void load(Element root) throws Exception {
        
            
            // The return child is read as a Boolean and stored as-is.
            // CssTrackingWS.CTWS_ConfirmOrder hands this exact object to its caller.
            setreturn(  WSHelper.getBoolean(root,"return",false));
            
        

    }

    @Override
    public Element toXMLElement(WSHelper ws,Element root) {
        // The root argument is ignored; the new element is returned unattached for the caller to
        // place.
        Element e = ws.createElement("ns5:CTWS_ConfirmOrderResponse");
        fillXML(ws,e);
        return e;
    }

    public void fillXML(WSHelper ws,Element e){
        
                // A null _return is written as xsi:nil.
                ws.addChild(e,"ns5:return",ws.stringValueOf(_return),false);
            
       
        
    }



    public static final Parcelable.Creator<CssTrackingWS_CTWS_ConfirmOrderResponse> CREATOR = new Parcelable.Creator<CssTrackingWS_CTWS_ConfirmOrderResponse>() {
        public CssTrackingWS_CTWS_ConfirmOrderResponse createFromParcel(Parcel in){
            CssTrackingWS_CTWS_ConfirmOrderResponse tmp = new CssTrackingWS_CTWS_ConfirmOrderResponse();
            tmp.readFromParcel(in);
            return tmp;
        }

        public CssTrackingWS_CTWS_ConfirmOrderResponse[] newArray(int size) {
            return new CssTrackingWS_CTWS_ConfirmOrderResponse[size];
        }
    };


public int describeContents() {
    return 0;
}


public void writeToParcel(Parcel out, int flags){
    
        // The single value written here is the only one readFromParcel reads back.
        out.writeValue(_return);
    
}


void readFromParcel(Parcel in){
    
        // A null class loader is enough because the value is a Boolean.
        _return = (Boolean) in.readValue(null);
    
}

}
