/*
 * Holds a report result parsed from JSON: the column headers, the rows of string cells in line,
 * and a list of sub reports.
 */
package net.galviza.raporpro.data.model;

import java.util.ArrayList;

public class Report {

    private ArrayList<Header> header;

    private ArrayList<ArrayList<String>> line;
    private ArrayList<SubReport> subReport;

    public ArrayList<Header> getHeader() {
        return header;
    }

    public ArrayList<ArrayList<String>> getLine() {
        return line;
    }

    public ArrayList<SubReport> getSubReport() {
        return subReport;
    }
}
