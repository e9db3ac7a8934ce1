/*
 * Holds the ConfirmOrder request: a session id and a vector of integer serial numbers. fillXML
 * sends the numbers as repeated inline ns5:serialno elements. load and readFromParcel both append
 * into the vector that exists from construction, rather than replacing it.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CssTrackingWS_CTWS_ConfirmOrder extends WSObject implements Parcelable {

    
    
     public String getsessid(){
         return _sessid;
}
    public void setsessid(String value){
        this._sessid = value;
}
private String _sessid;
    
    
     public Vector<Integer> getserialno(){
         return _serialno;
}
    public void setserialno(Vector<Integer> value){
        this._serialno = value;
}
/**
 * Starts as an empty vector, so a new instance always has a list to append to. Calling load or
 * readFromParcel twice on one instance adds the entries again as duplicates.
 */
private Vector<Integer> _serialno = new Vector<Integer>();
    

    public static CssTrackingWS_CTWS_ConfirmOrder loadFrom(Element root) throws Exception {
        CssTrackingWS_CTWS_ConfirmOrder result = null;
        if(!WSHelper.isNull(root)){
            result = new CssTrackingWS_CTWS_ConfirmOrder();
            result.load(root);
        }
        return result;
    }

    protected void load(Element root) throws Exception {
        
        
            setsessid(  WSHelper.getString(root,"sessid",false));
            
            
            // Each serialno child is read as an Integer and appended in document order. A null
            // list leaves the vector unchanged.
            NodeList list = WSHelper.getChildren(root, "serialno");
            if(list!=null){
                for (int i = 0; i < list.getLength(); i++) {
                    // The cast requires every child returned under that name to be an Element.
                    Element nc = (Element)list.item(i);
                    _serialno.addElement(
            WSHelper.getInteger(nc,null,false)
            );
                }
            }
        

    }

    @Override
    public Element toXMLElement(WSHelper ws,Element root) {
        Element e = ws.createElement("ns5:CTWS_ConfirmOrder");
        fillXML(ws,e);
        return e;
    }

    public void fillXML(WSHelper ws,Element e){
        
            
                ws.addChild(e,"ns5:sessid",ws.stringValueOf(_sessid),false);
            
            
            // A null vector, possible through setserialno(null), skips the serial numbers
            // entirely, while a null sessid is still written as nil.
            if(_serialno!=null){
                ws.addChildArrayInline(e,"ns5:serialno","null:int",_serialno);
            }
            
        
    }



    public static final Parcelable.Creator<CssTrackingWS_CTWS_ConfirmOrder> CREATOR = new Parcelable.Creator<CssTrackingWS_CTWS_ConfirmOrder>() {
        public CssTrackingWS_CTWS_ConfirmOrder createFromParcel(Parcel in){
            CssTrackingWS_CTWS_ConfirmOrder tmp = new CssTrackingWS_CTWS_ConfirmOrder();
            tmp.readFromParcel(in);
            return tmp;
        }

        public CssTrackingWS_CTWS_ConfirmOrder[] newArray(int size) {
            return new CssTrackingWS_CTWS_ConfirmOrder[size];
        }
    };


public int describeContents() {
    return 0;
}


public void writeToParcel(Parcel out, int flags){
    
        out.writeValue(_sessid);
    
        // writeList and the readList below must stay paired, in this position after the session
        // id.
        out.writeList(_serialno);
    
}


void readFromParcel(Parcel in){
    
        _sessid = (String) in.readValue(null);
    
        // readList appends to the existing vector; the null loader suffices because the entries
        // are Integers.
        in.readList(_serialno,null);
    
}

}
