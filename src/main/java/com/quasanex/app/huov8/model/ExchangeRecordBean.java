package com.quasanex.app.huov8.model;

/**
 * One exchange record.
 */
public class ExchangeRecordBean {
}
