/*
 * Persists the report Menu list under the preference key "report" and reads it back as a new
 * ArrayList. saveReports skips lists that Validators.isEmpty rejects, so an old stored list is
 * replaced only by a non-empty one; getReports returns null when nothing is stored.
 */
package net.galviza.raporpro.data.store;

import java.util.ArrayList;
import java.util.Arrays;

import net.galviza.raporpro.App;
import net.galviza.raporpro.data.model.Menu;
import net.galviza.support.logging.Logger;
import net.galviza.support.util2.PreferenceStore;
import net.galviza.support.util2.Validators;

public class ReportStore {

    private static PreferenceStore prefs = App.getPrefs();

    public static void saveReports(ArrayList<Menu> menus) {
        if (!Validators.isEmpty(menus)) {
            Logger.warn("Reports saved");
            prefs.putList("report", menus);
        }
    }

    public static ArrayList<Menu> getReports() {
        Menu[] menus = prefs.getObject("report", null, Menu[].class);

        return Validators.isEmpty(menus) ? null : new ArrayList<>(Arrays.asList(menus));
    }
}
