package com.norvalia.tracknext.service.wakefullBroadcast;

/**
 * Entry point of AppComponent2 for this package's receivers.
 */
public interface SessionHolder {
}
