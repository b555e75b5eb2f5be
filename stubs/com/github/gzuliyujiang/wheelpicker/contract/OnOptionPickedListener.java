// Stand-in for AndroidPicker's wheel pickers (com.github.gzuliyujiang.wheelpicker), not served by
// Maven Central: receives the position and item picked in an OptionPicker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
