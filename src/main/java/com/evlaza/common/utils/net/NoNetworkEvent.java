package com.evlaza.common.utils.net;

/** Posted by the API client: a call failed for want of a network. */
public class NoNetworkEvent {
}
