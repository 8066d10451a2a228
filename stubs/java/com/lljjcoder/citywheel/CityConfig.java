/*
 * Stand-in for the CityPickerView library (com.lljjcoder, not served by any registry): CityConfig, the
 * look and start selection of CityPickerView, made with CityConfig.Builder. The wheel options that only
 * make sense for the original's custom wheels (visible item count, line height/colour, custom item layout)
 * are accepted and not used: the stand-in's columns are android.widget.NumberPicker.
 */
package com.lljjcoder.citywheel;

public class CityConfig {
    private final Builder b;

    private CityConfig(Builder builder) {
        b = builder;
    }

    public String getTitle() {
        return b.title;
    }

    public int getTitleTextSize() {
        return b.titleTextSize;
    }

    public String getTitleBackgroundColor() {
        return b.titleBackgroundColor;
    }

    public String getTitleTextColor() {
        return b.titleTextColor;
    }

    public boolean isShowBackground() {
        return b.showBackground;
    }

    public String getConfirmTextColor() {
        return b.confirmTextColor;
    }

    public String getCancelTextColor() {
        return b.cancelTextColor;
    }

    public String getDefaultProvinceName() {
        return b.province;
    }

    public String getDefaultCityName() {
        return b.city;
    }

    public String getDefaultDistrict() {
        return b.district;
    }

    public boolean isProvinceCyclic() {
        return b.provinceCyclic;
    }

    public boolean isCityCyclic() {
        return b.cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return b.districtCyclic;
    }

    public boolean isShowGAT() {
        return b.showGAT;
    }

    public static class Builder {
        private String title = "选择地区";
        private int titleTextSize = 18;
        private String titleBackgroundColor = "#E9E9E9";
        private String titleTextColor = "#585858";
        private boolean showBackground = true;
        private String confirmTextColor = "#0A73FF";
        private String cancelTextColor = "#0A73FF";
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private boolean showGAT;

        /** @param size title text size in sp */
        public Builder titleTextSize(int size) {
            titleTextSize = size;
            return this;
        }

        public Builder title(String text) {
            title = text;
            return this;
        }

        /** Colours are "#RRGGBB" strings. */
        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = color;
            return this;
        }

        /** Whether the screen behind the picker is dimmed. */
        public Builder showBackground(boolean show) {
            showBackground = show;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        public Builder province(String name) {
            province = name;
            return this;
        }

        public Builder city(String name) {
            city = name;
            return this;
        }

        public Builder district(String name) {
            district = name;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        /** Not used: a NumberPicker column always shows three rows. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        /** Not used: NumberPicker draws its own selection lines. */
        public Builder setLineHeigh(int height) {
            return this;
        }

        /** Not used: NumberPicker rows are its own text, not a custom item layout. */
        public Builder setCustomItemLayout(Integer layoutId) {
            return this;
        }

        /** Not used, see setCustomItemLayout. */
        public Builder setCustomItemTextViewId(Integer textViewId) {
            return this;
        }

        /** Whether Hong Kong, Macao and Taiwan are listed. */
        public Builder setShowGAT(boolean show) {
            showGAT = show;
            return this;
        }

        /** Not used: NumberPicker draws its own selection lines. */
        public Builder setLineColor(String color) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
