// Stand-in for the vehicle plate keyboard library (wang.relish.widget.vehicleedittext), not served
// by Maven Central: instead of its own plate keyboard, the EditText takes plates from the system
// keyboard, in upper case and at most 8 characters (new-energy plates have 8).
package wang.relish.widget.vehicleedittext;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

public final class VehicleKeyboardHelper {
    public static final int MAX_PLATE_LENGTH = 8;

    private VehicleKeyboardHelper() {
    }

    public static void bind(EditText editText) {
        InputFilter[] filters = Arrays.copyOf(editText.getFilters(), editText.getFilters().length + 2);
        filters[filters.length - 2] = new InputFilter.AllCaps();
        filters[filters.length - 1] = new InputFilter.LengthFilter(MAX_PLATE_LENGTH);
        editText.setFilters(filters);
    }
}
