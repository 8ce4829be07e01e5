/*
 * Picker item with public fields: getPickerViewText shows name, and city holds Shi entries, each a
 * name with a string list.
 */
package com.evneto.socialcontact.bean.bluebean.regionbean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {

    public String name;
    public List<Shi> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class Shi {

        public String name;
        public List<String> area;
    }
}
