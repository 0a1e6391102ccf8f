/*
 * Describes a sub report that a menu entry opens: its id, view type, report type, name and the
 * parameters the report expects. Gson fills it from JSON, where SerializedName maps type,
 * subReportType and paramList to the fields. Parcelable lets it travel between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package net.galviza.raporpro.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubReport implements Parcelable {

    /**
     * Android uses this to rebuild instances; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<SubReport> CREATOR = new Creator<SubReport>() {
        @Override
        public SubReport createFromParcel(Parcel source) {
            return new SubReport(source);
        }

        @Override
        public SubReport[] newArray(int size) {
            return new SubReport[size];
        }
    };
    private int id;

    @SerializedName("type")
    private int viewType;

    @SerializedName("subReportType")
    private int reportType;
    private String name;

    //paramList: raporun beklediği değerler
    @SerializedName("paramList")
    private ArrayList<Param> params;

    public int getId() {
        return id;
    }

    public int getViewType() {
        return viewType;
    }

    public int getReportType() {
        return reportType;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Param> getParams() {
        return params;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubReport)) return false;

        SubReport subReport = (SubReport) o;

        // Equality uses only id and name, and ignores viewType, reportType and params, so
        // Menu.equals treats sub reports with the same id and name as the same.
        if (getId() != subReport.getId()) return false;
        if (getName() != null) {
            return getName().equals(subReport.getName());
        }
        return subReport.getName() == null;
    }

    @Override
    public int hashCode() {
        int result = getId();
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        return result;
    }

    /**
     * No-argument constructor that Gson uses when it creates instances from JSON.
     */
    public SubReport() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, viewType, reportType, name, params; the constructor below reads in
        // exactly this order, so any change must be made in both places.
        dest.writeInt(this.id);
        dest.writeInt(this.viewType);
        dest.writeInt(this.reportType);
        dest.writeString(this.name);
        dest.writeTypedList(this.params);
    }

    protected SubReport(Parcel in) {
        this.id = in.readInt();
        this.viewType = in.readInt();
        this.reportType = in.readInt();
        this.name = in.readString();
        // createTypedArrayList uses Param.CREATOR to rebuild the list that writeTypedList wrote.
        this.params = in.createTypedArrayList(Param.CREATOR);
    }
}
