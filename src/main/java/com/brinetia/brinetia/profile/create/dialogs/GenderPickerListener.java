/*
 * Receives the chosen gender code, or a cancel.
 */
package com.brinetia.brinetia.profile.create.dialogs;

public interface GenderPickerListener {
    void setGender(int choice);
    void cancelGender();
}
