/*
 * Wraps the reply to the AddPrivilege operation. It holds one AddPrivilegeResp parsed from the
 * return child, and it can write that value back as XML or carry it through an Android parcel.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_AddPrivilegeResponse extends WSObject implements Parcelable {

    
    
     public AddPrivilegeResp getreturn(){
         return _return;
}
    public void setreturn(AddPrivilegeResp value){
        this._return = value;
}
private AddPrivilegeResp _return;
    

    /**
     * Returns null when WSHelper.isNull reports the element as null, which leaves
     * CssTrackingWS.CTWS_AddPrivilege with no wrapper to read from.
     */
    public static CssTrackingWS_CTWS_AddPrivilegeResponse loadFrom(Element root) throws Exception {
        CssTrackingWS_CTWS_AddPrivilegeResponse result = null;
        if(!WSHelper.isNull(root)){
            result = new CssTrackingWS_CTWS_AddPrivilegeResponse();
            result.load(root);
        }
        return result;
    }

    protected void load(Element root) throws Exception {
        
         
            
            // The nested return element is parsed by AddPrivilegeResp's own loadFrom, which builds
            // the whole result object.
            setreturn(  
            AddPrivilegeResp.loadFrom(WSHelper.getElement(root,"return"))
            );
        

    }

    @Override
    public Element toXMLElement(WSHelper ws,Element root) {
        Element e = ws.createElement("ns5:CTWS_AddPrivilegeResponse");
        fillXML(ws,e);
        return e;
    }

    public void fillXML(WSHelper ws,Element e){
        
            // Unlike the request classes, a null _return writes no return element at all rather
            // than an xsi:nil one.
            if(_return!=null){
                ws.addChildNode(e,"ns5:return", null,_return);
            }
            
        
    }



    public static final Parcelable.Creator<CssTrackingWS_CTWS_AddPrivilegeResponse> CREATOR = new Parcelable.Creator<CssTrackingWS_CTWS_AddPrivilegeResponse>() {
        public CssTrackingWS_CTWS_AddPrivilegeResponse createFromParcel(Parcel in){
            CssTrackingWS_CTWS_AddPrivilegeResponse tmp = new CssTrackingWS_CTWS_AddPrivilegeResponse();
            tmp.readFromParcel(in);
            return tmp;
        }

        public CssTrackingWS_CTWS_AddPrivilegeResponse[] newArray(int size) {
            return new CssTrackingWS_CTWS_AddPrivilegeResponse[size];
        }
    };


public int describeContents() {
    return 0;
}


public void writeToParcel(Parcel out, int flags){
    
        // Parcel.writeValue must be able to write an AddPrivilegeResp, and readFromParcel must
        // read the same single value back.
        out.writeValue(_return);
    
}


void readFromParcel(Parcel in){
    
        // The class loader of AddPrivilegeResp is passed because Parcel needs one to recreate an
        // application-defined type.
        _return = (AddPrivilegeResp) in.readValue(AddPrivilegeResp.class.getClassLoader());
    
}

}
