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
			cbinprogress, cbcomp, cbcancel, cbexceptions, cbyesteorders,
			cbtodayorders, cbtommoroworders, cbAppointment, cbVIC, cbsignature,
			cbpicture;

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

	public FilterTool(Activity ctx) {
		base = ctx.getLayoutInflater().inflate(R.layout.filter, null);
		init();
		initCmd();
	}

	public View getView() {
		return base;
	}

	public void setFilter() {

		VFilter.setFilters(filterAttrs);
	}

	private void initCmd() {

		tvClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				for (int attr = 2; attr <= 17; attr++) {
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
				cbyesteorders.setChecked(false);
				cbtodayorders.setChecked(false);
				cbtommoroworders.setChecked(false);
				cbAppointment.setChecked(false);
				cbVIC.setChecked(false);
				cbsignature.setChecked(false);
				cbpicture.setChecked(false);

			}
		});
		cbcomp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbcomp.isChecked())
					filterAttrs.add(8);
				else
					filterAttrs.remove(8);

			}
		});

		cbsignature.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbsignature.isChecked())
					filterAttrs.add(16);
				else
					filterAttrs.remove(16);
			}
		});

		cbpicture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbpicture.isChecked())
					filterAttrs.add(17);
				else
					filterAttrs.remove(17);
			}
		});

		cbAppointment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbAppointment.isChecked())
					filterAttrs.add(14);
				else
					filterAttrs.remove(14);
			}
		});

		cbnotcomp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbnotcomp.isChecked())
					filterAttrs.add(6);
				else
					filterAttrs.remove(6);
			}
		});

		cbVIC.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbVIC.isChecked())
					filterAttrs.add(15);
				else
					filterAttrs.remove(15);

			}
		});

		cbLate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbLate.isChecked())
					filterAttrs.add(5);
				else
					filterAttrs.remove(5);
			}
		});

		cbProjectedLate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbProjectedLate.isChecked())
					filterAttrs.add(4);
				else
					filterAttrs.remove(4);
			}
		});

		cbOnTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbOnTime.isChecked())
					filterAttrs.add(3);
				else
					filterAttrs.remove(3);
			}
		});

		cbtodayorders.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbtodayorders.isChecked())
					filterAttrs.add(12);
				else
					filterAttrs.remove(12);
			}
		});
		cbtommoroworders.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbtommoroworders.isChecked())
					filterAttrs.add(13);
				else
					filterAttrs.remove(13);
			}
		});
		cbyesteorders.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cbyesteorders.isChecked())
					filterAttrs.add(11);
				else
					filterAttrs.remove(11);
			}
		});
		cbearly.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbearly.isChecked())
					filterAttrs.add(2);
				else
					filterAttrs.remove(2);
			}
		});

		cbcancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbcancel.isChecked())
					filterAttrs.add(9);
				else
					filterAttrs.remove(9);

			}
		});

		cbinprogress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbinprogress.isChecked())
					filterAttrs.add(7);
				else
					filterAttrs.remove(7);

			}
		});

		cbexceptions.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbexceptions.isChecked())
					filterAttrs.add(10);
				else
					filterAttrs.remove(10);
			}
		});

		this.initOptions();
	}

	private void init() {

		filterAttrs = VFilter.getFilters();

		tvClear = (TextView) base.findViewById(R.id.filter_clear);
		cbearly = (CheckBox) base.findViewById(R.id.cb_early);
		cbOnTime = (CheckBox) base.findViewById(R.id.cb_On_Time);
		cbProjectedLate = (CheckBox) base.findViewById(R.id.cb_Projected_Late);
		cbLate = (CheckBox) base.findViewById(R.id.cb_Late);
		cbnotcomp = (CheckBox) base.findViewById(R.id.cb_not_comp);
		cbinprogress = (CheckBox) base.findViewById(R.id.cb_inprogressorders);
		cbcomp = (CheckBox) base.findViewById(R.id.cb_comp);
		cbcancel = (CheckBox) base.findViewById(R.id.cb_cancelorders);
		cbexceptions = (CheckBox) base.findViewById(R.id.cb_exception);
		cbyesteorders = (CheckBox) base.findViewById(R.id.cb_yeste_orders);
		cbtodayorders = (CheckBox) base.findViewById(R.id.cb_today_orders);
		cbtommoroworders = (CheckBox) base
				.findViewById(R.id.cb_tommorow_orders);
		cbAppointment = (CheckBox) base.findViewById(R.id.cbappointment);
		cbVIC = (CheckBox) base.findViewById(R.id.cb_VIC);
		cbsignature = (CheckBox) base.findViewById(R.id.signaturefilter);
		cbpicture = (CheckBox) base.findViewById(R.id.cb_filterpicture);

		lappointment = (TextView) base.findViewById(R.id.lappointment);
		lvic = (TextView) base.findViewById(R.id.lvic);
		lsignature = (TextView) base.findViewById(R.id.lsignature);
		lpicture = (TextView) base.findViewById(R.id.lpicture);

		rlappointment = (RelativeLayout) base
				.findViewById(R.id.rlappointment);
		rlvic = (RelativeLayout) base.findViewById(R.id.rlvic);
		rlsignature = (RelativeLayout) base.findViewById(R.id.rlsignature);
		rlpicture = (RelativeLayout) base.findViewById(R.id.rlpicture);

		lineappointment = base.findViewById(R.id.lineappointment);
		linevic = base.findViewById(R.id.linevic);
		linesignature = base.findViewById(R.id.linesignature);
	}

	private void initOptions() {
		cbearly.setChecked(filterAttrs.contains(2));
		cbOnTime.setChecked(filterAttrs.contains(3));
		cbProjectedLate.setChecked(filterAttrs
				.contains(4));
		cbLate.setChecked(filterAttrs.contains(5));
		cbnotcomp.setChecked(filterAttrs.contains(6));
		cbinprogress.setChecked(filterAttrs
				.contains(7));
		cbcomp.setChecked(filterAttrs.contains(8));
		cbcancel.setChecked(filterAttrs.contains(9));
		cbexceptions.setChecked(filterAttrs
				.contains(10));
		cbyesteorders.setChecked(filterAttrs
				.contains(11));
		cbtodayorders.setChecked(filterAttrs.contains(12));
		cbtommoroworders.setChecked(filterAttrs
				.contains(13));
		cbAppointment.setChecked(filterAttrs
				.contains(14));
		cbVIC.setChecked(filterAttrs.contains(15));
		cbsignature.setChecked(filterAttrs
				.contains(16));
		cbpicture.setChecked(filterAttrs.contains(17));
	}

}
