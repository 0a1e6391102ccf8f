/*
 * Static helpers that build and show ContentDialog windows for the report screen: a wrap-content
 * message, a multi-choice column picker anchored at the top with an OK button, and a full-width
 * single-choice list anchored at the bottom.
 */
package net.galviza.raporpro.ui.report;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import java.util.List;

import net.galviza.raporpro.R;
import net.galviza.support.dialog.ContentDialog;

public class ReportDialogs {

	/**
	 * The text is set as the dialog title, so no separate body content is shown.
	 */
	public static void showMessage(Context context, String message) {
			new ContentDialog.Builder(context)
					.setContentType(ContentDialog.Builder.MESSAGE)
					.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
					.setTitle(message)
					.create()
					.show();
	}

	/**
	 * Selections go straight to clickListener as they are made; this method keeps no state, so
	 * callers learn the chosen columns only through that callback.
	 */
	public static void showColumnPicker(Context context,
			List<String> headerNames,
			int[] visibleColumns,
			ContentDialog.MultiChoiceCallback clickListener) {
		new ContentDialog.Builder(context)
				.setContentType(ContentDialog.Builder.MULTI_CHOICE)
				.setTitleRes(R.string.select_columns)
				.setMultiChoiceItems(
						headerNames,
						visibleColumns,
						clickListener
				)
				.setPositiveButtonRes(R.string.ok)
				.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
				.create()
				.show();
	}

	/**
	 * title is a string resource id, and 0 is passed as the selected index of the list.
	 */
	public static void showSingleChoice(Context context, int title,
			List<String> names,
			ContentDialog.SingleChoiceCallback callback) {
		new ContentDialog.Builder(context)
				.setContentType(ContentDialog.Builder.LIST)
				.setGravity(Gravity.BOTTOM)
				.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
				.setTitleRes(title)
				.setSingleChoiceItems(
						names,
						0,
						callback
				)
				.create()
				.show();
	}

}
