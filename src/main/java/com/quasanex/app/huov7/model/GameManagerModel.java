package com.quasanex.app.huov7.model;

/**
 * Event: the downloaded games have changed.
 */
public class GameManagerModel {
}
