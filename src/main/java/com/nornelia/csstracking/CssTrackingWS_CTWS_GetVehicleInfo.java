/*
 * Carries the six request values of a vehicle-info call between three forms: a DOM element, the
 * Java fields, and an Android Parcel. loadFrom and load read named child elements into the fields.
 * toXMLElement and fillXML write the same fields back as ns5-prefixed children. writeToParcel,
 * readFromParcel and CREATOR move the fields across a Parcel. The child names used in load and
 * fillXML have to agree, and the parcel write and read have to visit the fields in the same order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Date;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_GetVehicleInfo
    extends WSObject
    implements Parcelable {

    
    private String _clientCode;
    
    public String getclientCode(){
        return _clientCode;
    }
    public void setclientCode(String value){
        _clientCode=value;
    }
    
    private String _location;
    
    public String getlocation(){
        return _location;
    }
    public void setlocation(String value){
        _location=value;
    }
    
    private Date _forDate;
    
    public Date getforDate(){
        return _forDate;
    }
    public void setforDate(Date value){
        _forDate=value;
    }
    
    private String _vehicleCode;
    
    public String getvehicleCode(){
        return _vehicleCode;
    }
    public void setvehicleCode(String value){
        _vehicleCode=value;
    }
    
    /**
     * Boxed Integer so the field can stay null, which a primitive int could not; readFromParcel
     * casts to Integer for the same reason.
     */
    private Integer _serialNo;
    
    public Integer getserialNo(){
        return _serialNo;
    }
    public void setserialNo(Integer value){
        _serialNo=value;
    }
    
    private String _flag;
    
    public String getflag(){
        return _flag;
    }
    public void setflag(String value){
        _flag=value;
    }
    

    /**
     * A null root, as judged by WSHelper.isNull, gives null rather than an empty object; otherwise
     * a fresh instance is filled by load. The second isNull test keeps load from being called on
     * that null result.
     */
    public static CssTrackingWS_CTWS_GetVehicleInfo loadFrom(Element root) throws Exception {
        CssTrackingWS_CTWS_GetVehicleInfo result = WSHelper.isNull(root) ?
            null : new CssTrackingWS_CTWS_GetVehicleInfo();

        if (!WSHelper.isNull(root))
            result.load(root);

        return result;

    }

    /**
     * Each value comes from the child element with the unprefixed name, while fillXML writes it
     * with the ns5: prefix. If any getter throws, the exception leaves loadFrom and the partly
     * filled object is never returned.
     */
    protected void load(Element root) throws Exception{
        setclientCode(WSHelper.getString(root,"clientCode",false));
        setlocation(WSHelper.getString(root,"location",false));
        setforDate(WSHelper.getDate(root,"forDate",false));
        setvehicleCode(WSHelper.getString(root,"vehicleCode",false));
        setserialNo(WSHelper.getInteger(root,"serialNo",false));
        setflag(WSHelper.getString(root,"flag",false));
    }

    @Override
    public Element toXMLElement(WSHelper ws, Element root) {
        // The root argument is replaced, so whatever the caller passes is ignored; only the
        // returned element holds the data.
        root = ws.createElement("ns5:CTWS_GetVehicleInfo");
        fillXML(ws,root);
        return root;
    }

    @Override
    public void fillXML(WSHelper ws, Element root) {
        // The order of these addChild calls is the order of the child elements in the output.
        ws.addChild(root,"ns5:clientCode",ws.stringValueOf(_clientCode),false);
        ws.addChild(root,"ns5:location",ws.stringValueOf(_location),false);
        // Every field goes through ws.stringValueOf, so the dates' text format is decided by
        // WSHelper and an unset field is sent as xsi:nil.
        ws.addChild(root,"ns5:forDate",ws.stringValueOf(_forDate),false);
        ws.addChild(root,"ns5:vehicleCode",ws.stringValueOf(_vehicleCode),false);
        ws.addChild(root,"ns5:serialNo",ws.stringValueOf(_serialNo),false);
        ws.addChild(root,"ns5:flag",ws.stringValueOf(_flag),false);
    }



    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue tags each value with its type and accepts null, so unset fields come back as
        // null; the Date is written as a Serializable.
        out.writeValue(_clientCode);
        out.writeValue(_location);
        out.writeValue(_forDate);
        out.writeValue(_vehicleCode);
        out.writeValue(_serialNo);
        out.writeValue(_flag);
    }

    void readFromParcel(Parcel in) {
        // Reads must follow exactly the order writeToParcel used, or a cast here fails on a value
        // of the wrong type. A null class loader is enough because every field is a platform type.
        _clientCode = (String) in.readValue(null);
        _location = (String) in.readValue(null);
        _forDate = (Date) in.readValue(null);
        _vehicleCode = (String) in.readValue(null);
        _serialNo = (Integer) in.readValue(null);
        _flag = (String) in.readValue(null);
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances. createFromParcel
     * starts from an empty object and lets readFromParcel fill it.
     */
    public static final Creator<CssTrackingWS_CTWS_GetVehicleInfo> CREATOR = new Creator<CssTrackingWS_CTWS_GetVehicleInfo>() {
        @Override
        public CssTrackingWS_CTWS_GetVehicleInfo createFromParcel(Parcel in) {
            CssTrackingWS_CTWS_GetVehicleInfo tmp = new CssTrackingWS_CTWS_GetVehicleInfo();
            tmp.readFromParcel(in);
            return tmp;
        }

        @Override
        public CssTrackingWS_CTWS_GetVehicleInfo[] newArray(int size) {
            return new CssTrackingWS_CTWS_GetVehicleInfo[size];
        }
    };


}
