/*
 * Holds the current set of attribute filter codes, shared statically and persisted through
 * VPreference. Init must run before setFilters, because setFilters compares against curFilters.
 * Each setFilters call saves the new set and records whether it differs from the previous one.
 */
package com.jalrizo.model;

import com.jalrizo.ui.VPreference;

import java.util.HashSet;
import java.util.Set;

public class VFilter 
{

	public static final int ATTR_DELIVERY = 0;
	public static final int ATTR_PICKUP = 1;
	public static final int ATTR_EARLY = 2;
	public static final int ATTR_ONTIME = 3;
	public static final int ATTR_PROJLATE = 4;
	public static final int ATTR_LATE = 5;
	public static final int ATTR_NOTCOMPLETED = 6;
	public static final int ATTR_INPROGRESS = 7;
	public static final int ATTR_COMPLETED = 8;
	public static final int ATTR_CANCELLED = 9;
	public static final int ATTR_EXCEPTION = 10;
	public static final int ATTR_YESTERDAY = 11;
	public static final int ATTR_TODAY = 12;
	public static final int ATTR_TOMORROW = 13;
	public static final int ATTR_APPOINTMENT = 14;
	public static final int ATTR_VIC = 15;
	public static final int ATTR_SIGNATURE = 16;
	public static final int ATTR_PICTURE = 17;

	private static Set<Integer> curFilters;
	private static boolean hasChanged = false;
	
	public static void Init() 
	{
		// A null result from preferences becomes an empty set, so getFilters is non-null after
		// Init.
		curFilters = VPreference.getFilters();
		if (curFilters == null)
			curFilters = new HashSet<Integer>();
	}
	
	public static Set<Integer> getFilters()
	{
		return curFilters;
	}
	
	public static void setFilters(Set<Integer> filters)
	{
		// Set equality ignores order, so {0, 3} replacing {3, 0} counts as unchanged. Each call
		// overwrites the flag, so repeating the same set resets it to false.
		hasChanged = !curFilters.equals(filters);
		curFilters = filters;
		VPreference.setFilters(curFilters);
	}
	
	public static boolean hasChanged()
	{
		return hasChanged;
	}
}
