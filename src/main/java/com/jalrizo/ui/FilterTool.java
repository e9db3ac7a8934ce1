/*
 * Builds the order-filter panel: it inflates the filter layout, ties each of its sixteen
 * checkboxes to an integer attribute code from VFilter, and keeps a set of selected codes in step
 * with the boxes. The constructor first runs init, which loads the current set from
 * VFilter.getFilters() and looks up every view. It then runs initCmd, which wires one click
 * listener per checkbox plus the Clear label and finally ticks each box whose code is in the set.
 * Clicks edit the set held in filterAttrs, and setFilter is what passes that set to
 * VFilter.setFilters.
 */
package com.jalrizo.ui;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrizo.model.VFilter;

import java.util.Set;

public class FilterTool {

	View base;
	TextView tvClear;
	CheckBox cbearly, cbOnTime, cbProjectedLate, cbLate, cbnotcomp,
			cbinprogress, cbcomp, cbcancel, cbexceptions, cbyesterdayorders,
			cbtodayorders, cbtomorroworders, cbAppointment, cbVIC, cbsignature,
			cbpicture;

	/**
	 * Attribute codes currently selected. Every checkbox listener and the Clear action edit this
	 * set, and initOptions reads it to tick the boxes. Because it is a set, adding a code twice or
	 * removing a code that is absent leaves it unchanged.
	 */
	private Set<Integer> filterAttrs;

	TextView lappointment;
	TextView lvic;
	TextView lsignature;
	TextView lpicture;

	View linevic;
	View lineappointment;
	View linesignature;

	RelativeLayout rlappointment;
	RelativeLayout rlvic;
	RelativeLayout rlsignature;
	RelativeLayout rlpicture;

	/**
	 * Order matters here: init must assign the views and filterAttrs before initCmd attaches
	 * listeners and reads the set, or those calls would hit null fields.
	 */
	public FilterTool(Activity ctx) {
		// The layout is inflated without a parent, so whoever calls getView can place it anywhere;
		// layout parameters on the XML root are not applied until the view is attached to a
		// container.
		base = ctx.getLayoutInflater().inflate(R.layout.filter, null);
		init();
		initCmd();
	}

	public View getView() {
		return base;
	}

	/**
	 * Publishes the current selection to VFilter. Nothing in this class calls it, so the owning
	 * screen decides when the chosen filters take effect.
	 */
	public void setFilter() {

		VFilter.setFilters(filterAttrs);
	}

	private void initCmd() {

		// Clear has to edit the set itself, because the setChecked(false) calls below do not fire
		// the checkboxes' OnClickListeners, which respond only to clicks.
		tvClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Removes every integer from ATTR_EARLY to ATTR_PICTURE inclusive. All attributes
				// are cleared only if their codes lie in that range; a code outside it would stay
				// selected while its box shows unchecked.
				for (int attr = VFilter.ATTR_EARLY; attr <= VFilter.ATTR_PICTURE; attr++) {
					filterAttrs.remove(attr);
				}

				cbearly.setChecked(false);
				cbOnTime.setChecked(false);
				cbProjectedLate.setChecked(false);
				cbLate.setChecked(false);
				cbnotcomp.setChecked(false);
				cbinprogress.setChecked(false);
				cbcomp.setChecked(false);
				cbcancel.setChecked(false);
				cbexceptions.setChecked(false);
				cbyesterdayorders.setChecked(false);
				cbtodayorders.setChecked(false);
				cbtomorroworders.setChecked(false);
				cbAppointment.setChecked(false);
				cbVIC.setChecked(false);
				cbsignature.setChecked(false);
				cbpicture.setChecked(false);

			}
		});
		// Every checkbox listener has this shape. By the time the click is delivered the box has
		// already toggled, so isChecked() returns the new state, and the matching code is added or
		// removed.
		cbcomp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbcomp.isChecked())
					filterAttrs.add(VFilter.ATTR_COMPLETED);
				else
					filterAttrs.remove(VFilter.ATTR_COMPLETED);

			}
		});

		cbsignature.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbsignature.isChecked())
					filterAttrs.add(VFilter.ATTR_SIGNATURE);
				else
					filterAttrs.remove(VFilter.ATTR_SIGNATURE);
			}
		});

		cbpicture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbpicture.isChecked())
					filterAttrs.add(VFilter.ATTR_PICTURE);
				else
					filterAttrs.remove(VFilter.ATTR_PICTURE);
			}
		});

		cbAppointment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbAppointment.isChecked())
					filterAttrs.add(VFilter.ATTR_APPOINTMENT);
				else
					filterAttrs.remove(VFilter.ATTR_APPOINTMENT);
			}
		});

		cbnotcomp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbnotcomp.isChecked())
					filterAttrs.add(VFilter.ATTR_NOTCOMPLETED);
				else
					filterAttrs.remove(VFilter.ATTR_NOTCOMPLETED);
			}
		});

		cbVIC.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbVIC.isChecked())
					filterAttrs.add(VFilter.ATTR_VIC);
				else
					filterAttrs.remove(VFilter.ATTR_VIC);

			}
		});

		cbLate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbLate.isChecked())
					filterAttrs.add(VFilter.ATTR_LATE);
				else
					filterAttrs.remove(VFilter.ATTR_LATE);
			}
		});

		cbProjectedLate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbProjectedLate.isChecked())
					filterAttrs.add(VFilter.ATTR_PROJLATE);
				else
					filterAttrs.remove(VFilter.ATTR_PROJLATE);
			}
		});

		cbOnTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbOnTime.isChecked())
					filterAttrs.add(VFilter.ATTR_ONTIME);
				else
					filterAttrs.remove(VFilter.ATTR_ONTIME);
			}
		});

		// The yesterday, today and tomorrow boxes are independent, so any combination of the three
		// can be in the set at once.
		cbtodayorders.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbtodayorders.isChecked())
					filterAttrs.add(VFilter.ATTR_TODAY);
				else
					filterAttrs.remove(VFilter.ATTR_TODAY);
			}
		});
		cbtomorroworders.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbtomorroworders.isChecked())
					filterAttrs.add(VFilter.ATTR_TOMORROW);
				else
					filterAttrs.remove(VFilter.ATTR_TOMORROW);
			}
		});
		cbyesterdayorders.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbyesterdayorders.isChecked())
					filterAttrs.add(VFilter.ATTR_YESTERDAY);
				else
					filterAttrs.remove(VFilter.ATTR_YESTERDAY);
			}
		});
		cbearly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbearly.isChecked())
					filterAttrs.add(VFilter.ATTR_EARLY);
				else
					filterAttrs.remove(VFilter.ATTR_EARLY);
			}
		});

		cbcancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbcancel.isChecked())
					filterAttrs.add(VFilter.ATTR_CANCELLED);
				else
					filterAttrs.remove(VFilter.ATTR_CANCELLED);

			}
		});

		cbinprogress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbinprogress.isChecked())
					filterAttrs.add(VFilter.ATTR_INPROGRESS);
				else
					filterAttrs.remove(VFilter.ATTR_INPROGRESS);

			}
		});

		cbexceptions.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbexceptions.isChecked())
					filterAttrs.add(VFilter.ATTR_EXCEPTION);
				else
					filterAttrs.remove(VFilter.ATTR_EXCEPTION);
			}
		});

		// Runs after the listeners are attached. This is harmless, because setChecked does not
		// trigger click listeners, so syncing the boxes never edits the set.
		this.initOptions();
	}

	/**
	 * Each lookup is by id inside base. A missing id yields null, which fails later when a
	 * listener or setChecked is called on that field.
	 */
	private void init() {

		// Takes the selection from VFilter, so the panel opens showing the filters already in
		// force.
		filterAttrs = VFilter.getFilters();

		tvClear = base.findViewById(R.id.filter_clear);
		cbearly = base.findViewById(R.id.cb_early);
		cbOnTime = base.findViewById(R.id.cb_On_Time);
		cbProjectedLate = base.findViewById(R.id.cb_Projected_Late);
		cbLate = base.findViewById(R.id.cb_Late);
		cbnotcomp = base.findViewById(R.id.cb_not_comp);
		cbinprogress = base.findViewById(R.id.cb_inprogressorders);
		cbcomp = base.findViewById(R.id.cb_comp);
		cbcancel = base.findViewById(R.id.cb_cancelorders);
		cbexceptions = base.findViewById(R.id.cb_exception);
		cbyesterdayorders = base.findViewById(R.id.cb_yeste_orders);
		cbtodayorders = base.findViewById(R.id.cb_today_orders);
		cbtomorroworders = base
				.findViewById(R.id.cb_tommorow_orders);
		cbAppointment = base.findViewById(R.id.cbappointment);
		cbVIC = base.findViewById(R.id.cb_VIC);
		cbsignature = base.findViewById(R.id.signaturefilter);
		cbpicture = base.findViewById(R.id.cb_filterpicture);

		lappointment = base.findViewById(R.id.lappointment);
		lvic = base.findViewById(R.id.lvic);
		lsignature = base.findViewById(R.id.lsignature);
		lpicture = base.findViewById(R.id.lpicture);

		rlappointment = base
				.findViewById(R.id.rlappointment);
		rlvic = base.findViewById(R.id.rlvic);
		rlsignature = base.findViewById(R.id.rlsignature);
		rlpicture = base.findViewById(R.id.rlpicture);

		lineappointment = base.findViewById(R.id.lineappointment);
		linevic = base.findViewById(R.id.linevic);
		linesignature = base.findViewById(R.id.linesignature);
	}

	/**
	 * Ticks each box exactly when its code is in filterAttrs. For example, a set holding only
	 * ATTR_LATE and ATTR_TODAY leaves two boxes checked and fourteen unchecked.
	 */
	private void initOptions() {
		cbearly.setChecked(filterAttrs.contains(VFilter.ATTR_EARLY));
		cbOnTime.setChecked(filterAttrs.contains(VFilter.ATTR_ONTIME));
		cbProjectedLate.setChecked(filterAttrs
				.contains(VFilter.ATTR_PROJLATE));
		cbLate.setChecked(filterAttrs.contains(VFilter.ATTR_LATE));
		cbnotcomp.setChecked(filterAttrs.contains(VFilter.ATTR_NOTCOMPLETED));
		cbinprogress.setChecked(filterAttrs
				.contains(VFilter.ATTR_INPROGRESS));
		cbcomp.setChecked(filterAttrs.contains(VFilter.ATTR_COMPLETED));
		cbcancel.setChecked(filterAttrs.contains(VFilter.ATTR_CANCELLED));
		cbexceptions.setChecked(filterAttrs
				.contains(VFilter.ATTR_EXCEPTION));
		cbyesterdayorders.setChecked(filterAttrs
				.contains(VFilter.ATTR_YESTERDAY));
		cbtodayorders.setChecked(filterAttrs.contains(VFilter.ATTR_TODAY));
		cbtomorroworders.setChecked(filterAttrs
				.contains(VFilter.ATTR_TOMORROW));
		cbAppointment.setChecked(filterAttrs
				.contains(VFilter.ATTR_APPOINTMENT));
		cbVIC.setChecked(filterAttrs.contains(VFilter.ATTR_VIC));
		cbsignature.setChecked(filterAttrs
				.contains(VFilter.ATTR_SIGNATURE));
		cbpicture.setChecked(filterAttrs.contains(VFilter.ATTR_PICTURE));
	}

}
