package com.altelio.laser.controller.pay.bean;

/**
 * Data states of a pay trade: temporary, generated and not yet audited; a trade in one of them is
 * still pending.
 */
public class PteConstants {
    public static final int DATA_STATE_0 = 0;
    public static final int DATA_STATE_1 = 1;
    public static final int DATA_STATE_2 = 2;
}
