/*
 * Holds the Boolean outcome of the prepare-orders call. load reads it from the "return" child
 * through WSHelper.getBoolean, and fillXML writes it as ns5:return. The parcel methods move it as
 * one value. The field is boxed so the object can also represent no result.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_PrepareOrdersResponse
    extends WSObject
    implements Parcelable {

    
    private Boolean _return;
    
    public Boolean getreturn(){
        return _return;
    }
    public void setreturn(Boolean value){
        _return=value;
    }
    

    /**
     * Null root gives null; any other root gives a new instance filled by load.
     */
    public static CssTrackingWS_CTWS_PrepareOrdersResponse loadFrom(Element root) throws Exception {
        CssTrackingWS_CTWS_PrepareOrdersResponse result = WSHelper.isNull(root) ?
            null : new CssTrackingWS_CTWS_PrepareOrdersResponse();

        if (!WSHelper.isNull(root))
            result.load(root);

        return result;

    }

    protected void load(Element root) throws Exception{
        // WSHelper.getBoolean decides how the child's text becomes a Boolean.
        setreturn(WSHelper.getBoolean(root,"return",false));
    }

    @Override
    public Element toXMLElement(WSHelper ws, Element root) {
        // The passed root is ignored and a new element is returned in its place.
        root = ws.createElement("ns5:CTWS_PrepareOrdersResponse");
        fillXML(ws,root);
        return root;
    }

    @Override
    public void fillXML(WSHelper ws, Element root) {
        // The value is written as the literal text "true" or "false", which is the form load reads
        // back; a null one as xsi:nil.
        ws.addChild(root,"ns5:return",ws.stringValueOf(_return),false);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue tags the Boolean with its type, and a null value is kept as null.
        out.writeValue(_return);
    }

    void readFromParcel(Parcel in) {
        // The cast to Boolean matches the single value written by writeToParcel; a null loader is
        // enough for this platform type.
        _return = (Boolean) in.readValue(null);
    }

    /**
     * Android finds this field by name to rebuild the response from a Parcel.
     */
    public static final Creator<CssTrackingWS_CTWS_PrepareOrdersResponse> CREATOR = new Creator<CssTrackingWS_CTWS_PrepareOrdersResponse>() {
        @Override
        public CssTrackingWS_CTWS_PrepareOrdersResponse createFromParcel(Parcel in) {
            CssTrackingWS_CTWS_PrepareOrdersResponse tmp = new CssTrackingWS_CTWS_PrepareOrdersResponse();
            tmp.readFromParcel(in);
            return tmp;
        }

        @Override
        public CssTrackingWS_CTWS_PrepareOrdersResponse[] newArray(int size) {
            return new CssTrackingWS_CTWS_PrepareOrdersResponse[size];
        }
    };


}
