package net.galviza.raporpro.data.remote;

import c.c.e;
import c.h_2;

import java.util.ArrayList;

import net.galviza.raporpro.data.model.Param;
import net.galviza.raporpro.data.model.Report;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.model.request.ReportRequest;

class ReportFetcher implements e {

    final ApiManager client;
    final int reportType;
    final ArrayList<Param> params;

    ReportFetcher(ApiManager client, int reportType, ArrayList<Param> params) {
        this.client = client;
        this.reportType = reportType;
        this.params = params;
    }

    @Override
    public Object call(Object o) {
        return fetchReport((String) o);
    }

    public h_2<Response<Report>> fetchReport(String key) {
        return client.service.getReport(new ReportRequest(key, reportType, params));
    }
}
