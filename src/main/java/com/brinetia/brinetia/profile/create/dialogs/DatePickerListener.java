/*
 * Receives a picked date, with a 0-based month, or a cancel.
 */
package com.brinetia.brinetia.profile.create.dialogs;

public interface DatePickerListener {
    void setDate(int day, int month, int year);
    void cancelDate();
}
