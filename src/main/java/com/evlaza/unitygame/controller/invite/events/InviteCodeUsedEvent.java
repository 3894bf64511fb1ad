package com.evlaza.unitygame.controller.invite.events;

/** Posted when the server accepted the invite code the user entered. */
public class InviteCodeUsedEvent {
}
