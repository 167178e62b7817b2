/*
 * Shows a dialog listing names that narrows as the user types; a pick writes the name into the
 * given text view, posts the matching id on the default EventBus and closes. The names and ids
 * lists are parallel, the id for a name sitting at the same index. The adapter reads the shown
 * list directly, so filtering rewrites that list in place and then notifies the adapter.
 */
package com.quasanex.app.huov7.view.spinner;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.SpinnerEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A picker over a list of names, narrowed to the names holding the typed text. Picking one writes
 * it into the caller's TextView, posts a SpinnerEvent with the id at the same position and closes.
 */
public class FilterableSpinner extends Dialog {
    private final TextView target;
    private final List<String> names;
    private final List<String> ids;
    /**
     * The adapter's backing list; it must stay the same object, so it is cleared and refilled
     * rather than replaced.
     */
    private final List<String> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private FilterableSpinner(Activity activity, TextView target, List<String> names, List<String> ids) {
        super(activity, R.style.CategoryDialog);
        this.target = target;
        this.names = names;
        this.ids = ids;
    }

    /**
     * The only way to open the picker, since the constructor is private.
     */
    public static void Start(Activity activity, TextView target, ArrayList<String> names, ArrayList<String> ids) {
        new FilterableSpinner(activity, target, names, ids).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filterable_spinner);
        shown.addAll(names);
        adapter = new ArrayAdapter<>(getContext(), R.layout.item_simple_spinner, shown);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = shown.get(position);
                target.setText(name);
                // The position indexes the filtered list, so the id is found through the name's
                // index in the full list; with duplicate names the first one's id is used.
                EventBus.getDefault().post(new SpinnerEvent(ids.get(names.indexOf(name))));
                dismiss();
            }
        });
        ((EditText) findViewById(R.id.et_filter)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.clear();
                for (String name : names) {
                    // Case-sensitive substring test on the trimmed text; an empty or blank filter
                    // matches every name, restoring the full list.
                    if (name.contains(s.toString().trim())) {
                        shown.add(name);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
