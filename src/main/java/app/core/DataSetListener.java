/*
 * A data-set observer whose kind selects how the owner reacts. Kind 0 treats the owner as a
 * DropdownAdapter and copies data validity into its dataValid flag before notifying. Any other
 * kind treats the owner as a ListPopupOwner, whose popup is shown again on change and dismissed on
 * invalidation.
 */
package app.core;

import android.database.DataSetObserver;

public final class DataSetListener extends DataSetObserver {
    /**
     * 0 selects DropdownAdapter handling and every other value selects ListPopupOwner handling, so
     * the owner's type must match or the cast fails.
     */
    public final int kind;
    public final Object owner;

    public DataSetListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                DropdownAdapter dropdownAdapter = (DropdownAdapter) this.owner;
                dropdownAdapter.dataValid = true;
                dropdownAdapter.notifyDataSetChanged();
                return;
            default:
                ListPopupOwner listPopupOwner = (ListPopupOwner) this.owner;
                // Only a popup that is already visible is shown again, so a data change never
                // opens a hidden popup.
                if (listPopupOwner.popupWindow.isShowing()) {
                    listPopupOwner.show();
                    return;
                }
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        switch (this.kind) {
            case 0:
                DropdownAdapter dropdownAdapter = (DropdownAdapter) this.owner;
                dropdownAdapter.dataValid = false;
                dropdownAdapter.notifyDataSetInvalidated();
                return;
            default:
                ((ListPopupOwner) this.owner).dismiss();
                return;
        }
    }
}
