/*
 * Contract for toggling an edit mode, clearing the choice and reading the checked positions as a
 * SparseBooleanArray.
 */
package com.norrolio.l4_bottom_tab.support;

import android.util.SparseBooleanArray;

public interface EditModeCallback {
    boolean isEditMode();
    void setEdit(boolean edit);
    void cleanChoose();
    SparseBooleanArray checkedPoi();
}
