/*
 * Wraps the login reply, one nested LoginResp under a "return" child. load delegates parsing of
 * that child to LoginResp.loadFrom. fillXML adds the child only when the nested object is set. The
 * parcel methods move the nested object as a single value.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import org.w3c.dom.Element;

public class CssTrackingWS_CTWS_LoginResponse
    extends WSObject
    implements Parcelable {

    
    private LoginResp _return;
    
    public LoginResp getreturn(){
        return _return;
    }
    public void setreturn(LoginResp value){
        _return=value;
    }
    

    /**
     * Returns null for a null root; otherwise a new instance loaded from it.
     */
    public static CssTrackingWS_CTWS_LoginResponse loadFrom(Element root) throws Exception {
        CssTrackingWS_CTWS_LoginResponse result = WSHelper.isNull(root) ?
            null : new CssTrackingWS_CTWS_LoginResponse();

        if (!WSHelper.isNull(root))
            result.load(root);

        return result;

    }

    protected void load(Element root) throws Exception{
        // getElement selects the "return" child and LoginResp.loadFrom turns it into the nested
        // object.
        setreturn(LoginResp.loadFrom(WSHelper.getElement(root,"return")));
    }

    @Override
    public Element toXMLElement(WSHelper ws, Element root) {
        // The passed root is replaced, so callers must keep the returned element.
        root = ws.createElement("ns5:CTWS_LoginResponse");
        fillXML(ws,root);
        return root;
    }

    @Override
    public void fillXML(WSHelper ws, Element root) {
        // A null reply leaves the element with no children.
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
        // LoginResp's own class loader is passed so the app class can be resolved while reading.
        _return = (LoginResp) in.readValue(LoginResp.class.getClassLoader());
    }

    public static final Creator<CssTrackingWS_CTWS_LoginResponse> CREATOR = new Creator<CssTrackingWS_CTWS_LoginResponse>() {
        @Override
        public CssTrackingWS_CTWS_LoginResponse createFromParcel(Parcel in) {
            CssTrackingWS_CTWS_LoginResponse tmp = new CssTrackingWS_CTWS_LoginResponse();
            tmp.readFromParcel(in);
            return tmp;
        }

        @Override
        public CssTrackingWS_CTWS_LoginResponse[] newArray(int size) {
            return new CssTrackingWS_CTWS_LoginResponse[size];
        }
    };


}
