/*
 * Groups the small event and value types that screens pass to each other. The empty event classes
 * carry no data and are told apart only by their type, as MenuEventSubscriber does with instanceof
 * checks.
 */
package net.galviza.raporpro.ui;

import net.galviza.raporpro.ui.report.chart.ChartType;

public interface UiModels {

    /**
     * Makes the favorites screen rerun its favorites load when it arrives on the bus.
     */
    class ReloadEvent {

    }

    /**
     * Posted after a favorite is deleted; the favorites screen answers by refreshing its menus.
     */
    class RemoveEvent {

    }

    /**
     * Posted when an empty grid slot is tapped; the favorites screen answers by toggling its
     * drawer.
     */
    class AddEvent {

    }

    /**
     * Posted after a long press toggles edit mode, so the screen can redraw its edit icon.
     */
    class EditModeEvent {

    }

    class SettingsChangedEvent {
    }

    /**
     * Sort column and whether the order is ascending; both fixed at construction.
     */
    class SortChangedEvent {

        private final String column;
        private final boolean ascending;

        public SortChangedEvent(String column, boolean ascending) {
            this.column = column;
            this.ascending = ascending;
        }

        public String getColumn() {
            return column;
        }

        public boolean isAscending() {
            return ascending;
        }
    }

    /**
     * Sub report name paired with the adapter position it was chosen from; both fixed at
     * construction.
     */
    class NameCount {
        private final String name;
        private final int position;

        public NameCount(String name, int position) {
            this.name = name;
            this.position = position;
        }

        public String getName() {
            return name;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Chart type, label and two column indexes for a chart request. The fields are not final but
     * have no setters, so they keep the values given to the constructor.
     */
    class ChartRequestEvent {
        private ChartType chart;
        private String label;
        private int xIndex;
        private int yIndex;

        public ChartRequestEvent(ChartType chart, String label, int xIndex, int yIndex) {
            this.chart = chart;
            this.label = label;
            this.xIndex = xIndex;
            this.yIndex = yIndex;
        }

        public ChartType getChart() {
            return chart;
        }

        public String getLabel() {
            return label;
        }

        public int getXIndex() {
            return xIndex;
        }

        public int getYIndex() {
            return yIndex;
        }
    }

    /**
     * A column filter with its text and a highlighted flag, all fixed at construction.
     */
    class ReportFilterEvent {
        private final boolean highlighted;
        private final String column;
        private final String text;

        public ReportFilterEvent(boolean highlighted, String column, String text) {
            this.highlighted = highlighted;
            this.column = column;
            this.text = text;
        }

        public String getColumn() {
            return column;
        }

        public String getText() {
            return text;
        }
    }

}
