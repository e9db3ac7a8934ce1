/*
 * Gives static access to one private SharedPreferences file through a single shared editor. It
 * holds login and registration details, remembered email addresses, client branding values, list
 * filters and search text. Init must run before any other method, since every method uses the
 * static fields it sets. Because the editor is shared, a commit from any method also writes every
 * change still pending from the others.
 */
package com.jalrizo.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornelia.csstracking.ClientInfo;
import com.nornelia.csstracking.CustomData;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class VPreference {
	private static final String PrefName="JalriZoPreferences";
	
	private static SharedPreferences _preference;
	private static SharedPreferences.Editor _edit;
	
	private static final String key_colorScheme="colorScheme";
	public static final String key_trucklogo="trucklogoUrl";
	public static final String key_clientlogo="clientlogo";
	public static final String key_maxrefreshcount="maxRefreshCount";
	public static final String key_keepLogin="keepLogin";
	public static final String key_email="email";
	public static final String key_name="name";
	public static final String key_phone="phone";
	public static final String key_pwd="password";
	private static final String key_sessionId="sessionId";
	private static final String key_listEmails="listEmails";
	private static final String key_hasLogin="hasLogin";
	private static final String key_filters="filters";
	public static final String key_searchText="serachText";
	
	public static void Init(Context ctx){
		_preference = ctx.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
		_edit = _preference.edit();
	}
	
	public static SharedPreferences get() {
		return _preference;
	}
	
	public static boolean hasLogin(){
		return _preference.getBoolean(key_hasLogin, false);
	}

	public static String getString(String key){
		return _preference.getString(key, null);
	}
	
	public static void saveRegister(
			String email,
			String phone, 
			String name,
			String pwd)
	{
		// The password argument is not written; any stored password is removed instead.
		_edit.putString(key_email,email);
		_edit.putString(key_phone,phone);
		_edit.putString(key_name,name);
		_edit.remove(key_pwd);
		
		// addEmail commits on its own, which already writes the puts above.
		addEmail(email);
		_edit.commit();
	}


	private static void addEmail(String email){
		Set<String> setEmails = _preference.getStringSet(key_listEmails, null);
		if (null == setEmails) {
			setEmails=new HashSet<String>();
		}

		// a copy: the set that getStringSet hands back must not be changed
		setEmails=new HashSet<String>(setEmails);
		setEmails.add(email);
		
		_edit.putStringSet(key_listEmails, setEmails);
		_edit.commit();
	}
	
	/**
	 * Returns null when no address has ever been saved; the order follows the set's iteration and
	 * is not stable.
	 */
	public static String[] getEmails() {
		String[] listEmails=null;
		Set<String> setEmails = _preference.getStringSet(key_listEmails, null);
		if (null != setEmails) {
			int idx=0;
			listEmails= new String[setEmails.size()];
			for (String email : setEmails) {
				if (null!=email) {
					listEmails[idx++]=email;
				}
			}
		}
		return listEmails;
	}

	private static void initClient(Vector<ClientInfo> clients) {
		String clientLogoURL=null;
		String truckUrl=null;
		String colorScheme=null;
		String maxRefresh=null;

		// Only the first client counts; when a tag appears more than once, the last matching entry
		// wins.
		if (null != clients && clients.size()>0) {
			ClientInfo curClient=clients.get(0);
			clientLogoURL=curClient.getci_ClientLogoURL();
			colorScheme=curClient.getci_ColorSchema();
			Vector<CustomData> extras=curClient.getci_CustomData();
			if (null != extras) {
				for (CustomData extra : extras) {
					String tag=extra.getcd_CustomDataTag();
					if (null != tag && tag.equalsIgnoreCase("trucklogo")) {
						truckUrl=extra.getcd_CustomDataValue();
						continue;
					}
					if (null != tag && tag.equalsIgnoreCase("maxRefreshRecordsCount")) {
						maxRefresh=extra.getcd_CustomDataValue();
					}
				}
			}
		}

		// All four keys are written on every call, and a null value removes its key, so a login
		// without client data clears any earlier branding values.
		_edit.putString(key_clientlogo, clientLogoURL);
		_edit.putString(key_colorScheme, colorScheme);
		_edit.putString(key_trucklogo, truckUrl);
		_edit.putString(key_maxrefreshcount, maxRefresh);
		_edit.commit();
	}
	
	public static void saveLogin(
			String email,
			String pwd,
			String sessionid,
			Vector<ClientInfo> clients,
			boolean keepLogin)
	{
		_edit.putBoolean(key_hasLogin, true);
		_edit.putString(key_email,email);
		// As in saveRegister, the password is removed rather than stored.
		_edit.remove(key_pwd);
		_edit.putString(key_sessionId,sessionid);
		_edit.putBoolean(key_keepLogin,keepLogin);
		initClient(clients);

		addEmail(email);
		_edit.commit();
	}
	
	public static String getSessionId(){
		return _preference.getString(key_sessionId, null);
	}
	
	public static void setFilters(Set<Integer> filters){
		Set<String> options=null;
		// A null or empty set stores null, which removes the key; getFilters then returns an empty
		// set.
		if (null!=filters && filters.size()>0){
			options= new HashSet<String>();
			for (int filter: filters){
				options.add(String.valueOf(filter));
			}
		}
		_edit.putStringSet(key_filters, options);
		_edit.commit();
	}
	
	public static Set<Integer> getFilters() {
		// Never returns null; each stored string is parsed back with Integer.valueOf.
		Set<Integer> options= new HashSet<Integer>();
		Set<String> optStrs= _preference.getStringSet(key_filters, null);
		if (null != optStrs) {
			for (String optStr : optStrs) {
				options.add(Integer.valueOf(optStr));
			}
		}
		return options;
	}

	public static void setSearchText(String txt){
		_edit.putString(key_searchText, txt);
		_edit.commit();
	}
	
	public static String getSearchText(){
		return _preference.getString(key_searchText, null);
	}
}
