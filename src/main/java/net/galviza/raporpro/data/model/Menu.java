/*
 * Represents a navigation menu entry. It is either parsed from JSON, with an optional sub report
 * and nested sub menus, or built locally through the constructor. The transient fields hold UI
 * state that Gson neither reads nor writes. Equality and hashing use only the name and the report,
 * so two entries with the same name but different reports are different.
 */
package net.galviza.raporpro.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.galviza.support.util2.Validators;

public class Menu {

    private String name;

    //webden iconUrl olarak gelen değişken tekrar böyle adlandırılıdı.
    @SerializedName("iconUrl")
    private String icon;
    private SubReport report;

    private ArrayList<Menu> subMenu;

    private transient boolean selected;
    private transient int order;

    private transient boolean custom;
    private transient int iconId;
    private transient int badge;

    /**
     * Only this constructor sets custom to true; entries that Gson creates from JSON cannot use it
     * and keep custom false.
     */
    public Menu(String name, int iconId, int badge) {
        this.name = name;
        this.iconId = iconId;
        this.badge = badge;
        this.custom = true;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    //her menunun tek bir 'sub reportu' var.
    public SubReport getReport() {
        return report;
    }

    public ArrayList<Menu> getSubMenu() {
        return subMenu;
    }

    public boolean hasReport() {
        return report != null;
    }

    /**
     * An entry expands only when Validators.isEmpty does not report subMenu as empty.
     */
    public boolean isExpandable() {
        return !Validators.isEmpty(subMenu);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getIconId() {
        return iconId;
    }

    public int getBadge() {
        return badge;
    }

    public boolean isCustom() {
        return custom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Menu)) return false;

        Menu menu = (Menu) o;

        if (!getName().equals(menu.getName())) return false;
        // A null report on both sides counts as equal; hashCode mirrors this by using 0 for a
        // missing report.
        if (getReport() != null) {
            return getReport().equals(menu.getReport());
        }
        return menu.getReport() == null;
    }

    @Override
    public int hashCode() {
        int result = getName().hashCode();
        // Uses the same fields as equals, so equal menus hash alike; SubReport.hashCode in turn
        // combines only its id and name.
        result = 31 * result + (getReport() != null ? getReport().hashCode() : 0);
        return result;
    }
}
