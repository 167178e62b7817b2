package com.quasanex.app.huov9.view.count;

/**
 * Told the new number each time a {@link CounterView} changes it.
 */
public interface IChangeCountCallback {

    void change(int number);
}
