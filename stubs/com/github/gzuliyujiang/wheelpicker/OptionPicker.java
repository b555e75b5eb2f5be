// Stand-in for AndroidPicker's wheel pickers (com.github.gzuliyujiang.wheelpicker), not served by
// Maven Central: a dialog listing the items; tapping one, or OK on the marked one (the first at the
// start), reports its position and the item.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends ModalDialog {
    private final ListView listView;
    private final List<Object> data = new ArrayList<>();
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            listView.setItemChecked(position, true);
            onOk();
            dismiss();
        });
        bodyView.addView(listView);
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, data));
        if (!data.isEmpty()) {
            listView.setItemChecked(0, true);
        }
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    @Override
    protected void onOk() {
        int position = listView.getCheckedItemPosition();
        if (onOptionPickedListener != null && position >= 0 && position < data.size()) {
            onOptionPickedListener.onOptionPicked(position, data.get(position));
        }
    }
}
