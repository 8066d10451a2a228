/*
 * Stand-in for the CityPickerView library (com.lljjcoder, not served by any registry): the province picked
 * in CityPickerView.
 */
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
