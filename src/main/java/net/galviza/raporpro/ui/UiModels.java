package net.galviza.raporpro.ui;

import net.galviza.raporpro.ui.report.chart.ChartType;

/**
 * Event and row types. The empty events carry no data; receivers tell them apart with instanceof.
 */
public interface UiModels {

    class ReloadEvent {

    }

    class RemoveEvent {

    }

    class AddEvent {

    }

    class EditModeEvent {

    }

    class SettingsChangedEvent {
    }

    /**
     * Sort option text and whether it is enabled; both fixed at construction.
     */
    class SortChangedEvent {

        private final String text;
        private final boolean enabled;

        public SortChangedEvent(String text, boolean enabled) {
            this.text = text;
            this.enabled = enabled;
        }

        public String getText() {
            return text;
        }

        public boolean getEnabled() {
            return enabled;
        }
    }

    /**
     * Name paired with a count; both fixed at construction.
     */
    class NameCount {
        private final String name;
        private final int count;

        public NameCount(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * Fields are not final, but there are no setters; they keep the values passed in.
     */
    class ChartRequestEvent {
        private ChartType chart;
        private String label;
        private int width;
        private int height;

        public ChartRequestEvent(ChartType chart, String label, int width, int height) {
            this.chart = chart;
            this.label = label;
            this.width = width;
            this.height = height;
        }

        public ChartType getChart() {
            return chart;
        }

        public String getLabel() {
            return label;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    class ReportFilterEvent {
        private final boolean highlighted;
        private final String title;
        private final String subtitle;

        public ReportFilterEvent(boolean highlighted, String title, String subtitle) {
            this.highlighted = highlighted;
            this.title = title;
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }

}
