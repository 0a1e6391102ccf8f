/*
 * Refreshes the activity's adapter once background work ends, whether it succeeds or fails; a
 * failure is first handed to the logging superclass.
 */
package net.galviza.raporpro.ui.report;

import net.galviza.support.rx.ErrorLoggingSubscriber;

class ReportCallback extends ErrorLoggingSubscriber<Object>{

	final ReportActivity activity;

	ReportCallback(ReportActivity activity) {
		this.activity = activity;
	}

	@Override public void onError(Throwable throwable) {
		super.onError(throwable);
		activity.refreshAdapter();
	}

	@Override public void onSuccess(Object o) {
		activity.refreshAdapter();
	}
}
