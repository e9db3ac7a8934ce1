/*
 * Asynchronous SOAP client for a tracking service with twelve operations, each built from three
 * pieces: a public method on the outer class, a typed ResultHandler subclass and a package-private
 * ServiceRequest subclass. A public method copies its arguments into a new request and calls
 * executeAsync. When the request's executeRequest runs, it builds an envelope through
 * buildSoapRequest with an operation-specific action name, fills a message object, serializes it
 * under the envelope root, calls getSoapResponse and stores the decoded return value in __result.
 * Each handler's final onServiceResult casts __result to the operation's result type and passes it
 * to onResult, which callers override.
 */
package com.nornelia.csstracking;

import com.evnovel.wsclient.ResultHandler;
import com.evnovel.wsclient.ServiceRequest;
import com.evnovel.wsclient.SoapRequest;
import com.evnovel.wsclient.SoapResponse;
import com.evnovel.wsclient.SoapWebService;
import com.evnovel.wsclient.WSHelper;

import java.util.Date;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * Instances serve as the enclosing object for every handler and request below, because all of them
 * are non-static inner classes.
 */
public class CssTrackingWSAsync extends SoapWebService {
    /**
     * Sets only a relative endpoint path, with no scheme or host; all twelve operations share this
     * path and differ only in the action name passed to buildSoapRequest.
     */
    public CssTrackingWSAsync()
    {
        setUrl("/axis2/services/CssTrackingWS.CssTrackingWSHttpSoap11Endpoint/");
    }
    /**
     * Returns the declarations as raw text that begins with a space and ends each entry in CRLF,
     * so it can be placed right after an element name in hand-built XML.
     */
    @Override
    protected String getNamespaces()
    {
        return " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" \r\n xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" \r\n xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" \r\n xmlns:ns4=\"http://csstracking.webapps.nornelia.com/xsd\" \r\n xmlns:ns5=\"http://csstracking.webapps.nornelia.com\" \r\n";
    }
    /**
     * DOM form of getNamespaces that sets the same five xmlns attributes on the given element; a
     * prefix added or renamed in one method has to change in the other so both forms declare
     * matching prefixes.
     */
    @Override
    protected void appendNamespaces(Element e)
    {
        e.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        e.setAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
        e.setAttribute("xmlns:soap", "http://schemas.xmlsoap.org/soap/envelope/");
        e.setAttribute("xmlns:ns4", "http://csstracking.webapps.nornelia.com/xsd");
        e.setAttribute("xmlns:ns5", "http://csstracking.webapps.nornelia.com");
    }

    
    /**
     * Like every public operation below, this returns void right after executeAsync, so the
     * outcome reaches the caller only through the handler passed in.
     */
    public void CTWS_UserRegister(String emailAddress,String phoneNum,String name,String password,CTWS_UserRegisterResultHandler handler) {
        CTWS_UserRegisterRequest r = new CTWS_UserRegisterRequest(emailAddress,phoneNum,name,password,handler);
        r.executeAsync();
    }
    
    /**
     * The request stores this same Vector reference rather than a copy, so changes the caller
     * makes to it before executeRequest serializes it are what gets sent.
     */
    public void CTWS_UpdateUserInfo(String sessid,Vector<UserInfo> userInfo,CTWS_UpdateUserInfoResultHandler handler) {
        CTWS_UpdateUserInfoRequest r = new CTWS_UpdateUserInfoRequest(sessid,userInfo,handler);
        r.executeAsync();
    }
    
    /**
     * Shares the OrdersResp result type with CTWS_GetSpecificOrder and CTWS_GetOrders, but each
     * takes its own handler class, so one handler cannot be passed to another operation.
     */
    public void CTWS_GetMoreOrders(String sessid,Integer count,CTWS_GetMoreOrdersResultHandler handler) {
        CTWS_GetMoreOrdersRequest r = new CTWS_GetMoreOrdersRequest(sessid,count,handler);
        r.executeAsync();
    }
    
    /**
     * Unlike the session-based order calls, this identifies an order by client code, location,
     * carrier and serial number and takes no session id.
     */
    public void CTWS_GetSpecificOrder(String lvClientCode,String lvLocation,String lvCarrier,Integer lvSerialno,CTWS_GetSpecificOrderResultHandler handler) {
        CTWS_GetSpecificOrderRequest r = new CTWS_GetSpecificOrderRequest(lvClientCode,lvLocation,lvCarrier,lvSerialno,handler);
        r.executeAsync();
    }
    
    /**
     * The four Boolean flags and the Integer are boxed, so null is accepted here and passed
     * unchanged to the message object's setters.
     */
    public void CTWS_SetAlert(String sessid,Boolean emailAlert,Boolean textAlert,Boolean beforeComplete,Boolean afterComplete,Integer alertTimePrior,Vector<Integer> serialNos,CTWS_SetAlertResultHandler handler) {
        CTWS_SetAlertRequest r = new CTWS_SetAlertRequest(sessid,emailAlert,textAlert,beforeComplete,afterComplete,alertTimePrior,serialNos,handler);
        r.executeAsync();
    }
    
    /**
     * The serial numbers are held by reference, as with CTWS_UpdateUserInfo, and the answer
     * arrives as a Boolean through the handler.
     */
    public void CTWS_ConfirmOrder(String sessid,Vector<Integer> serialno,CTWS_ConfirmOrderResultHandler handler) {
        CTWS_ConfirmOrderRequest r = new CTWS_ConfirmOrderRequest(sessid,serialno,handler);
        r.executeAsync();
    }
    
    /**
     * Takes the same arguments as CTWS_GetOrders but sends a different action name and yields a
     * Boolean instead of OrdersResp.
     */
    public void CTWS_PrepareOrders(String sessid,Date fromDate,Date toDate,CTWS_PrepareOrdersResultHandler handler) {
        CTWS_PrepareOrdersRequest r = new CTWS_PrepareOrdersRequest(sessid,fromDate,toDate,handler);
        r.executeAsync();
    }
    
    /**
     * No session id is sent; the media item is selected by client code, email address, serial
     * number, line number and media type.
     */
    public void CTWS_GetMediaInfo(String clientCode,String emailAddress,Integer serialNo,Integer lineNo,String mediaType,CTWS_GetMediaInfoResultHandler handler) {
        CTWS_GetMediaInfoRequest r = new CTWS_GetMediaInfoRequest(clientCode,emailAddress,serialNo,lineNo,mediaType,handler);
        r.executeAsync();
    }
    
    /**
     * Six lookup values are forwarded unchanged, including a Date and a free-form flag string;
     * none are checked or converted here.
     */
    public void CTWS_GetVehicleInfo(String clientCode,String location,Date forDate,String vehicleCode,Integer serialNo,String flag,CTWS_GetVehicleInfoResultHandler handler) {
        CTWS_GetVehicleInfoRequest r = new CTWS_GetVehicleInfoRequest(clientCode,location,forDate,vehicleCode,serialNo,flag,handler);
        r.executeAsync();
    }
    
    /**
     * Same argument list as CTWS_PrepareOrders; only the action name and result type differ, so
     * swapping the two calls still compiles but asks the service for a different operation.
     */
    public void CTWS_GetOrders(String sessid,Date fromDate,Date toDate,CTWS_GetOrdersResultHandler handler) {
        CTWS_GetOrdersRequest r = new CTWS_GetOrdersRequest(sessid,fromDate,toDate,handler);
        r.executeAsync();
    }
    
    /**
     * Needs no session id; the LoginResp delivered to the handler is what the caller gets back
     * from this operation.
     */
    public void CTWS_Login(String emailAddress,String password,CTWS_LoginResultHandler handler) {
        CTWS_LoginRequest r = new CTWS_LoginRequest(emailAddress,password,handler);
        r.executeAsync();
    }
    
    /**
     * Sends only the email address and code, with no session id, and delivers an AddPrivilegeResp.
     */
    public void CTWS_AddPrivilege(String emailAddress,String code,CTWS_AddPrivilegeResultHandler handler) {
        CTWS_AddPrivilegeRequest r = new CTWS_AddPrivilegeRequest(emailAddress,code,handler);
        r.executeAsync();
    }

    
	/**
	 * Being a non-static inner class, an instance needs an enclosing service, as in service.new
	 * CTWS_UserRegisterResultHandler() { ... }; onServiceResult is final, so subclasses customize
	 * only through the typed onResult.
	 */
	public class CTWS_UserRegisterResultHandler extends ResultHandler {
		@Override
		protected final void onServiceResult() {
			// Throws ClassCastException if __result holds anything but a RegisterResp; a null
			// __result passes the cast and reaches onResult as null.
			onResult((RegisterResp)__result);
		}
		/**
		 * Empty by default, so a handler that does not override it discards the result without
		 * notice.
		 */
		protected void onResult(RegisterResp result) {
			
		}
	}
    /**
     * Holds the call's arguments until executeRequest runs; the fields are read only by
     * executeRequest.
     */
    class CTWS_UserRegisterRequest extends ServiceRequest {
        
        String emailAddress;
        String phoneNum;
        String name;
        String password;
        CTWS_UserRegisterRequest(String emailAddress,String phoneNum,String name,String password,CTWS_UserRegisterResultHandler handler) {
            super(handler);
            this.emailAddress = emailAddress;
            this.phoneNum = phoneNum;
            this.name = name;
            this.password = password;
        }
        @Override
        public void executeRequest() throws Exception {
            // buildSoapRequest supplies both the DOM document and the envelope root for this
            // action name.
            SoapRequest ___req = buildSoapRequest("urn:CTWS_UserRegister");
            Element root = ___req.root;
            // The helper wraps the request's own document, because DOM nodes can only be attached
            // to a tree owned by the document that created them.
            WSHelper ws = new WSHelper(___req.document);

            
            CssTrackingWS_CTWS_UserRegister ____method = new CssTrackingWS_CTWS_UserRegister();
            ____method.setemailAddress(emailAddress);
            ____method.setphoneNum(phoneNum);
            ____method.setname(name);
            ____method.setpassword(password);
            // The serialized element is stored on the request before getSoapResponse is called,
            // since the request is the only argument that call receives.
            ___req.method = ____method.toXMLElement(ws, root);
            SoapResponse sr = getSoapResponse(___req);
            // Takes the body's first child node as the response element; the cast requires that
            // node to be an Element, so a leading text node would raise ClassCastException.
            CssTrackingWS_CTWS_UserRegisterResponse __response = CssTrackingWS_CTWS_UserRegisterResponse.loadFrom((Element)sr.body.getFirstChild());
            // Only the return part of the response is kept, and its type is the one
            // CTWS_UserRegisterResultHandler casts to.
            __result = __response.getreturn();
            
        }
    }



	public class CTWS_UpdateUserInfoResultHandler extends ResultHandler {
		@Override
		protected final void onServiceResult() {
			// The cast requires an UpdateResp; null passes through to onResult unchanged.
			onResult((UpdateResp)__result);
		}
		protected void onResult(UpdateResp result) {
			
		}
	}
    class CTWS_UpdateUserInfoRequest extends ServiceRequest {
        
        String sessid;
        /**
         * Same reference the caller passed to CTWS_UpdateUserInfo, not a copy.
         */
        Vector<UserInfo> userInfo;
        CTWS_UpdateUserInfoRequest(String sessid,Vector<UserInfo> userInfo,CTWS_UpdateUserInfoResultHandler handler) {
            super(handler);
            this.sessid = sessid;
            this.userInfo = userInfo;
        }
        @Override
        public void executeRequest() throws Exception {
            SoapRequest ___req = buildSoapRequest("urn:CTWS_UpdateUserInfo");
            Element root = ___req.root;
            WSHelper ws = new WSHelper(___req.document);

            
            CssTrackingWS_CTWS_UpdateUserInfo ____method = new CssTrackingWS_CTWS_UpdateUserInfo();
            ____method.setsessid(sessid);
            ____method.setuserInfo(userInfo);
            ___req.method = ____method.toXMLElement(ws, root);
            SoapResponse sr = getSoapResponse(___req);
            // Same first-child decoding as every operation; only the response class and the
            // expected result type change.
            CssTrackingWS_CTWS_UpdateUserInfoResponse __response = CssTrackingWS_CTWS_UpdateUserInfoResponse.loadFrom((Element)sr.body.getFirstChild());
            __result = __response.getreturn();
            
        }
    }



	public class CTWS_GetMoreOrdersResultHandler extends ResultHandler {
		@Override
		protected final void onServiceResult() {
			// The cast requires an OrdersResp, the type also used by the specific-order and
			// get-orders handlers.
			onResult((OrdersResp)__result);
		}
		protected void onResult(OrdersResp result) {
			
		}
	}
    class CTWS_GetMoreOrdersRequest extends ServiceRequest {
        
        String sessid;
        /**
         * Boxed so a null count is stored and passed to setcount as is.
         */
        Integer count;
        CTWS_GetMoreOrdersRequest(String sessid,Integer count,CTWS_GetMoreOrdersResultHandler handler) {
            super(handler);
            this.sessid = sessid;
            this.count = count;
        }
        @Override
        public void executeRequest() throws Exception {
            SoapRequest ___req = buildSoapRequest("urn:CTWS_GetMoreOrders");
            Element root = ___req.root;
            WSHelper ws = new WSHelper(___req.document);

            
            CssTrackingWS_CTWS_GetMoreOrders ____method = new CssTrackingWS_CTWS_GetMoreOrders();
            ____method.setsessid(sessid);
            ____method.setcount(count);
            ___req.method = ____method.toXMLElement(ws, root);
            SoapResponse sr = getSoapResponse(___req);
            // Result is an OrdersResp, matching the cast in CTWS_GetMoreOrdersResultHandler.
            CssTrackingWS_CTWS_GetMoreOrdersResponse __response = CssTrackingWS_CTWS_GetMoreOrdersResponse.loadFrom((Element)sr.body.getFirstChild());
            __result = __response.getreturn();
            
        }
    }



	/**
	 * Same result type as the get-more-orders handler but a distinct class, because the public
	 * method's parameter type selects it.
	 */
	public class CTWS_GetSpecificOrderResultHandler extends ResultHandler {
		@Override
		protected final void onServiceResult() {
			onResult((OrdersResp)__result);
		}
		protected void onResult(OrdersResp result) {
			
		}
	}
    class CTWS_GetSpecificOrderRequest extends ServiceRequest {
        
        String lvClientCode;
        String lvLocation;
        String lvCarrier;
        /**
         * The serial number is boxed, so null is accepted and forwarded unchanged.
         */
        Integer lvSerialno;
        CTWS_GetSpecificOrderRequest(String lvClientCode,String lvLocation,String lvCarrier,Integer lvSerialno,CTWS_GetSpecificOrderResultHandler handler) {
            super(handler);
            this.lvClientCode = lvClientCode;
            this.lvLocation = lvLocation;
            this.lvCarrier = lvCarrier;
            this.lvSerialno = lvSerialno;
        }
        @Override
        public void executeRequest() throws Exception {
            SoapRequest ___req = buildSoapRequest("urn:CTWS_GetSpecificOrder");
            Element root = ___req.root;
            WSHelper ws = new WSHelper(___req.document);

            
            CssTrackingWS_CTWS_GetSpecificOrder ____method = new CssTrackingWS_CTWS_GetSpecificOrder();
            ____method.setlvClientCode(lvClientCode);
            ____method.setlvLocation(lvLocation);
            ____method.setlvCarrier(lvCarrier);
            ____method.setlvSerialno(lvSerialno);
            ___req.method = ____method.toXMLElement(ws, root);
            SoapResponse sr = getSoapResponse(___req);
            CssTrackingWS_CTWS_GetSpecificOrderResponse __response = CssTrackingWS_CTWS_GetSpecificOrderResponse.loadFrom((Element)sr.body.getFirstChild());
            // Stored value must be an OrdersResp for the handler's cast to succeed.
            __result = __response.getreturn();
            
        }
    }



	public class CTWS_SetAlertResultHandler extends ResultHandler {
		@Override
		protected final void onServiceResult() {
			// The cast requires a SetAlertResp; null reaches onResult as null.
			onResult((SetAlertResp)__result);
		}
		protected void onResult(SetAlertResp result) {
			
		}
	}
    class CTWS_SetAlertRequest extends ServiceRequest {
        
        String sessid;
        Boolean emailAlert;
        Boolean textAlert;
        Boolean beforeComplete;
        Boolean afterComplete;
        Integer alertTimePrior;
        /**
         * Held by reference, so changes the caller makes before serialization are sent.
         */
        Vector<Integer> serialNos;
        CTWS_SetAlertRequest(String sessid,Boolean emailAlert,Boolean textAlert,Boolean beforeComplete,Boolean afterComplete,Integer alertTimePrior,Vector<Integer> serialNos,CTWS_SetAlertResultHandler handler) {
            super(handler);
            this.sessid = sessid;
            this.emailAlert = emailAlert;
            this.textAlert = textAlert;
            this.beforeComplete = beforeComplete;
            this.afterComplete = afterComplete;
            this.alertTimePrior = alertTimePrior;
            this.serialNos = serialNos;
        }
        @Override
        public void executeRequest() throws Exception {
            SoapRequest ___req = buildSoapRequest("urn:CTWS_SetAlert");
            Element root = ___req.root;
            WSHelper ws = new WSHelper(___req.document);

            
            CssTrackingWS_CTWS_SetAlert ____method = new CssTrackingWS_CTWS_SetAlert();
            ____method.setsessid(sessid);
            ____method.setemailAlert(emailAlert);
            ____method.settextAlert(textAlert);
            ____method.setbeforeComplete(beforeComplete);
            ____method.setafterComplete(afterComplete);
            ____method.setalertTimePrior(alertTimePrior);
            // All seven values go to the message object in the order they were stored; the setters
            // are independent, so their order here does not matter.
            ____method.setserialNos(serialNos);
            ___req.method = ____method.toXMLElement(ws, root);
            SoapResponse sr = getSoapResponse(___req);
            CssTrackingWS_CTWS_SetAlertResponse __response = CssTrackingWS_CTWS_SetAlertResponse.loadFrom((Element)sr.body.getFirstChild());
            __result = __response.getreturn();
            
        }
    }



	/**
	 * The result is a boxed Boolean rather than a response object.
	 */
	public class CTWS_ConfirmOrderResultHandler extends ResultHandler {
		@Override
		protected final void onServiceResult() {
			// A null result reaches onResult as null, so an override that unboxes it, as in if
			// (result), would throw NullPointerException.
			onResult((Boolean)__result);
		}
		protected void onResult(Boolean result) {
			
		}
	}
    class CTWS_ConfirmOrderRequest extends ServiceRequest {
        
        String sessid;
        Vector<Integer> serialno;
        CTWS_ConfirmOrderRequest(String sessid,Vector<Integer> serialno,CTWS_ConfirmOrderResultHandler handler) {
            super(handler);
            this.sessid = sessid;
            this.serialno = serialno;
        }
        @Override
        public void executeRequest() throws Exception {
            SoapRequest ___req = buildSoapRequest("urn:CTWS_ConfirmOrder");
            Element root = ___req.root;
            WSHelper ws = new WSHelper(___req.document);

            
            CssTrackingWS_CTWS_ConfirmOrder ____method = new CssTrackingWS_CTWS_ConfirmOrder();
            ____method.setsessid(sessid);
            // The whole vector is handed to the message object in one setter call.
            ____method.setserialno(serialno);
            ___req.method = ____method.toXMLElement(ws, root);
            SoapResponse sr = getSoapResponse(___req);
            CssTrackingWS_CTWS_ConfirmOrderResponse __response = CssTrackingWS_CTWS_ConfirmOrderResponse.loadFrom((Element)sr.body.getFirstChild());
            __result = __response.getreturn();
            
        }
    }



	public class CTWS_PrepareOrdersResultHandler extends ResultHandler {
		@Override
		protected final void onServiceResult() {
			// As with the confirm-order handler, a null Boolean reaches onResult and must not be
			// unboxed unchecked.
			onResult((Boolean)__result);
		}
		protected void onResult(Boolean result) {
			
		}
	}
    class CTWS_PrepareOrdersRequest extends ServiceRequest {
        
        String sessid;
        Date fromDate;
        Date toDate;
        CTWS_PrepareOrdersRequest(String sessid,Date fromDate,Date toDate,CTWS_PrepareOrdersResultHandler handler) {
            super(handler);
            this.sessid = sessid;
            this.fromDate = fromDate;
            this.toDate = toDate;
        }
        @Override
        public void executeRequest() throws Exception {
            // Differs from CTWS_GetOrdersRequest only in this action name and in the response
            // class decoded below.
            SoapRequest ___req = buildSoapRequest("urn:CTWS_PrepareOrders");
            Element root = ___req.root;
            WSHelper ws = new WSHelper(___req.document);

            
            CssTrackingWS_CTWS_PrepareOrders ____method = new CssTrackingWS_CTWS_PrepareOrders();
            ____method.setsessid(sessid);
            ____method.setfromDate(fromDate);
            // The dates are forwarded as Date objects; their text format is left to the message
            // object.
            ____method.settoDate(toDate);
            ___req.method = ____method.toXMLElement(ws, root);
            SoapResponse sr = getSoapResponse(___req);
            CssTrackingWS_CTWS_PrepareOrdersResponse __response = CssTrackingWS_CTWS_PrepareOrdersResponse.loadFrom((Element)sr.body.getFirstChild());
            __result = __response.getreturn();
            
        }
    }



	public class CTWS_GetMediaInfoResultHandler extends ResultHandler {
		@Override
		protected final void onServiceResult() {
			// The cast requires a MediaInfoResp; null passes through.
			onResult((MediaInfoResp)__result);
		}
		protected void onResult(MediaInfoResp result) {
			
		}
	}
    class CTWS_GetMediaInfoRequest extends ServiceRequest {
        
        String clientCode;
        String emailAddress;
        Integer serialNo;
        Integer lineNo;
        String mediaType;
        CTWS_GetMediaInfoRequest(String clientCode,String emailAddress,Integer serialNo,Integer lineNo,String mediaType,CTWS_GetMediaInfoResultHandler handler) {
            super(handler);
            this.clientCode = clientCode;
            this.emailAddress = emailAddress;
            this.serialNo = serialNo;
            this.lineNo = lineNo;
            this.mediaType = mediaType;
        }
        @Override
        public void executeRequest() throws Exception {
            SoapRequest ___req = buildSoapRequest("urn:CTWS_GetMediaInfo");
            Element root = ___req.root;
            WSHelper ws = new WSHelper(___req.document);

            
            CssTrackingWS_CTWS_GetMediaInfo ____method = new CssTrackingWS_CTWS_GetMediaInfo();
            ____method.setclientCode(clientCode);
            ____method.setemailAddress(emailAddress);
            ____method.setserialNo(serialNo);
            ____method.setlineNo(lineNo);
            // All five lookup values are set before serialization, because toXMLElement reads the
            // message object as it stands at that moment.
            ____method.setmediaType(mediaType);
            ___req.method = ____method.toXMLElement(ws, root);
            SoapResponse sr = getSoapResponse(___req);
            CssTrackingWS_CTWS_GetMediaInfoResponse __response = CssTrackingWS_CTWS_GetMediaInfoResponse.loadFrom((Element)sr.body.getFirstChild());
            __result = __response.getreturn();
            
        }
    }



	public class CTWS_GetVehicleInfoResultHandler extends ResultHandler {
		@Override
		protected final void onServiceResult() {
			// The cast requires a VehicleInfoResp; null passes through.
			onResult((VehicleInfoResp)__result);
		}
		protected void onResult(VehicleInfoResp result) {
			
		}
	}
    class CTWS_GetVehicleInfoRequest extends ServiceRequest {
        
        String clientCode;
        String location;
        Date forDate;
        String vehicleCode;
        Integer serialNo;
        String flag;
        CTWS_GetVehicleInfoRequest(String clientCode,String location,Date forDate,String vehicleCode,Integer serialNo,String flag,CTWS_GetVehicleInfoResultHandler handler) {
            super(handler);
            this.clientCode = clientCode;
            this.location = location;
            this.forDate = forDate;
            this.vehicleCode = vehicleCode;
            this.serialNo = serialNo;
            this.flag = flag;
        }
        @Override
        public void executeRequest() throws Exception {
            // Action name for the vehicle lookup; like every request, this one goes to the
            // endpoint path set in the constructor.
            SoapRequest ___req = buildSoapRequest("urn:CTWS_GetVehicleInfo");
            Element root = ___req.root;
            WSHelper ws = new WSHelper(___req.document);

            
            CssTrackingWS_CTWS_GetVehicleInfo ____method = new CssTrackingWS_CTWS_GetVehicleInfo();
            ____method.setclientCode(clientCode);
            ____method.setlocation(location);
            ____method.setforDate(forDate);
            ____method.setvehicleCode(vehicleCode);
            ____method.setserialNo(serialNo);
            ____method.setflag(flag);
            ___req.method = ____method.toXMLElement(ws, root);
            SoapResponse sr = getSoapResponse(___req);
            CssTrackingWS_CTWS_GetVehicleInfoResponse __response = CssTrackingWS_CTWS_GetVehicleInfoResponse.loadFrom((Element)sr.body.getFirstChild());
            __result = __response.getreturn();
            
        }
    }



	public class CTWS_GetOrdersResultHandler extends ResultHandler {
		@Override
		protected final void onServiceResult() {
			// The cast requires an OrdersResp; null passes through.
			onResult((OrdersResp)__result);
		}
		protected void onResult(OrdersResp result) {
			
		}
	}
    class CTWS_GetOrdersRequest extends ServiceRequest {
        
        String sessid;
        Date fromDate;
        Date toDate;
        CTWS_GetOrdersRequest(String sessid,Date fromDate,Date toDate,CTWS_GetOrdersResultHandler handler) {
            super(handler);
            this.sessid = sessid;
            this.fromDate = fromDate;
            this.toDate = toDate;
        }
        @Override
        public void executeRequest() throws Exception {
            SoapRequest ___req = buildSoapRequest("urn:CTWS_GetOrders");
            Element root = ___req.root;
            WSHelper ws = new WSHelper(___req.document);

            
            CssTrackingWS_CTWS_GetOrders ____method = new CssTrackingWS_CTWS_GetOrders();
            ____method.setsessid(sessid);
            ____method.setfromDate(fromDate);
            ____method.settoDate(toDate);
            ___req.method = ____method.toXMLElement(ws, root);
            SoapResponse sr = getSoapResponse(___req);
            CssTrackingWS_CTWS_GetOrdersResponse __response = CssTrackingWS_CTWS_GetOrdersResponse.loadFrom((Element)sr.body.getFirstChild());
            // Yields an OrdersResp, unlike the Boolean stored by CTWS_PrepareOrdersRequest for the
            // same arguments.
            __result = __response.getreturn();
            
        }
    }



	public class CTWS_LoginResultHandler extends ResultHandler {
		@Override
		protected final void onServiceResult() {
			// The cast requires a LoginResp; null passes through.
			onResult((LoginResp)__result);
		}
		protected void onResult(LoginResp result) {
			
		}
	}
    class CTWS_LoginRequest extends ServiceRequest {
        
        String emailAddress;
        String password;
        CTWS_LoginRequest(String emailAddress,String password,CTWS_LoginResultHandler handler) {
            super(handler);
            this.emailAddress = emailAddress;
            this.password = password;
        }
        @Override
        public void executeRequest() throws Exception {
            SoapRequest ___req = buildSoapRequest("urn:CTWS_Login");
            Element root = ___req.root;
            WSHelper ws = new WSHelper(___req.document);

            
            CssTrackingWS_CTWS_Login ____method = new CssTrackingWS_CTWS_Login();
            ____method.setemailAddress(emailAddress);
            // Both credentials are set on the message object before serialization; nothing here
            // checks them for null or empty text.
            ____method.setpassword(password);
            ___req.method = ____method.toXMLElement(ws, root);
            SoapResponse sr = getSoapResponse(___req);
            CssTrackingWS_CTWS_LoginResponse __response = CssTrackingWS_CTWS_LoginResponse.loadFrom((Element)sr.body.getFirstChild());
            __result = __response.getreturn();
            
        }
    }



	public class CTWS_AddPrivilegeResultHandler extends ResultHandler {
		@Override
		protected final void onServiceResult() {
			// The cast requires an AddPrivilegeResp; null passes through.
			onResult((AddPrivilegeResp)__result);
		}
		protected void onResult(AddPrivilegeResp result) {
			
		}
	}
    class CTWS_AddPrivilegeRequest extends ServiceRequest {
        
        String emailAddress;
        String code;
        CTWS_AddPrivilegeRequest(String emailAddress,String code,CTWS_AddPrivilegeResultHandler handler) {
            super(handler);
            this.emailAddress = emailAddress;
            this.code = code;
        }
        @Override
        public void executeRequest() throws Exception {
            // Last of the twelve action names; a new operation would repeat this method, its
            // handler and its public entry point with its own name and types.
            SoapRequest ___req = buildSoapRequest("urn:CTWS_AddPrivilege");
            Element root = ___req.root;
            WSHelper ws = new WSHelper(___req.document);

            
            CssTrackingWS_CTWS_AddPrivilege ____method = new CssTrackingWS_CTWS_AddPrivilege();
            ____method.setemailAddress(emailAddress);
            ____method.setcode(code);
            ___req.method = ____method.toXMLElement(ws, root);
            SoapResponse sr = getSoapResponse(___req);
            CssTrackingWS_CTWS_AddPrivilegeResponse __response = CssTrackingWS_CTWS_AddPrivilegeResponse.loadFrom((Element)sr.body.getFirstChild());
            // Stored value must be an AddPrivilegeResp for the handler's cast to succeed.
            __result = __response.getreturn();
            
        }
    }




}
