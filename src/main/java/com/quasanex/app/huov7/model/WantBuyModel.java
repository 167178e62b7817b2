package com.quasanex.app.huov7.model;

/**
 * Whole reply of the 369GPM submit/want call.
 */
public class WantBuyModel {
}
