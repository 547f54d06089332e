package com.syravio.module.job;

import java.io.Serializable;

import r2.a_2;

import w2.o_2;
import w2.p_2;

/**
 * @desc:   company 选择器数据bean
 */
@p_2(ignoreUnknown = true)
public class CompanyWorkTimePickerItemTo implements Serializable , a_2 {
    private int value;

    public CompanyWorkTimePickerItemTo() {
    }

    public CompanyWorkTimePickerItemTo(int value) {
        this.value = value;
    }

    @o_2
    @Override
    public String getPickerViewText() {
        // Pads values below 10 with a leading zero: 9 gives "09:00", 14 gives "14:00".
        return value>=10?value+":00":"0"+value+":00";
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
