/*
 * Checks that WSHelper's static readers match children by local name and read absent or nil
 * elements as null. Also checks that generated service objects survive a full round trip.
 * roundTrip writes an object with toXMLElement and SoapWebService.write, parses the text with
 * SoapWebService.parse, and hands the element to that class's loadFrom. Each test then compares
 * the values read back. Robolectric runs it so the Android classes load.
 */
package com.evnovel.wsclient;

import static org.junit.Assert.*;

import com.nornelia.csstracking.AddressInfo;
import com.nornelia.csstracking.CssTrackingWS_CTWS_ConfirmOrder;
import com.nornelia.csstracking.CssTrackingWS_CTWS_UserRegister;
import com.nornelia.csstracking.CustomData;
import com.nornelia.csstracking.CustomerInfo;
import com.nornelia.csstracking.ItemInfo;
import com.nornelia.csstracking.OrderInfo;
import com.nornelia.csstracking.TimeWindow;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Writing and reading the service's XML. */
@RunWith(RobolectricTestRunner.class)
public class WSHelperTest {

    /**
     * Uses the client's own namespace-aware parser, so local names and the xsi namespace behave as
     * they do on real replies.
     */
    private static Element parse(String xml) throws Exception {
        return SoapWebService.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    /** Writes the object as the client sends it and parses it back as the other side reads it. */
    private static Element roundTrip(WSObject value) throws Exception {
        // Elements are made with createElement as the client makes them, so prefixes are just text
        // in names until the serialized output is parsed again.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Document doc = factory.newDocumentBuilder().newDocument();
        Element root = doc.createElement("soap:Body");
        // Declares every prefix the objects write. Without the xsi binding, an xsi:nil attribute
        // would have an unbound prefix and the namespace-aware parse would fail.
        root.setAttribute("xmlns:soap", "http://schemas.xmlsoap.org/soap/envelope/");
        root.setAttribute("xmlns:xsi", WSHelper.XSI);
        root.setAttribute("xmlns:ns4", "http://csstracking.webapps.nornelia.com/xsd");
        root.setAttribute("xmlns:ns5", "http://csstracking.webapps.nornelia.com");
        doc.appendChild(root);
        root.appendChild(value.toXMLElement(new WSHelper(doc), root));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SoapWebService.write(doc, out);
        // The object's element is the parsed root's first child because the default Transformer
        // adds no whitespace between elements.
        return (Element) parse(out.toString("UTF-8")).getFirstChild();
    }

    @Test
    public void readersMatchLocalNamesAndReadAbsentOrNilAsNull() throws Exception {
        // p:n carries a prefix, m is nil, r appears three times, b holds 1 and f holds 2.5.
        Element e = parse("<a xmlns:p=\"urn:p\" xmlns:xsi=\"" + WSHelper.XSI + "\"><p:n>5</p:n><m xsi:nil=\"true\"/>"
                + "<r>3</r><r>1</r><r>2</r><b>1</b><f>2.5</f></a>");
        // The prefixed p:n is found by its local name n.
        assertEquals(Integer.valueOf(5), WSHelper.getInteger(e, "n", false));
        assertNull(WSHelper.getString(e, "m", false));
        // An absent optional element reads as null before any number parsing happens.
        assertNull(WSHelper.getFloat(e, "gone", false));
        try {
            // The same absence throws when the value is required.
            WSHelper.getString(e, "gone", true);
            fail();
        } catch (Exception expected) {
        }
        NodeList list = WSHelper.getChildren(e, "r");
        assertEquals(3, list.getLength());
        // item(1) is the second r, whose text is 1. A null name reads the text of the element
        // itself.
        assertEquals(Integer.valueOf(1), WSHelper.getInteger((Element) list.item(1), null, false));
        // The text 1 reads as true, as true in any case does.
        assertEquals(Boolean.TRUE, WSHelper.getBoolean(e, "b", false));
        assertEquals(Float.valueOf(2.5f), WSHelper.getFloat(e, "f", false));
        // isNull treats a missing element the same as a nil one.
        assertTrue(WSHelper.isNull(WSHelper.getElement(e, "m")) && WSHelper.isNull(null));
    }

    @Test
    public void aNestedObjectWithArraysAndDatesRoundTrips() throws Exception {
        CustomerInfo customer = new CustomerInfo();
        customer.setci_CustomerName("Ann");
        AddressInfo address = new AddressInfo();
        address.setai_City("Springfield");
        address.setai_Latitude(39.8f);
        address.setai_Longitude(-89.6f);
        customer.setci_Address(address);
        // The nonzero millisecond part checks that the SSS field of the UTC date format survives
        // the trip.
        Date open = new Date(1767225600123L);
        for (int i = 0; i < 2; i++) {
            TimeWindow tw = new TimeWindow();
            // The second window opens one hour after the first.
            tw.settw_OpenTime(new Date(open.getTime() + i * 3600000L));
            customer.getci_OpenCloseTW().add(tw);
        }

        CustomerInfo back = CustomerInfo.loadFrom(roundTrip(customer));
        assertEquals("Ann", back.getci_CustomerName());
        assertEquals("Springfield", back.getci_Address().getai_City());
        assertEquals(Float.valueOf(39.8f), back.getci_Address().getai_Latitude());
        assertEquals(2, back.getci_OpenCloseTW().size());
        // Equal dates prove the UTC text form keeps the exact instant, down to the millisecond.
        assertEquals(new Date(open.getTime() + 3600000L), back.getci_OpenCloseTW().get(1).gettw_OpenTime());
        // A close time that was never set goes out as xsi:nil and comes back null.
        assertNull(back.getci_OpenCloseTW().get(1).gettw_CloseTime());
        // A list that was never filled reads back as empty, not null.
        assertEquals(0, back.getci_PhoneNumber().size());
    }

    @Test
    public void unsetFieldsGoOutAsNilAndReadBackAsNull() throws Exception {
        // Each fresh object leaves every field unset, so each one is written as nil and must read
        // back as null, not as empty text or zero.
        assertNull(CustomData.loadFrom(roundTrip(new CustomData())).getcd_Id());
        ItemInfo item = ItemInfo.loadFrom(roundTrip(new ItemInfo()));
        assertNull(item.getitm_Quantity());
        assertNull(item.getitm_Description());
        OrderInfo order = OrderInfo.loadFrom(roundTrip(new OrderInfo()));
        assertNull(order.getordi_Serialno());
        assertNull(order.getordi_Ticket());
        assertNull(CustomerInfo.loadFrom(roundTrip(new CustomerInfo())).getci_Notes());
        CssTrackingWS_CTWS_UserRegister register = new CssTrackingWS_CTWS_UserRegister();
        // Only the address is set; the unset phone number must still come back null.
        register.setemailAddress("nina@new.example");
        assertNull(CssTrackingWS_CTWS_UserRegister.loadFrom(roundTrip(register)).getphoneNum());
    }

    @Test
    public void typedArraysGoInlineWithNoWrapper() throws Exception {
        CssTrackingWS_CTWS_ConfirmOrder confirm = new CssTrackingWS_CTWS_ConfirmOrder();
        confirm.setsessid("S1");
        confirm.setserialno(new Vector<Integer>(Arrays.asList(7, 3)));
        Element e = roundTrip(confirm);
        // sessid plus one ns element per serial gives three children: the serials are written
        // inline, with no wrapper element.
        assertEquals(3, e.getChildNodes().getLength());
        // The serials come back in the order written, 7 then 3.
        assertEquals(Arrays.asList(7, 3), CssTrackingWS_CTWS_ConfirmOrder.loadFrom(e).getserialno());

        confirm.setserialno(new Vector<Integer>());
        // An empty vector writes no elements, leaving only sessid.
        assertEquals(1, roundTrip(confirm).getChildNodes().getLength());
    }
}
