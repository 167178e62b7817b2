package com.quasanex.app.huov8.event;

/**
 * Event: the member's balances changed and must be reloaded.
 */
public class UserEvent {
}
