/*
 * Shows the orders of the current session as a list, loads them from a web service in background
 * tasks, and lets the user filter, search, share and open orders. onActivityCreated runs init and
 * initCmd, then either asks a consumer to choose a client in popClient or goes straight to
 * reqPrepareOrders. After the prepare call, GetMoreOrdersAsyncTask fetches a bundle of at most
 * BUNDLE_MAX orders and stores it in VOrder. On success it confirms that bundle with
 * ConfirmOrdersAsyncTask, which fetches the next bundle while needGetMore holds, and initOrders
 * rebuilds the adapter each time. The filters set, queryData, curOrder with mCurCheckPosition, and
 * sharedOrders with showCheckbox are shared by the dialogs, the row adapter and the tasks.
 */
package com.jalrizo.ui;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.nornelia.csstracking.ClientInfo;
import com.nornelia.csstracking.CustomData;
import com.nornelia.csstracking.OrderInfo;
import com.nornelia.csstracking.OrdersResp;
import com.jalrizo.model.LiveDefs;
import com.jalrizo.model.VFilter;
import com.jalrizo.model.VOrder;
import com.jalrizo.util.FedexUtility;
import com.jalrizo.util.LiveTool;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Keeps the state of one order list across reloads: the adapter is replaced on each initOrders,
 * while the selection, filters and query stay in fields.
 */
public class OrderListFragment extends ListFragment  {
    /**
     * Null until the first load that returns orders; the share button checks it for that reason.
     */
    RowAdapter adp;
    /**
     * Looked up in the activity layout, not in this fragment's view, and set to
     * VOrder.getOrderCount() by initOrders.
     */
    TextView mCount;
    /**
     * The two footers swap visibility: share mode shows shareView and hides cmdView, and
     * dismissShare swaps them back.
     */
    View shareView, cmdView;
    /**
     * Parallel lists: the same index gives a client's code and name. Only initClientNames fills
     * them, and only for consumers.
     */
    private List<String> clientNames, clientCodes;
    private Vector<ClientInfo> clientInfos;
    /**
     * Row index of the highlighted order; getView shows imgSelected on that row alone.
     */
    int mCurCheckPosition = 0;
    /**
     * Index into clientCodes and clientNames, kept between dialogs so the spinner reopens on the
     * last choice.
     */
    private int idxSelectClient = 0;
    /**
     * queryData is what the prepare and get-orders calls send. It starts as the session id alone,
     * and popClient extends it with client, email and ticket. ticket is kept to prefill the next
     * client dialog.
     */
    private String queryData, ticket;
    /**
     * Attribute codes from VFilter. Each change is written back with VFilter.setFilters, so the
     * next getOrders uses the same set.
     */
    private Set<Integer> filters;
    /**
     * 0 on phones and 1 on tablets, used as the last index into cmdIcons.
     */
    private int isTab;
    /**
     * Second index of cmdIcons: which footer button.
     */
    private static final int IC_ALL = 0;
    private static final int IC_DELIVERY = 1;
    private static final int IC_PICKUP = 2;
    private static final int IC_FILTER = 3;
    private static final int IC_MORE = 4;
    /**
     * First index of cmdIcons: active or inactive look.
     */
    private static final int IC_ACTIVE = 0;
    private static final int IC_INACTIVE = 1;
    /**
     * Indexed as [state][button][isTab]; for example, cmdIcons[IC_ACTIVE][IC_DELIVERY][1] is
     * icon_delivery_active_tb and cmdIcons[IC_INACTIVE][IC_ALL][0] is icon_all_inactive.
     */
    private static final int[][][] cmdIcons = {
        {
            {R.drawable.icon_all_active, R.drawable.icon_all_active_tb},
            {R.drawable.icon_delivery_active, R.drawable.icon_delivery_active_tb},
            {R.drawable.icon_pickup_active, R.drawable.icon_pickup_active_tb},
            {R.drawable.icon_filter_active, R.drawable.icon_filter_active_tb},
            {R.drawable.icon_more_active, R.drawable.icon_more_active_tb}
        },
        {
            {R.drawable.icon_all_inactive, R.drawable.icon_all_inactive_tb},
            {R.drawable.icon_delivery_inactive, R.drawable.icon_delivery_inactive_tb},
            {R.drawable.icon_pickup_inactive, R.drawable.icon_pickup_inactive_tb},
            {R.drawable.icon_filter_inactive, R.drawable.icon_filter_inactive_tb},
            {R.drawable.icon_more_inactive, R.drawable.icon_more_inactive_tb}
        }
    };

    /**
     * Kept as a field because initFilterButton changes its icon outside initCmd, for example after
     * popFilter.
     */
    ImageButton btnFilter;
    /**
     * True while in share mode; getView then shows a checkbox in place of the status icon on every
     * row.
     */
    private boolean showCheckbox;
    /**
     * Orders ticked in share mode. Null means none; it is reset both on entering and on leaving
     * share mode.
     */
    private List<VOrder> sharedOrders;
    /**
     * doSearch marks a list built from a search, so an empty result clears the search text.
     * needGetMore is set by the prepare and get-more tasks. The initOrders flag makes the next
     * bundle replace the stored orders instead of adding to them.
     */
    private boolean doSearch, needGetMore, initOrders;
    /**
     * Last bundle received by GetMoreOrdersAsyncTask, read by ConfirmOrdersAsyncTask on another
     * thread, hence the locked accessors.
     */
    private Vector<OrderInfo> bundleOrders;
    /**
     * Bundle size asked of the service, and the size at which another fetch is assumed to be
     * needed.
     */
    private static final int BUNDLE_MAX = 100;
    /**
     * Order shown in the details; kept across reloads so initOrders can find its new row with
     * indexOf.
     */
    private VOrder curOrder;

    /**
     * Must run before initCmd, which reads isTab and filters. Because queryData is just the
     * session id, a non-consumer prepare sends nothing more.
     */
    private void init() {
        isTab = LiveDefs.isTablet ? 1 : 0;
        clientInfos = LiveDefs.get().getClientInfos();
        filters = VFilter.getFilters();

        queryData = VPreference.getSessionId();
    }

    /**
     * Wires the command buttons. The logout, refresh, search and legend buttons come from the
     * activity, and the filter and share buttons from this fragment's view, so both must exist;
     * onActivityCreated meets that.
     */
    private void initCmd() {
        ImageButton btnLogout = getActivity().findViewById(R.id.btn_logout);
        ImageButton btnRefresh = getActivity().findViewById(R.id.btn_refresh);
        ImageButton btnSearch = getActivity().findViewById(R.id.btn_search);
        ImageButton btnLegend = getActivity().findViewById(R.id.btn_legend);

        final ImageButton btnAll = getView().findViewById(R.id.filter_all);
        final ImageButton btnDelivery = getView().findViewById(R.id.filter_delievery);
        final ImageButton btnPickup = getView().findViewById(R.id.filter_pickup);
        btnFilter = getView().findViewById(R.id.filter_filter);

        shareView = getView().findViewById(R.id.ol_share);
        cmdView = getView().findViewById(R.id.ll_footer_delievery);
        ImageButton btnShare = getView().findViewById(R.id.btn_share);

        btnLogout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                doLogout();
            }
        });

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                doRefresh();
            }
        });
        
        btnSearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                popSearch();
            }
        });

        btnLegend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                popLegend();
            }
        });
        
        btnShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (adp != null)
                	popShare();
            }
        });

        // Removing both the delivery and the pickup code shows all orders and leaves the other
        // attribute filters set.
        btnAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The All button removes both type codes, so the list shows every type and keeps
                // the other attribute filters.
                btnAll.setImageResource(cmdIcons[IC_ACTIVE][IC_ALL][isTab]);
                btnDelivery.setImageResource(cmdIcons[IC_INACTIVE][IC_DELIVERY][isTab]);
                btnPickup.setImageResource(cmdIcons[IC_INACTIVE][IC_PICKUP][isTab]);
                filters.remove(VFilter.ATTR_PICKUP);
                filters.remove(VFilter.ATTR_DELIVERY);

                // Stores the set so VFilter and later initOrders calls see the same filters.
                VFilter.setFilters(filters);
                doFilter();
            }
        });

        // Delivery and pickup exclude each other: choosing one adds its code and removes the other
        // before saving and rebuilding.
        btnDelivery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                btnAll.setImageResource(cmdIcons[IC_INACTIVE][IC_ALL][isTab]);
                btnDelivery.setImageResource(cmdIcons[IC_ACTIVE][IC_DELIVERY][isTab]);
                btnPickup.setImageResource(cmdIcons[IC_INACTIVE][IC_PICKUP][isTab]);
                filters.add(VFilter.ATTR_DELIVERY);
                filters.remove(VFilter.ATTR_PICKUP);
                VFilter.setFilters(filters);
                doFilter();
            }
        });

        // Mirror of the delivery handler with the two codes swapped.
        btnPickup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                btnAll.setImageResource(cmdIcons[IC_INACTIVE][IC_ALL][isTab]);
                btnDelivery.setImageResource(cmdIcons[IC_INACTIVE][IC_DELIVERY][isTab]);
                btnPickup.setImageResource(cmdIcons[IC_ACTIVE][IC_PICKUP][isTab]);
                filters.add(VFilter.ATTR_PICKUP);
                filters.remove(VFilter.ATTR_DELIVERY);
                VFilter.setFilters(filters);
                doFilter();
            }
        });

        btnFilter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                popFilter();
            }
        });

        // Restores the icons from the saved filters. Delivery wins if both codes are present, and
        // with neither code the icons are left as they are.
        if (filters.contains(VFilter.ATTR_DELIVERY)) {
            btnAll.setImageResource(cmdIcons[IC_INACTIVE][IC_ALL][isTab]);
            btnDelivery.setImageResource(cmdIcons[IC_ACTIVE][IC_DELIVERY][isTab]);
        } else if (filters.contains(VFilter.ATTR_PICKUP)) {
            btnAll.setImageResource(cmdIcons[IC_INACTIVE][IC_ALL][isTab]);
            btnPickup.setImageResource(cmdIcons[IC_ACTIVE][IC_PICKUP][isTab]);
        }
        // The filter icon depends on the other attributes, so it is set apart from the type
        // buttons.
        initFilterButton();
    }

    /**
     * Consumer dialog for choosing a client and an optional ticket. clientNames and clientCodes
     * must already be filled by initClientNames. OK rebuilds queryData and starts the prepare
     * request.
     */
    private void popClient() {
        View v = getActivity().getLayoutInflater().inflate(R.layout.client, null);
        final AutoCompleteTextView mTicket = v.findViewById(R.id.tv_ticket);
        final Spinner mClient = v.findViewById(R.id.spinner1);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
            getActivity(),
            android.R.layout.simple_spinner_item,
            clientNames.toArray(new String[clientNames.size()]));

        // The listener only records the index; the OK handler reads it to pick the code with the
        // same index.
        mClient.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> spinner, View arg1,
                                       int selected, long id) {
                idxSelectClient = selected;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
				/* nothing to do */

            }
        });
        mClient.setAdapter(adapter);
        // Reopens the spinner on the client chosen last time.
        mClient.setSelection(idxSelectClient);

        if (ticket != null)
            mTicket.setText(ticket);
        new AlertDialog.Builder(getActivity()).setTitle(R.string.client_title)
            .setIcon(android.R.drawable.ic_search_category_default)
            .setView(v)
            .setPositiveButton(R.string.btn_ok,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The code is looked up by the stored index, so the names and codes lists must
                    // stay aligned.
                    String clientCode = clientCodes.get(idxSelectClient);
                    // query: session|client|email, optionally followed by |ticket
                    queryData = new StringBuilder(String.valueOf(VPreference.getSessionId()))
                        .append("|").append(clientCode)
                        .append("|")
                        .append(VPreference.getString(VPreference.key_email))
                        .toString();
                    // For example, session S1, code C7, email a@b and ticket T9 give
                    // "S1|C7|a@b|T9". A blank ticket gives "S1|C7|a@b", and the trimmed ticket is
                    // still kept for the next dialog.
                    Editable eTxt = mTicket.getText();
                    if (eTxt != null) {
                        ticket = eTxt.toString().trim();

                        if (ticket.length() > 0)
                            queryData = new StringBuilder(queryData)
                                .append("|").append(ticket).toString();
                    }
                    // A new client or ticket needs a fresh server prepare, not just a local
                    // refilter.
                    reqPrepareOrders();
                }
            }).show();
    }
    
    /**
     * The search text is stored in VPreference and prefilled from there. OK saves it (null if the
     * field gives none) and rebuilds the list. Cancel clears doSearch.
     */
    private void popSearch() {
        View vKeyin = getActivity().getLayoutInflater().inflate(R.layout.keyin_search, null);
        final TextView mEdit = vKeyin.findViewById(R.id.edit);
        mEdit.setText(VPreference.getSearchText());
        new AlertDialog.Builder(getActivity())
            .setTitle(R.string.ordlst_search_order)
            .setView(vKeyin)
            .setIcon(R.drawable.search37)
            .setPositiveButton(R.string.btn_ok,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    CharSequence cs = mEdit.getText();
                    String searchTxt = null;
                    if (cs != null)
                        searchTxt = cs.toString();
                    VPreference.setSearchText(searchTxt);
                    // Set before doFilter so initOrders knows a search produced the list and can
                    // clear the stored text if nothing matches.
                    doSearch = true;
                    doFilter();
                }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener(){
            	@Override
            	public void onCancel(DialogInterface dialog) {
            		doSearch = false;
            		dialog.dismiss();
            	}
            }).show();
    }
    
    /**
     * Reuses the filter layout as a read-only legend with the version in the tagline. The dialog
     * has no buttons, so it is closed by back or an outside touch.
     */
    private void popLegend() {
        View vKeyin = getActivity().getLayoutInflater().inflate(R.layout.filter, null);

        ((TextView)vKeyin.findViewById(R.id.tv_app_tagline)).setText(new StringBuilder(getString(R.string.version_title)).append(" ").append(getString(R.string.version)).toString());

        // The clear button is removed with GONE. The checkboxes are INVISIBLE, so they keep their
        // space and the legend icons stay where they are in the filter dialog.
        vKeyin.findViewById(R.id.filter_clear).setVisibility(View.GONE);
        vKeyin.findViewById(R.id.cb_early).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cb_On_Time).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cb_Projected_Late).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cb_Late).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cb_not_comp).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cb_inprogressorders).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cb_comp).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cb_cancelorders).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cb_exception).setVisibility(View.INVISIBLE);

        vKeyin.findViewById(R.id.cb_yeste_orders).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cb_today_orders).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cb_tommorow_orders).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cbappointment).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cb_VIC).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.signaturefilter).setVisibility(View.INVISIBLE);
        vKeyin.findViewById(R.id.cb_filterpicture).setVisibility(View.INVISIBLE);

        
        new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name)
        	   .setIcon(R.drawable.app_icon).setView(vKeyin).show();
    }

    /**
     * FilterTool builds and reads the dialog view. On OK its setFilter stores the choices, and
     * filters is reloaded from VFilter so this field matches what was stored before the icon and
     * the list are refreshed.
     */
    private void popFilter() {
        final FilterTool filterTool = new FilterTool(getActivity());
        View view = filterTool.getView();

        new AlertDialog.Builder(getActivity()).setView(view).setPositiveButton(R.string.btn_ok,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    filterTool.setFilter();
                    filters = VFilter.getFilters();
                    initFilterButton();
                    doFilter();
                }
            }).show();
    }

    /**
     * Joins each shared order's toString with no separator. It returns null when nothing was ever
     * ticked, and an empty string when every tick was removed again.
     */
    private String dumpSharedOrders() {
        
        String dump = null;
        if (sharedOrders != null) {
        	StringBuffer sb = new StringBuffer();
        	for (VOrder vorder: sharedOrders){
        		sb.append(vorder.toString());
        	}
            dump = sb.toString();
        }
        return dump;
    }
    
    /**
     * The recipient comes from curOrder, the order last opened, not from the ticked orders; only
     * the message body comes from sharedOrders.
     */
    private void doChat() {
        // A missing number becomes "", so the message app still opens with the text.
        String phone = curOrder.getPhoneNumber(VOrder.Phone_Type_CUS_Home);
        phone = phone == null ? "" : phone;
        LiveTool.sendMessage(getActivity(), phone, dumpSharedOrders());
    }

    /**
     * As in doChat, the recipient is curOrder's customer email, with a fixed subject, and a null
     * email becomes "".
     */
    private void doEmail() {
    	String email = curOrder.customerEmail;
    	String subject = "Order(s) Information";
        email = email == null ? "" : email;
        LiveTool.mailTo(getActivity(), email, subject, dumpSharedOrders());
    }
    
    /**
     * The flag is set before onBackPressed so it is in place when the activity handles the back
     * press.
     */
    private void doLogout() {
        new AlertDialog.Builder(getActivity()).setTitle(R.string.logout_title)
            .setMessage(R.string.logout_msg)
            .setCancelable(true).setIcon(R.drawable.logout37)
            .setPositiveButton(R.string.btn_yes,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    OrderList.isOKLogout = true;
                    getActivity().onBackPressed();
                }
            }).show();
    }

    /**
     * Only a title and a yes button with no listener, which just closes the dialog.
     */
    private void popNoOrderFound() {
        new AlertDialog.Builder(getActivity()).setTitle(R.string.order_err_none)
            .setCancelable(true)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton(R.string.btn_yes,
            null).show();
    }

    /**
     * Leaves share mode. The guard makes a call outside share mode do nothing. The ticks are
     * dropped and the rows redrawn so the checkboxes hide again.
     */
    public void dismissShare() {
    	
    	
    	if (showCheckbox) {
            cmdView.setVisibility(View.VISIBLE);
            shareView.setVisibility(View.INVISIBLE);
            showCheckbox = false;
            sharedOrders = null;
            adp.notifyDataSetChanged();
    	}
    }
    /**
     * Enters share mode with an empty selection and redraws the rows so they show checkboxes. The
     * listeners are set again on each call.
     */
    private void popShare() {
    	showCheckbox = true;
    	sharedOrders = null;
    	if (adp != null)
    		adp.notifyDataSetChanged();
    	shareView.setVisibility(View.VISIBLE);
    	cmdView.setVisibility(View.INVISIBLE);
    	
    	
        final ImageButton btnChat = getView().findViewById(R.id.share_message);
        ImageButton btnEmail = getView().findViewById(R.id.share_email);

        btnChat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sends only when at least one order is ticked, and leaves share mode either way.
                if (sharedOrders != null && sharedOrders.size() > 0)
                    doChat();
        	    dismissShare();
            }
        });
        // The message button is hidden on devices where LiveDefs.hasSMS is false.
        btnChat.setVisibility(LiveDefs.hasSMS ? View.VISIBLE : View.GONE);

        btnEmail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (sharedOrders != null && sharedOrders.size() > 0)
                    doEmail();
        	    dismissShare();
            }
        });
    }
    
    /**
     * Adds or removes the order at a row position. An order already present is not added twice,
     * and removing from a null list or removing an absent order does nothing. Membership relies on
     * VOrder's equals through contains.
     */
    private void editSharedOrders(boolean toAdd, int position) {
        VOrder vorder = getModel(position);
        if (vorder != null) {
            if (toAdd) {
            	if (sharedOrders == null) {
            		sharedOrders = new ArrayList<VOrder>();
            		sharedOrders.add(vorder);
            	}
            	else if (!sharedOrders.contains(vorder)){
            		sharedOrders.add(vorder);
            	}
            }
            else {
            	if (sharedOrders != null && sharedOrders.contains(vorder)) {
            		sharedOrders.remove(vorder);
            	}
            }
         }
    }


    /**
     * Works on a copy so the shared filters set is not changed. For example, {DELIVERY} gives the
     * inactive icon, while {DELIVERY, any other attribute} gives the active one.
     */
    private void initFilterButton() {
        Set<Integer> attrFilters = new HashSet<Integer>(filters);
        attrFilters.remove(VFilter.ATTR_PICKUP);
        attrFilters.remove(VFilter.ATTR_DELIVERY);
        if (attrFilters.size() > 0)
            btnFilter.setImageResource(cmdIcons[IC_ACTIVE][IC_FILTER][isTab]);
        else
            btnFilter.setImageResource(cmdIcons[IC_INACTIVE][IC_FILTER][isTab]);
    }

    /**
     * Rebuilds the list from VOrder.getOrders with the current filters, sorts it with
     * VOrder.compareTo and restores the selection. A null result counts as no orders: it shows a
     * dialog and, after a search, drops the search text.
     */
    private void initOrders() {
        ArrayList<VOrder> vOrders = VOrder.getOrders(filters);

        if (vOrders != null) {
            try {
                adp = new RowAdapter(vOrders);
            } catch (Exception e){
            	e.printStackTrace();
            	return;
            }
            // ArrayAdapter sorts the list it was given, so vOrders is in row order afterwards and
            // indexOf below yields the row to highlight.
            adp.sort(new Comparator<VOrder>() {
                public int compare(VOrder lhs, VOrder rhs) {
                    return lhs.compareTo(rhs);
                }
            });
            setListAdapter(adp);
            mCurCheckPosition = 0;
            // With no earlier selection the first sorted order becomes current. Otherwise the
            // previous order is found again, and row 0 is used if the new filter excludes it.
            if (curOrder == null) {
                curOrder = vOrders.get(0);
                VOrder.setCurOrder(curOrder);
            } else {
                mCurCheckPosition = vOrders.indexOf(curOrder);
                if (mCurCheckPosition < 0)
                    mCurCheckPosition = 0;
            }

            mCount.setText(String.valueOf(VOrder.getOrderCount()));
            doSearch = false;
            // Scrolls the selected row to the top of the list.
            getListView().setSelectionFromTop(mCurCheckPosition, 0);
            // Tablets show the details pane next to the list, so it is refreshed for the selected
            // order; phones open details only on a click.
            if (LiveDefs.isTablet)
                showDetails(false);
        } else {
            // A search that matches nothing is dropped so later rebuilds are not stuck on an empty
            // result.
            if (doSearch) {
                doSearch = false;
                VPreference.setSearchText(null);
            }
            popNoOrderFound();
        }
}

    /**
     * Consumers choose a client again, since that rebuilds queryData; other users resend the
     * existing queryData.
     */
    private void doRefresh() {
        if (LiveDefs.isConsumer)
            popClient();
        else
            reqPrepareOrders();
    }
    /**
     * Filters the stored orders only; no network request is made.
     */
    private void doFilter() {
        initOrders();
    }

    /**
     * A row starts a ticket group when it is the first row or the previous row has another ticket.
     * For example, tickets A, A, B give headers on rows 0 and 2 only. Groups appear once only if
     * orders with the same ticket sit next to each other after the sort.
     */
    private boolean isTopHead(VOrder thisOrder, int position) {
        boolean isTop = true;
        if (position > 0) {
            VOrder preOrder = getModel(position - 1);
            if (preOrder != null && !preOrder.getOrder().getordi_Ticket().equals(thisOrder.getOrder().getordi_Ticket()))
                isTop = true;
            else
                isTop = false;
        }
        return isTop;
    }

    /**
     * Caches the views of one row layout. Since a holder moves between positions when rows are
     * recycled, the checkbox learns its row from its tag at click time.
     */
    final class RowHolder {
        TextView tvSecViewt;
        TextView tvCusName, tvTicketNo, tvArriveTime, tvDepartTime, tvOrderStatus,
            tvEta, tvTimeWindow, tvCancelled, tvVicImg, tvApptImg, tvAlertImg, tvSignImg,
            tvPhotoImg,tvStoreId, tvOrderDate, tvExceptions, tvRelayValue;
        TableRow llStore, llEta, llTimeWindow, llArrive, llDepart, trRelayTag;
        LinearLayout rrSecHeader, llStoreId;
        ImageView ivTimeStatus, imgSelected;
        CheckBox check;

        RowHolder(View base) {
            tvCusName = base.findViewById(R.id.order_detail_name);
            tvTicketNo = base.findViewById(R.id.order_details_ticketno);
            tvArriveTime = base.findViewById(R.id.order_details_arrived);
            tvDepartTime = base.findViewById(R.id.order_details_derived);
            ivTimeStatus = base.findViewById(R.id.leftstrip);
            imgSelected = base.findViewById(R.id.olimg_selected);
            tvOrderStatus = base.findViewById(R.id.getallorder_statuspic);
            tvVicImg = base.findViewById(R.id.image_star_org);
            tvEta = base.findViewById(R.id.order_details_eta);
            tvTimeWindow = base.findViewById(R.id.order_details_timenwind);
            tvApptImg = base.findViewById(R.id.image_star_red);
            tvAlertImg = base.findViewById(R.id.image_star_alert);
            tvCancelled = base.findViewById(R.id.order_details_cancelled);
            llStore = base.findViewById(R.id.customlist_storeid);
            llEta = base.findViewById(R.id.ll_eta);
            llTimeWindow = base.findViewById(R.id.ll_timenwindow);
            llArrive = base.findViewById(R.id.ll_arrived);
            llDepart = base.findViewById(R.id.ll_deriveddatas);
            rrSecHeader = base.findViewById(R.id.ll_header);

            tvSignImg = base.findViewById(R.id.signstatus);
            tvPhotoImg = base.findViewById(R.id.photostatus);

            llStoreId = base.findViewById(R.id.customlist_storeid);
            tvStoreId = base.findViewById(R.id.order_details_storeid);
            tvOrderDate = base.findViewById(R.id.tv_headerdate);
            tvCancelled = base.findViewById(R.id.order_details_cancelled);
            tvExceptions = base.findViewById(R.id.order_details_exception);
            tvRelayValue = base.findViewById(R.id.order_details_relayval);
            trRelayTag = base.findViewById(R.id.customlist_relaytag);
            check = base.findViewById(R.id.ol_checkbox);
            // Created once per inflated row; the position is read from the tag on each click, so
            // it stays right after recycling.
            check.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int pos =0;
                    Object tag = v.getTag();
                    if (tag != null) {
                        // getView stores an Integer in the tag. Without a tag the position stays
                        // 0.
                        pos = Integer.valueOf(String.valueOf(tag));
                    }
                    CheckBox ckb = (CheckBox)v;
                    if (ckb != null) {
                    	editSharedOrders(ckb.isChecked(), pos);
                    }
				}
			});
        }
    }

    /**
     * Binds VOrder items to recycled row views. Every visibility is set on each bind because a
     * reused view keeps the state of the order it showed before.
     */
    public class RowAdapter extends ArrayAdapter<VOrder> {
        public RowAdapter(ArrayList<VOrder> models) {
            // Uses the list view's context, so it can only be built once the list view exists.
            super(getListView().getContext(), R.layout.orderlist_row, models);
        }

        public View getView(int position, View convertView,
                            ViewGroup parent) {
            View rowView = convertView;
            // Inflates and attaches a holder only when no recycled view is offered.
            if (rowView == null) {
                rowView = getActivity().getLayoutInflater()
                    .inflate(R.layout.orderlist_row, parent, false);

                final RowHolder tag = new RowHolder(rowView);
                rowView.setTag(tag);
            }
            RowHolder tag = (RowHolder)rowView.getTag();
            final VOrder vorder = getModel(position);

            if (isTopHead(vorder, position)) {
                tag.rrSecHeader.setVisibility(View.VISIBLE);
                tag.tvTicketNo.setText(vorder.getOrder().getordi_Ticket());
            } else {
                tag.rrSecHeader.setVisibility(View.GONE);
            }
            tag.ivTimeStatus.setImageResource(vorder.getTimeStatusIcon());
            // Only the row at mCurCheckPosition shows the selection marker; onListItemClick
            // changes it and redraws.
            tag.imgSelected.setVisibility(position == mCurCheckPosition ? View.VISIBLE : View.INVISIBLE);
            
            tag.tvCusName.setText(vorder.customerName);
            tag.tvOrderDate.setText(vorder.sDate);

            // The store line is hidden when the order has no store.
            if (vorder.store == null)
                tag.llStore.setVisibility(View.GONE);
            else {
                tag.llStore.setVisibility(View.VISIBLE);
                tag.tvStoreId.setText(vorder.store);
            }
            
            // The relay line shows only for a positive leg: leg 2 shows "2", and leg 0 hides the
            // line.
            int relayLeg = vorder.getRelayLeg();
            if (relayLeg > 0) {
            	tag.trRelayTag.setVisibility(View.VISIBLE);
            	tag.tvRelayValue.setText(String.valueOf(relayLeg));
            } else
            	tag.trRelayTag.setVisibility(View.GONE);
            
            tag.tvTimeWindow.setText(vorder.sTW);
            // Refreshed on every bind so the checkbox listener sees this row's position.
            tag.check.setTag(Integer.valueOf(position));
            if (showCheckbox) {
            	// Restored from sharedOrders because a recycled checkbox would otherwise keep
            	// another order's tick.
            	tag.check.setChecked(sharedOrders != null && sharedOrders.contains(vorder));
                tag.check.setVisibility(View.VISIBLE);
                tag.tvOrderStatus.setVisibility(View.INVISIBLE);
            }
            else {
                tag.check.setVisibility(View.INVISIBLE);
                tag.tvOrderStatus.setVisibility(View.VISIBLE);
                tag.tvOrderStatus.setBackgroundResource(vorder.getStatusIcon());
            }

            // The ETA shows until an arrival time exists; after that the arrival time replaces it.
            if (vorder.sArriveTime == null) {
                tag.llEta.setVisibility(View.VISIBLE);	
                tag.tvEta.setText(vorder.sETA);
                tag.llArrive.setVisibility(View.GONE);
            }
            else {
                tag.llEta.setVisibility(View.GONE);	
                tag.llArrive.setVisibility(View.VISIBLE);
                tag.tvArriveTime.setText(vorder.sArriveTime);
            }

            // The departure line shows only once a departure time exists.
            if (vorder.sDepartTime == null)
                tag.llDepart.setVisibility(View.GONE);
            else {
                tag.llDepart.setVisibility(View.VISIBLE);	
                tag.tvDepartTime.setText(vorder.sDepartTime);
            }

            // Orders in KO status show their status text in the cancelled field. Others clear it
            // so a reused view drops old text.
            if (vorder.isKOStatus())
                tag.tvCancelled.setText(vorder.sOrderStatus);
            else
                tag.tvCancelled.setText("");

            // If there is no set, every icon is hidden.
            Set<Integer> others = vorder.getOthers();
            if (others != null) {
                if (others.contains(VOrder.OTHER_ALERT))
                    tag.tvAlertImg.setVisibility(View.VISIBLE);
                else
                    tag.tvAlertImg.setVisibility(View.GONE);

                if (others.contains(VOrder.OTHER_APPT))
                    tag.tvApptImg.setVisibility(View.VISIBLE);
                else
                    tag.tvApptImg.setVisibility(View.GONE);

                if (others.contains(VOrder.OTHER_VIC))
                    tag.tvVicImg.setVisibility(View.VISIBLE);
                else
                    tag.tvVicImg.setVisibility(View.GONE);

                if (others.contains(VOrder.OTHER_SIGNATURE))
                    tag.tvSignImg.setVisibility(View.VISIBLE);
                else
                    tag.tvSignImg.setVisibility(View.GONE);

                if (others.contains(VOrder.OTHER_PHOTO))
                    tag.tvPhotoImg.setVisibility(View.VISIBLE);
                else
                    tag.tvPhotoImg.setVisibility(View.GONE);
            } else {
                tag.tvAlertImg.setVisibility(View.GONE);
                tag.tvApptImg.setVisibility(View.GONE);
                tag.tvVicImg.setVisibility(View.GONE);
                tag.tvSignImg.setVisibility(View.GONE);
                tag.tvPhotoImg.setVisibility(View.GONE);
            }
            return rowView;
        }
    }
    /**
     * Reads from whichever adapter is set at the time; valid only after initOrders has called
     * setListAdapter.
     */
    private VOrder getModel(int position){
        return(((RowAdapter)getListAdapter()).getItem(position));
    }

    /**
     * Order matters: the fragment registers itself, finds the count view, opens the tablet details
     * pane, reads state and wires buttons, and only then loads. Consumers fill the client lists
     * first because popClient reads them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        OrderList.orderListFragment = this;
        mCount = getActivity().findViewById(R.id.tv_orderlistsize);
        if (LiveDefs.isTablet)
            getActivity().findViewById(R.id.details).setVisibility(View.VISIBLE);
        
        init();
        initCmd();
        if (LiveDefs.isConsumer) {
            initClientNames();
            popClient();
        } else
            reqPrepareOrders();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the ListFragment places the view itself.
        return(inflater.inflate(R.layout.orderlist, container, false));
    }

    /**
     * Highlights the clicked row, makes its order current both here and in VOrder, then opens the
     * details, asking for that specific order.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        mCurCheckPosition = position;
        adp.notifyDataSetChanged();
        curOrder = (VOrder)l.getAdapter().getItem(position);
        VOrder.setCurOrder(curOrder);
        showDetails(true);
    }

    /**
     * needGetSpecificOrder is passed to the detail fragment on tablets. The phone path does not use
     * it.
     */
    void showDetails(boolean needGetSpecificOrder) {
        // Tablets swap a new detail fragment into the details pane, while phones start a separate
        // OrderDetail activity.
        if (LiveDefs.isTablet) {
            OrderDetailFragment df = OrderDetailFragment.newInstance(needGetSpecificOrder);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.details, df);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.commit();
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), OrderDetail.class);
            startActivity(intent);
        }
    }

    /**
     * Both bundle accessors lock the same string literal, which Java interns into one object, so
     * this write and the read in getBundleOrders do not interleave.
     */
    private void setBundleOrders(Vector<OrderInfo> orders) {
        synchronized ("BundlerOrders") {
            bundleOrders = orders;
        }
    }

    /**
     * Returns the serial numbers of the last bundle, or null when there was no bundle or it was
     * empty. ConfirmOrdersAsyncTask skips the service call on null.
     */
    private Vector<Integer> getBundleOrders() {
        Vector<Integer> serialnos = null;
        synchronized ("BundlerOrders") {
            if (bundleOrders != null) {
                // Keeps the bundle order; for example, orders with serial numbers 11 and 12 give
                // [11, 12].
                for (OrderInfo orderInfo : bundleOrders) {
                    if (serialnos == null)
                        serialnos = new Vector<Integer>();
                    serialnos.add(orderInfo.getordi_Serialno());
                }
            }
        }
        return serialnos;
    }

    /**
     * Starts the load chain; the "" argument is not read by doInBackground.
     */
    private void reqPrepareOrders() {
        new PrepareOrdersAsyncTask().execute("");
    }

    private void reqConfirmOrders() {
        try {
            new ConfirmOrdersAsyncTask().execute("");
        }
        catch (Exception e) {
            e.printStackTrace();
        }	
    }
    private void reqGetMoreOrders() {
        try {
            new GetMoreOrdersAsyncTask().execute("");
        }
        catch (Exception e) {
            e.printStackTrace();
        }	
    }


    /**
     * Shows progress and calls the prepare service with queryData over a window from yesterday to
     * tomorrow. The string "success" or "null" tells onPostExecute how it went. When more orders
     * follow, progress stays up until GetMoreOrdersAsyncTask closes it.
     */
    public class PrepareOrdersAsyncTask extends AsyncTask<String, Void, String> {
        String errorcode = null;
        String errorReason = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                FedexUtility.showProgress(getActivity());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... from) {
            String s = "success";
            try {
                long t_begin = System.currentTimeMillis();
                final Date today = new Date();
                // A day either side, so the query spans from this time yesterday to this
                // time tomorrow.
                long mmYesterday = today.getTime() - DateUtils.DAY_IN_MILLIS;
                // Times are absolute millisecond offsets from now, not calendar days.
                long mmTomorrow = today.getTime() + DateUtils.DAY_IN_MILLIS;
                Date yesterday = new Date(mmYesterday);
                Date tomorrow = new Date(mmTomorrow);
                // Written on the background thread and read in onPostExecute, which runs after
                // doInBackground returns.
                needGetMore = LiveDefs.get().getLoopWS().CTWS_PrepareOrders(queryData, yesterday, tomorrow);
                long t_end = System.currentTimeMillis();
                long duration = t_end - t_begin;
                Log.d("WLVTIME", "tPrepareOrders=" + duration);
            } catch (Exception e) {
                errorReason = "reqGetOrdersEx: " + e.toString();
                Log.d("WLV", errorReason);
                e.printStackTrace();
                // Failure is marked by the text "null", not by a null reference; onPostExecute
                // compares strings.
                s = "null";
            }
            return s;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (result != null && result.equalsIgnoreCase("success")) {
                    if (needGetMore) {
                        // The flag makes the first bundle replace the stored orders rather than
                        // add to them.
                        initOrders = true;
                        reqGetMoreOrders();
                    }
                    else {
                        // With nothing to fetch, only the progress closes; the shown list is not
                        // rebuilt.
                        FedexUtility.dismissProgress(getActivity());
                    }
                }else{
                    FedexUtility.dismissProgress(getActivity());
                    FedexUtility.CreateDialog(getActivity(), getString(R.string.network_error) + " " + errorReason).show();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Confirms the serial numbers of the last bundle with the session id, with no progress dialog.
     * After a success it fetches the next bundle while needGetMore holds, so get-more and confirm
     * alternate until a short bundle arrives.
     */
    public class ConfirmOrdersAsyncTask extends AsyncTask<String, Void, String> {
        String errorcode = null;
        String errorReason = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... from) {
            String s = "success";
            try {
                long t_begin = System.currentTimeMillis();
                final Vector<Integer> lstSerialnos = getBundleOrders();
                // With no bundle, or an empty one, the service is not called and the task still
                // reports success.
                if (lstSerialnos != null) {
                    LiveDefs.get().getLoopWS().CTWS_ConfirmOrder(VPreference.getSessionId(), lstSerialnos);
                long t_end = System.currentTimeMillis();
                long duration = t_end - t_begin;
                Log.d("WLVTIME", "tConfirmOrders=" + duration);
                }
            } catch (Exception e) {
                errorReason = "reqConfirmOrdersEx: " + e.toString();
                Log.d("WLV", errorReason);
                e.printStackTrace();
                s = "null";
            }
            return s;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null && result.equalsIgnoreCase("success")) {
                // needGetMore was set by the get-more task that started this confirm.
                if (needGetMore)
                    reqGetMoreOrders();
            } else {
                // The error dialog uses errorReason, set only when the confirm call threw.
                FedexUtility.CreateDialog(getActivity(), getString(R.string.network_error) + " " + errorReason).show();
            }
        }

    }
    
    /**
     * Fetches up to BUNDLE_MAX orders for the session and merges them into VOrder. For example, a
     * bundle of 100 sets needGetMore and another round follows, while 37 ends the loop.
     */
    public class GetMoreOrdersAsyncTask extends AsyncTask<String, Void, String> {
        String errorcode = null;
        String errorReason = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... from) {
            String s = "success";
            try {
                
                long t_begin = System.currentTimeMillis();
                OrdersResp res = LiveDefs.get().getLoopWS().CTWS_GetMoreOrders(VPreference.getSessionId(), BUNDLE_MAX);
                long t_end = System.currentTimeMillis();
                long duration = t_end - t_begin;
                Log.d("WLVTIME", "tGetMoreOrders=" + duration);
                int retcode = res.getor_ErrorCode();
                errorReason = res.getor_ErrorReason();

                // Cleared before the result is checked so an error code or a null bundle stops the
                // loop.
                needGetMore = false;
                if (retcode == 0) {
                    final Vector<OrderInfo> orders = res.getor_Orders();
                    // Stored even when null, so the next confirm finds nothing to send.
                    setBundleOrders(orders);
                    if (orders != null) {
                        // a full bundle means the server may hold more orders
                    	needGetMore = orders.size() >= BUNDLE_MAX;
                        // The first bundle after a prepare replaces the stored orders and clears
                        // the flag; later bundles are added.
                        if (initOrders) {
                            VOrder.initTicketOrders(orders);
                            initOrders = false;
                        } else
                            VOrder.addTicketOrders(orders);
                    }
                } else {
                    // an error code is a failed call: it is shown and nothing is confirmed
                    s = "null";
                }
                
            } catch (Exception e) {
                errorReason = "reqGetMoreOrdersEx: " + e.toString();
                Log.d("WLV", errorReason);
                e.printStackTrace();
                s = "null";
            }
            return s;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (result!=null && result.equalsIgnoreCase("success")) {
                    // Progress closes, the bundle is confirmed in the background, and the list is
                    // rebuilt at once from the stored orders, including this bundle.
                    FedexUtility.dismissProgress(getActivity());
                    reqConfirmOrders();
                    initOrders();
                }else{
                    FedexUtility.dismissProgress(getActivity());
                    FedexUtility.CreateDialog(getActivity(), getString(R.string.network_error) + " " + errorReason).show();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Single-call load that fetches the orders for queryData over the same window and replaces the
     * stored orders. An error code resets the store with null while the task still reports
     * success, so the list is rebuilt either way.
     */
    public class GetOrdersAsyncTask extends AsyncTask<String, Void, String> {
        String errorcode = null;
        String errorReason = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                FedexUtility.showProgress(getActivity());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... from) {
            String s = "success";
            try {
                long t_begin = System.currentTimeMillis();
                final Date today = new Date();
                long mmYesterday = today.getTime() - DateUtils.DAY_IN_MILLIS;
                long mmTomorrow = today.getTime() + DateUtils.DAY_IN_MILLIS;
                Date yesterday = new Date(mmYesterday);
                Date tomorrow = new Date(mmTomorrow);
                OrdersResp res = LiveDefs.get().getLoopWS().CTWS_GetOrders(queryData, yesterday, tomorrow);
                long t_end = System.currentTimeMillis();
                long duration = t_end - t_begin;
                Log.d("WLVTIME", "tGetOrders=" + duration);

                int retcode = res.getor_ErrorCode();
                errorReason = res.getor_ErrorReason();

                if (retcode == 0) {
                    VOrder.initTicketOrders(res.getor_Orders());
                }else {
                    VOrder.initTicketOrders(null);
                }
            } catch (Exception e) {
                errorReason = "reqGetOrdersEx: " + e.toString();
                Log.d("WLV", errorReason);
                e.printStackTrace();
                s = "null";
            }
            return s;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (result.equalsIgnoreCase("success")) {
                    // The list is rebuilt before the progress closes.
                    initOrders();
                    FedexUtility.dismissProgress(getActivity());
                }else{
                    FedexUtility.dismissProgress(getActivity());
                    FedexUtility.CreateDialog(getActivity(), getString(R.string.network_error) + " " + errorReason).show();
                }
            }
            catch (Exception e) {	e.printStackTrace();}
        }

    }
    
    /**
     * Client choices come from the custom data of the last ClientInfo, or are that client alone
     * when it has none. Without a ClientInfo, the lists stay null.
     */
    private void initClientNames() {
        int numClients;
        ClientInfo cssClient;
        if (clientInfos != null && clientInfos.size() > 0) {
            numClients = clientInfos.size();
            cssClient = clientInfos.get(numClients - 1);
            if (cssClient != null) {
                Vector<CustomData> extra = cssClient.getci_CustomData();
                // New lists on each call, so repeated calls do not stack entries.
                clientNames = new ArrayList<String>();
                clientCodes = new ArrayList<String>();
                if (extra != null) {

                    // each value holds "code|name"
                    for (CustomData data : extra) {
                        String values = data.getcd_CustomDataValue();
                        int pos = values.indexOf("|");
                        // Splits at the first bar: "C7|North" gives code "C7" and name "North",
                        // and "C7|A|B" gives code "C7" and name "A|B".
                        String code = values.substring(0, pos);
                        String name = values.substring(pos + 1);
                        clientCodes.add(code);
                        clientNames.add(name);
                    }
                }
                // Without a list of clients, the client itself is the only choice.
                if (clientCodes.isEmpty()) {
                    clientCodes.add(cssClient.getci_ClientCode());
                    clientNames.add(cssClient.getci_ClientName());
                }
            }
        }
    }
}
