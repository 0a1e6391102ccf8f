package net.galviza.raporpro.data.remote;

import c.c.e;
import c.h_2;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Param;
import net.galviza.raporpro.data.model.Report;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.remote.error.SessionExpiredException;

class ReportErrorHandler implements e {

    final ApiManager client;
    final int reportType;
    final ArrayList<Param> params;

    ReportErrorHandler(ApiManager client, int reportType, ArrayList<Param> params) {
        this.client = client;
        this.reportType = reportType;
        this.params = params;
    }

    @Override
    public Object call(Object o) {
        return fallbackToReport((Throwable) o);
    }

    public h_2<? extends Response<Report>> fallbackToReport(Throwable throwable) {
        return throwable instanceof SessionExpiredException ?
                client.getReport(reportType, params) :
                h_2.a(throwable);
    }
}
