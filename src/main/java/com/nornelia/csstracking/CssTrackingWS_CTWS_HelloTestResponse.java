/*
 * Holds the string reply of the hello-test call. load reads it from the "return" child and fillXML
 * writes it under ns5:return. The parcel methods move it as one nullable value. Unlike the other
 * responses, the reply is a plain String, not a nested object.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_HelloTestResponse
    extends WSObject
    implements Parcelable {

    
    private String _return;
    
    public String getreturn(){
        return _return;
    }
    public void setreturn(String value){
        _return=value;
    }
    

    /**
     * Null root gives null; any other root gives a new instance loaded from it.
     */
    public static CssTrackingWS_CTWS_HelloTestResponse loadFrom(Element root) throws Exception {
        CssTrackingWS_CTWS_HelloTestResponse result = WSHelper.isNull(root) ?
            null : new CssTrackingWS_CTWS_HelloTestResponse();

        if (!WSHelper.isNull(root))
            result.load(root);

        return result;

    }

    protected void load(Element root) throws Exception{
        // The child is looked up without the ns5: prefix that fillXML adds on output.
        setreturn(WSHelper.getString(root,"return",false));
    }

    @Override
    public Element toXMLElement(WSHelper ws, Element root) {
        // The root parameter is ignored and replaced by a freshly created element, which is
        // returned.
        root = ws.createElement("ns5:CTWS_HelloTestResponse");
        fillXML(ws,root);
        return root;
    }

    @Override
    public void fillXML(WSHelper ws, Element root) {
        ws.addChild(root,"ns5:return",ws.stringValueOf(_return),false);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null reply is written with a null type tag and read back as null.
        out.writeValue(_return);
    }

    void readFromParcel(Parcel in) {
        // A null class loader suffices because the value is a String.
        _return = (String) in.readValue(null);
    }

    public static final Creator<CssTrackingWS_CTWS_HelloTestResponse> CREATOR = new Creator<CssTrackingWS_CTWS_HelloTestResponse>() {
        @Override
        public CssTrackingWS_CTWS_HelloTestResponse createFromParcel(Parcel in) {
            CssTrackingWS_CTWS_HelloTestResponse tmp = new CssTrackingWS_CTWS_HelloTestResponse();
            tmp.readFromParcel(in);
            return tmp;
        }

        @Override
        public CssTrackingWS_CTWS_HelloTestResponse[] newArray(int size) {
            return new CssTrackingWS_CTWS_HelloTestResponse[size];
        }
    };


}
