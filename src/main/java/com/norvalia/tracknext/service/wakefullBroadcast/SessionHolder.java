package com.norvalia.tracknext.service.wakefullBroadcast;

import unnamed.UserRepository;

/**
 * Entry point of AppComponent2 for this package's receivers.
 */
public interface SessionHolder {
    UserRepository userRepository();
}
