/*
 * Holds the three arguments of a prepare-orders call: a session string and two dates. loadFrom and
 * load read them from named child elements. toXMLElement and fillXML write them back as
 * ns5-prefixed children, with the date text produced by WSHelper. The parcel methods carry the
 * three values in declaration order. Neither load nor the setters compare fromDate with toDate, so
 * both are kept exactly as given.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Date;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_PrepareOrders
    extends WSObject
    implements Parcelable {

    
    private String _sessid;
    
    public String getsessid(){
        return _sessid;
    }
    public void setsessid(String value){
        _sessid=value;
    }
    
    private Date _fromDate;
    
    public Date getfromDate(){
        return _fromDate;
    }
    public void setfromDate(Date value){
        _fromDate=value;
    }
    
    private Date _toDate;
    
    public Date gettoDate(){
        return _toDate;
    }
    public void settoDate(Date value){
        _toDate=value;
    }
    

    /**
     * A null root yields null; otherwise a new instance is filled by load.
     */
    public static CssTrackingWS_CTWS_PrepareOrders loadFrom(Element root) throws Exception {
        CssTrackingWS_CTWS_PrepareOrders result = WSHelper.isNull(root) ?
            null : new CssTrackingWS_CTWS_PrepareOrders();

        if (!WSHelper.isNull(root))
            result.load(root);

        return result;

    }

    /**
     * Dates are parsed by WSHelper.getDate, so the accepted text format is the one that helper
     * understands.
     */
    protected void load(Element root) throws Exception{
        setsessid(WSHelper.getString(root,"sessid",false));
        setfromDate(WSHelper.getDate(root,"fromDate",false));
        settoDate(WSHelper.getDate(root,"toDate",false));
    }

    @Override
    public Element toXMLElement(WSHelper ws, Element root) {
        // The root argument is overwritten; the element built here is what the caller gets back.
        root = ws.createElement("ns5:CTWS_PrepareOrders");
        fillXML(ws,root);
        return root;
    }

    @Override
    public void fillXML(WSHelper ws, Element root) {
        // Children are appended in this order: sessid, fromDate, toDate.
        ws.addChild(root,"ns5:sessid",ws.stringValueOf(_sessid),false);
        ws.addChild(root,"ns5:fromDate",ws.stringValueOf(_fromDate),false);
        ws.addChild(root,"ns5:toDate",ws.stringValueOf(_toDate),false);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each Date goes into the Parcel as a Serializable, and a null date stays null.
        out.writeValue(_sessid);
        out.writeValue(_fromDate);
        out.writeValue(_toDate);
    }

    void readFromParcel(Parcel in) {
        // Must read in the same order writeToParcel wrote, or a cast fails, for instance treating
        // the session string as a Date.
        _sessid = (String) in.readValue(null);
        _fromDate = (Date) in.readValue(null);
        _toDate = (Date) in.readValue(null);
    }

    /**
     * createFromParcel starts from an empty instance and hands it to readFromParcel.
     */
    public static final Creator<CssTrackingWS_CTWS_PrepareOrders> CREATOR = new Creator<CssTrackingWS_CTWS_PrepareOrders>() {
        @Override
        public CssTrackingWS_CTWS_PrepareOrders createFromParcel(Parcel in) {
            CssTrackingWS_CTWS_PrepareOrders tmp = new CssTrackingWS_CTWS_PrepareOrders();
            tmp.readFromParcel(in);
            return tmp;
        }

        @Override
        public CssTrackingWS_CTWS_PrepareOrders[] newArray(int size) {
            return new CssTrackingWS_CTWS_PrepareOrders[size];
        }
    };


}
