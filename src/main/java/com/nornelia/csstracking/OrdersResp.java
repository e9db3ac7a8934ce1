/*
 * Holds a reply that carries a list of OrderInfo entries plus an error code and reason, and moves
 * it between three forms: a parsed DOM element, a new ns4:OrdersResp element, and an Android
 * Parcel. loadFrom makes a fresh object and load fills it, parsing each nested order through
 * OrderInfo.loadFrom. The parcel form writes the order list first and then the two scalars, and
 * readFromParcel must read them back in that same order.
 */
package com.nornelia.csstracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovel.wsclient.WSHelper;

import java.util.Vector;

public class OrdersResp extends com.evnovel.wsclient.WSObject implements Parcelable  {

	public OrdersResp() {
	}

	/**
	 * Starts as an empty vector so that load can append to it and readTypedList can fill it in
	 * place.
	 */
	private Vector<OrderInfo> _or_Orders = new Vector<OrderInfo>();

	public Vector<OrderInfo> getor_Orders() {
		return _or_Orders;
	}

	public void setor_Orders(Vector<OrderInfo> value) {
		_or_Orders = value;
	}

	private Integer _or_ErrorCode;

	public Integer getor_ErrorCode() {
		return _or_ErrorCode;
	}

	public void setor_ErrorCode(Integer value) {
		_or_ErrorCode = value;
	}

	private String _or_ErrorReason;

	public String getor_ErrorReason() {
		return _or_ErrorReason;
	}

	public void setor_ErrorReason(String value) {
		_or_ErrorReason = value;
	}

	public static OrdersResp loadFrom(org.w3c.dom.Element root) throws Exception {
		if(WSHelper.isNull(root))
			return null;
		OrdersResp result = new OrdersResp();
		result.load(root);
		return result;
	}

	protected void load(org.w3c.dom.Element root) throws Exception {
		{
			// Each child under or_Orders becomes one OrderInfo, appended in document order;
			// calling load again on the same object would add the orders a second time.
			org.w3c.dom.NodeList parent = WSHelper.getChildren(root,"or_Orders");
			if (parent != null) {
				 for(int i=0; i < parent.getLength(); i++) {
 		     		 org.w3c.dom.Element nc = (org.w3c.dom.Element) parent.item(i);
					_or_Orders.addElement(OrderInfo.loadFrom(nc));
				 }
		     }
		}
		this.setor_ErrorCode(WSHelper.getInteger(root,"or_ErrorCode",false));
		this.setor_ErrorReason(WSHelper.getString(root,"or_ErrorReason",false));
	}

	public org.w3c.dom.Element toXMLElement(WSHelper ws, org.w3c.dom.Element root) {
		org.w3c.dom.Element e = ws.createElement("ns4:OrdersResp");
		fillXML(ws,e);
		return e;
	} 

	public void fillXML(WSHelper ws, org.w3c.dom.Element e) {
		// Only a null list is left out, while both scalar fields below are written on every call.
		if(_or_Orders!=null)
		   ws.addChildArrayInline(e,"ns4:or_Orders", null,  _or_Orders);
		// An unset error code is written as an xsi:nil element rather than omitted.
		ws.addChild(e,"ns4:or_ErrorCode", ws.stringValueOf(_or_ErrorCode), false);
		ws.addChild(e,"ns4:or_ErrorReason", ws.stringValueOf(_or_ErrorReason), false);
	}


		public static final Parcelable.Creator<OrdersResp> CREATOR = new Creator<OrdersResp>() {
        	public OrdersResp createFromParcel(Parcel source) {
				// An empty instance is built first so that its order vector exists before
				// readTypedList fills it.
				OrdersResp tmp = new OrdersResp();
				tmp.readFromParcel(source);
    			return tmp;
         	}
    
         	public OrdersResp[] newArray(int size) {
            	 return new OrdersResp[size];
         	}
     	};

    @Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeTypedList stores the count and then each OrderInfo; writeValue tags each boxed
		// value with its type, so a null code or reason comes back as null.
		out.writeTypedList(_or_Orders);
		out.writeValue(_or_ErrorCode);
		out.writeValue(_or_ErrorReason);
	}

	void readFromParcel(Parcel in) {
		// With two orders, code 5 and a null reason, this reads the list of two, then 5, then
		// null, in the order they were written.
		in.readTypedList(_or_Orders,OrderInfo.CREATOR);
		_or_ErrorCode = (Integer) in.readValue(null);
		_or_ErrorReason = (String) in.readValue(null);
	}
}
