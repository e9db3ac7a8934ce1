/*
 * Holds the single name argument of a hello-test call. loadFrom reads it from the "name" child,
 * fillXML writes it back as ns5:name, and the parcel methods carry it as one value.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_HelloTest
    extends WSObject
    implements Parcelable {

    
    private String _name;
    
    public String getname(){
        return _name;
    }
    public void setname(String value){
        _name=value;
    }
    

    /**
     * Returns null for a null root; otherwise a new instance filled by load.
     */
    public static CssTrackingWS_CTWS_HelloTest loadFrom(Element root) throws Exception {
        CssTrackingWS_CTWS_HelloTest result = WSHelper.isNull(root) ?
            null : new CssTrackingWS_CTWS_HelloTest();

        if (!WSHelper.isNull(root))
            result.load(root);

        return result;

    }

    protected void load(Element root) throws Exception{
        setname(WSHelper.getString(root,"name",false));
    }

    @Override
    public Element toXMLElement(WSHelper ws, Element root) {
        // The passed root is overwritten; callers must use the returned element.
        root = ws.createElement("ns5:CTWS_HelloTest");
        fillXML(ws,root);
        return root;
    }

    @Override
    public void fillXML(WSHelper ws, Element root) {
        ws.addChild(root,"ns5:name",ws.stringValueOf(_name),false);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue accepts null, so an unset name comes back as null from readFromParcel.
        out.writeValue(_name);
    }

    void readFromParcel(Parcel in) {
        _name = (String) in.readValue(null);
    }

    /**
     * createFromParcel builds an empty instance and lets readFromParcel fill its one field.
     */
    public static final Creator<CssTrackingWS_CTWS_HelloTest> CREATOR = new Creator<CssTrackingWS_CTWS_HelloTest>() {
        @Override
        public CssTrackingWS_CTWS_HelloTest createFromParcel(Parcel in) {
            CssTrackingWS_CTWS_HelloTest tmp = new CssTrackingWS_CTWS_HelloTest();
            tmp.readFromParcel(in);
            return tmp;
        }

        @Override
        public CssTrackingWS_CTWS_HelloTest[] newArray(int size) {
            return new CssTrackingWS_CTWS_HelloTest[size];
        }
    };


}
