/*
 * Carries one report parameter between screens as a Parcelable: a name, a text value that can be
 * replaced, an int type code and a column name. Intents hold lists of these under the key param,
 * and the parcel methods below write and rebuild them field by field.
 */
package net.galviza.raporpro.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Param implements Parcelable {

    public static final Creator<Param> CREATOR = new Creator<Param>() {
        @Override
        public Param createFromParcel(Parcel source) {
            return new Param(source);
        }

        @Override
        public Param[] newArray(int size) {
            return new Param[size];
        }
    };
    private String name;
    private String value;

    //1 sayı, 2 telefon, 3 ondalık, 4 tarih, 5 saat, 6 tarih-saat, diğerleri metin.
    private int type;

    //alt raporda değeri satırın bu kolonundan alınır.
    private String column;

    /**
     * Leaves type at 0 and column null; in the shown code only the Parcel constructor fills them.
     */
    public Param(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getColumn() {
        return column;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeInt(this.type);
        dest.writeString(this.column);
    }

    protected Param(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.type = in.readInt();
        this.column = in.readString();
    }
}
