/*
 * The timer (timing.TickHandler) under the name the Activity screens subclass.
 */
package com.selrabex.sudokuchamp.gui;

import timing.TickHandler;

public abstract class RepeatingTimer extends TickHandler {
    public RepeatingTimer(long interval) {
        super(interval);
    }
}
