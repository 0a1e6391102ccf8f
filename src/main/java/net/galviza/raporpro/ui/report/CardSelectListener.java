/*
 * Turns a choice made in a card's single-choice dialog into an app-wide NameCount event that pairs
 * the chosen text with the holder's adapter position at the moment of choosing.
 */
package net.galviza.raporpro.ui.report;

import net.galviza.raporpro.App;
import net.galviza.raporpro.ui.UiModels.NameCount;
import net.galviza.support.dialog.ContentDialog;

class CardSelectListener implements ContentDialog.SingleChoiceCallback {

	final ReportAdapter.CardHolder holder;

	CardSelectListener(ReportAdapter.CardHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onSingleChoice(ContentDialog dialog, int which, CharSequence text) {
		App.postEvent(new NameCount(text.toString(), holder.getAdapterPosition()));
	}
}
