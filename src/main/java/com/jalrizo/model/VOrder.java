/*
 * Wraps each tracking-service OrderInfo in a VOrder that precomputes display strings, status
 * codes, icons and filter attributes, and keeps a shared static map from ticket to that ticket's
 * orders. InitResources must run first, because the constructor indexes the string tables it
 * fills. initTicketOrders or addTicketOrders build the map under the SyncVOrder lock. getOrders
 * reads the map back through a filter set and the search text, and replaceOrder swaps the current
 * order, held in curOrder, for a new one. Orders are matched by serial number through equals, and
 * within a ticket they are ordered by leg and then by pickup before delivery.
 */
package com.jalrizo.model;

import android.content.Context;
import android.text.format.DateUtils;

import com.nornelia.csstracking.AddressInfo;
import com.nornelia.csstracking.CustomData;
import com.nornelia.csstracking.CustomerInfo;
import com.nornelia.csstracking.DriverInfo;
import com.nornelia.csstracking.ItemInfo;
import com.nornelia.csstracking.MediaInfo;
import com.nornelia.csstracking.OrderInfo;
import com.nornelia.csstracking.PhoneNumber;
import com.nornelia.csstracking.StopInfo;
import com.nornelia.csstracking.StopVisit;
import com.nornelia.csstracking.TimeWindow;
import com.jalrizo.ui.R;
import com.jalrizo.ui.VPreference;
import com.jalrizo.util.LiveTool;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.Vector;

public class VOrder implements Comparable<VOrder> {
	final public static int STATUS_NOTCOMPLETED = 0;
	final public static int STATUS_INWORK = 1;
	final public static int STATUS_COMPLETED = 2;
	final public static int STATUS_EXCEPTION = 3;
	final public static int STATUS_CANCELLED = 4;
	private static int[][] StatusIcons;
	final public static int TIME_EARLY = 0;
	final public static int TIME_ONTIME = 1;
	final public static int TIME_PRJLATE = 2;
	final public static int TIME_LATE = 3;
	private static int[] TimeIcons;
	final public static int DAY_NONE = -1;
	final public static int DAY_YESTERDAY = 0;
	final public static int DAY_TODAY = 1;
	final public static int DAY_TOMORROW = 2;
	private static int[] DayIcons;
	final public static int OTHER_ALERT = 0;
	final public static int OTHER_VIC = 1;
	final public static int OTHER_APPT = 2;
	final public static int OTHER_SIGNATURE = 3;
	final public static int OTHER_PHOTO = 4;
	private static int[] OtherIcons;
	
	final public static int Phone_Type_CUS_Cell = 1;
	final public static int Phone_Type_CUS_Home = 2;
	final public static int Phone_Type_CUS_Office1 = 3;
	final public static int Phone_Type_CUS_Office2 = 4;
	final public static int Phone_Type_Driver = 5;
	final public static int Phone_Type_CSR = 6;
	
	final public static int TYPE_PICKUP = 0;
	final public static int TYPE_DELIVERY = 1;
	
	private static String[] OrderStatus;
	private static String[] TimeStatus;
	private static String[] OrderTypes;
	/**
	 * Maps each ticket to its orders, with each list kept ordered by leg number and then by order
	 * type; it stays null until the first order is added, and it and its lists are only touched
	 * while holding SyncVOrder.
	 */
	private static Map<String, List<VOrder>> mapTicketOrders = null;
	
	/**
	 * The order chosen through setCurOrder; replaceOrder uses its ticket and its position in the
	 * list to place the replacement.
	 */
	private static VOrder curOrder;
	
	/**
	 * Lock object for every access to mapTicketOrders in the methods below.
	 */
	private final static String SyncVOrder = "SyncVOrder";
	
	/**
	 * Drops the whole map before adding, so orders from an earlier load do not survive a reload.
	 */
	public static void initTicketOrders(Vector<OrderInfo> vOrders) {
		synchronized (SyncVOrder) {
			mapTicketOrders = null;
			addTicketOrders(vOrders);
		}
	}
	public static void replaceOrder(VOrder order) {
		synchronized (SyncVOrder) {
			if (mapTicketOrders!=null && order!=null) {
				// Looks up the list by the current order's ticket, not the new order's, so the
				// replacement lands where the current order sits.
				List<VOrder> lvorders = mapTicketOrders.get(curOrder._order.getordi_Ticket());
				if (lvorders!=null) {
					// indexOf goes through equals, so this finds the entry with the current
					// order's serial number.
					int curIdx = lvorders.indexOf(curOrder);
					if (curIdx>=0) {
						lvorders.remove(curIdx);
						lvorders.add(curIdx, order);
					}
					else {
						lvorders.add(order);
					}
					// curOrder changes only when the ticket's list was found; with no map, a null
					// order or an unknown ticket, nothing changes.
					curOrder = order;
				}
			}
		}
	}
	/**
	 * Each non-null order either replaces the entry with the same serial number or is inserted by
	 * leg and type, and a ticket not yet in the map gets a new one-element list.
	 */
	public static void addTicketOrders(List<OrderInfo> lOrders) {
		synchronized (SyncVOrder) {
			if (lOrders!=null) {
				for (OrderInfo order : lOrders) {
					if (order!=null) {
						boolean needInsert = false;
						VOrder vorder = new VOrder(order);
						String ticket = order.getordi_Ticket();
						if (mapTicketOrders==null) {
							needInsert = true;
						}
						else if (mapTicketOrders.containsKey(ticket)) {
							List<VOrder> lvorders = mapTicketOrders.get(ticket);
							if (lvorders!=null) {
								// A known serial number keeps its position, and the new wrapper
								// replaces the old one in place.
								int curIdx = lvorders.indexOf(vorder);
								if (curIdx<0) {
									int num = lvorders.size();
									int idx = 0;
									// The walk stops at the first entry with a higher leg or the
									// same leg. Example: list [leg 1 pickup, leg 2 pickup] and a
									// new leg 1 delivery; at index 0 the legs match and delivery
									// (1) is greater than pickup (0), so idx becomes 1 and it goes
									// between them.
									for (; idx<num; idx++) {
										VOrder lvorder = lvorders.get(idx);
										if (vorder.legNum<lvorder.legNum) {
											lvorders.add(idx, vorder);
											break;
										}
										if (vorder.legNum==lvorder.legNum) {
											if (vorder.orderType>lvorder.orderType) {
												idx++;
											}
											lvorders.add(idx, vorder);
											break;
										}
									}
									// An unchanged size means no entry with a higher or equal leg
									// was found, so the order goes to the end.
									if (lvorders.size()==num) lvorders.add(vorder);
								}
								else {
									lvorders.remove(curIdx);
									lvorders.add(curIdx, vorder);
								}
							}
						}
						else {
							needInsert = true;
						}
						if (needInsert) {
							// A new list replaces any mapping for this ticket, and the map itself
							// is created at the first insert.
							List<VOrder> lvorders = new ArrayList<VOrder>();
							lvorders.add(vorder);
							if (mapTicketOrders==null) {
								mapTicketOrders = new HashMap<String, List<VOrder>>();
							}
							mapTicketOrders.put(ticket, lvorders);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Number of tickets with at least one order passing the last getOrders call; read by
	 * getOrderCount.
	 */
	private static int OrderCount = 0;
	public static int getOrderCount() {
		return OrderCount;
	}
	
	/**
	 * Collects, ticket by ticket, the orders whose filter attributes contain every entry of
	 * filterSet (a null set passes all) and whose ticket or customer name holds the search text.
	 * Returns null when nothing passes. Tickets come in HashMap order, while the orders of one
	 * ticket keep their leg order.
	 */
	public static ArrayList<VOrder> getOrders(Set<Integer> filterSet) {
		ArrayList<VOrder> oVorders = null;
		// The count is reset before the lock is taken and grows by one for each ticket that
		// contributes orders.
		OrderCount = 0;
		
		synchronized (SyncVOrder) {
			if (mapTicketOrders!=null) {
				for (List<VOrder> lvorders : mapTicketOrders.values()) {
					if (lvorders!=null) {
						List<VOrder> filterOrders = null;
						for (VOrder lvorder : lvorders) {
							boolean isInWindow = true;
							if (filterSet!=null) {
								isInWindow = lvorder.getFilters().containsAll(filterSet);
							}
							if (isInWindow&&lvorder.matchSearchText()) {
								if (filterOrders==null) {
									filterOrders = new ArrayList<VOrder>();
								}
								filterOrders.add(lvorder);
							}
						}
						if (filterOrders!=null) {
							OrderCount++;
							if (oVorders==null) {
								oVorders = new ArrayList<VOrder>();
							}
							oVorders.addAll(filterOrders);
						}
					}
				}
			}
		}
		return oVorders;
	}
	
	public static VOrder getCurOrder() {
		return curOrder;
	}
	public static void setCurOrder(VOrder vorder) {
		curOrder = vorder;
	}
	
	/**
	 * The wrapped order; its serial number is what equals compares.
	 */
	private OrderInfo _order;

	public String ticket;
	public String store;
	public String sDate;
	public String sOrderType;
	public String sOrderStatus;
	public String sAddress1;
	public String sAddress2;
	public String customerName = "";
	public String driverName;
	public String driverPhone;
	public String driverEmail;
	public String driverCode;
	public String customerEmail;
	/**
	 * Four slots for cell, home, office 1 and office 2, each at index type minus one; null when
	 * the customer sent no phone numbers.
	 */
	private List<String> customerPhones;
	public String csrPhone;
	
	/**
	 * Relay leg taken from the customer's custom data, 0 when none is given.
	 */
	private int legNum;
	public String sTW;
	public String sETA;
	
	public String sArriveTime;
	public String sDepartTime;
	public String sOrderTimeStatus;

	private int orderStatus;
	private int orderTimeStatus;
	
	private int orderType;
	private int orderDay;
	/**
	 * Filter attributes from VFilter, built once by initFilters and matched by getOrders.
	 */
	private Set<Integer> filters;
	/**
	 * OTHER_ codes added by initStore and initOthers; null until one is added.
	 */
	private Set<Integer> orderOthers;
	
	public String signatureURL;
	public String photoURL;
	
	/**
	 * The init calls depend on their order. initTime sets the arrival and departure strings that
	 * initOrderStatus reads, and initFilters comes last because it reads type, status, time, day
	 * and the others set. initCustomer also sets the leg through initLeg.
	 */
	public VOrder(OrderInfo order) {
		_order = order;
		ticket = order.getordi_Ticket();
		initCustomer();
		initStore();
		initDriver();
		StopInfo stop = order.getordi_StopInfo();
		initDay(stop);
		initTime(stop);
		initOrderType(stop);
		initOrderStatus(stop);
		initOthers();
		initFilters();
	}
	
	public OrderInfo getOrder() {
		return _order;
	}
	public int getOrderStatus() {
		return orderStatus;
	}
	public int getRelayLeg() {
		return legNum;
	}
	public Set<Integer> getFilters() {
		return filters;
	}
	
	public boolean isKOStatus() {
		return (orderStatus==STATUS_CANCELLED||orderStatus==STATUS_EXCEPTION);
	}
	
	/**
	 * Customer types 1 to 4 read slot type minus one, so Phone_Type_CUS_Home (2) reads index 1;
	 * any other type returns null.
	 */
	public String getPhoneNumber(int type) {
		String phone = null;
		switch (type) {
		case Phone_Type_CUS_Cell:
		case Phone_Type_CUS_Home:
		case Phone_Type_CUS_Office1: 
		case Phone_Type_CUS_Office2:
			if (customerPhones!=null) {
				phone = customerPhones.get(type - 1);
			}
			break;
		case Phone_Type_Driver:
			phone = driverPhone;
			break;
		case Phone_Type_CSR:
			phone = csrPhone;
			break;
		}
		return phone;
	}
	
	public String getEmail() {
		return customerEmail;
	}
	
	/**
	 * Case-insensitive substring match on the ticket or the customer name; with no search text,
	 * every order matches.
	 */
	private boolean matchSearchText() {
		boolean isMatch = true;

		String searchTxt = VPreference.getSearchText();
		if (searchTxt!=null) {
			searchTxt = searchTxt.toLowerCase();
			
			if (!ticket.toLowerCase().contains(searchTxt)&&!customerName.toLowerCase().contains(searchTxt)) {
				isMatch = false;
			}
		}
		
		return isMatch;
	}
	
	/**
	 * Only the first custom data whose tag contains "Leg" counts; the loop stops there even if its
	 * value fails to parse.
	 */
	private void initLeg(CustomerInfo customer) {
		legNum = 0;
		Vector<CustomData> customDatas = customer.getci_CustomData();
		if (customDatas!=null) {
			for (int ii = 0, num = customDatas.size(); ii<num; ii++) {
				CustomData data = customDatas.get(ii);
				if (data!=null) {
					String tag = data.getcd_CustomDataTag();
					if (tag!=null) {
						if (tag.contains("Leg")) {
							try {
								legNum = Integer.valueOf(data.getcd_CustomDataValue());
							}
							catch (Exception e) {
								// a malformed leg value keeps leg 0
							}
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Only the first letter of the stop type matters: D or R makes a delivery, while P, E, any
	 * other letter or a missing type leaves a pickup.
	 */
	private void initOrderType(StopInfo stop) {
		int type = TYPE_PICKUP;
		String stype = stop.getstpi_StopType();
		if (stype!=null) {
			char t = stype.charAt(0);
			switch (t) {
			case 'P':
			case 'E':
				break;
			case 'D':
			case 'R':
				type = TYPE_DELIVERY;
				break;
			}
		}
		orderType = type;
		sOrderType = OrderTypes[orderType];
	}
	
	/**
	 * A store name containing "FLASH" is shown as "SDC" and marks the order VIC; this runs before
	 * initOthers, which adds to the same set.
	 */
	private void initStore() {
		store = _order.getordi_Store();
		if (store!=null) {
			if (store.contains("FLASH")) {
				store = "SDC";
				if (orderOthers==null) {
					orderOthers = new HashSet<Integer>();
				}
				orderOthers.add(OTHER_VIC);
			}
		}
	}
	
	/**
	 * Missing name and address parts become empty strings, so toString and the search can use them
	 * without null checks.
	 */
	private void initCustomer() {
		CustomerInfo cust = _order.getordi_Customer();
		if (cust!=null) {
			customerName = cust.getci_CustomerName();
			if (customerName==null) {
				customerName = "";
			}
			
			AddressInfo addr = cust.getci_Address();
			if (addr!=null) {
				sAddress1 = addr.getai_Address();
				sAddress2 = addr.getai_City()+", "+addr.getai_State()+" "+addr.getai_Zip();
			}
			if (sAddress1==null) {
				sAddress1 = "";
			}
			if (sAddress2==null) {
				sAddress2 = "";
			}
			
			// The slot list is created at the first phone entry; types outside 1 to 4 are ignored,
			// and a repeated type keeps the last number.
			Vector<PhoneNumber> phones = cust.getci_PhoneNumber();
			if (phones!=null) {
				for (PhoneNumber phone : phones) {
					if (customerPhones==null) {
						customerPhones = new ArrayList<String>();
						// one slot per customer phone type
						for (int ii = Phone_Type_CUS_Cell; ii<=Phone_Type_CUS_Office2; ii++) {
							customerPhones.add(null);
						}
					}
					int type = phone.getphn_Type();
					if (type>=Phone_Type_CUS_Cell&&type<=Phone_Type_CUS_Office2) {
						customerPhones.set(type-1, phone.getphn_Number());
					}
				}
			}
			
			customerEmail = cust.getci_EmailAddress();
			initLeg(cust);
		}
	}
	
	/**
	 * Takes name, code, email and phones from the first non-null driver only. Among its phones,
	 * type 5 sets the driver phone and type 6 the CSR phone, with the last of each type winning.
	 */
	private void initDriver() {
		Vector<DriverInfo> drivers = _order.getordi_DriverInfo();
		if (drivers!=null) {
			for (int ii = 0, num = drivers.size(); ii<num; ii++) {
				DriverInfo dri = drivers.get(ii);
				if (dri!=null) {
					driverName = dri.getdi_DriverName();
					driverCode = dri.getdi_DriverCode();
					driverEmail = dri.getdi_EmailAddress();
					Vector<PhoneNumber> phones = dri.getdi_PhoneNumber();
					if (phones!=null) {
						for (PhoneNumber phone : phones) {
							String number = phone.getphn_Number();
							int type = phone.getphn_Type();
							if (type==Phone_Type_Driver) {
								driverPhone = number;
							}
							else if (type==Phone_Type_CSR) {
								csrPhone = number;
							}
						}
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Adds one attribute each for type, status, time and day, plus one for each of appointment,
	 * VIC, signature and photo found in orderOthers. A filter set naming several attributes must
	 * therefore match all of them.
	 */
	private void initFilters() {
		filters = new HashSet<Integer>();
		
		// Order Type
		int typeFilter = VFilter.ATTR_DELIVERY;
		if (orderType==TYPE_PICKUP) {
			typeFilter = VFilter.ATTR_PICKUP;
		}
		filters.add(typeFilter);
		
		// Order Status
		int statusFilter = 0;
		switch (orderStatus) {
		case STATUS_NOTCOMPLETED:
			statusFilter = VFilter.ATTR_NOTCOMPLETED;
			break;
		case STATUS_INWORK:
			statusFilter = VFilter.ATTR_INPROGRESS;
			break;
		case STATUS_COMPLETED:
			statusFilter = VFilter.ATTR_COMPLETED;
			break;
		case STATUS_CANCELLED:
			statusFilter = VFilter.ATTR_CANCELLED;
			break;
		case STATUS_EXCEPTION:
			statusFilter = VFilter.ATTR_EXCEPTION;
			break;
		}
		filters.add(statusFilter);
		
		// Order Time Status
		int timeFilter = 0;
		switch (orderTimeStatus) {
		case TIME_EARLY:
			timeFilter = VFilter.ATTR_EARLY;
			break;
		case TIME_ONTIME:
			timeFilter = VFilter.ATTR_ONTIME;
			break;
		case TIME_PRJLATE:
			timeFilter = VFilter.ATTR_PROJLATE;
			break;
		case TIME_LATE:
			timeFilter = VFilter.ATTR_LATE;
			break;
		}
		filters.add(timeFilter);
		
		// Order Day
		int dayFilter = 0;
		switch (orderDay) {
		case DAY_YESTERDAY:
			dayFilter = VFilter.ATTR_YESTERDAY;
			break;
		case DAY_TODAY:
			dayFilter = VFilter.ATTR_TODAY;
			break;
		case DAY_TOMORROW:
			dayFilter = VFilter.ATTR_TOMORROW;
			break;
		}
		filters.add(dayFilter);
		
		// Order Others
		//Appointment
		if (orderOthers!=null&&orderOthers.contains(OTHER_APPT)) {
			filters.add(VFilter.ATTR_APPOINTMENT);
		}
		//VIC
		if (orderOthers!=null&&orderOthers.contains(OTHER_VIC)) {
			filters.add(VFilter.ATTR_VIC);
		}
		//Signature
		if (orderOthers!=null&&orderOthers.contains(OTHER_SIGNATURE)) {
			filters.add(VFilter.ATTR_SIGNATURE);
		}
		//Photo
		if (orderOthers!=null&&orderOthers.contains(OTHER_PHOTO)) {
			filters.add(VFilter.ATTR_PICTURE);
		}
	}
	
	private void addOthers(int other) {
		if (orderOthers==null) {
			orderOthers = new HashSet<Integer>();
		}
		orderOthers.add(other);
	}
	/**
	 * Media of type 0 with a link marks a signature, and type 1 with a link marks a photo; a later
	 * media of the same type replaces the stored URL.
	 */
	private void initOthers() {
		Vector<MediaInfo> medias = _order.getordi_MediaInfo();
		if (medias!=null) {
			for (int ii = 0, num = medias.size(); ii<num; ii++) {
				MediaInfo media = medias.get(ii);
				if (media!=null) {
					int mtype = media.getmdi_Type();
					String mdata = media.getmdi_Data();
					String mlink = media.getmdi_DataLink();
					String mlabel = media.getmdi_Label();
					int mlevel = media.getmdi_Level();
					
					if (mtype==0&&mlink!=null) {
						addOthers(OTHER_SIGNATURE);
						signatureURL = mlink;
					}
					else if (mtype==1&&mlink!=null) {
						addOthers(OTHER_PHOTO);
						photoURL = mlink;
					}
				}
			}
		}
	}
	/**
	 * Arrival alone means in work, and arrival with departure means completed. A status text
	 * containing "CAN" then overrides this as cancelled, or else one containing "EXC" overrides it
	 * as exception.
	 */
	private void initOrderStatus(StopInfo stop) {
		orderStatus = STATUS_NOTCOMPLETED;
		if (sArriveTime!=null) {
			orderStatus = STATUS_INWORK;
			if (sDepartTime!=null) {
				orderStatus = STATUS_COMPLETED;
			}
		}
		String status = _order.getordi_Status();
		if (status!=null) {
			if (status.contains("CAN")) {
				orderStatus = STATUS_CANCELLED;
			}
			else if (status.contains("EXC")) {
				orderStatus = STATUS_EXCEPTION;
			}
		}
		sOrderStatus = OrderStatus[orderStatus];
	}
	
	/**
	 * Any earlier day counts as yesterday and any later day as tomorrow, so a stop scheduled three
	 * days ago still gets DAY_YESTERDAY.
	 */
	private void initDay(StopInfo stop) {
		orderDay = DAY_TODAY;
		Date today = new Date();
		Date schDay = stop.getstpi_ScheduledDate();
		// Integer division by DAY_IN_MILLIS of the local time gives a day number counted
		// from the epoch, so only the local day matters. For example, 129600000 ms (1.5 days)
		// becomes day 1, and any two times on the same local day compare equal.
		TimeZone zone = TimeZone.getDefault();
		long dToday = (today.getTime()+zone.getOffset(today.getTime()))/DateUtils.DAY_IN_MILLIS;
		long dSchDay = (schDay.getTime()+zone.getOffset(schDay.getTime()))/DateUtils.DAY_IN_MILLIS;
		if (dSchDay<dToday) {
			orderDay = DAY_YESTERDAY;
		}
		else if (dSchDay>dToday) {
			orderDay = DAY_TOMORROW;
		}
		sDate = LiveTool.fmtDay(schDay);
	}
	
	/**
	 * The window comes from the first time window only. Stops with status A or D are judged by the
	 * actual arrival of the first visit, and all others by the projected arrival. Example with a
	 * 9:00 to 11:00 window: a projected 11:30 gives PRJLATE, an actual 11:30 gives LATE, and 10:00
	 * gives ONTIME either way.
	 */
	private void initTime(StopInfo stop) {
		Vector<TimeWindow> tws = _order.getordi_TW();
		Date tOpenTW = null;
		Date tCloseTW = null;
		if (tws!=null&&tws.size()>=1) {
			TimeWindow tw = tws.get(0);
			tOpenTW = tw.gettw_OpenTime();
			tCloseTW = tw.gettw_CloseTime();
			sTW = LiveTool.fmtTW(tOpenTW, tCloseTW);
		}
		else {
			sTW = LiveTool.fmtTW(null, null);
		}

		Date prjArrive = stop.getstpi_ProjArriveTime();
		sETA = LiveTool.fmtTime(prjArrive, "--");
		
		orderTimeStatus = TIME_EARLY;
		String stopStatus = stop.getstpi_Status();
		if (stopStatus!=null&&(stopStatus.equalsIgnoreCase("A")||stopStatus.equalsIgnoreCase("D"))) {
			Vector<StopVisit> visits = stop.getstpi_Visits();
			if (visits!=null&&visits.size()>=1) {
				StopVisit visit = visits.get(0);
				Date taArrive = visit.getstpv_ArriveTime();
				// An arrival exactly at the open time is not after it, so it stays EARLY, as does
				// an order without a window.
				if (taArrive!=null&&tOpenTW!=null&&taArrive.after(tOpenTW)) {
					orderTimeStatus = TIME_ONTIME;
					if (tCloseTW!=null&&taArrive.after(tCloseTW)) {
						orderTimeStatus = TIME_LATE;
					}
				}
				// The arrival and departure strings are set only here, for stops with status A or
				// D and at least one visit; initOrderStatus derives the status from them.
				sArriveTime = LiveTool.fmtTime(taArrive, null);
				sDepartTime = LiveTool.fmtTime(visit.getstpv_DepartTime(), null);
			}
		}
		else if (prjArrive!=null&&tOpenTW!=null&&prjArrive.after(tOpenTW)) { 
			orderTimeStatus = TIME_ONTIME;
			if (tCloseTW!=null&&prjArrive.after(tCloseTW)) {
				orderTimeStatus = TIME_PRJLATE;
			}
		}
		
		sOrderTimeStatus = TimeStatus[orderTimeStatus];
	}
	
	/**
	 * Must run before any VOrder is built. Each array is indexed by its matching constants:
	 * StatusIcons by [orderType][orderStatus], TimeIcons by the TIME_ codes, DayIcons by the DAY_
	 * codes from yesterday on, OtherIcons by the OTHER_ codes, and the string tables likewise.
	 */
	public static void InitResources(Context ctx) {
		StatusIcons = new int[][] {
			{
				R.drawable.pick_not_comp,
				R.drawable.pickup_in_progress,
				R.drawable.pick_comp_ok,
				R.drawable.pickup_exception,
				R.drawable.pickup_cancel
			},
			{
				R.drawable.del_not_comp,
				R.drawable.del_inprogress,
				R.drawable.del_comp_ok,
				R.drawable.del_exception,
				R.drawable.del_cancel
			},
		};
		TimeIcons = new int[] {
			R.drawable.blue_watch,
			R.drawable.green_watch,
			R.drawable.orange_watch,
			R.drawable.red_watch,
		};
		DayIcons = new int[] {
			R.drawable.yesterday,
			R.drawable.today,
			R.drawable.tomorrow 
		};
		OtherIcons = new int[] {
			R.drawable.cn_alert,
			R.drawable.cn_star_org,
			R.drawable.cn_starr_red,
			R.drawable.cn_signlist,
			R.drawable.camera25
		};
		OrderStatus = new String[] {
			ctx.getString(R.string.order_notcomp), 
			ctx.getString(R.string.order_inwork), 
			ctx.getString(R.string.order_comp), 
			ctx.getString(R.string.order_exception), 
			ctx.getString(R.string.order_cancle)
		};
		TimeStatus = new String[] {
			ctx.getString(R.string.order_time_early), 
			ctx.getString(R.string.order_time_ontime), 
			ctx.getString(R.string.order_time_projlate), 
			ctx.getString(R.string.order_time_late)
		};
		OrderTypes = new String[] {
			ctx.getString(R.string.order_type_pickup), 
			ctx.getString(R.string.order_type_delivery)
		};
	}
	
	public int getStatusIcon() {
		// Example: a delivery (1) that is completed (2) gives del_comp_ok.
		return StatusIcons[orderType][orderStatus];
	}
	public int getTimeStatusIcon() {
		return TimeIcons[orderTimeStatus];
	}
	public int getDayIcon() {
		return DayIcons[orderDay];
	}
	public int getOtherIcon(int other) {
		return OtherIcons[other];
	}
	public Set<Integer> getOthers() {
		return orderOthers;
	}
	
	public boolean isVIC() {
		return (orderOthers!=null&&orderOthers.contains(OTHER_VIC));
	}
	public boolean hasSignature() {
		return (signatureURL!=null);
	}

	/**
	 * Two wrappers are equal when their orders have the same serial number, which is how
	 * addTicketOrders and replaceOrder find the entry to replace.
	 */
	@Override
	public boolean equals(Object otherObject) {
		VOrder otherOrder = (VOrder)otherObject;
		int otherSerialno = otherOrder._order.getordi_Serialno();
		return (_order.getordi_Serialno().intValue()==otherSerialno);
	}
	
	/**
	 * Builds a multi-line text: header lines, then the address labelled From for a pickup and To
	 * for a delivery, then one block per non-null line item, or a no-items marker when the order
	 * has no item list.
	 */
	@Override
	public String toString() {
		String addrTitle = null;
		if (orderType==TYPE_PICKUP) {
			addrTitle = "From: ";
		}
		else {
			addrTitle = "To: ";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("Order "+ticket+":\n");
		sb.append("Date: "+sDate+"\n");
		sb.append(sOrderType+" "+sOrderStatus+"\n");
		sb.append(addrTitle+customerName+"\n");
		sb.append(sAddress1+"\n");
		sb.append(sAddress2+"\n");
		sb.append("Store: "+showString(store)+"\n");
		sb.append("Driver: "+showString(driverName)+"\n");
		sb.append("Window: "+sTW+"\n");
		sb.append("ETA: "+sETA+"\n");
		Vector<ItemInfo> items = _order.getordi_LineItems();
		if (items!=null) {
			sb.append("\nItems Information:\n");
			for(ItemInfo item : items){
				if (item!=null) {
					sb.append("Item "+item.getitm_LineNo()+": "+showString(item.getitm_Description())+"\n");
					sb.append("Status: "+item.getitm_Status()+"\n");
					sb.append("Pieces: "+item.getitm_Pieces()+"\n");
					sb.append("Quantity: "+item.getitm_Quantity()+"\n");
					sb.append("Weight: "+item.getitm_Weight()+"\n");
					sb.append("Unit: "+item.getitm_Units()+"\n");
					sb.append("UnitType: "+showString(item.getitm_UnitType())+"\n");
				}
			}
		}
		else {
			sb.append("\n*** No Items ***\n");
		}
		sb.append("\n");
		
		return sb.toString();
	}
	
	/**
	 * Turns null into an empty string for display.
	 */
	public static String showString(String sValue) {
		String outValue = "";
		if (sValue!=null) {
			outValue = sValue;
		}
		
		return outValue;
	}

	/**
	 * Sorts by day descending, so tomorrow comes before today and today before yesterday. Ties are
	 * broken by ticket ignoring case, then by leg ascending, then pickup before delivery.
	 */
	@Override
	public int compareTo(VOrder another) {
		//Sort as order date
		int idx = 1;
		if (orderDay>another.orderDay) {
			idx = -1;
		}
		else if (orderDay==another.orderDay) {
			idx = 0;
		}
		if (idx==0) {
			idx = ticket.compareToIgnoreCase(another.ticket);
			if (idx==0) {
				if (legNum<another.legNum) {
					idx = -1;
				}
				else if (legNum>another.legNum) {
					idx = 1;
				}
				else {
					idx = 0;
				}
				if (idx==0) {
					if (orderType<another.orderType) {
						idx = -1;
					}
					else if(orderType>another.orderType) {
						idx = 1;
					}
					else {
						idx = 0;
					}
				}
			}
		}
		return idx;
	}
}
