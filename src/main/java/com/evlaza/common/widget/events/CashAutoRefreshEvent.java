package com.evlaza.common.widget.events;

/** Asks the balances to be read again from the server. */
public class CashAutoRefreshEvent {
}
