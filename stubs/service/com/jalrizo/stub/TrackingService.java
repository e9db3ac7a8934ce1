/*
 * Stand-in for the shipper's tracking service, which can't be reached from here: a small SOAP 1.1
 * server on this machine. It answers the twelve operations that CssTrackingWS calls, in the wire
 * format of the client's own request and response classes, on the data of
 * stubs/service/tracking-data.txt, and serves the images of stubs/service/images that the data's
 * URLs name. Run on its own: see README.md.
 */
package com.jalrizo.stub;

import com.evnovel.wsclient.WSHelper;
import com.evnovel.wsclient.WSObject;
import com.nornelia.csstracking.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TrackingService {
    public static final String PATH = "/axis2/services/CssTrackingWS.CssTrackingWSHttpSoap11Endpoint/";
    private static final long DAY = 86400000L;

    static class User {
        String email, password, name, phone;
        boolean consumer;
        List<String> clients = new ArrayList<String>();
    }

    static class Session {
        User user;
        Map<Integer, OrderInfo> waiting = new LinkedHashMap<Integer, OrderInfo>();
    }

    private final HttpServer server;
    private final File dir;
    private final String base;
    private final Map<String, String[]> clients = new LinkedHashMap<String, String[]>();
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, String[]> vehicles = new HashMap<String, String[]>();
    private final Map<String, String[]> drivers = new HashMap<String, String[]>();
    private final Map<String, String[]> customers = new HashMap<String, String[]>();
    private final List<OrderInfo> orders = new ArrayList<OrderInfo>();
    private final Map<String, Session> sessions = new HashMap<String, Session>();
    private final Map<Integer, String> alerts = new HashMap<Integer, String>();

    /** Starts the service on 127.0.0.1 (port 0: any free port) with the data in dir. */
    public static TrackingService start(int port, File dir) throws Exception {
        return new TrackingService(port, dir);
    }

    private TrackingService(int port, File dir) throws Exception {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        load(new File(dir, "tracking-data.txt"));
        server.createContext(PATH, ex -> soap(ex));
        server.createContext("/images/", ex -> image(ex));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String baseUrl() {
        return base + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9090;
        TrackingService service = start(port, new File("stubs/service"));
        System.out.println("Tracking service at " + service.baseUrl() + " (SOAP at " + PATH + ")");
        Thread.currentThread().join();
    }

    // ---- data ----

    private void load(File file) throws Exception {
        long today = System.currentTimeMillis() / DAY * DAY;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.replace("{base}", base).split(";", -1);
            for (int i = 0; i < f.length; i++) {
                f[i] = f[i].equals("-") ? null : f[i];
            }
            switch (f[0]) {
            case "client": clients.put(f[1], f); break;
            case "vehicle": vehicles.put(f[1], f); break;
            case "driver": drivers.put(f[1], f); break;
            case "customer": customers.put(f[1], f); break;
            case "user": {
                User u = addUser(f[1], f[2], f[3], f[4]);
                u.consumer = f[5].equals("consumer");
                u.clients.addAll(Arrays.asList(f[6].split(",")));
                break;
            }
            case "order": orders.add(order(f, today)); break;
            case "item": item(f); break;
            default: throw new IOException("unknown record: " + line);
            }
        }
    }

    private User addUser(String email, String password, String name, String phone) {
        User u = new User();
        u.email = email;
        u.password = password;
        u.name = name;
        u.phone = phone;
        users.put(email.toLowerCase(), u);
        return u;
    }

    private static Date at(long day, String hhmm) {
        if (hhmm == null) {
            return null;
        }
        String[] t = hhmm.split(":");
        return new Date(day + (Integer.parseInt(t[0]) * 60L + Integer.parseInt(t[1])) * 60000L);
    }

    private static PhoneNumber phone(int type, String number) {
        PhoneNumber p = new PhoneNumber();
        p.setphn_Type(type);
        p.setphn_Number(number);
        return p;
    }

    private static MediaInfo media(int type, int level, String label, String link) {
        MediaInfo m = new MediaInfo();
        m.setmdi_Type(type);
        m.setmdi_Level(level);
        m.setmdi_Label(label);
        m.setmdi_DataLink(link);
        return m;
    }

    private static CustomData custom(String tag, String value) {
        CustomData d = new CustomData();
        d.setcd_CustomDataTag(tag);
        d.setcd_CustomDataValue(value);
        return d;
    }

    /** An order record: serial;client;location;carrier;ticket;leg;type;day;open;close;ETA;stop
     * status;arrive;depart;status;store;vehicle;driver;customer;delivery type;signature;photo;signer */
    private OrderInfo order(String[] f, long today) {
        long day = today + Integer.parseInt(f[8]) * DAY;
        OrderInfo o = new OrderInfo();
        o.setordi_Serialno(Integer.valueOf(f[1]));
        o.setordi_Client(f[2]);
        o.setordi_Location(f[3]);
        o.setordi_Carrier(f[4]);
        o.setordi_Ticket(f[5]);
        o.setordi_Status(f[15]);
        o.setordi_Store(f[16]);
        o.setordi_PreferredVehicle(f[17]);
        o.setordi_DeliveryType(f[20]);
        o.setordi_OrderType(f[7]);

        String[] c = customers.get(f[19]);
        CustomerInfo cust = new CustomerInfo();
        cust.setci_CustomerNumber(c[1]);
        cust.setci_CustomerName(c[2]);
        cust.setci_EmailAddress(c[3]);
        AddressInfo addr = new AddressInfo();
        addr.setai_Address(c[4]);
        addr.setai_City(c[5]);
        addr.setai_State(c[6]);
        addr.setai_Zip(c[7]);
        addr.setai_Latitude(Float.valueOf(c[8]));
        addr.setai_Longitude(Float.valueOf(c[9]));
        cust.setci_Address(addr);
        for (int type = PhoneType.CELL; type <= PhoneType.OFFICE2; type++) {
            if (c[9 + type] != null) {
                cust.getci_PhoneNumber().add(phone(type, c[9 + type]));
            }
        }
        if (!f[6].equals("0")) {
            cust.getci_CustomData().add(custom("Leg", f[6]));
        }
        o.setordi_Customer(cust);

        String[] d = drivers.get(f[18]);
        DriverInfo driver = new DriverInfo();
        driver.setdi_DriverCode(d[1]);
        driver.setdi_DriverName(d[2]);
        driver.setdi_EmailAddress(d[3]);
        driver.getdi_PhoneNumber().add(phone(PhoneType.DRIVER, d[4]));
        driver.getdi_PhoneNumber().add(phone(PhoneType.CSR, d[5]));
        o.getordi_DriverInfo().add(driver);

        StopInfo stop = new StopInfo();
        stop.setstpi_StopType(f[7]);
        stop.setstpi_Status(f[12]);
        stop.setstpi_ScheduledDate(new Date(day));
        stop.setstpi_ProjArriveTime(at(day, f[11]));
        stop.setstpi_PreferredVehicle(f[17]);
        if (f[13] != null) {
            StopVisit visit = new StopVisit();
            visit.setstpv_ArriveTime(at(day, f[13]));
            visit.setstpv_DepartTime(at(day, f[14]));
            visit.setstpv_SignerName(f[23]);
            stop.getstpi_Visits().add(visit);
        }
        o.setordi_StopInfo(stop);

        TimeWindow tw = new TimeWindow();
        tw.settw_OpenTime(at(day, f[9]));
        tw.settw_CloseTime(at(day, f[10]));
        o.getordi_TW().add(tw);

        if (f[21] != null) {
            o.getordi_MediaInfo().add(media(0, 0, "Signature", f[21]));
        }
        if (f[22] != null) {
            o.getordi_MediaInfo().add(media(1, 0, "Photo", f[22]));
        }
        return o;
    }

    /** An item record: serial;line;description;status;pieces;quantity;weight;units;unit type;photo */
    private void item(String[] f) {
        ItemInfo item = new ItemInfo();
        item.setitm_LineNo(Integer.valueOf(f[2]));
        item.setitm_Description(f[3]);
        item.setitm_Status(f[4]);
        item.setitm_Pieces(Float.valueOf(f[5]));
        item.setitm_Quantity(Float.valueOf(f[6]));
        item.setitm_Weight(Float.valueOf(f[7]));
        item.setitm_Units(Float.valueOf(f[8]));
        item.setitm_UnitType(f[9]);
        if (f[10] != null) {
            item.getitm_MediaInfo().add(media(1, 1, "Photo", f[10]));
        }
        findOrder(Integer.valueOf(f[1])).getordi_LineItems().add(item);
    }

    private OrderInfo findOrder(Integer serial) {
        for (OrderInfo o : orders) {
            if (o.getordi_Serialno().equals(serial)) {
                return o;
            }
        }
        return null;
    }

    /** The phone types as VOrder reads them. */
    static final class PhoneType {
        static final int CELL = 1, OFFICE2 = 4, DRIVER = 5, CSR = 6;
    }

    // ---- operations ----

    private RegisterResp register(String email, String phone, String name, String password) {
        RegisterResp r = new RegisterResp();
        if (email == null || users.containsKey(email.toLowerCase())) {
            r.setrr_ErrorCode(1);
            r.setrr_ErrorReason("E-mail address already registered");
        } else {
            addUser(email, password, name, phone).consumer = true;
            r.setrr_ErrorCode(0);
            r.setrr_ErrorReason("Registered");
        }
        return r;
    }

    private ClientInfo clientInfo(String code) {
        String[] c = clients.get(code);
        ClientInfo info = new ClientInfo();
        info.setci_ClientCode(c[1]);
        info.setci_ClientName(c[2]);
        info.setci_ClientLogoURL(c[3]);
        return info;
    }

    private LoginResp login(String email, String password) {
        LoginResp r = new LoginResp();
        User u = email == null ? null : users.get(email.toLowerCase());
        if (u == null || !u.password.equals(password)) {
            r.setlr_ErrorCode(1);
            r.setlr_ErrorReason("Wrong e-mail address or password");
            return r;
        }
        Session s = new Session();
        s.user = u;
        String id = UUID.randomUUID().toString();
        sessions.put(id, s);
        r.setlr_ErrorCode(0);
        r.setlr_ErrorReason("OK");
        r.setlr_SessionID(id);
        if (u.consumer && !u.clients.isEmpty()) {
            // A consumer gets one ClientInfo that lists its clients as "code|name".
            ClientInfo info = clientInfo(u.clients.get(0));
            for (String code : u.clients) {
                info.getci_CustomData().add(custom("client", code + "|" + clients.get(code)[2]));
            }
            r.getlr_ClientInfo().add(info);
        } else if (!u.consumer) {
            for (String code : u.clients) {
                ClientInfo info = clientInfo(code);
                String truck = clients.get(code)[4];
                if (truck != null) {
                    info.getci_CustomData().add(custom("trucklogo", truck));
                }
                r.getlr_ClientInfo().add(info);
            }
        }
        return r;
    }

    private AddPrivilegeResp addPrivilege(String email, String code) {
        AddPrivilegeResp r = new AddPrivilegeResp();
        User u = email == null ? null : users.get(email.toLowerCase());
        if (u == null) {
            r.setpr_ErrorCode(1);
            r.setpr_ErrorReason("Unknown user");
        } else if (!clients.containsKey(code)) {
            r.setpr_ErrorCode(2);
            r.setpr_ErrorReason("Unknown client code");
        } else {
            if (!u.clients.contains(code)) {
                u.clients.add(code);
            }
            r.setpr_ErrorCode(0);
            r.setpr_ErrorReason("OK");
        }
        return r;
    }

    private UpdateResp updateUser(String sessid, Vector<UserInfo> infos) {
        UpdateResp r = new UpdateResp();
        Session s = sessions.get(sessid);
        if (s == null) {
            r.setlr_ErrorCode(1);
            r.setlr_ErrorReason("Unknown session");
            return r;
        }
        for (UserInfo info : infos) {
            String type = String.valueOf(info.getui_Type()).toLowerCase();
            String value = info.getui_Value();
            if (type.equals("name")) {
                s.user.name = value;
            } else if (type.equals("phone")) {
                s.user.phone = value;
            } else if (type.equals("password")) {
                s.user.password = value;
            } else {
                r.setlr_ErrorCode(2);
                r.setlr_ErrorReason("Unknown user field " + info.getui_Type());
                return r;
            }
        }
        r.setlr_ErrorCode(0);
        r.setlr_ErrorReason("OK");
        return r;
    }

    /**
     * The orders of a query scheduled on the days from fromDate to toDate: "session" gives the
     * user's clients' orders, "session|client|email[|ticket]" that client's orders of that
     * customer e-mail (and ticket). Null for an unknown session.
     */
    private List<OrderInfo> select(String query, Date fromDate, Date toDate) {
        String[] q = String.valueOf(query).split("\\|");
        Session s = sessions.get(q[0]);
        if (s == null) {
            return null;
        }
        long first = fromDate.getTime() / DAY;
        long last = toDate.getTime() / DAY;
        List<OrderInfo> found = new ArrayList<OrderInfo>();
        for (OrderInfo o : orders) {
            long day = o.getordi_StopInfo().getstpi_ScheduledDate().getTime() / DAY;
            boolean mine = q.length >= 3
                    ? o.getordi_Client().equals(q[1]) && s.user.clients.contains(q[1])
                            && q[2].equalsIgnoreCase(o.getordi_Customer().getci_EmailAddress())
                            && (q.length < 4 || q[3].equalsIgnoreCase(o.getordi_Ticket()))
                    : s.user.clients.contains(o.getordi_Client());
            if (mine && day >= first && day <= last) {
                found.add(o);
            }
        }
        return found;
    }

    private boolean prepare(String query, Date fromDate, Date toDate) {
        List<OrderInfo> found = select(query, fromDate, toDate);
        if (found == null) {
            return false;
        }
        Session s = sessions.get(query.split("\\|")[0]);
        s.waiting.clear();
        for (OrderInfo o : found) {
            s.waiting.put(o.getordi_Serialno(), o);
        }
        return !found.isEmpty();
    }

    private static OrdersResp ordersResp(List<OrderInfo> found, String notFound) {
        OrdersResp r = new OrdersResp();
        if (found == null) {
            r.setor_ErrorCode(1);
            r.setor_ErrorReason(notFound);
        } else {
            r.getor_Orders().addAll(found);
            r.setor_ErrorCode(0);
            r.setor_ErrorReason("OK");
        }
        return r;
    }

    private OrdersResp more(String sessid, Integer count) {
        Session s = sessions.get(sessid);
        if (s == null) {
            return ordersResp(null, "Unknown session");
        }
        List<OrderInfo> bundle = new ArrayList<OrderInfo>(s.waiting.values());
        return ordersResp(bundle.subList(0, Math.min(count == null ? 0 : count, bundle.size())), null);
    }

    private boolean confirm(String sessid, Vector<Integer> serials) {
        Session s = sessions.get(sessid);
        if (s == null) {
            return false;
        }
        for (Integer serial : serials) {
            s.waiting.remove(serial);
        }
        return true;
    }

    private OrdersResp specific(String client, String location, String carrier, Integer serial) {
        OrderInfo o = findOrder(serial);
        if (o == null || !o.getordi_Client().equals(client) || !o.getordi_Location().equals(location)
                || !o.getordi_Carrier().equals(carrier)) {
            return ordersResp(null, "Order not found");
        }
        return ordersResp(Arrays.asList(o), null);
    }

    private SetAlertResp setAlert(CssTrackingWS_CTWS_SetAlert a) {
        SetAlertResp r = new SetAlertResp();
        if (!sessions.containsKey(a.getsessid())) {
            r.setlr_ErrorCode(1);
            r.setlr_ErrorReason("Unknown session");
            return r;
        }
        for (Integer serial : a.getserialNos()) {
            if (findOrder(serial) == null) {
                r.setlr_ErrorCode(2);
                r.setlr_ErrorReason("Unknown order " + serial);
                return r;
            }
        }
        String choice = "email=" + a.getemailAlert() + ",text=" + a.gettextAlert() + ",before="
                + a.getbeforeComplete() + ",after=" + a.getafterComplete() + ",prior=" + a.getalertTimePrior();
        for (Integer serial : a.getserialNos()) {
            alerts.put(serial, choice);
        }
        r.setlr_ErrorCode(0);
        r.setlr_ErrorReason("OK");
        return r;
    }

    private MediaInfoResp mediaInfo(String client, String email, Integer serial, Integer line, String type) {
        MediaInfoResp r = new MediaInfoResp();
        User u = email == null ? null : users.get(email.toLowerCase());
        OrderInfo o = findOrder(serial);
        if (u == null || o == null || !o.getordi_Client().equals(client) || !u.clients.contains(client)) {
            r.setmedr_ErrorCode(1);
            r.setmedr_ErrorReason("Order not found");
            return r;
        }
        Vector<MediaInfo> all = o.getordi_MediaInfo();
        if (line != null && line != 0) {
            all = new Vector<MediaInfo>();
            for (ItemInfo item : o.getordi_LineItems()) {
                if (item.getitm_LineNo().equals(line)) {
                    all = item.getitm_MediaInfo();
                }
            }
        }
        for (MediaInfo m : all) {
            if (String.valueOf(m.getmdi_Type()).equals(type)) {
                r.getmedr_MediaInfo().add(m);
            }
        }
        r.setmedr_ErrorCode(0);
        r.setmedr_ErrorReason("OK");
        return r;
    }

    private VehicleInfoResp vehicle(String code) {
        VehicleInfoResp r = new VehicleInfoResp();
        String[] v = code == null ? null : vehicles.get(code);
        if (v == null) {
            r.setvir_ErrorCode(1);
            r.setvir_ErrorReason("Unknown vehicle");
            return r;
        }
        VehicleInfo info = new VehicleInfo();
        info.setvi_VehicleID(v[1]);
        info.setvi_flag(v[2]);
        GpsInfo gps = new GpsInfo();
        gps.setgps_Latitude(Float.valueOf(v[3]));
        gps.setgps_Longitude(Float.valueOf(v[4]));
        info.setvi_GpsInfo(gps);
        info.setvi_GpsTime(new Date());
        r.getvir_VehicleInfo().add(info);
        r.setvir_ErrorCode(0);
        r.setvir_ErrorReason("OK");
        return r;
    }

    private WSObject answer(String operation, Element call) throws Exception {
        switch (operation) {
        case "CTWS_UserRegister": {
            CssTrackingWS_CTWS_UserRegister q = CssTrackingWS_CTWS_UserRegister.loadFrom(call);
            CssTrackingWS_CTWS_UserRegisterResponse a = new CssTrackingWS_CTWS_UserRegisterResponse();
            a.setreturn(register(q.getemailAddress(), q.getphoneNum(), q.getname(), q.getpassword()));
            return a;
        }
        case "CTWS_Login": {
            CssTrackingWS_CTWS_Login q = CssTrackingWS_CTWS_Login.loadFrom(call);
            CssTrackingWS_CTWS_LoginResponse a = new CssTrackingWS_CTWS_LoginResponse();
            a.setreturn(login(q.getemailAddress(), q.getpassword()));
            return a;
        }
        case "CTWS_AddPrivilege": {
            CssTrackingWS_CTWS_AddPrivilege q = CssTrackingWS_CTWS_AddPrivilege.loadFrom(call);
            CssTrackingWS_CTWS_AddPrivilegeResponse a = new CssTrackingWS_CTWS_AddPrivilegeResponse();
            a.setreturn(addPrivilege(q.getemailAddress(), q.getcode()));
            return a;
        }
        case "CTWS_UpdateUserInfo": {
            CssTrackingWS_CTWS_UpdateUserInfo q = CssTrackingWS_CTWS_UpdateUserInfo.loadFrom(call);
            CssTrackingWS_CTWS_UpdateUserInfoResponse a = new CssTrackingWS_CTWS_UpdateUserInfoResponse();
            a.setreturn(updateUser(q.getsessid(), q.getuserInfo()));
            return a;
        }
        case "CTWS_PrepareOrders": {
            CssTrackingWS_CTWS_PrepareOrders q = CssTrackingWS_CTWS_PrepareOrders.loadFrom(call);
            CssTrackingWS_CTWS_PrepareOrdersResponse a = new CssTrackingWS_CTWS_PrepareOrdersResponse();
            a.setreturn(prepare(q.getsessid(), q.getfromDate(), q.gettoDate()));
            return a;
        }
        case "CTWS_GetMoreOrders": {
            CssTrackingWS_CTWS_GetMoreOrders q = CssTrackingWS_CTWS_GetMoreOrders.loadFrom(call);
            CssTrackingWS_CTWS_GetMoreOrdersResponse a = new CssTrackingWS_CTWS_GetMoreOrdersResponse();
            a.setreturn(more(q.getsessid(), q.getcount()));
            return a;
        }
        case "CTWS_ConfirmOrder": {
            CssTrackingWS_CTWS_ConfirmOrder q = CssTrackingWS_CTWS_ConfirmOrder.loadFrom(call);
            CssTrackingWS_CTWS_ConfirmOrderResponse a = new CssTrackingWS_CTWS_ConfirmOrderResponse();
            a.setreturn(confirm(q.getsessid(), q.getserialno()));
            return a;
        }
        case "CTWS_GetOrders": {
            CssTrackingWS_CTWS_GetOrders q = CssTrackingWS_CTWS_GetOrders.loadFrom(call);
            CssTrackingWS_CTWS_GetOrdersResponse a = new CssTrackingWS_CTWS_GetOrdersResponse();
            a.setreturn(ordersResp(select(q.getsessid(), q.getfromDate(), q.gettoDate()), "Unknown session"));
            return a;
        }
        case "CTWS_GetSpecificOrder": {
            CssTrackingWS_CTWS_GetSpecificOrder q = CssTrackingWS_CTWS_GetSpecificOrder.loadFrom(call);
            CssTrackingWS_CTWS_GetSpecificOrderResponse a = new CssTrackingWS_CTWS_GetSpecificOrderResponse();
            a.setreturn(specific(q.getlvClientCode(), q.getlvLocation(), q.getlvCarrier(), q.getlvSerialno()));
            return a;
        }
        case "CTWS_GetVehicleInfo": {
            CssTrackingWS_CTWS_GetVehicleInfo q = CssTrackingWS_CTWS_GetVehicleInfo.loadFrom(call);
            CssTrackingWS_CTWS_GetVehicleInfoResponse a = new CssTrackingWS_CTWS_GetVehicleInfoResponse();
            a.setreturn(vehicle(q.getvehicleCode()));
            return a;
        }
        case "CTWS_GetMediaInfo": {
            CssTrackingWS_CTWS_GetMediaInfo q = CssTrackingWS_CTWS_GetMediaInfo.loadFrom(call);
            CssTrackingWS_CTWS_GetMediaInfoResponse a = new CssTrackingWS_CTWS_GetMediaInfoResponse();
            a.setreturn(mediaInfo(q.getclientCode(), q.getemailAddress(), q.getserialNo(), q.getlineNo(), q.getmediaType()));
            return a;
        }
        case "CTWS_SetAlert": {
            CssTrackingWS_CTWS_SetAlertResponse a = new CssTrackingWS_CTWS_SetAlertResponse();
            a.setreturn(setAlert(CssTrackingWS_CTWS_SetAlert.loadFrom(call)));
            return a;
        }
        default:
            throw new Exception("Unknown operation " + operation);
        }
    }

    // ---- HTTP ----

    private void soap(HttpExchange ex) throws IOException {
        int status = 200;
        Document reply;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document request = factory.newDocumentBuilder().parse(ex.getRequestBody());
            reply = factory.newDocumentBuilder().newDocument();
            Element body = envelope(reply);
            Element call = WSHelper.getElement(request.getDocumentElement(), "Body");
            Node first = call == null ? null : call.getFirstChild();
            while (first != null && first.getNodeType() != Node.ELEMENT_NODE) {
                first = first.getNextSibling();
            }
            if (first == null) {
                throw new Exception("No operation in the request");
            }
            WSObject answer;
            synchronized (this) {
                answer = answer(first.getLocalName(), (Element) first);
            }
            body.appendChild(answer.toXMLElement(new WSHelper(reply), null));
        } catch (Exception e) {
            status = 500;
            try {
                reply = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element fault = reply.createElement("soap:Fault");
                envelope(reply).appendChild(fault);
                new WSHelper(reply).addChild(fault, "faultcode", "soap:Server", false);
                new WSHelper(reply).addChild(fault, "faultstring", String.valueOf(e.getMessage()), false);
            } catch (Exception inner) {
                throw new IOException(inner);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(reply), new StreamResult(out));
            send(ex, status, "text/xml; charset=utf-8", out.toByteArray());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Adds the envelope with the client's five prefixes and returns its Body. */
    private static Element envelope(Document doc) {
        Element env = doc.createElement("soap:Envelope");
        env.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        env.setAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
        env.setAttribute("xmlns:soap", "http://schemas.xmlsoap.org/soap/envelope/");
        env.setAttribute("xmlns:ns4", "http://csstracking.webapps.nornelia.com/xsd");
        env.setAttribute("xmlns:ns5", "http://csstracking.webapps.nornelia.com");
        doc.appendChild(env);
        Element body = doc.createElement("soap:Body");
        env.appendChild(body);
        return body;
    }

    private void image(HttpExchange ex) throws IOException {
        String name = new File(ex.getRequestURI().getPath()).getName();
        File file = new File(new File(dir, "images"), name);
        if (file.isFile()) {
            send(ex, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            send(ex, 404, "text/plain", ("No image " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }
}
