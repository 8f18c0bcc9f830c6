/*
 * Checks that Common's addresses switch between the test host (DDZ_CODE_MODE 0) and the game host
 * (mode 1), with the same /yf/ paths on both. It also checks that the exception text round-trips
 * through its setter and getter.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class CommonTest {
    @After
    public void release() {
        // DDZ_CODE_MODE is static and shared, so it is put back to 1 after each test, even when an
        // assertion fails midway.
        Common.DDZ_CODE_MODE = 1;
    }

    @Test
    public void addressesFollowCodeMode() {
        Common.DDZ_CODE_MODE = 0;
        assertEquals("http://test.server.example/yf/get_tp_user_info", Common.getLoginAddr());
        assertEquals("http://test.server.example/yf/get_notice", Common.getNoticeAddr());
        assertEquals("http://test.server.example/yf/event", Common.getExceptionAddr());
        assertEquals("http://test.server.example/yf/pay_tp_cb", Common.getCallBackUrl());
        Common.DDZ_CODE_MODE = 1;
        assertEquals("http://game.server.example/yf/get_tp_user_info", Common.getLoginAddr());
        assertEquals("http://game.server.example/yf/get_notice", Common.getNoticeAddr());
        assertEquals("http://game.server.example/yf/event", Common.getExceptionAddr());
        assertEquals("http://game.server.example/yf/pay_tp_cb", Common.getCallBackUrl());
        Common.setTextException("crash");
        assertEquals("crash", Common.getTextException());
    }
}
