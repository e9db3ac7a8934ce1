/*
 * Wraps the reply to the vehicle-info call, whose only content is one nested VehicleInfoResp under
 * a "return" child. load delegates the parsing of that child to VehicleInfoResp.loadFrom. fillXML
 * hands the nested object to WSHelper.addChildNode. The parcel methods carry the nested object as
 * a single value.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_GetVehicleInfoResponse
    extends WSObject
    implements Parcelable {

    
    private VehicleInfoResp _return;
    
    public VehicleInfoResp getreturn(){
        return _return;
    }
    public void setreturn(VehicleInfoResp value){
        _return=value;
    }
    

    /**
     * Null root in, null out; otherwise a new instance is filled by load.
     */
    public static CssTrackingWS_CTWS_GetVehicleInfoResponse loadFrom(Element root) throws Exception {
        CssTrackingWS_CTWS_GetVehicleInfoResponse result = WSHelper.isNull(root) ?
            null : new CssTrackingWS_CTWS_GetVehicleInfoResponse();

        if (!WSHelper.isNull(root))
            result.load(root);

        return result;

    }

    protected void load(Element root) throws Exception{
        // getElement picks out the "return" child, and VehicleInfoResp builds the nested object
        // from it.
        setreturn(VehicleInfoResp.loadFrom(WSHelper.getElement(root,"return")));
    }

    @Override
    public Element toXMLElement(WSHelper ws, Element root) {
        root = ws.createElement("ns5:CTWS_GetVehicleInfoResponse");
        fillXML(ws,root);
        return root;
    }

    @Override
    public void fillXML(WSHelper ws, Element root) {
        // When _return is null, no "return" child is written at all. The scalar fields in the
        // request classes always add their child.
        if(_return!=null){
            ws.addChildNode(root,"ns5:return",null,_return);
        }
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(_return);
    }

    void readFromParcel(Parcel in) {
        // The loader of VehicleInfoResp is passed so readValue can resolve that app class. The
        // null loader used for the String fields elsewhere is only enough for platform types.
        _return = (VehicleInfoResp) in.readValue(VehicleInfoResp.class.getClassLoader());
    }

    public static final Creator<CssTrackingWS_CTWS_GetVehicleInfoResponse> CREATOR = new Creator<CssTrackingWS_CTWS_GetVehicleInfoResponse>() {
        @Override
        public CssTrackingWS_CTWS_GetVehicleInfoResponse createFromParcel(Parcel in) {
            CssTrackingWS_CTWS_GetVehicleInfoResponse tmp = new CssTrackingWS_CTWS_GetVehicleInfoResponse();
            tmp.readFromParcel(in);
            return tmp;
        }

        @Override
        public CssTrackingWS_CTWS_GetVehicleInfoResponse[] newArray(int size) {
            return new CssTrackingWS_CTWS_GetVehicleInfoResponse[size];
        }
    };


}
