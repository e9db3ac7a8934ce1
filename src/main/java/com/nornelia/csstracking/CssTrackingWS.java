/*
 * Client for a SOAP tracking service, with one public method per remote operation. Each method
 * runs the same sequence: buildSoapRequest with the operation's urn: action, then a request
 * wrapper object filled through its setters, then toXMLElement to turn that wrapper into the
 * operation element inside the request's own document. getSoapResponse exchanges the request, the
 * matching response class's loadFrom parses the first child node of the reply body, and its
 * getreturn value is handed back. The constructor fixes the endpoint path, and getNamespaces and
 * appendNamespaces declare the xsi, xsd, soap, ns4 and ns5 prefixes that the wrapper classes'
 * element names depend on.
 */
package com.nornelia.csstracking;

import com.evnovel.wsclient.SoapRequest;
import com.evnovel.wsclient.SoapResponse;
import com.evnovel.wsclient.SoapWebService;
import com.evnovel.wsclient.WSHelper;

import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;

public class CssTrackingWS extends SoapWebService {

        /**
         * Sets a path, not a full URL; it selects the SOAP 1.1 HTTP endpoint of the CssTrackingWS
         * service under /axis2/services.
         */
        public CssTrackingWS(){
         setUrl("/axis2/services/CssTrackingWS.CssTrackingWSHttpSoap11Endpoint/");
        }
    /**
     * Returns the five namespace declarations as raw attribute text, each starting with a space
     * and ending in CRLF, for building envelope text. It must list the same prefixes and URIs as
     * appendNamespaces, or text-built and DOM-built envelopes would disagree.
     */
    protected String getNamespaces(){
return  " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" \r\n xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" \r\n xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" \r\n xmlns:ns4=\"http://csstracking.webapps.nornelia.com/xsd\" \r\n xmlns:ns5=\"http://csstracking.webapps.nornelia.com\" \r\n" ;
    }
    /**
     * Declares the same prefixes as attributes on a DOM element. The wrapper classes name their
     * elements with the ns5 prefix (for example ns5:CTWS_AddPrivilege), so renaming or dropping
     * ns5 here would leave those names unbound.
     */
    protected void appendNamespaces(Element e){
e.setAttribute("xmlns:xsi"
,"http://www.w3.org/2001/XMLSchema-instance");
e.setAttribute("xmlns:xsd"
,"http://www.w3.org/2001/XMLSchema");
e.setAttribute("xmlns:soap"
,"http://schemas.xmlsoap.org/soap/envelope/");
e.setAttribute("xmlns:ns4"
,"http://csstracking.webapps.nornelia.com/xsd");
e.setAttribute("xmlns:ns5"
,"http://csstracking.webapps.nornelia.com");
    }
    
        /**
         * Sends the registration fields as given; a null argument is written as xsi:nil, not left
         * out.
         */
        public RegisterResp CTWS_UserRegister (String emailAddress,String phoneNum,String name,String password) throws Exception {
        



        // The SOAP action is "urn:" plus the operation name, and the wrapper class and its
        // response class carry the same operation name; all three must match for each new
        // operation added.
        SoapRequest ___req = buildSoapRequest("urn:CTWS_UserRegister");
        // The helper is bound to the request's own document so the elements it creates belong to
        // that document and can be attached to the request.
        WSHelper ws = new WSHelper(___req.document);
        
        
        CssTrackingWS_CTWS_UserRegister ____method = new CssTrackingWS_CTWS_UserRegister();
       
        
         ____method.setemailAddress(emailAddress);
        
         ____method.setphoneNum(phoneNum);
        
         ____method.setname(name);
        
         ____method.setpassword(password);
        
        
        // toXMLElement builds the ns5:CTWS_UserRegister element with one child per field and
        // stores it as the request's method element, which must be set before getSoapResponse is
        // called.
        ___req.method = ____method.toXMLElement(ws,___req.root);

        // Any transport or SOAP failure surfaces as the Exception this method declares; nothing is
        // caught here.
        SoapResponse sr = getSoapResponse(___req);
        // The cast requires the body's first child node to be the response element itself. If
        // WSHelper.isNull treats that element as null, loadFrom returns null and the getreturn
        // call below throws a NullPointerException.
        CssTrackingWS_CTWS_UserRegisterResponse  __response = CssTrackingWS_CTWS_UserRegisterResponse.loadFrom(
                (Element)sr.body.getFirstChild()
            );;
        return __response.getreturn();
}
    
        /**
         * Same request and response sequence as CTWS_UserRegister. The session id and the userInfo
         * vector are handed to the wrapper unchanged.
         */
        public UpdateResp CTWS_UpdateUserInfo (String sessid,Vector<UserInfo> userInfo) throws Exception {
        



        SoapRequest ___req = buildSoapRequest("urn:CTWS_UpdateUserInfo");
        WSHelper ws = new WSHelper(___req.document);
        
        
        CssTrackingWS_CTWS_UpdateUserInfo ____method = new CssTrackingWS_CTWS_UpdateUserInfo();
       
        
         ____method.setsessid(sessid);
        
         ____method.setuserInfo(userInfo);
        
        
        ___req.method = ____method.toXMLElement(ws,___req.root);

        SoapResponse sr = getSoapResponse(___req);
        CssTrackingWS_CTWS_UpdateUserInfoResponse  __response = CssTrackingWS_CTWS_UpdateUserInfoResponse.loadFrom(
                (Element)sr.body.getFirstChild()
            );;
        return __response.getreturn();
}
    
        /**
         * count is passed as an Integer; a null is written as xsi:nil.
         */
        public OrdersResp CTWS_GetMoreOrders (String sessid,Integer count) throws Exception {
        



        // Same sequence as the other operations, with the session id and count as the only request
        // fields.
        SoapRequest ___req = buildSoapRequest("urn:CTWS_GetMoreOrders");
        WSHelper ws = new WSHelper(___req.document);
        
        
        CssTrackingWS_CTWS_GetMoreOrders ____method = new CssTrackingWS_CTWS_GetMoreOrders();
       
        
         ____method.setsessid(sessid);
        
         ____method.setcount(count);
        
        
        ___req.method = ____method.toXMLElement(ws,___req.root);

        SoapResponse sr = getSoapResponse(___req);
        CssTrackingWS_CTWS_GetMoreOrdersResponse  __response = CssTrackingWS_CTWS_GetMoreOrdersResponse.loadFrom(
                (Element)sr.body.getFirstChild()
            );;
        return __response.getreturn();
}
    
        /**
         * Takes no session id; the order is named by client code, location, carrier and serial
         * number. It returns the same OrdersResp type as CTWS_GetOrders and CTWS_GetMoreOrders.
         */
        public OrdersResp CTWS_GetSpecificOrder (String lvClientCode,String lvLocation,String lvCarrier,Integer lvSerialno) throws Exception {
        



        SoapRequest ___req = buildSoapRequest("urn:CTWS_GetSpecificOrder");
        WSHelper ws = new WSHelper(___req.document);
        
        
        CssTrackingWS_CTWS_GetSpecificOrder ____method = new CssTrackingWS_CTWS_GetSpecificOrder();
       
        
         ____method.setlvClientCode(lvClientCode);
        
         ____method.setlvLocation(lvLocation);
        
         ____method.setlvCarrier(lvCarrier);
        
         ____method.setlvSerialno(lvSerialno);
        
        
        ___req.method = ____method.toXMLElement(ws,___req.root);

        SoapResponse sr = getSoapResponse(___req);
        CssTrackingWS_CTWS_GetSpecificOrderResponse  __response = CssTrackingWS_CTWS_GetSpecificOrderResponse.loadFrom(
                (Element)sr.body.getFirstChild()
            );;
        return __response.getreturn();
}
    
        /**
         * Every flag and the lead time are boxed types, so each can be passed as null
         * independently of the others. serialNos lists the orders the alert settings apply to.
         */
        public SetAlertResp CTWS_SetAlert (String sessid,Boolean emailAlert,Boolean textAlert,Boolean beforeComplete,Boolean afterComplete,Integer alertTimePrior,Vector<Integer> serialNos) throws Exception {
        



        SoapRequest ___req = buildSoapRequest("urn:CTWS_SetAlert");
        WSHelper ws = new WSHelper(___req.document);
        
        
        CssTrackingWS_CTWS_SetAlert ____method = new CssTrackingWS_CTWS_SetAlert();
       
        
         ____method.setsessid(sessid);
        
         ____method.setemailAlert(emailAlert);
        
         ____method.settextAlert(textAlert);
        
         ____method.setbeforeComplete(beforeComplete);
        
         ____method.setafterComplete(afterComplete);
        
         ____method.setalertTimePrior(alertTimePrior);
        
         ____method.setserialNos(serialNos);
        
        
        ___req.method = ____method.toXMLElement(ws,___req.root);

        SoapResponse sr = getSoapResponse(___req);
        CssTrackingWS_CTWS_SetAlertResponse  __response = CssTrackingWS_CTWS_SetAlertResponse.loadFrom(
                (Element)sr.body.getFirstChild()
            );;
        return __response.getreturn();
}
    
        /**
         * The result is the Boolean read from the reply's return child by
         * CssTrackingWS_CTWS_ConfirmOrderResponse.load.
         */
        public Boolean CTWS_ConfirmOrder (String sessid,Vector<Integer> serialno) throws Exception {
        



        SoapRequest ___req = buildSoapRequest("urn:CTWS_ConfirmOrder");
        WSHelper ws = new WSHelper(___req.document);
        
        
        CssTrackingWS_CTWS_ConfirmOrder ____method = new CssTrackingWS_CTWS_ConfirmOrder();
       
        
         ____method.setsessid(sessid);
        
         // CssTrackingWS_CTWS_ConfirmOrder.fillXML writes this vector as repeated inline
         // ns5:serialno elements, one per entry. Passing null makes it send no serialno elements
         // at all.
         ____method.setserialno(serialno);
        
        
        ___req.method = ____method.toXMLElement(ws,___req.root);

        SoapResponse sr = getSoapResponse(___req);
        CssTrackingWS_CTWS_ConfirmOrderResponse  __response = CssTrackingWS_CTWS_ConfirmOrderResponse.loadFrom(
                (Element)sr.body.getFirstChild()
            );;
        return __response.getreturn();
}
    
        /**
         * Sends a session id and a from/to date range, and returns only a Boolean result.
         */
        public Boolean CTWS_PrepareOrders (String sessid,Date fromDate,Date toDate) throws Exception {
        



        SoapRequest ___req = buildSoapRequest("urn:CTWS_PrepareOrders");
        WSHelper ws = new WSHelper(___req.document);
        
        
        CssTrackingWS_CTWS_PrepareOrders ____method = new CssTrackingWS_CTWS_PrepareOrders();
       
        
         ____method.setsessid(sessid);
        
         ____method.setfromDate(fromDate);
        
         ____method.settoDate(toDate);
        
        
        ___req.method = ____method.toXMLElement(ws,___req.root);

        SoapResponse sr = getSoapResponse(___req);
        CssTrackingWS_CTWS_PrepareOrdersResponse  __response = CssTrackingWS_CTWS_PrepareOrdersResponse.loadFrom(
                (Element)sr.body.getFirstChild()
            );;
        return __response.getreturn();
}
    
        /**
         * Takes no session id; the client code and email address travel with the serial and line
         * numbers in the request body.
         */
        public MediaInfoResp CTWS_GetMediaInfo (String clientCode,String emailAddress,Integer serialNo,Integer lineNo,String mediaType) throws Exception {
        



        SoapRequest ___req = buildSoapRequest("urn:CTWS_GetMediaInfo");
        WSHelper ws = new WSHelper(___req.document);
        
        
        CssTrackingWS_CTWS_GetMediaInfo ____method = new CssTrackingWS_CTWS_GetMediaInfo();
       
        
         ____method.setclientCode(clientCode);
        
         ____method.setemailAddress(emailAddress);
        
         ____method.setserialNo(serialNo);
        
         ____method.setlineNo(lineNo);
        
         ____method.setmediaType(mediaType);
        
        
        ___req.method = ____method.toXMLElement(ws,___req.root);

        SoapResponse sr = getSoapResponse(___req);
        CssTrackingWS_CTWS_GetMediaInfoResponse  __response = CssTrackingWS_CTWS_GetMediaInfoResponse.loadFrom(
                (Element)sr.body.getFirstChild()
            );;
        return __response.getreturn();
}
    
        /**
         * Combines a client code, location and date with a vehicle code, serial number and flag
         * string, all passed through unchanged.
         */
        public VehicleInfoResp CTWS_GetVehicleInfo (String clientCode,String location,Date forDate,String vehicleCode,Integer serialNo,String flag) throws Exception {
        



        SoapRequest ___req = buildSoapRequest("urn:CTWS_GetVehicleInfo");
        WSHelper ws = new WSHelper(___req.document);
        
        
        CssTrackingWS_CTWS_GetVehicleInfo ____method = new CssTrackingWS_CTWS_GetVehicleInfo();
       
        
         ____method.setclientCode(clientCode);
        
         ____method.setlocation(location);
        
         ____method.setforDate(forDate);
        
         ____method.setvehicleCode(vehicleCode);
        
         ____method.setserialNo(serialNo);
        
         ____method.setflag(flag);
        
        
        ___req.method = ____method.toXMLElement(ws,___req.root);

        SoapResponse sr = getSoapResponse(___req);
        CssTrackingWS_CTWS_GetVehicleInfoResponse  __response = CssTrackingWS_CTWS_GetVehicleInfoResponse.loadFrom(
                (Element)sr.body.getFirstChild()
            );;
        return __response.getreturn();
}
    
        /**
         * Same request shape as CTWS_PrepareOrders, but the reply is parsed as an OrdersResp
         * instead of a Boolean.
         */
        public OrdersResp CTWS_GetOrders (String sessid,Date fromDate,Date toDate) throws Exception {
        



        SoapRequest ___req = buildSoapRequest("urn:CTWS_GetOrders");
        WSHelper ws = new WSHelper(___req.document);
        
        
        CssTrackingWS_CTWS_GetOrders ____method = new CssTrackingWS_CTWS_GetOrders();
       
        
         ____method.setsessid(sessid);
        
         ____method.setfromDate(fromDate);
        
         ____method.settoDate(toDate);
        
        
        ___req.method = ____method.toXMLElement(ws,___req.root);

        SoapResponse sr = getSoapResponse(___req);
        CssTrackingWS_CTWS_GetOrdersResponse  __response = CssTrackingWS_CTWS_GetOrdersResponse.loadFrom(
                (Element)sr.body.getFirstChild()
            );;
        return __response.getreturn();
}
    
        /**
         * The email address and password go into the SOAP body as plain element text. This request
         * carries no session id.
         */
        public LoginResp CTWS_Login (String emailAddress,String password) throws Exception {
        



        SoapRequest ___req = buildSoapRequest("urn:CTWS_Login");
        WSHelper ws = new WSHelper(___req.document);
        
        
        CssTrackingWS_CTWS_Login ____method = new CssTrackingWS_CTWS_Login();
       
        
         ____method.setemailAddress(emailAddress);
        
         ____method.setpassword(password);
        
        
        ___req.method = ____method.toXMLElement(ws,___req.root);

        SoapResponse sr = getSoapResponse(___req);
        CssTrackingWS_CTWS_LoginResponse  __response = CssTrackingWS_CTWS_LoginResponse.loadFrom(
                (Element)sr.body.getFirstChild()
            );;
        return __response.getreturn();
}
    
        /**
         * The two arguments become the ns5:emailAddress and ns5:code children written by
         * CssTrackingWS_CTWS_AddPrivilege.fillXML.
         */
        public AddPrivilegeResp CTWS_AddPrivilege (String emailAddress,String code) throws Exception {
        



        SoapRequest ___req = buildSoapRequest("urn:CTWS_AddPrivilege");
        WSHelper ws = new WSHelper(___req.document);
        
        
        CssTrackingWS_CTWS_AddPrivilege ____method = new CssTrackingWS_CTWS_AddPrivilege();
       
        
         ____method.setemailAddress(emailAddress);
        
         ____method.setcode(code);
        
        
        ___req.method = ____method.toXMLElement(ws,___req.root);

        SoapResponse sr = getSoapResponse(___req);
        CssTrackingWS_CTWS_AddPrivilegeResponse  __response = CssTrackingWS_CTWS_AddPrivilegeResponse.loadFrom(
                (Element)sr.body.getFirstChild()
            );;
        return __response.getreturn();
}
    
}
