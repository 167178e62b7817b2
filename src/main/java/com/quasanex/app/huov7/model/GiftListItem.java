package com.quasanex.app.huov7.model;

/**
 * One gift the member holds.
 */
public class GiftListItem {
}
