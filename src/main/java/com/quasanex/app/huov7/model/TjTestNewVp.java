package com.quasanex.app.huov7.model;

/**
 * Home list item: the new-game pager.
 */
public class TjTestNewVp {
}
