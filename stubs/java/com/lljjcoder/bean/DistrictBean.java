/*
 * Stand-in for the CityPickerView library (com.lljjcoder, not served by any registry): the district picked
 * in CityPickerView.
 */
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
