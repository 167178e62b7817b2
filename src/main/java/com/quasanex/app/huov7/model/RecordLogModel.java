package com.quasanex.app.huov7.model;

/**
 * One entry of the bean log (query/beanlogs).
 */
public class RecordLogModel {
}
