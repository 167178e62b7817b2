package com.quasanex.app.huov7.model;

/**
 * A package that is being installed.
 */
public class InstallApkRecord {
}
