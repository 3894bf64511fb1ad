package com.evlaza.common.widget.events;

/** Posted once the user's local data is cleared on logout. */
public class LogoutEvent {
}
