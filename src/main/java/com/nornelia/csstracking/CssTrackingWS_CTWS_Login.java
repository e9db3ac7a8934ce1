/*
 * Holds the two login arguments as plain Strings and converts them in the same three ways as the
 * other request classes. load reads the "emailAddress" and "password" children, and fillXML writes
 * them in that order under the ns5 prefix. writeToParcel and readFromParcel move both values in
 * that same order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_Login
    extends WSObject
    implements Parcelable {

    
    private String _emailAddress;
    
    public String getemailAddress(){
        return _emailAddress;
    }
    public void setemailAddress(String value){
        _emailAddress=value;
    }
    
    private String _password;
    
    public String getpassword(){
        return _password;
    }
    public void setpassword(String value){
        _password=value;
    }
    

    /**
     * Null root gives null; otherwise a new instance filled by load.
     */
    public static CssTrackingWS_CTWS_Login loadFrom(Element root) throws Exception {
        CssTrackingWS_CTWS_Login result = WSHelper.isNull(root) ?
            null : new CssTrackingWS_CTWS_Login();

        if (!WSHelper.isNull(root))
            result.load(root);

        return result;

    }

    /**
     * Both values are read through the setters from children named without the prefix.
     */
    protected void load(Element root) throws Exception{
        setemailAddress(WSHelper.getString(root,"emailAddress",false));
        setpassword(WSHelper.getString(root,"password",false));
    }

    @Override
    public Element toXMLElement(WSHelper ws, Element root) {
        // Whatever root is passed is discarded; the returned element is the one that holds the
        // children.
        root = ws.createElement("ns5:CTWS_Login");
        fillXML(ws,root);
        return root;
    }

    @Override
    public void fillXML(WSHelper ws, Element root) {
        ws.addChild(root,"ns5:emailAddress",ws.stringValueOf(_emailAddress),false);
        ws.addChild(root,"ns5:password",ws.stringValueOf(_password),false);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Both values go into the Parcel as is, in field order, each tagged with its type.
        out.writeValue(_emailAddress);
        out.writeValue(_password);
    }

    void readFromParcel(Parcel in) {
        // Must mirror writeToParcel: emailAddress first, then password, or the two values swap.
        _emailAddress = (String) in.readValue(null);
        _password = (String) in.readValue(null);
    }

    /**
     * Android finds this field by name; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<CssTrackingWS_CTWS_Login> CREATOR = new Creator<CssTrackingWS_CTWS_Login>() {
        @Override
        public CssTrackingWS_CTWS_Login createFromParcel(Parcel in) {
            CssTrackingWS_CTWS_Login tmp = new CssTrackingWS_CTWS_Login();
            tmp.readFromParcel(in);
            return tmp;
        }

        @Override
        public CssTrackingWS_CTWS_Login[] newArray(int size) {
            return new CssTrackingWS_CTWS_Login[size];
        }
    };


}
