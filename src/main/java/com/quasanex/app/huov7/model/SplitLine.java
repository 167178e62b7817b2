package com.quasanex.app.huov7.model;

/**
 * Home list item: a divider line.
 */
public class SplitLine {
}
