package com.quasanex.app.huov7.model;

/**
 * Home list item: the row of shortcut options.
 */
public class TjOptionColumn {
}
