package com.quasanex.app.huov8.model;

/**
 * One bean score record.
 */
public class ScoreRecordBean {
}
