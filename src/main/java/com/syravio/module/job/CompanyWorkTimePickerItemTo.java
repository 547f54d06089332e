/*
 * Picker entry for a whole hour: it wraps one int and, through IPickerViewData, supplies the label
 * the picker widget shows for it.
 */
package com.syravio.module.job;

import java.io.Serializable;

import com.contrarywind.interfaces.IPickerViewData;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc:   company 选择器数据bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyWorkTimePickerItemTo implements Serializable , IPickerViewData {
    private int value;

    public CompanyWorkTimePickerItemTo() {
    }

    public CompanyWorkTimePickerItemTo(int value) {
        this.value = value;
    }

    @JsonIgnore
    @Override
    public String getPickerViewText() {
        // Pads single digits with a leading zero and appends ":00", so 9 gives "09:00" and 14
        // gives "14:00"; values are not range-checked.
        return value>=10?value+":00":"0"+value+":00";
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
