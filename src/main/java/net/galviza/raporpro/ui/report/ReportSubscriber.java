/*
 * Receives the server's report response for ReportActivity. A succeeded status stores the report
 * and its lines as rows and rebuilds through fetchRows, while a failed status only shows the
 * server message. A request error is logged, and the items are rebuilt from whatever report the
 * activity already holds.
 */
package net.galviza.raporpro.ui.report;

import net.galviza.raporpro.data.model.Report;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.support.logging.Logger;
import net.galviza.support.rx.LoggingSubscriber;

class ReportSubscriber extends LoggingSubscriber<Response<Report>> {

    final ReportActivity activity;

    ReportSubscriber(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Response<Report> response) {
        handleResponse(response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Logger.logException(e);
        activity.fetchRows();
    }

    public void handleResponse(Response<Report> report) {
        if (report.getStatus().isSucceed()) {
            activity.report = report.getData();
            activity.rows = activity.report.getLine();
            activity.fetchRows();
        } else activity.showMessage(report.getStatus().getMessage());
    }
}
